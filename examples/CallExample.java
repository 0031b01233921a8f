// The library's example: does the IVR platform's part for one call, so that the rule engine,
// DBAO and LogAO run together. Run it from the project's root, as the README shows.

import java.util.UUID;

import Common.ActionObjects.DBAO;
import Common.ActionObjects.LogAO;
import Common.ActionObjects.RuleEngineAO;
import Common.ActionObjects.XMLAO;

public class CallExample
{
    /**
     * Expects the caller's CLI, the dialed DNIS and a time-of-day label, in that order; arguments
     * past the third are ignored.
     */
    public static void main(String[] args)
    {
        // With fewer than three arguments only the usage line is printed, before any database or
        // log call.
        if (args.length < 3)
        {
            System.out.println("Usage: CallExample CLI DNIS Morning|Noon|Evening");
            return;
        }
        String cli = args[0];
        String dnis = args[1];
        String timeOfDay = args[2];

        // The call is recorded first because the ID it returns tags every later log line; a fresh
        // random UUID is passed on each run.
        String callDetailID = DBAO.insertCallDetail(cli, dnis, UUID.randomUUID().toString(), "example", "example", "1", "");
        LogAO.writeInfoLog(callDetailID, "CallExample", "Call from " + cli + " to " + dnis);

        String profile = DBAO.getProfileByCLI(cli);
        String subscriberID = XMLAO.getNodeValueText(profile, "BA_SUBSCRIBER_ID");
        String subscriberStatus = XMLAO.getNodeValueText(profile, "BA_SUBSCRIBER_STATUS");
        String language = XMLAO.getNodeValueText(profile, "BA_PRIMARY_LANGUAGE");
        LogAO.writeInfoLog(callDetailID, "CallExample", "Subscriber " + subscriberID + " " + subscriberStatus + " " + language);

        // Evaluates TIME_GREET_FLAG for call flow 1 against the time of day; result entries 0, 1
        // and 2 are printed as prompts, call flows and rule.
        String[] ruleResult = RuleEngineAO.getRuleResult("1", "TIME_GREET_FLAG", timeOfDay);
        LogAO.writeInfoLog(callDetailID, "CallExample", "Rule " + ruleResult[2] + ": " + ruleResult[0]);

        System.out.println("CallDetailID: " + callDetailID);
        System.out.println("Subscriber:   " + subscriberID + ", " + subscriberStatus + ", language " + language);
        System.out.println("Greeting:     prompts " + ruleResult[0] + ", call flows " + ruleResult[1] + ", rule " + ruleResult[2]);
    }
}
