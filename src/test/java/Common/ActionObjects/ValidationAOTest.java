/*
 * Checks the format tests that decide which kind of prompt a value is. Whole numbers, decimals,
 * currency with an optional "Rs" prefix, dates and times are each accepted only in their own form.
 * Empty strings, partial prefixes and out-of-range fields are refused.
 */
package Common.ActionObjects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationAOTest
{
    @Test
    public void isCardinalTakesDigitsOnly()
    {
        assertTrue(ValidationAO.isCardinal("200"));
        // Only plain digits count, so a currency prefix or a decimal point fails even when the
        // rest is numeric.
        assertFalse(ValidationAO.isCardinal("Rs200"));
        assertFalse(ValidationAO.isCardinal("abc"));
        assertFalse(ValidationAO.isCardinal("6000.91"));
        assertFalse(ValidationAO.isCardinal(""));
    }

    @Test
    public void promptValuesAreTakenByTheRightCheck()
    {
        assertTrue(ValidationAO.isCurrency("6000.91"));
        // The prefix may be followed by a space, and one decimal place is enough.
        assertTrue(ValidationAO.isCurrency("Rs 300.0"));
        assertTrue(ValidationAO.isDecimal("300.0"));
        assertTrue(ValidationAO.isDate("2013-11-29"));
        assertFalse(ValidationAO.isCurrency("2013-11-29"));
        assertTrue(ValidationAO.isTime("14:21:32"));
        assertFalse(ValidationAO.isDate("14:21:32"));
    }

    @Test
    public void emptyOrMalformedValuesAreRefused()
    {
        assertFalse(ValidationAO.isDecimal("1.2.3"));
        assertFalse(ValidationAO.isCurrency("Rs"));
        // Month 13 and minute 61 are refused, so the fields are range-checked and not just matched
        // by shape.
        assertFalse(ValidationAO.isDate("2013-13-29"));
        assertFalse(ValidationAO.isDate(""));
        assertFalse(ValidationAO.isTime("14:61:32"));
        assertFalse(ValidationAO.isTime(""));
    }
}
