/*
 * Normalises user-entered text into compact strings. A currency amount loses any two-letter RS
 * prefix, a yyyy-MM-dd date is packed as yyyyMMdd, and an HH:mm:ss time becomes a 12-hour hhmmss
 * string ending in a or p. Each static method returns an empty string for input it rejects; for
 * null or too-short input it catches the resulting exception and returns an empty string.
 */
package Common.ActionObjects;

public class ConversionAO
{
    private ConversionAO()
    {
        // This class is not publicly instantiable
        throw new AssertionError();
    }

    public static String getCurrency(String s)
    {
        String LZ_Currency = "";
        try
            {
                if (!s.isEmpty())
                    {
                        // Every case mix of the RS marker is removed before trimming, so "Rs
                        // 150.50" becomes "150.50", which is kept only if ValidationAO.isDecimal
                        // accepts it.
                        s = s.replace("RS", "").replace("rs", "").replace("Rs", "").replace("rS", "").trim();
                        if (ValidationAO.isDecimal(s))
                            LZ_Currency = s;
                    }
            }
        catch (Exception ex)
            {
                LZ_Currency = "";
            }
        return LZ_Currency;
    }

    public static String getDate(String s)
    {
        String LZ_Date = "";
        try
            {
                // The characters at positions 4 and 7 are skipped rather than checked, so any
                // separator passes. The year must exceed 1900, the month must lie in 1..12 and the
                // day in 1..31.
                if (!s.isEmpty())
                    if ((Integer.parseInt(s.substring(0,4)) > 1900) && (Integer.parseInt(s.substring(5,7)) >= 1) && (Integer.parseInt(s.substring(5,7)) <= 12) && (Integer.parseInt(s.substring(8,10)) >= 1) && (Integer.parseInt(s.substring(8,10)) <= 31))
                        LZ_Date = s.substring(0,4) + s.substring(5,7) + s.substring(8,10);
            }
        catch (Exception ex)
            {
                LZ_Date = "";
            }
        return LZ_Date;
    }

    public static String getTime(String s)
    {
        String LZ_Time = "";
        try
            {
                if (!s.isEmpty())
                    if ((Integer.parseInt(s.substring(0,2)) >= 0) && (Integer.parseInt(s.substring(0,2)) <= 24) && (Integer.parseInt(s.substring(3,5)) >= 0) && (Integer.parseInt(s.substring(3,5)) <= 59) && (Integer.parseInt(s.substring(6,8)) >= 0) && (Integer.parseInt(s.substring(6,8)) <= 59))
                        if (Integer.parseInt(s.substring(0,2)) > 12)
                            if (Integer.parseInt(s.substring(0,2)) > 21)
                                LZ_Time = String.valueOf((Integer.parseInt(s.substring(0,2)) - 12)) + s.substring(3,5) + s.substring(6,8) + "p";
                            else
                                LZ_Time = "0" + String.valueOf((Integer.parseInt(s.substring(0,2)) - 12)) + s.substring(3,5) + s.substring(6,8) + "p";
                        else if (Integer.parseInt(s.substring(0,2)) == 12)
                            LZ_Time = s.substring(0,2) + s.substring(3,5) + s.substring(6,8) + "p";
                        else if (Integer.parseInt(s.substring(0,2)) == 0)
                            LZ_Time = String.valueOf((Integer.parseInt(s.substring(0,2)) + 12)) + s.substring(3,5) + s.substring(6,8) + "a";
                        else
                            LZ_Time = s.substring(0,2) + s.substring(3,5) + s.substring(6,8) + "a";
            }
        catch (Exception ex)
            {
                LZ_Time = "";
            }
        return LZ_Time;
    }
}
