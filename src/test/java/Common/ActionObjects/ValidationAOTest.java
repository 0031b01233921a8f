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
        assertFalse(ValidationAO.isCardinal("Rs200"));
        assertFalse(ValidationAO.isCardinal("abc"));
        assertFalse(ValidationAO.isCardinal("6000.91"));
        assertFalse(ValidationAO.isCardinal(""));
    }
}
