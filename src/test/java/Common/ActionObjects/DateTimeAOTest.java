/*
 * Checks that date strings in yyyy-MM-dd form and time strings in HH:mm:ss.SSS form are ordered as
 * values. Each pair is compared both ways, so one helper cannot pass simply by always returning
 * the same answer.
 */
package Common.ActionObjects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateTimeAOTest
{
    @Test
    public void datesCompare()
    {
        assertTrue(DateAO.lessThan("2013-11-28", "2013-11-29"));
        assertFalse(DateAO.greaterThan("2013-11-28", "2013-11-29"));
    }

    @Test
    public void timesCompare()
    {
        // The times differ only in milliseconds, so comparison reaches the fractional part.
        assertTrue(TimeAO.greaterThan("10:21:32.500", "10:21:32.000"));
        assertFalse(TimeAO.lessThan("10:21:32.500", "10:21:32.000"));
        assertTrue(TimeAO.greaterThan("12:30:00.000", "01:00:00.000"));
        assertFalse(TimeAO.lessThan("12:30:00.000", "01:00:00.000"));
    }
}
