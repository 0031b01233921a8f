/*
 * Static JDBC helpers that call Oracle stored procedures for an IVR. One records a call and
 * returns the new call-detail ID; two fetch a subscriber profile, by CLI or by subscriber ID, and
 * return it as a flat XML string built through XMLAO. Each method opens its own connection from a
 * URL read from a system property, with a built-in default, runs one CallableStatement, and hands
 * the connection to closeConnection in finally. Failures are absorbed, so callers get an empty ID
 * or the XML built so far instead of an exception.
 */
package Common.ActionObjects;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DBAO
{
    /**
     * Throwing AssertionError stops even reflective construction, so the class is reached only
     * through its static methods.
     */
    private DBAO()
    {
        // This class is not publicly instantiable
        throw new AssertionError();
    }

    /**
     * Returns the generated call-detail ID as a decimal string, or "" if loading the driver,
     * connecting, parsing a numeric argument or running the procedure fails. The CallStartTime
     * argument is not bound as passed: it is overwritten with the current local time first.
     */
    public static String insertCallDetail(String CLI, String DNIS, String UUID, String ConnectionID, String SessionID, String CallTypeID, String CallStartTime)
    {
        String callDetailID = "";
        Connection conIVR = null;
        try
            {
                Class.forName("oracle.jdbc.driver.OracleDriver");
                // The URL comes from the IVRDB system property when it is set, otherwise from the
                // default given here; user and password are fixed.
                conIVR = DriverManager.getConnection(System.getProperty("IVRDB", "jdbc:oracle:thin:ivruser@//192.168.10.81:1521/IVRDB"), "ivruser", "<password>");
                if (conIVR != null)
                    {
                        CallableStatement cstmt = conIVR.prepareCall("{call usp_insertcalldetailtbl(?,?,?,?,?,?,?,?)}");
                        cstmt.setString("CLI", CLI);
                        // DNIS and CallTypeID must be decimal integer strings; "abc" or null makes
                        // Integer.parseInt throw, which lands in the catch and leaves the result
                        // as "".
                        cstmt.setInt("DNIS", Integer.parseInt(DNIS));
                        cstmt.setString("UUID", UUID);
                        cstmt.setString("CONNID", ConnectionID);
                        cstmt.setString("SESSIONID", SessionID);
                        cstmt.setInt("CALLTYPEID", Integer.parseInt(CallTypeID));
                        DateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date currentDateTime = new Date();
                        // Formats the local clock as yyyy-MM-dd HH:mm:ss with a 24-hour hour
                        // field, replacing whatever the caller supplied.
                        CallStartTime = dtf.format(currentDateTime);
                        cstmt.setString("CALLSTARTTIME",CallStartTime);
                        // The out parameter must be registered before execute; afterwards it is
                        // read back as an int and turned into text, so an ID of 4711 is returned
                        // as "4711".
                        cstmt.registerOutParameter("CALLDETAILID", java.sql.Types.BIGINT);
                        cstmt.execute();
                        int returnvalue = cstmt.getInt("CallDetailID");
                        callDetailID = String.valueOf(returnvalue);
                    }
            }
        catch (Exception ex)
            {
            }
        finally
            {
                closeConnection(conIVR);
            }
        return callDetailID;
    }

    /**
     * Returns a BA_ROOT element holding one BA_<column> child per entry of columnNames, in array
     * order, each carrying the procedure's out value, or empty text when that value is SQL NULL. A
     * failure before the loop returns the bare root; a failure inside it keeps the elements
     * appended so far.
     */
    public static String getProfileByCLI(String CLI)
    {
        String xmlDocument = "<BA_ROOT></BA_ROOT>";
        // Out parameters are bound by these names, and the placeholder count below is derived from
        // this array, so adding or removing a name must match the procedure's signature.
        String[] columnNames = new String[] {"RMN","RMN_FLAG","RTN","RTN_FLAG","MOBILE_NO","HOME_NO","WORK_NO","SUBSCRIBER_ID","SUBSCRIBER_CATEGORY","SUBSCRIBER_STATUS","ACCOUNT_STATUS","ACCOUNT_SUB_STATUS","PRIMARY_LANGUAGE","SECONDARY_LANGUAGE","DEFAULT_LANGUAGE","SELECTED_LANGUAGE","CALLER_TYPE","STATE","PIN_CODE","STB_TYPE","BASE_PACK","ADDON_PACK","VOD","SUBSCRIPTION_TYPE","REPEAT_CALLER_FLAG","REPEAT_CALL_REASON","CAMPAIGN_CODE_1","CAMPAIGN_CODE_2","CAMPAIGN_CODE_3","SPM_CAMPAIGN_CODE","TOTAL_PROMO_PLAYED","ACQUISITION_PERIOD","OPEN_ESCALATION_FLAG","NDNC_FLAG","MULTI_TV_FLAG","IVR_BYPASS_FLAG","SUBSCRIBER_ID_COUNT"};
        Connection conGG = null;
        try
            {
                // Create connection
                Class.forName("oracle.jdbc.driver.OracleDriver");
                // The GG system property overrides the default URL.
                conGG = DriverManager.getConnection(System.getProperty("GG", "jdbc:oracle:thin:REPUSER@//192.168.10.81:1521/GG"),"REPUSER","<password>");
                if (conGG != null)
                    {
                        // Build stored procedure statement
                        String stmt = "{call usp_GetProfileByCLI(?";
                        // One leading ? for the CLI input plus one per column name: with two names
                        // the call would read {call usp_GetProfileByCLI(?,?,?)}.
                        for (int i = 0; i < columnNames.length; i++)
                            stmt = stmt + ",?";
                        stmt = stmt + ")}";

                        // Build parameters (in)
                        CallableStatement cstmt = conGG.prepareCall(stmt);
                        // After execute, each out value is wrapped as a BA_-prefixed element; the
                        // document is reparsed from the string and serialized back for every
                        // column, so xmlDocument is a complete XML string after each step.
                        cstmt.setString("CLI", CLI);

                        // Register out parameters
                        for (int i = 0; i < columnNames.length; i++)
                            cstmt.registerOutParameter(columnNames[i], java.sql.Types.VARCHAR);

                        // Execute stored procedure statement
                        cstmt.execute();

                        // Build parameter values (out) in xml format
                        for (int i = 0; i < columnNames.length; i++)
                            if (cstmt.getString(columnNames[i]) != null)
                                xmlDocument = XMLAO.getNodeOuterXML(XMLAO.appendNode(XMLAO.buildXMLDocument(xmlDocument), "BA_" + columnNames[i], cstmt.getString(columnNames[i]), null, null));
                            else
                                xmlDocument = XMLAO.getNodeOuterXML(XMLAO.appendNode(XMLAO.buildXMLDocument(xmlDocument), "BA_" + columnNames[i], "", null, null));
                    }
            }
        catch (Exception ex)
            {
            }
        finally
            {
                // Runs after success and failure alike, so the connection is released even when
                // the catch above absorbed the error.
                closeConnection(conGG);
            }
        return xmlDocument;
    }

    /**
     * Same flow as getProfileByCLI, but binds the subscriber ID as the SubscriberID input of
     * usp_GetProfileBySubscriberID; the resulting XML uses the same BA_ element names, so callers
     * can read both results the same way.
     */
    public static String getProfileBySubscriberID(String SubscriberID)
    {
        String xmlDocument = "<BA_ROOT></BA_ROOT>";
        // A separate copy of the list in getProfileByCLI; each copy must follow its own
        // procedure's out parameters.
        String[] columnNames = new String[] {"RMN","RMN_FLAG","RTN","RTN_FLAG","MOBILE_NO","HOME_NO","WORK_NO","SUBSCRIBER_ID","SUBSCRIBER_CATEGORY","SUBSCRIBER_STATUS","ACCOUNT_STATUS","ACCOUNT_SUB_STATUS","PRIMARY_LANGUAGE","SECONDARY_LANGUAGE","DEFAULT_LANGUAGE","SELECTED_LANGUAGE","CALLER_TYPE","STATE","PIN_CODE","STB_TYPE","BASE_PACK","ADDON_PACK","VOD","SUBSCRIPTION_TYPE","REPEAT_CALLER_FLAG","REPEAT_CALL_REASON","CAMPAIGN_CODE_1","CAMPAIGN_CODE_2","CAMPAIGN_CODE_3","SPM_CAMPAIGN_CODE","TOTAL_PROMO_PLAYED","ACQUISITION_PERIOD","OPEN_ESCALATION_FLAG","NDNC_FLAG","MULTI_TV_FLAG","IVR_BYPASS_FLAG","SUBSCRIBER_ID_COUNT"};
        Connection conGG = null;
        try
            {
                // Create connection
                Class.forName("oracle.jdbc.driver.OracleDriver");
                conGG = DriverManager.getConnection(System.getProperty("GG", "jdbc:oracle:thin:REPUSER@//192.168.10.81:1521/GG"),"REPUSER","<password>");
                if (conGG != null)
                    {
                        // Build stored procedure statement
                        String stmt = "{call usp_GetProfileBySubscriberID(?";
                        for (int i = 0; i < columnNames.length; i++)
                            stmt = stmt + ",?";
                        stmt = stmt + ")}";

                        // Build parameters (in)
                        CallableStatement cstmt = conGG.prepareCall(stmt);
                        cstmt.setString("SubscriberID", SubscriberID);

                        // Register out parameters
                        for (int i = 0; i < columnNames.length; i++)
                            cstmt.registerOutParameter(columnNames[i], java.sql.Types.VARCHAR);

                        // Execute stored procedure statement
                        cstmt.execute();

                        // Build parameter values (out) in xml format
                        for (int i = 0; i < columnNames.length; i++)
                            if (cstmt.getString(columnNames[i]) != null)
                                xmlDocument = XMLAO.getNodeOuterXML(XMLAO.appendNode(XMLAO.buildXMLDocument(xmlDocument), "BA_" + columnNames[i], cstmt.getString(columnNames[i]), null, null));
                            else
                                xmlDocument = XMLAO.getNodeOuterXML(XMLAO.appendNode(XMLAO.buildXMLDocument(xmlDocument), "BA_" + columnNames[i], "", null, null));
                    }
            }
        catch (Exception ex)
            {
            }
        finally
            {
                closeConnection(conGG);
            }
        return xmlDocument;
    }

    /**
     * Null-safe close that absorbs errors from close(), so calling it from finally never replaces
     * the method's return value with an exception.
     */
    private static void closeConnection(Connection con)
    {
        try
            {
                if (con != null)
                    con.close();
            }
        catch (Exception ex)
            {
            }
    }

}
