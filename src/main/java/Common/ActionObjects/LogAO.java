/*
 * Writes one log4j message at a chosen level, formatted as "[functionName] - logString", into a
 * destination keyed by a call ID. Each method sets the logfilename system property to "CallID_"
 * plus the ID, then rereads log4j.xml so the configuration sees that value. The property is
 * process-wide, so every caller shares it.
 */
package Common.ActionObjects;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class LogAO
{
    private LogAO()
    {
        // This class is not publicly instantiable
        throw new AssertionError();
    }

    public static void writeDebugLog(String callDetailID, String functionName, String logString)
    {
        // The property must be set before DOMConfigurator.configure, because log4j substitutes
        // ${...} system-property references only while it reads the file.
        System.setProperty("logfilename","CallID_" + callDetailID);
        Logger logger = Logger.getLogger(LogAO.class);
        // The configuration is reloaded for every message, not once, so a changed call ID is read
        // again each time.
        DOMConfigurator.configure("log4j.xml");
        logger.debug("[" + functionName + "] - " + logString);
    }

    public static void writeInfoLog(String callDetailID, String functionName, String logString)
    {
        System.setProperty("logfilename","CallID_" + callDetailID);
        Logger logger = Logger.getLogger(LogAO.class);
        DOMConfigurator.configure("log4j.xml");
        logger.info("[" + functionName + "] - " + logString);
    }

    public static void writeWarnLog(String callDetailID, String functionName, String logString)
    {
        System.setProperty("logfilename","CallID_" + callDetailID);
        Logger logger = Logger.getLogger(LogAO.class);
        DOMConfigurator.configure("log4j.xml");
        logger.warn("[" + functionName + "] - " + logString);
    }

    public static void writeErrorLog(String callDetailID, String functionName, String logString)
    {
        System.setProperty("logfilename","CallID_" + callDetailID);
        Logger logger = Logger.getLogger(LogAO.class);
        DOMConfigurator.configure("log4j.xml");
        logger.error("[" + functionName + "] - " + logString);
    }

    public static void writeFatalLog(String callDetailID, String functionName, String logString)
    {
        System.setProperty("logfilename","CallID_" + callDetailID);
        Logger logger = Logger.getLogger(LogAO.class);
        DOMConfigurator.configure("log4j.xml");
        logger.fatal("[" + functionName + "] - " + logString);
    }
}
