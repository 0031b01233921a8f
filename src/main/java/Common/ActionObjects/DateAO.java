/*
 * Compares two yyyy-MM-dd date strings chronologically. Both methods build a new SimpleDateFormat
 * on each call, so no formatter instance is shared between calls.
 */
package Common.ActionObjects;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateAO
{
    private DateAO()
    {
        // This class is not publicly instantiable
        throw new AssertionError();
    }

    public static boolean lessThan(String LHS, String RHS)
    {
        boolean isLess = false;
        try
            {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = df.parse(LHS);
                Date date2 = df.parse(RHS);
                if (date1.before(date2))
                    isLess = true;
            }
        catch (Exception ex)
            {
            }
        // An unparseable or null argument gives false, and so do equal dates, so false does not
        // imply the opposite ordering.
        return isLess;
    }

    public static boolean greaterThan(String LHS, String RHS)
    {
        boolean isGreater = false;
        try
            {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = df.parse(LHS);
                Date date2 = df.parse(RHS);
                // This is a strict comparison, so equal dates return false here as well.
                if (date1.after(date2))
                    isGreater = true;
            }
        catch (Exception ex)
            {
            }
        return isGreater;
    }
}
