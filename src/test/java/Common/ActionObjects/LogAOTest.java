/*
 * Checks that log lines are grouped per call. Each call ID gets its own file under logs, and lines
 * keep the order they were written across all five levels. The test interleaves calls for two IDs
 * to show that the IDs do not mix.
 */
package Common.ActionObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class LogAOTest
{
    private static List<String> readCallLog(String callDetailID) throws Exception
    {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        return Files.readAllLines(new File("logs/CallID_" + callDetailID + ".log").toPath());
    }

    @Test
    public void eachCallWritesItsLinesIntoItsOwnFile() throws Exception
    {
        // A clock-based ID gives files no earlier run has written to, so the exact line counts
        // hold.
        String first = "T" + System.nanoTime();
        // The second ID extends the first, which shows that IDs sharing a prefix still land in
        // separate files.
        String second = first + "b";
        LogAO.writeDebugLog(first, "greet", "call started");
        LogAO.writeInfoLog(second, "menu", "option 1");
        LogAO.writeWarnLog(first, "greet", "no input");
        LogAO.writeErrorLog(second, "menu", "no match");
        LogAO.writeFatalLog(second, "menu", "host down");

        List<String> firstLines = readCallLog(first);
        List<String> secondLines = readCallLog(second);
        assertEquals(2, firstLines.size());
        // Only the end of each line is checked, because each line begins with text the test does
        // not fix. The level name is padded to five characters, so "WARN" and "INFO" are followed
        // by two spaces before the bracket.
        assertTrue(firstLines.get(0).endsWith("DEBUG [greet] - call started"));
        assertTrue(firstLines.get(1).endsWith("WARN  [greet] - no input"));
        assertEquals(3, secondLines.size());
        assertTrue(secondLines.get(0).endsWith("INFO  [menu] - option 1"));
        assertTrue(secondLines.get(1).endsWith("ERROR [menu] - no match"));
        assertTrue(secondLines.get(2).endsWith("FATAL [menu] - host down"));
    }
}
