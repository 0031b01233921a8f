/*
 * Passes a call flow ID and attribute name and value arrays to the rule engine, each array joined
 * with commas, so {"A","B"} becomes "A,B".
 */
package com.tsg.common.rule;

import Common.ActionObjects.RuleEngineAO;

public class RuleService
{
    private RuleService()
    {
        // This class is not publicly instantiable
        throw new AssertionError();
    }

    public static String[] evaluateCallFlowExpression(int CFID, String[] BAStrings, String[] BAValues)
    {
        // These three empty strings come back when the lookup throws, for example when a null
        // array makes String.join fail.
        String[] ruleResult = new String[] {"","",""};
        try
            {
                ruleResult = RuleEngineAO.getRuleResult(String.valueOf(CFID), String.join(",", BAStrings), String.join(",", BAValues));
            }
        catch (Exception ex)
            {
            }
        return ruleResult;
    }
}
