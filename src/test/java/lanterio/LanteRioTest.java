/*
 * Runs the program's entry point with standard output redirected into a buffer. It then checks
 * that the printed XML is the sample call flow with the Prompt whose CFID is gm removed, and
 * nothing else changed.
 */
package lanterio;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LanteRioTest
{
    @Test
    public void mainPrintsSampleWithoutSecondPrompt()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush sends each println straight to the buffer, so nothing is still held in the
        // stream when it is read.
        System.setOut(new PrintStream(buffer, true));
        try
            {
                LanteRio.main(new String[0]);
            }
        finally
            {
                // Restoring the stream in finally keeps later tests printing to the console even
                // if the entry point throws.
                System.setOut(out);
            }
        // trim drops the line break after the printed XML, so only the XML itself is compared.
        assertEquals("<CallFlow CDID=\"40\" RuleID=\"123\"><Prompt CFID=\"im\"/><Prompt CFID=\"x\">12345</Prompt><Menu CFID=\"911\">7225.wav</Menu><Menu CFID=\"912\">7226.wav</Menu><Menu CFID=\"905\">7013.wav</Menu></CallFlow>", buffer.toString().trim());
    }
}
