/*
 * Tests database access against live databases whose JDBC URLs come from the IVRDB and GG system
 * properties. One test inserts a call record and reads the row back directly. Another seeds a
 * subscriber row and reads the profile XML by each key. A third sends every connection through a
 * wrapping driver to confirm that each one is closed. A fourth checks the empty profile shape.
 * Each test builds a fresh phone number from the clock so repeated runs do not collide with
 * earlier rows.
 */
package Common.ActionObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

// Runs against the MariaDB stand-in (stubs/start-mariadb.sh); pom.xml points IVRDB and GG at it.
public class DBAOTest
{
    /**
     * Appends the clock modulo 10^9 to a leading "9". For example, nanoTime 123456789012345 leaves
     * 789012345 and gives "9789012345". There is no zero padding, so the length can vary.
     */
    private static String newPhoneNumber()
    {
        return "9" + String.valueOf(System.nanoTime() % 1000000000L);
    }

    @Test
    public void insertCallDetailStoresTheCallAndReturnsItsNewID() throws Exception
    {
        String cli = newPhoneNumber();
        // Two inserts with the same CLI must still get different IDs, which shows the ID is a
        // per-row key and not derived from the caller number.
        String first = DBAO.insertCallDetail(cli, "5550100", "uuid-1", "conn-1", "session-1", "2", "");
        String second = DBAO.insertCallDetail(cli, "5550100", "uuid-2", "conn-2", "session-2", "2", "");
        assertTrue(Long.parseLong(first) > 0);
        assertNotEquals(first, second);
        try (Connection con = DriverManager.getConnection(System.getProperty("IVRDB"), "ivruser", "<password>");
             PreparedStatement stmt = con.prepareStatement("SELECT CLI, DNIS, UUID, CONNID, SESSIONID, CALLTYPEID, CALLSTARTTIME FROM CallDetailTbl WHERE CallDetailID = ?"))
            {
                stmt.setLong(1, Long.parseLong(first));
                ResultSet row = stmt.executeQuery();
                assertTrue(row.next());
                assertEquals(cli, row.getString("CLI"));
                // DNIS goes into a numeric column, so "5550100" is read back as the integer
                // 5550100.
                assertEquals(5550100, row.getInt("DNIS"));
                assertEquals("uuid-1", row.getString("UUID"));
                assertEquals("conn-1", row.getString("CONNID"));
                assertEquals("session-1", row.getString("SESSIONID"));
                assertEquals(2, row.getInt("CALLTYPEID"));
                // The insert call passes no start time, so a non-null timestamp shows it is filled
                // in when the row is written.
                assertTrue(row.getTimestamp("CALLSTARTTIME") != null);
            }
    }

    @Test
    public void dnisThatIsNotANumberGivesEmpty()
    {
        // A DNIS that cannot be stored as a number must come back as "" rather than an exception.
        assertEquals("", DBAO.insertCallDetail(newPhoneNumber(), "DNIS", "uuid", "conn", "session", "1", ""));
    }

    @Test
    public void profileComesBackByCLIAndBySubscriberID() throws Exception
    {
        String rmn = newPhoneNumber();
        // The RTN is the RMN with an extra digit, so the RTN lookup cannot succeed by matching the
        // RMN column.
        String rtn = rmn + "1";
        String subscriberID = "S" + rmn;
        try (Connection con = DriverManager.getConnection(System.getProperty("GG"), "REPUSER", "<password>");
             PreparedStatement stmt = con.prepareStatement("INSERT INTO SubscriberProfile (RMN, RTN, SUBSCRIBER_ID, SUBSCRIBER_STATUS, BASE_PACK) VALUES (?, ?, ?, 'ACTIVE', 'Gold')"))
            {
                stmt.setString(1, rmn);
                stmt.setString(2, rtn);
                stmt.setString(3, subscriberID);
                stmt.executeUpdate();
            }
        // All three lookups must give the same profile: by RMN, by RTN and by subscriber ID.
        // BA_RMN is always the seeded RMN, even when the lookup used the RTN.
        for (String profile : new String[] {DBAO.getProfileByCLI(rmn), DBAO.getProfileByCLI(rtn), DBAO.getProfileBySubscriberID(subscriberID)})
            {
                assertEquals(rmn, XMLAO.getNodeValueText(profile, "BA_RMN"));
                assertEquals(subscriberID, XMLAO.getNodeValueText(profile, "BA_SUBSCRIBER_ID"));
                assertEquals("ACTIVE", XMLAO.getNodeValueText(profile, "BA_SUBSCRIBER_STATUS"));
                assertEquals("Gold", XMLAO.getNodeValueText(profile, "BA_BASE_PACK"));
                assertEquals("1", XMLAO.getNodeValueText(profile, "BA_SUBSCRIBER_ID_COUNT"));
            }
    }

    // Hands out MariaDB connections for jdbc:tracked: URLs and keeps them, to see whether DBAO closes them
    private static final List<Connection> TRACKED = new ArrayList<>();
    /**
     * Returning null for URLs it does not accept lets DriverManager try the other registered
     * drivers, so ordinary connections are unaffected. Accepted URLs are delegated to the real
     * driver after the "tracked:" marker is stripped.
     */
    private static final Driver TRACKING_DRIVER = new Driver()
        {
            public Connection connect(String url, Properties info) throws SQLException
            {
                if (!acceptsURL(url))
                    return null;
                // Turns "jdbc:tracked:x" back into "jdbc:x", so the real driver opens the
                // connection and the wrapper only records it.
                Connection con = DriverManager.getConnection(url.replace("tracked:", ""), info);
                TRACKED.add(con);
                return con;
            }
            public boolean acceptsURL(String url) { return url.startsWith("jdbc:tracked:"); }
            public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
            public int getMajorVersion() { return 1; }
            public int getMinorVersion() { return 0; }
            public boolean jdbcCompliant() { return false; }
            public Logger getParentLogger() { return null; }
        };

    @Test
    public void callsCloseTheirConnections() throws Exception
    {
        String ivrdb = System.getProperty("IVRDB");
        String gg = System.getProperty("GG");
        // The driver is registered before the URLs are rewritten. Otherwise no driver would accept
        // the "jdbc:tracked:" URLs.
        DriverManager.registerDriver(TRACKING_DRIVER);
        try
            {
                System.setProperty("IVRDB", ivrdb.replace("jdbc:", "jdbc:tracked:"));
                System.setProperty("GG", gg.replace("jdbc:", "jdbc:tracked:"));
                DBAO.insertCallDetail(newPhoneNumber(), "5550100", "uuid", "conn", "session", "1", "");
                // The bad-DNIS insert takes the failing path, and its connection must be closed
                // too.
                DBAO.insertCallDetail(newPhoneNumber(), "DNIS", "uuid", "conn", "session", "1", "");
                DBAO.getProfileByCLI(newPhoneNumber());
                DBAO.getProfileBySubscriberID(newPhoneNumber());
            }
        finally
            {
                // Restoring the URLs and deregistering in finally keeps later tests on the
                // untracked URLs even if a call throws.
                System.setProperty("IVRDB", ivrdb);
                System.setProperty("GG", gg);
                DriverManager.deregisterDriver(TRACKING_DRIVER);
            }
        // Four calls, one connection each, so every method must open exactly one connection and
        // close it before returning.
        assertEquals(4, TRACKED.size());
        for (Connection con : TRACKED)
            assertTrue(con.isClosed());
    }

    @Test
    public void unknownCLIGivesEveryElementEmpty()
    {
        // The leading "0" keeps this number apart from the seeded ones, which all start with "9".
        Document profile = XMLAO.buildXMLDocument(DBAO.getProfileByCLI("0" + newPhoneNumber()));
        NodeList elements = XMLAO.getRootNode(profile).getChildNodes();
        // An unknown caller still gets the full profile shape: 37 BA_-prefixed elements, all with
        // empty text.
        assertEquals(37, elements.getLength());
        for (int i = 0; i < elements.getLength(); i++)
            {
                assertTrue(elements.item(i).getNodeName().startsWith("BA_"));
                assertEquals("", elements.item(i).getTextContent());
            }
    }
}
