/*
 * Checks how prompt values are turned into playback strings. Currency loses its "Rs" prefix, dates
 * lose their hyphens, and 24-hour times become twelve-hour hhmmss with an "a" or "p" suffix.
 * Values that cannot be parsed give an empty string.
 */
package Common.ActionObjects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConversionAOTest
{
    @Test
    public void promptValuesTurnIntoTheirPlaybackForm()
    {
        assertEquals("6000.91", ConversionAO.getCurrency("Rs6000.91"));
        assertEquals("20131129", ConversionAO.getDate("2013-11-29"));
        // 14:21:32 is afternoon, so 14 - 12 = 2 gives "02" and the suffix "p". Noon stays "12"
        // with "p", and hour 00 becomes "12" with "a".
        assertEquals("022132p", ConversionAO.getTime("14:21:32"));
        assertEquals("120000p", ConversionAO.getTime("12:00:00"));
        assertEquals("120500a", ConversionAO.getTime("00:05:00"));
        assertEquals("093000a", ConversionAO.getTime("09:30:00"));
    }

    @Test
    public void emptyOrMalformedValuesGiveEmpty()
    {
        // Out-of-range hours and day-first dates give "" rather than a partial conversion, so
        // callers test for empty instead of catching exceptions.
        assertEquals("", ConversionAO.getCurrency("Rs abc"));
        assertEquals("", ConversionAO.getDate("29-11-2013"));
        assertEquals("", ConversionAO.getTime("25:00:00"));
        assertEquals("", ConversionAO.getTime(""));
    }
}
