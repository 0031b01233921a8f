/*
 * Picks one rule from rules.xml for a call flow and a set of named input values, then maps that
 * rule's actions to message files listed in messages.xml. getRuleResult runs the rule list through
 * four filters in a fixed order: rules for the call-flow ID, rules whose expression names only
 * supplied parameters, rules whose comparisons hold for the supplied values, and finally the
 * single rule with the lowest priority number. Each filter returns a fresh tblRules document of
 * surviving Rule elements. isValidExpression and isValidRule parse the expr attribute, whose terms
 * are joined by ' AND ' and compare with ==, GT or LT; the inputs are parallel comma-separated
 * lists of names and values.
 */
package Common.ActionObjects;

import org.w3c.dom.Document;

public class RuleEngineAO
{
    private RuleEngineAO()
    {
        // This class is not publicly instantiable
        throw new AssertionError();
    }

    /**
     * Returns {code plus message files, code plus message call-flow IDs, ruleID}. Each message
     * part starts with a comma, so rule code R7 whose actions resolve to a.wav and b.wav yields
     * "R7,a.wav,b.wav". BAString holds parameter names and BAStringValue holds their values at the
     * same positions; an exception leaves the entries not yet set as "".
     */
    public static String[] getRuleResult(String CFID, String BAString, String BAStringValue)
    {
        String[] ruleResult = new String[] {"","",""};
        try
            {
                Document docRules = XMLAO.readXMLFile("rules.xml");
                // Order matters: getExpressionXML must run before getRuleXML, because isValidRule
                // skips terms naming a parameter the caller did not supply, and getPriorityXML
                // runs last so it chooses only among rules that actually matched.
                docRules = getCallFlowIDXML(docRules, CFID);
                docRules = getExpressionXML(docRules, BAString);
                docRules = getRuleXML(docRules, BAString, BAStringValue);
                docRules = getPriorityXML(docRules);
                String[] tempMessage = getMessage(docRules);
                // Attributes are read from the single Rule left by getPriorityXML.
                ruleResult[0] = XMLAO.getNodeAttributeText(docRules, "Rule", "code") + tempMessage[0];
                ruleResult[1] = XMLAO.getNodeAttributeText(docRules, "Rule", "code") + tempMessage[1];
                ruleResult[2] = XMLAO.getNodeAttributeText(docRules, "Rule", "ruleID");
            }
        catch (Exception ex)
            {
            }
        return ruleResult;
    }

    /**
     * Keeps the Rule elements whose callFlowID equals CFID exactly (case-sensitive). Instead of
     * using i as an index, each pass reads a Rule through the index-free calls and calls
     * deleteNode on docRules whether or not the rule is kept, so the count taken before the loop
     * is what bounds it; a kept rule is copied into doc from deleteNode's result through its outer
     * XML.
     */
    private static Document getCallFlowIDXML(Document docRules, String CFID)
    {
        // Starts as an empty tblRules, so when nothing matches the later filters see zero Rule
        // elements, and getPriorityXML then returns no rule.
        Document doc = XMLAO.buildXMLDocument("<tblRules></tblRules>");
        int nodeCount = XMLAO.getNodeCount(docRules, "Rule");
        try
            {
                for (int i = 0; i < nodeCount; i++)
                    if (XMLAO.getNodeAttributeText(docRules, "Rule", "callFlowID").equals(CFID))
                        doc = XMLAO.mergeXML(doc, XMLAO.buildXMLDocument(XMLAO.getNodeOuterXML(XMLAO.deleteNode(docRules, "Rule"))));
                    else
                        XMLAO.deleteNode(docRules, "Rule");
            }
        catch (Exception ex)
            {
            }
        return doc;
    }

    /**
     * Same removal loop as getCallFlowIDXML, keeping rules whose expr passes isValidExpression
     * against the supplied names; values are not looked at yet.
     */
    private static Document getExpressionXML(Document docRules, String BAString)
    {
        Document doc = XMLAO.buildXMLDocument("<tblRules></tblRules>");
        int nodeCount = XMLAO.getNodeCount(docRules, "Rule");
        try
            {
                for (int i = 0; i < nodeCount; i++)
                    if (isValidExpression(XMLAO.getNodeAttributeText(docRules, "Rule", "expr"), BAString, " AND "))
                        doc = XMLAO.mergeXML(doc, XMLAO.buildXMLDocument(XMLAO.getNodeOuterXML(XMLAO.deleteNode(docRules, "Rule"))));
                    else
                        XMLAO.deleteNode(docRules, "Rule");
            }
        catch (Exception ex)
            {
            }
        return doc;
    }

    /**
     * Same removal loop again, keeping rules whose comparisons hold for the supplied values
     * according to isValidRule.
     */
    private static Document getRuleXML(Document docRules, String BAString, String BAStringValue)
    {
        Document doc = XMLAO.buildXMLDocument("<tblRules></tblRules>");
        int nodeCount = XMLAO.getNodeCount(docRules, "Rule");
        try
            {
                for (int i = 0; i < nodeCount; i++)
                    if (isValidRule(XMLAO.getNodeAttributeText(docRules, "Rule", "expr"), BAString, BAStringValue, " AND "))
                        doc = XMLAO.mergeXML(doc, XMLAO.buildXMLDocument(XMLAO.getNodeOuterXML(XMLAO.deleteNode(docRules, "Rule"))));
                    else
                        XMLAO.deleteNode(docRules, "Rule");
            }
        catch (Exception ex)
            {
            }
        return doc;
    }

    /**
     * Chooses the Rule with the smallest numeric priority attribute. On ties the earliest wins,
     * because only a strictly smaller value replaces the current pick: priorities 3, 2, 2 give
     * position 1. A priority that is not an integer throws NumberFormatException, which is caught
     * here and leaves doc empty.
     */
    private static Document getPriorityXML(Document docRules)
    {
        Document doc = XMLAO.buildXMLDocument("<tblRules></tblRules>");
        int nodeCount = XMLAO.getNodeCount(docRules, "Rule");
        try
            {
                int priority = 0;
                int priorityNodePosition = 0;
                if (nodeCount > 0)
                    {
                        priority = Integer.parseInt(XMLAO.getNodeAttributeText(docRules, "Rule", "priority", 0));
                        // Stop early once the highest priority (1) has been found
                        for (int i = 1; ((i < nodeCount) & (priority != 1)); i++)
                            {
                                int tempPriority = Integer.parseInt(XMLAO.getNodeAttributeText(docRules, "Rule", "priority", i));
                                if (priority > tempPriority)
                                    {
                                        priority = tempPriority;
                                        priorityNodePosition = i;
                                    }
                            }
                        // Only the chosen Rule is copied, taken from docRules at its position
                        // through the indexed deleteNode.
                        doc = XMLAO.mergeXML(doc, XMLAO.buildXMLDocument(XMLAO.getNodeOuterXML(XMLAO.deleteNode(docRules, "Rule", priorityNodePosition))));
                    }
            }
        catch (Exception ex)
            {
            }
        return doc;
    }

    /**
     * Resolves the rule's comma-separated action attribute to Message entries in messages.xml by
     * matching fldMessageID, and returns {file list, call-flow ID list}. Each found entry adds a
     * leading comma, and entries follow the order of the IDs in the action, not their order in
     * messages.xml. IDs with no matching Message are skipped; if none is found the result is
     * {"",""}.
     */
    private static String[] getMessage(Document docRules)
    {
        String[] messageArray = new String[] {"",""};
        try
            {
                Document docMessages = XMLAO.readXMLFile("messages.xml");
                int nodeCount = XMLAO.getNodeCount(docMessages, "Message");
                int messageCount = 0;
                String actionID = XMLAO.getNodeAttributeText(docRules, "Rule", "action");
                String[] actionIDArray = null;
                String[] messageNameArray = null;
                String[] messageCFIDArray = null;
                // A single ID without a comma is wrapped in a one-element array so the matching
                // loop handles both cases alike; for example, "12,15" gives two slots and a
                // messageCount of 2.
                if (actionID.contains(","))
                    {
                        actionIDArray = actionID.split(",");
                        messageCount = actionIDArray.length;
                        messageNameArray = new String[actionIDArray.length];
                        messageCFIDArray = new String[actionIDArray.length];
                    }
                else
                    {
                        actionIDArray = new String[1];
                        actionIDArray[0] = actionID;
                        messageCount = 1;
                        messageNameArray = new String[1];
                        messageCFIDArray = new String[1];
                    }
                // messageCount counts IDs still unresolved. Each Message fills at most one slot,
                // the first ID it equals, and decrements the count; the outer scan stops once the
                // count reaches zero, so the rest of messages.xml is not read.
                for (int i = 0; i < nodeCount; i++)
                    {
                        for (int j = 0; j < actionIDArray.length; j++)
                            if (XMLAO.getNodeAttributeText(docMessages, "Message", "fldMessageID", i).equals(actionIDArray[j]))
                                {
                                    messageNameArray[j] = XMLAO.getNodeAttributeText(docMessages, "Message", "fldMessageFile", i);
                                    messageCFIDArray[j] = XMLAO.getNodeAttributeText(docMessages, "Message", "fldCallFlowID", i);
                                    messageCount--;
                                    break;
                                }
                        if (messageCount == 0)
                            break;
                    }
                // Unfilled slots stay null and are left out, which keeps the file list and the
                // call-flow list aligned entry for entry.
                for (int i = 0; i < messageNameArray.length; i++)
                    if (messageNameArray[i] != null)
                        {
                            messageArray[0] = messageArray[0] + "," + messageNameArray[i];
                            messageArray[1] = messageArray[1] + "," + messageCFIDArray[i];
                        }
            }
        catch (Exception ex)
            {
            }
        return messageArray;
    }

    /**
     * Checks that an expression refers only to supplied parameter names, without looking at any
     * values. All three must hold: at least as many names as ' AND ' terms, at least one name
     * occurring as a substring of expr, and the trimmed left side of every term equal to one of
     * the names. Example: 'A==1 AND B GT 5' passes with 'A,B,C', fails with 'A' on the count, and
     * fails with 'A,C' because B is not listed.
     */
    private static boolean isValidExpression(String expr, String parameterList, String operator)
    {
        boolean isValid = true;
        int validParams = 0;
        try
            {
                String[] exprArray = null;
                String[] parameterArray = null;
                if (expr.contains(operator))
                    exprArray = expr.split(operator);
                else
                    {
                        exprArray = new String[1];
                        exprArray[0] = expr;
                    }

                if (parameterList.contains(","))
                    parameterArray = parameterList.split(",");
                else
                    {
                        parameterArray = new String[1];
                        parameterArray[0] = parameterList;
                    }

                if (parameterArray.length >= exprArray.length)
                    {
                        // A substring match, so a name also counts when it occurs inside a longer
                        // word; the exact per-term check below is what decides.
                        for (int i = 0; i < parameterArray.length; i++)
                            if (expr.contains(parameterArray[i]))
                                validParams++;

                        if (validParams > 0)
                            for (int i = 0; i < exprArray.length; i++)
                                {
                                    String[] exprElements = null;
                                    // GT and LT are recognised only with a space on each side. A
                                    // term with none of the three operators leaves exprElements
                                    // null, and the resulting NullPointerException is caught,
                                    // making the method return false.
                                    if (exprArray[i].contains("=="))
                                        exprElements = exprArray[i].split("==");
                                    else if (exprArray[i].contains(" GT "))
                                        exprElements = exprArray[i].split(" GT ");
                                    else if (exprArray[i].contains(" LT "))
                                        exprElements = exprArray[i].split(" LT ");

                                    if (!java.util.Arrays.asList(parameterArray).contains(exprElements[0].trim()))
                                        {
                                            isValid = false;
                                            break;
                                        }
                                }
                        else
                            isValid = false;
                    }
                else
                    isValid = false;
            }
        catch (Exception ex)
            {
                // Any parsing failure counts as invalid, so a malformed rule is filtered out
                // instead of aborting the whole lookup.
                isValid = false;
            }
        return isValid;
    }

    /**
     * Evaluates each ' AND ' term of expr against the value at the same position in
     * parameterValueList as the term's name holds in parameterList. GT and LT compare as integer,
     * decimal, date or time, depending on which ValidationAO test the literal passes first in that
     * order; a literal of none of these kinds fails the rule. A break leaves only the inner loop,
     * but isValid is never set back to true, so one failed term decides the result.
     */
    private static boolean isValidRule(String expr, String parameterList, String parameterValueList, String operator)
    {
        boolean isValid = true;
        try
            {
                String[] exprArray = null;
                String[] parameterArray = null;
                String[] parameterValueArray = null;
                if (expr.contains(operator))
                    exprArray = expr.split(operator);
                else
                    {
                        exprArray = new String[1];
                        exprArray[0] = expr;
                    }

                if (parameterList.contains(","))
                    parameterArray = parameterList.split(",");
                else
                    {
                        parameterArray = new String[1];
                        parameterArray[0] = parameterList;
                    }

                // Values are paired with names by index; fewer values than names makes the lookup
                // run out of bounds, which the catch turns into false.
                if (parameterValueList.contains(","))
                    parameterValueArray = parameterValueList.split(",");
                else
                    {
                        parameterValueArray = new String[1];
                        parameterValueArray[0] = parameterValueList;
                    }

                for (int i = 0; i < exprArray.length; i++)
                    {
                        String tempExprValue = "";
                        for (int j = 0; j < parameterArray.length; j++)
                            if (exprArray[i].split("==| GT | LT ")[0].trim().equals(parameterArray[j]))
                                {
                                    String[] exprElements = null;
                                    if (exprArray[i].contains("=="))
                                        {
                                            exprElements = exprArray[i].split("==");
                                            // Only quotes are stripped, not spaces, so LANG=='EN'
                                            // compares EN, while LANG == 'EN' compares ' EN' with
                                            // its leading space.
                                            tempExprValue = exprElements[1].replace("'", "");
                                            if (!tempExprValue.equals(parameterValueArray[j]))
                                                {
                                                    isValid = false;
                                                    break;
                                                }
                                        }
                                    else if (exprArray[i].contains(" GT "))
                                        {
                                            exprElements = exprArray[i].split(" GT ");
                                            tempExprValue = exprElements[1].replace("'", "");
                                            // Example: AGE GT 30 passes for the value 42 and fails
                                            // for 30, since GT is strict. The supplied value is
                                            // parsed like the literal, so a non-numeric value
                                            // throws and the rule fails.
                                            if (ValidationAO.isCardinal(tempExprValue))
                                                {
                                                    if (Integer.parseInt(parameterValueArray[j]) <= Integer.parseInt(tempExprValue))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else if (ValidationAO.isDecimal(tempExprValue))
                                                {
                                                    // Decimal literals are compared as floats, also
                                                    // strictly.
                                                    if (!(Float.parseFloat(parameterValueArray[j]) > Float.parseFloat(tempExprValue)))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else if (ValidationAO.isDate(tempExprValue))
                                                {
                                                    // Date and time comparisons go to DateAO and TimeAO,
                                                    // with the supplied value as the first argument and
                                                    // the literal as the second.
                                                    if (!DateAO.greaterThan(parameterValueArray[j], tempExprValue))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else if (ValidationAO.isTime(tempExprValue))
                                                {
                                                    if (!TimeAO.greaterThan(parameterValueArray[j], tempExprValue))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else
                                                {
                                                    isValid = false;
                                                    break;
                                                }
                                        }
                                    else if (exprArray[i].contains(" LT "))
                                        {
                                            exprElements = exprArray[i].split(" LT ");
                                            tempExprValue = exprElements[1].replace("'", "");
                                            // Mirror of the GT branch with a strict less-than: AGE
                                            // LT 30 fails for 30 and passes for 29.
                                            if (ValidationAO.isCardinal(tempExprValue))
                                                {
                                                    if (Integer.parseInt(parameterValueArray[j]) >= Integer.parseInt(tempExprValue))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else if (ValidationAO.isDecimal(tempExprValue))
                                                {
                                                    if (!(Float.parseFloat(parameterValueArray[j]) < Float.parseFloat(tempExprValue)))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else if (ValidationAO.isDate(tempExprValue))
                                                {
                                                    if (!DateAO.lessThan(parameterValueArray[j], tempExprValue))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else if (ValidationAO.isTime(tempExprValue))
                                                {
                                                    if (!TimeAO.lessThan(parameterValueArray[j], tempExprValue))
                                                        {
                                                            isValid = false;
                                                            break;
                                                        }
                                                }
                                            else
                                                {
                                                    isValid = false;
                                                    break;
                                                }
                                        }
                                }
                    }
            }
        catch (Exception ex)
            {
                // An exception such as a missing value, a malformed term or an unparsable number
                // makes the rule fail.
                isValid = false;
            }
        return isValid;
    }
}
