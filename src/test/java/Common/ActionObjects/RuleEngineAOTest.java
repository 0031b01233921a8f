/*
 * Checks the rule lookup result: a prompt, a call flow and a rule ID for the first rule whose
 * condition holds. Three empty strings mean no rule matched.
 */
package Common.ActionObjects;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class RuleEngineAOTest
{
    private static final String[] NO_RULE = new String[] {"", "", ""};

    @Test
    public void ruleThatHoldsReturnsItsPromptCallFlowAndRuleID()
    {
        // The result order is prompt, call flow, rule ID; here "Noon" under first argument "1"
        // gives rule 2.
        assertArrayEquals(new String[] {"M,1002.wav", "M,1", "2"}, RuleEngineAO.getRuleResult("1", "TIME_GREET_FLAG", "Noon"));
    }

    @Test
    public void valueThatNoRuleHoldsReturnsEmptyResult()
    {
        assertArrayEquals(NO_RULE, RuleEngineAO.getRuleResult("1", "TIME_GREET_FLAG", "Midnight"));
        // The same flag and value under first argument "2" find nothing, so the lookup depends on
        // that argument as well as on the flag.
        assertArrayEquals(NO_RULE, RuleEngineAO.getRuleResult("2", "TIME_GREET_FLAG", "Noon"));
        assertArrayEquals(NO_RULE, RuleEngineAO.getRuleResult("2", "TIME_GREET_FLAG,BRAND_GREET_FLAG", "Noon"));
    }

    @Test
    public void greaterThanDateRuleHoldsOnlyAfterItsDate()
    {
        // The date rule holds for 2013-08-10 and not for 2013-08-01, so the value is compared as a
        // date.
        assertArrayEquals(new String[] {"M,1008.wav", "M,3", "5"}, RuleEngineAO.getRuleResult("3", "SEASONAL_GREET_FLAG", "2013-08-10"));
        assertArrayEquals(NO_RULE, RuleEngineAO.getRuleResult("3", "SEASONAL_GREET_FLAG", "2013-08-01"));
    }
}
