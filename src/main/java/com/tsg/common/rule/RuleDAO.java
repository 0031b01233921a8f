/*
 * Copies the first two entries of a rule result into a new two-element pair; on null or short
 * input, unfilled slots keep their default.
 */
package com.tsg.common.rule;

public class RuleDAO
{
    public String[] retrieveRuleAction(String[] ruleResult)
    {
        String[] ruleAction = new String[] {"",""};
        try
            {
                ruleAction[0] = ruleResult[0];
                ruleAction[1] = ruleResult[1];
            }
        catch (Exception ex)
            {
            }
        return ruleAction;
    }
}
