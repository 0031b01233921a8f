/*
 * Exercises the pieces of a call-flow engine as private static routines that each run on local
 * literals and print what they produce. Call-flow XML, a CallFlow root with Prompt and Menu
 * children keyed by CFID attributes, is built, read by string scanning or through the DOM, and
 * flattened into comma-separated prompt, menu, option and call-flow-ID lists. Other routines pick
 * an error-handling action code from per-caller-type CFID lists, match BA names and values against
 * rule expressions in a rules XML string, map caller input values back to CFIDs, and turn numbers,
 * currency, dates and times into prompt tokens. The only shared state is LZ_TimePhase, written by
 * getTimePhase. Private DOM helpers and validators sit beside calls to XMLAO, ValidationAO,
 * ConversionAO, RuleEngineAO, RuleService and RuleDAO, and nearly every routine catches Exception
 * itself, so a failure ends that routine quietly or with a printed message instead of reaching the
 * caller.
 */
package lanterio;

import Common.ActionObjects.ConversionAO;
import Common.ActionObjects.RuleEngineAO;
import Common.ActionObjects.ValidationAO;
import Common.ActionObjects.XMLAO;

import com.tsg.common.rule.RuleDAO;
import com.tsg.common.rule.RuleService;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class LanteRio 
{
    /**
     * Written only by getTimePhase, which sets it to Morning, Noon or Evening; it holds an empty
     * string until that routine has run.
     */
    private static String LZ_TimePhase = "";
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) 
    {
        // Only XMLTester1 runs; each of the other top-level void routines runs only when its call
        // is placed here instead.
        XMLTester1();
    }
    
    /**
     * Checks the subscriber ID carried in the call-flow detail XML against LZ_SubscriberID and,
     * when a BA block is present in LZ_BA_XML, swaps the old subscriber section of the detail XML
     * for a rebuilt one. Results live only in locals: LZ_IsSuccess becomes Y on an ID match or on
     * a non-empty BA block, and LZ_CallFlowDetailXML holds the edited text.
     */
    private static void validateSubscriberID()
    {
        // When LZ_SimulatorMode is true the check is skipped and success is reported outright; no
        // XML is read or edited in that mode.
        boolean LZ_SimulatorMode = false;
        String LZ_CallFlowDetailXML = "";
        String LZ_IsSuccess = "N";
        String LZ_SubscriberID = "";
        
        try
        {
            LZ_CallFlowDetailXML = "";
            LZ_SubscriberID = "";

            if(LZ_SimulatorMode)
            {
                LZ_IsSuccess = "Y";
            }
            else
            {
                Document docBA = XMLAO.buildXMLDocument(LZ_CallFlowDetailXML);
                String LZ_tempSubscriberID = XMLAO.getNodeValueText(docBA, "BA_SUBSCRIBER_ID");
                String LZ_BA_XML = "";
                
                // An empty ID read from the XML never counts as a match, even when LZ_SubscriberID
                // is empty as well, because the emptiness test runs before the comparison.
                if(!LZ_tempSubscriberID.isEmpty())
                    if(LZ_tempSubscriberID.equals(LZ_SubscriberID))
                        LZ_IsSuccess = "Y";

                System.out.println("LZ_BA_XML: " + LZ_BA_XML);
                
                // A non-empty BA block counts as success on its own, whatever the ID comparison
                // above decided, and triggers the rewrite of the subscriber section.
                if(!LZ_BA_XML.isEmpty())
                {
                    LZ_IsSuccess = "Y";

                    // LZ_BA_XML is a run of sibling elements, and a well-formed document needs a
                    // single root, so it is wrapped in BA_ROOT just long enough to read the
                    // premium flag and the two account status fields from it.
                    Document docTemp = XMLAO.buildXMLDocument("<BA_ROOT>" + LZ_BA_XML + "</BA_ROOT>");

                    // The new section starts with LZ_SubscriberID and the three fields read from
                    // the block, then appends the raw block after them.
                    StringBuilder sbBA = new StringBuilder("<BA_SUBSCRIBER_ID>" + LZ_SubscriberID + "</BA_SUBSCRIBER_ID>");
                    sbBA.append("<BA_PREMIUM_FLAG>" + XMLAO.getNodeValueText(docTemp, "BA_PREMIUM_FLAG") + "</BA_PREMIUM_FLAG>");
                    sbBA.append("<BA_ACCOUNT_STATUS>" + XMLAO.getNodeValueText(docTemp, "BA_ACCOUNT_STATUS") + "</BA_ACCOUNT_STATUS>");
                    sbBA.append("<BA_ACCOUNT_SUB_STATUS>" + XMLAO.getNodeValueText(docTemp, "BA_ACCOUNT_SUB_STATUS") + "</BA_ACCOUNT_SUB_STATUS>");
                    sbBA.append(LZ_BA_XML);

                    // Only when the detail XML already carried a subscriber ID is there an old
                    // section to cut out; otherwise the new section is simply added.
                    if(!LZ_tempSubscriberID.isEmpty())
                    {
                        // The old section runs from the opening BA_SUBSCRIBER_ID tag to the end of
                        // the BA_SUGGESTED_RECHARGE element, which is taken to close it; the end
                        // search starts at the section start so a recharge tag earlier in the text
                        // cannot be picked.
                        int LZ_StartIndex = LZ_CallFlowDetailXML.indexOf("<BA_SUBSCRIBER_ID>");
                        int LZ_EndIndex = LZ_CallFlowDetailXML.indexOf("</BA_SUGGESTED_RECHARGE>", LZ_StartIndex);

                        // Both "</BA_SUGGESTED_RECHARGE>" and "<BA_SUGGESTED_RECHARGE/>" are 24
                        // characters, so adding 24 moves the end index just past whichever form is
                        // found. indexOf returns -1 when the closing form is absent, which is
                        // below the start index and sends the search to the self-closing form.
                        // Example: start 10 and a closing tag at 200 give a cut from 10 to 224.
                        if(LZ_EndIndex < LZ_StartIndex)
                            LZ_EndIndex = LZ_CallFlowDetailXML.indexOf("<BA_SUGGESTED_RECHARGE/>", LZ_StartIndex) + 24;
                        else
                            LZ_EndIndex += 24;

                        String LZ_temp = LZ_CallFlowDetailXML.substring(LZ_StartIndex, LZ_EndIndex);//Remove the old subscriber details

                        // String.replace removes every copy of the cut text, not only the first,
                        // so the old section has to be unique in the detail XML for only it to go.
                        LZ_CallFlowDetailXML = LZ_CallFlowDetailXML.replace(LZ_temp, "");
                    }

                    // The closing tag goes on the end of the new section so that the replacement
                    // below still leaves the root closed.
                    sbBA.append("</BA_ROOT>");

                    // Replacing the root's closing tag with the section plus a fresh closing tag
                    // inserts the rebuilt subscriber details as the last children of BA_ROOT.
                    LZ_CallFlowDetailXML = LZ_CallFlowDetailXML.replace("</BA_ROOT>", sbBA.toString());
                }
            }
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * Decides how a call leaves error handling, as action code C, D or T, and builds the error
     * call-flow XML that goes with it. The code comes from the caller type and the last
     * TBLCALLFLOWDETAIL record: three failed attempts are matched against CFID lists for that
     * caller type, successful attempts with no recorded input give D, and other combinations give
     * T. For C the resulting LZ_DynamicCallFlowXML is empty; for D and T it is the prompt call
     * flow built up front.
     */
    private static void retrieveErrorHandlerDetails()
    {
        boolean LZ_SimulatorMode = false;
        String LZ_CallFlowDetailXML = "";
        String LZ_DBCallDetailID = "";

        String LZ_ErrorPrompt = "7264.wav";
        String LZ_ErrorCFID = "999";
        // D is also the result whenever no branch below assigns a code, for example a successful
        // first attempt whose first input ID is present, or three failed attempts by a caller type
        // other than NonRMN and RMN.
        String LZ_ActionCode = "D";
        boolean LZ_IsActionSet = false;
        
        // Each caller type has three CFID lists, one per action: the C list is checked first, then
        // D, then T, and the first list holding the failing record's CFID decides. Lists are split
        // on commas and compared token by token with equals, so 20 matches only 20 and never 200.
        // An empty list is skipped outright, so the NonRMN C list and the premium RMN D list never
        // produce a match.
        String LZ_NonRMNC_CFIDList = "";
        String LZ_NonRMND_CFIDList = "5,20,26,27,28,29,30,700,701,702,703,705,706,800,1000";
        String LZ_NonRMNT_CFIDList = "202,203,204,205,207,208,214,215,216,217,218,219,220,221,222,223,224,226,227,228,229,230,231,400";
        
        String LZ_RMNC_Y_CFIDList = "22,23,24";
        String LZ_RMND_Y_CFIDList = "";
        String LZ_RMNT_Y_CFIDList = "5,20,25,26,27,28,29,30,33,35,100,101,102,103,105,107,202,203,204,205,207,208,214,215,216,217,218,219,220,221,222,223,224,226,227,228,229,230,231,400,401,402,403,404,405,411,700,701,702,703,705,706,800,1000";
        
        String LZ_RMNC_N_CFIDList = "22,23,24";
        String LZ_RMND_N_CFIDList = "25,26,27,28";
        String LZ_RMNT_N_CFIDList = "100,101,102,103,105,107,202,203,204,205,207,208,214,215,216,217,218,219,220,221,222,223,224,226,227,228,229,230,231,400,401,402,403,404,405,411,700,701,702,703,705,706,800,1000";

        String LZ_NoInputCFID = "900";
        String LZ_NoMatchCFID = "901";        
        
        String LZ_DynamicCallFlowXML = "";

        try
        {
            // The detail XML is loaded from callflowXML.xml, resolved against the working
            // directory, serialised back to a string and parsed again below, so the string form is
            // what the rest of the method works from.
            Document tempDoc = XMLAO.readXMLFile("callflowXML.xml");
            LZ_CallFlowDetailXML = XMLAO.getNodeOuterXML(tempDoc);
            
            LZ_DBCallDetailID = "";
            
            if(!LZ_SimulatorMode)
            {
                Document docBA = XMLAO.buildXMLDocument(LZ_CallFlowDetailXML);

                String LZ_CallerType = XMLAO.getNodeValueText(docBA, "BA_CALLER_TYPE");

                // The error call flow is assembled here, before the action is known, and is left
                // open inside the first CFID attribute so the branches below finish the first
                // Prompt element. CDID carries LZ_DBCallDetailID and RuleID is written empty.
                StringBuilder sbDCF = new StringBuilder("<CallFlow CDID=\"" + LZ_DBCallDetailID + "\" RuleID=\"\"><Prompt CFID=\"");
                
                //Setting default error prompt
                String LZ_tempErrorPrompt = XMLAO.getNodeValueText(docBA, "ERRORPROMPT");
                String LZ_tempErrorCFID = XMLAO.getNodeValueText(docBA, "ERRORCFID");
                                
                // A missing error prompt, or one equal to the default 7264.wav, gives a single
                // Prompt with CFID 999. Any other prompt plays first under its own ERRORCFID and
                // the default follows, so a custom prompt X with CFID 12 gives <Prompt
                // CFID="12">X</Prompt><Prompt CFID="999">7264.wav</Prompt>.
                if(LZ_tempErrorPrompt.isEmpty())
                    sbDCF.append(LZ_ErrorCFID + "\">" + LZ_ErrorPrompt + "</Prompt></CallFlow>");
                else
                    if(LZ_tempErrorPrompt.equals(LZ_ErrorPrompt))
                        sbDCF.append(LZ_ErrorCFID + "\">" + LZ_ErrorPrompt + "</Prompt></CallFlow>");
                    else
                    {
                        sbDCF.append(LZ_tempErrorCFID + "\">" + LZ_tempErrorPrompt + "</Prompt>");
                        sbDCF.append("<Prompt CFID=\"" + LZ_ErrorCFID + "\">" + LZ_ErrorPrompt + "</Prompt></CallFlow>");
                    }

                //Checking if call detail XML has prospect subscriber's details
                if(LZ_CallerType.equals("Prospect"))
                {
                    // Prospect callers go straight to T without any attempt record being read.
                    LZ_ActionCode = "T";
                    LZ_IsActionSet = true;
                }
                else
                {
                    int LZ_tempCount = XMLAO.getNodeCount(docBA, "TBLCALLFLOWDETAIL");//1,2,3,4,...
                    LZ_tempCount--;//0,1,2,3,...

                    // With no detail records the index is -1 and the attempt count is taken as 0
                    // without reading anything, which matches none of the attempt branches and
                    // ends in T. A non-numeric FLDNOOFATTEMPTS makes parseInt throw, and the empty
                    // catch leaves LZ_DynamicCallFlowXML empty.
                    int LZ_NoOfAttempts = LZ_tempCount < 0 ? 0 : Integer.parseInt(XMLAO.getNodeValueText(docBA, "FLDNOOFATTEMPTS", LZ_tempCount));
                    String LZ_IsSuccess = XMLAO.getNodeValueText(docBA, "FLDISSUCCESS", LZ_tempCount);//N,Y

                    // Only the last record is judged: all three attempts used and FLDISSUCCESS
                    // still N. Its FLDCALLFLOWID is then looked up in the lists for the caller
                    // type.
                    if(LZ_NoOfAttempts == 3 && LZ_IsSuccess.equals("N")) //Exception: All attempts were unsuccessful
                    {
                        String LZ_tempCFID = XMLAO.getNodeValueText(docBA, "FLDCALLFLOWID", LZ_tempCount);

                        // For NonRMN callers an unmatched CFID falls back to D. Example: CFID 700
                        // finds nothing in the empty C list but is in the D list, so the result is
                        // D; CFID 400 appears only in the T list and gives T.
                        if(LZ_CallerType.equals("NonRMN"))
                        {
                            if(!LZ_NonRMNC_CFIDList.isEmpty())
                            {
                                String[] LZ_NonRMNC_CFIDListArray = LZ_NonRMNC_CFIDList.split(",");

                                for(int i = 0; i < LZ_NonRMNC_CFIDListArray.length; i++)
                                    if(LZ_tempCFID.equals(LZ_NonRMNC_CFIDListArray[i]))
                                    {
                                        LZ_ActionCode = "C";
                                        LZ_IsActionSet = true;
                                        break;
                                    }
                            }

                            if(!LZ_NonRMND_CFIDList.isEmpty() && !LZ_IsActionSet)
                            {
                                String[] LZ_NonRMND_CFIDListArray = LZ_NonRMND_CFIDList.split(",");

                                for(int i = 0; i < LZ_NonRMND_CFIDListArray.length; i++)
                                    if(LZ_tempCFID.equals(LZ_NonRMND_CFIDListArray[i]))
                                    {
                                        LZ_ActionCode = "D";
                                        LZ_IsActionSet = true;
                                        break;
                                    }
                            }

                            if(!LZ_NonRMNT_CFIDList.isEmpty() && !LZ_IsActionSet)
                            {
                                String[] LZ_NonRMNT_CFIDListArray = LZ_NonRMNT_CFIDList.split(",");

                                for(int i = 0; i < LZ_NonRMNT_CFIDListArray.length; i++)
                                    if(LZ_tempCFID.equals(LZ_NonRMNT_CFIDListArray[i]))
                                    {
                                        LZ_ActionCode = "T";
                                        LZ_IsActionSet = true;
                                        break;
                                    }
                            }
                            
                            if(!LZ_IsActionSet)//Default action
                            {
                                LZ_ActionCode = "D";
                                LZ_IsActionSet = true;
                            }
                        }
                        else
                        if(LZ_CallerType.equals("RMN"))
                        {
                            // RMN callers are split on BA_PREMIUM_FLAG: exactly Y selects the
                            // premium lists, and any other value, including an empty one, selects
                            // the non-premium lists.
                            String LZ_PremiumFlag = XMLAO.getNodeValueText(docBA, "BA_PREMIUM_FLAG");                            

                            if(LZ_PremiumFlag.equals("Y")) //Premium subscriber
                            {
                                // Premium example: CFID 22 is in the C list and gives C; CFID 25
                                // misses the C list, skips the empty D list and is found in the T
                                // list, giving T.
                                if(!LZ_RMNC_Y_CFIDList.isEmpty())
                                {
                                    String[] LZ_RMNC_Y_CFIDListArray = LZ_RMNC_Y_CFIDList.split(",");

                                    for(int i = 0; i < LZ_RMNC_Y_CFIDListArray.length; i++)
                                        if(LZ_tempCFID.equals(LZ_RMNC_Y_CFIDListArray[i]))
                                        {
                                            LZ_ActionCode = "C";
                                            LZ_IsActionSet = true;
                                            break;
                                        }
                                }

                                if(!LZ_RMND_Y_CFIDList.isEmpty() && !LZ_IsActionSet)
                                {
                                    String[] LZ_RMND_Y_CFIDListArray = LZ_RMND_Y_CFIDList.split(",");

                                    for(int i = 0; i < LZ_RMND_Y_CFIDListArray.length; i++)
                                        if(LZ_tempCFID.equals(LZ_RMND_Y_CFIDListArray[i]))
                                        {
                                            LZ_ActionCode = "D";
                                            LZ_IsActionSet = true;
                                            break;
                                        }
                                }

                                if(!LZ_RMNT_Y_CFIDList.isEmpty() && !LZ_IsActionSet)
                                {
                                    String[] LZ_RMNT_Y_CFIDListArray = LZ_RMNT_Y_CFIDList.split(",");

                                    for(int i = 0; i < LZ_RMNT_Y_CFIDListArray.length; i++)
                                        if(LZ_tempCFID.equals(LZ_RMNT_Y_CFIDListArray[i]))
                                        {
                                            LZ_ActionCode = "T";
                                            LZ_IsActionSet = true;
                                            break;
                                        }
                                }
                                
                                // Unlike NonRMN, an RMN CFID found in no list defaults to T, for
                                // premium and non-premium callers alike.
                                if(!LZ_IsActionSet)//Default action
                                {
                                    LZ_ActionCode = "T";
                                    LZ_IsActionSet = true;
                                }
                            }
                            else //Non-premium subscriber
                            {
                                // Non-premium example: CFID 25 is not in the C list but is in the
                                // D list, so it gives D, while the same CFID for a premium caller
                                // gives T; CFID 100 appears only in the T list and gives T.
                                if(!LZ_RMNC_N_CFIDList.isEmpty())
                                {
                                    String[] LZ_RMNC_N_CFIDListArray = LZ_RMNC_N_CFIDList.split(",");

                                    for(int i = 0; i < LZ_RMNC_N_CFIDListArray.length; i++)
                                        if(LZ_tempCFID.equals(LZ_RMNC_N_CFIDListArray[i]))
                                        {
                                            LZ_ActionCode = "C";
                                            LZ_IsActionSet = true;
                                            break;
                                        }
                                }

                                if(!LZ_RMND_N_CFIDList.isEmpty() && !LZ_IsActionSet)
                                {
                                    String[] LZ_RMND_N_CFIDListArray = LZ_RMND_N_CFIDList.split(",");

                                    for(int i = 0; i < LZ_RMND_N_CFIDListArray.length; i++)
                                        if(LZ_tempCFID.equals(LZ_RMND_N_CFIDListArray[i]))
                                        {
                                            LZ_ActionCode = "D";
                                            LZ_IsActionSet = true;
                                            break;
                                        }
                                }

                                if(!LZ_RMNT_N_CFIDList.isEmpty() && !LZ_IsActionSet)
                                {
                                    String[] LZ_RMNT_N_CFIDListArray = LZ_RMNT_N_CFIDList.split(",");

                                    for(int i = 0; i < LZ_RMNT_N_CFIDListArray.length; i++)
                                        if(LZ_tempCFID.equals(LZ_RMNT_N_CFIDListArray[i]))
                                        {
                                            LZ_ActionCode = "T";
                                            LZ_IsActionSet = true;
                                            break;
                                        }
                                }
                                
                                if(!LZ_IsActionSet)//Default action
                                {
                                    LZ_ActionCode = "T";
                                    LZ_IsActionSet = true;
                                }
                            }
                        }
                    }
                    else                
                    if(LZ_NoOfAttempts == 1 && LZ_IsSuccess.equals("Y")) //Successful first attempt without a recorded input
                    {
                        // A successful first attempt whose FLDFIRSTINPUTID is empty gives D; the
                        // second- and third-attempt branches below apply the same test to
                        // FLDSECONDINPUTID and FLDTHIRDINPUTID.
                        String LZ_tempFirstInputID = XMLAO.getNodeValueText(docBA, "FLDFIRSTINPUTID", LZ_tempCount);

                        if(LZ_tempFirstInputID.isEmpty())
                        {
                            LZ_ActionCode = "D";
                            LZ_IsActionSet = true;
                        }
                    }
                    else
                    if(LZ_NoOfAttempts == 2 && LZ_IsSuccess.equals("Y")) //Successful second attempt without a recorded input
                    {
                        String LZ_tempSecondInputID = XMLAO.getNodeValueText(docBA, "FLDSECONDINPUTID", LZ_tempCount);

                        if(LZ_tempSecondInputID.isEmpty())
                        {
                            LZ_ActionCode = "D";
                            LZ_IsActionSet = true;
                        }
                    }
                    else
                    if(LZ_NoOfAttempts == 3 && LZ_IsSuccess.equals("Y")) //Successful third attempt without a recorded input
                    {
                        String LZ_tempThirdInputID = XMLAO.getNodeValueText(docBA, "FLDTHIRDINPUTID", LZ_tempCount);

                        if(LZ_tempThirdInputID.isEmpty())
                        {
                            LZ_ActionCode = "D";
                            LZ_IsActionSet = true;
                        }
                    }
                    else
                    {
                        // Every other combination gives T, for example one or two failed attempts,
                        // or a success with an attempt count outside 1 to 3.
                        LZ_ActionCode = "T";
                        LZ_IsActionSet = true;
                    }                        
                }

                // C yields no dynamic call flow at all, so no error prompts are played; D and T
                // both carry the prompts built above, and the code itself is held only in
                // LZ_ActionCode.
                if(LZ_ActionCode.equals("C"))
                    LZ_DynamicCallFlowXML = "";
                else
                    LZ_DynamicCallFlowXML = sbDCF.toString();
            }
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * Tries two small string operations: putting an element in place of a closing root tag, and
     * checking a language name against a semicolon-separated list.
     */
    private static void testStringBuilder()
    {
        String GZ_CallDetailID = "";
        String LZ_UsrANI = "";
        String LZ_UsrDNIS = "";
        String LZ_UsrCallUUID = "";
        String LZ_UsrCallSessionID = "";
        String LZ_CallTypeID = "";
        String GZ_CallFlowDetailXML = "</ROOT>";
        
        try
        {
            String LZ_CurrentLanguage = "Tamil";
            
            StringBuilder sb = new StringBuilder("<TBLCALLDETAIL></TBLCALLDETAIL>");
            
            // String.replace accepts any CharSequence, so the StringBuilder is passed directly.
            // Since the starting text is only "</ROOT>", the printed result is just the
            // TBLCALLDETAIL pair with no root tag around it.
            GZ_CallFlowDetailXML = GZ_CallFlowDetailXML.replace("</ROOT>", sb);
            
            System.out.println(GZ_CallFlowDetailXML);
            
            String LZ_LanguageList = "English;Hindi;Marathi;Gujarati;Tamil;Bengali;Kannada;Telugu;Odiya;Punjabi;Malayalam;Assamese;Manipuri";
            String[] LZ_LanguageArray = LZ_LanguageList.split(";");
            
            boolean LZ_IsCorrectLanguage = false;
            
            // Exact, case-sensitive comparison over the split list; Tamil is the fifth entry, so
            // the loop stops at index 4 and prints true, whereas tamil would print false.
            for(int i = 0; i < LZ_LanguageArray.length; i++)
                if(LZ_LanguageArray[i].equals(LZ_CurrentLanguage))
                {
                    LZ_IsCorrectLanguage = true;
                    break;
                }
            
            System.out.println(LZ_IsCorrectLanguage);
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * Builds a CallFlow XML whose children are Prompt or Menu elements, one per entry of a
     * comma-separated prompt list, each tagged with the CFID at the same position in the ID list.
     * The element name depends on LZ_CallFlowType, and the XML is printed after the try block, so
     * it prints empty when anything fails.
     */
    private static void createDynamicCallflow()
    {
        boolean LZ_SimulatorMode = false;
        String LZ_DynamicCallFlowXML = "";
        String LZ_CallFlowType = "";
        String LZ_PromptList = "";
        String LZ_CallFlowIDList = "";
        String LZ_RuleID = "";
        String LZ_CallDetailID = "";
        
        String LZ_MainMenuCFID = "904";
        String LZ_PreviousMenuCFID = "905";
        String LZ_AgentTransferCFID = "906";
        String LZ_RepeatMenuCFID = "907";
        String LZ_OtherServicesCFID = "908";
                
        try
        {
            // With these values the type is Menu, so the output holds two Menu children, CFID 1
            // with 1001.wav and CFID 907 with 2001.wav, inside a CallFlow with CDID 10 and RuleID
            // 1.
            LZ_CallFlowType = "Menu";//Prompt, ValuePrompt, RepeatPrompt, ValueRepeatPrompt, Menu
            LZ_PromptList = "1001.wav,2001.wav";
            LZ_CallFlowIDList = "1,907";
            LZ_RuleID = "1";
            LZ_CallDetailID = "10";
            
            if(!LZ_SimulatorMode)
            {
                String LZ_InitialCallFlow = "<CallFlow CDID=\"" + LZ_CallDetailID + "\" RuleID=\"" + LZ_RuleID + "\"></CallFlow>";
                String[] LZ_PromptListArray = null;
                String[] LZ_CallFlowIDListArray = null;
                
                // The comma test keeps the two lists paired: the ID list is split only when the
                // prompt list is, so a single prompt takes the whole ID string as its one CFID.
                // The ID list needs at least as many entries as the prompt list, or the loops
                // below index past its end and the catch leaves the printed XML empty.
                if(LZ_PromptList.contains(","))
                {
                    LZ_PromptListArray = LZ_PromptList.split(",");
                    LZ_CallFlowIDListArray = LZ_CallFlowIDList.split(",");
                }
                else
                {
                    LZ_PromptListArray = new String[1];
                    LZ_PromptListArray[0] = LZ_PromptList;
                    
                    LZ_CallFlowIDListArray = new String[1];
                    LZ_CallFlowIDListArray[0] = LZ_CallFlowIDList;
                }
                
                Document doc = XMLAO.buildXMLDocument(LZ_InitialCallFlow);
                // One attribute-name array is reused for every child and paired with a one-element
                // value array built per item, so each child gets exactly one CFID attribute.
                String[] LZ_CFID = {"CFID"};

                if(LZ_CallFlowType.equals("Prompt") || LZ_CallFlowType.equals("ValuePrompt"))
                    for(int i = 0; i < LZ_PromptListArray.length; i++)
                    {
                        String[] LZ_tempCFID = {LZ_CallFlowIDListArray[i]};
                        
                        doc = XMLAO.appendNode(doc, "Prompt", LZ_PromptListArray[i], LZ_CFID, LZ_tempCFID);
                    }
                else
                if(LZ_CallFlowType.equals("RepeatPrompt") || LZ_CallFlowType.equals("ValueRepeatPrompt"))
                    for(int i = 0; i < LZ_PromptListArray.length; i++)
                    {
                        String[] LZ_tempCFID = {LZ_CallFlowIDListArray[i]};
                        
                        // In the repeat types a CFID of 904 to 908 (LZ_MainMenuCFID through
                        // LZ_OtherServicesCFID) becomes a Menu element and any other CFID a
                        // Prompt; a type matching none of the three branches yields a CallFlow
                        // with no children.
                        if(LZ_CallFlowIDListArray[i].equals(LZ_MainMenuCFID) || LZ_CallFlowIDListArray[i].equals(LZ_PreviousMenuCFID) || LZ_CallFlowIDListArray[i].equals(LZ_AgentTransferCFID) || LZ_CallFlowIDListArray[i].equals(LZ_RepeatMenuCFID) || LZ_CallFlowIDListArray[i].equals(LZ_OtherServicesCFID))
                            doc = XMLAO.appendNode(doc, "Menu", LZ_PromptListArray[i], LZ_CFID, LZ_tempCFID);
                        else
                            doc = XMLAO.appendNode(doc, "Prompt", LZ_PromptListArray[i], LZ_CFID, LZ_tempCFID);
                    }
                else
                if(LZ_CallFlowType.equals("Menu"))
                    for(int i = 0; i < LZ_PromptListArray.length; i++)
                    {
                        String[] LZ_tempCFID = {LZ_CallFlowIDListArray[i]};
                        
                        doc = XMLAO.appendNode(doc, "Menu", LZ_PromptListArray[i], LZ_CFID, LZ_tempCFID);
                    }
                
                LZ_DynamicCallFlowXML = XMLAO.getNodeOuterXML(doc);
            }
        }
        catch(Exception ex)
        {
        }
        
        System.out.println(LZ_DynamicCallFlowXML);
    }
    
    /**
     * Computes an end time one hour after BA_WO_SCHEDULE_DATE, but only when that time lies in the
     * future; a past schedule prints an empty string. In simulator mode the current time is
     * printed instead.
     */
    private static void retrieveInstallationScheduleEndTime()
    {
        boolean LZ_SimulatorMode = false;
        String LZ_InstallationScheduleEndTime = "";
        
        try
        {
            String BA_WO_SCHEDULE_DATE = "2013-10-29 11:30:00.000";
            
            if(LZ_SimulatorMode)
            {
                DateFormat LZ_DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date LZ_CurrentDateTime = new Date();
                
                LZ_InstallationScheduleEndTime = LZ_DateTimeFormat.format(LZ_CurrentDateTime);
            }
            else
            {
                DateFormat LZ_DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                // Parsing uses the same pattern as the output, so milliseconds and the default
                // time zone carry through unchanged; text not fitting the pattern throws
                // ParseException, whose message the catch prints.
                Date LZ_tempEndDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(BA_WO_SCHEDULE_DATE);
                
                Date LZ_CurrentDateTime = new Date();
                
                // Adding through Calendar rolls the date over when needed, so 11:30:00.000 becomes
                // 12:30:00.000 and 23:30 becomes 00:30 on the following day.
                if(LZ_tempEndDateTime.after(LZ_CurrentDateTime))
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(LZ_tempEndDateTime);
                    calendar.add(Calendar.HOUR_OF_DAY, 1);

                    LZ_tempEndDateTime = calendar.getTime();
                    
                    LZ_InstallationScheduleEndTime = LZ_DateTimeFormat.format(LZ_tempEndDateTime);
                }
            }
            
            System.out.println(LZ_InstallationScheduleEndTime);
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
        }
    }
    
    /**
     * Counts Prompt elements in a literal through the String overload of XMLAO.getNodeCount; the
     * literal holds two, one of them with an empty CFID. The count is neither stored nor printed,
     * so only an exception produces output.
     */
    private static void XMLTester()
    {
        try
        {
            String xml = "<CallFlow CDID=\"40\" RuleID=\"\"><Prompt CFID=\"208\">3022.wav</Prompt><Prompt CFID=\"\"></Prompt><Menu CFID=\"911\">7225.wav</Menu><Menu CFID=\"912\">7226.wav</Menu><Menu CFID=\"905\">7013.wav</Menu></CallFlow>";
            
            XMLAO.getNodeCount(xml, "Prompt");
        }
        catch(Exception ex)
        {
            System.out.println("Exception: " + ex.getMessage());
        }
    }
    
    /**
     * Prints what XMLAO.deleteNode returns for index 1 among the Prompt elements of a literal
     * holding three Prompt elements, two of them self-closing, followed by three Menu elements.
     */
    private static void XMLTester1()
    {
        try
        {
            String xmlDocument = "<CallFlow CDID=\"40\" RuleID=\"123\"><Prompt CFID=\"im\"/><Prompt CFID=\"gm\"/><Prompt CFID=\"x\">12345</Prompt><Menu CFID=\"911\">7225.wav</Menu><Menu CFID=\"912\">7226.wav</Menu><Menu CFID=\"905\">7013.wav</Menu></CallFlow>";

            System.out.println(XMLAO.deleteNode(xmlDocument, "Prompt", 1));
        }
        catch(Exception ex)
        {
            System.out.println("Exception: " + ex.getMessage());
        }
    }
    
    /**
     * Removes the first direct child of the root whose name equals tagName and returns it, or null
     * when none matches or anything throws. Only children of the root are searched, not deeper
     * descendants, and the root is the document's first child, so a comment or doctype ahead of
     * the root element becomes the node searched instead.
     */
    private static Node deleteNode(Document xmlDocument, String tagName)
    {
        Node rootNode = null;
        Node deletedNode = null;

        try
        {
            rootNode = getRootNode(xmlDocument);
            NodeList nodeList = rootNode.getChildNodes();

            for(int i = 0; i < nodeList.getLength(); i++)
            {
                if(nodeList.item(i).getNodeName().equals(tagName)) 
                {
                    // The NodeList is live, so removing a child shifts the later items down;
                    // breaking at once keeps the loop off a list that changed under it and limits
                    // the removal to one node.
                    deletedNode = rootNode.removeChild(nodeList.item(i));
                    break;
                }
            }
        }
        catch(Exception ex)
        {
        }
        
        return deletedNode;
    }
    
    /**
     * Dumps a DOM subtree to standard output, one node per line, with one extra space of indent
     * per level. Text nodes print only their value; other nodes print their name, any attributes
     * in brackets using each attribute's toString, then their own value when they have one, and
     * then recurse into their children.
     */
    private static void print(Node e, String tab) 
    {
        if (e.getNodeType() == Node.TEXT_NODE)
        {
            System.out.println(tab + e.getNodeValue());
            return;
        }

        System.out.print(tab + e.getNodeName());

        NamedNodeMap as = e.getAttributes();
        if (as != null && as.getLength() > 0) 
        {
            System.out.print(" attributes=[");
            for (int i = 0; i < as.getLength(); i++)
                System.out.print((i == 0 ? "" : ", ") + as.item(i));
            
            System.out.print("]");
        }
        
        System.out.println();
        
        // Elements have a null node value, so this prints only for node types that carry text of
        // their own, such as comments and CDATA sections; plain text nodes already returned above.
        if (e.getNodeValue() != null)
            System.out.println(tab + " " + e.getNodeValue());
        
        NodeList childs = e.getChildNodes();
        for (int i = 0; i < childs.getLength(); i++)
            print(childs.item(i), tab + " ");
    }
    
    /**
     * Parses an XML string into a DOM Document, returning null for an empty string or when parsing
     * fails, so callers check for null rather than catch anything.
     */
    private static Document buildXMLDocument(String xmlDocument)
    {
        Document doc = null;
        
        try
        {
            if(!xmlDocument.isEmpty())
            {
                InputSource source = new InputSource(new StringReader(xmlDocument));

                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // External general and parameter entities and external DTD loading are switched
                // off, so the parser does not fetch entities or a DTD named in the input. A
                // factory that does not recognise one of these feature names throws
                // ParserConfigurationException, which the catch turns into a null result.
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                DocumentBuilder db = dbf.newDocumentBuilder();

                doc = db.parse(source);
            }
        }
        catch(Exception ex)
        {
        }
        
        return doc;
    }
    
    /**
     * Same parser settings as buildXMLDocument, reading from a path instead; a relative name
     * resolves against the working directory, and a missing or malformed file returns null.
     */
    private static Document readXMLFile(String fileName)
    {
        Document doc = null;
        
        try
        {
            File xmlFile = new File(fileName);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(xmlFile);
        }
        catch(Exception ex)
        {
        }
        
        return doc;
    }
    
    /**
     * A Transformer created without a stylesheet copies the tree unchanged, so this writes the
     * document to the named file, replacing any contents; true is returned only after the
     * transform completes.
     */
    private static boolean writeXMLFile(Document doc, String fileName)
    {
        boolean isSuccess = false;
        
        try
        {
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(new File(fileName));
            transformer.transform(source, result);
            
            isSuccess = true;
        }
        catch(Exception ex)
        {
        }
        
        return isSuccess;
    }
    
    /**
     * getElementsByTagName searches all descendants, not only children, and matches the name
     * exactly, with "*" matching any element; a null document throws inside and yields false.
     */
    private static boolean hasNode(Document xmlDocument, String tagName)
    {
        boolean isNodePresent = false;//indicates if the tag is present or not
        
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            
            if(nodeList.getLength() > 0)
                isNodePresent = true;
        }
        catch(Exception ex)
        {
        }
        
        return isNodePresent;
    }
    
    /**
     * Counts every descendant element with that name at any depth; 0 for none or for a null
     * document.
     */
    private static int getNodeCount(Document xmlDocument, String tagName)
    {
        int nodeCount = 0;
        
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            
            if(nodeList != null)
                nodeCount = nodeList.getLength();
        }
        catch(Exception ex)
        {
        }
        
        return nodeCount;
    }

    /**
     * Reads the text of the first element with that name, but only when isLeafNode accepts it. A
     * missing element makes item(0) null, which isLeafNode turns into false, so the result is an
     * empty string; an element with child elements also returns empty instead of their combined
     * text.
     */
    private static String getNodeValueText(Document xmlDocument, String tagName)
    {
        String nodeValueText = "";

        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);

            if(isLeafNode(nodeList.item(0)))
                nodeValueText = nodeList.item(0).getTextContent();
        }
        catch(Exception ex)
        {
        }

        return nodeValueText;
    }

    /**
     * setTextContent drops all existing children and puts one text node in their place; the leaf
     * check keeps it from wiping an element that holds child elements.
     */
    private static void setNodeValueText(Document xmlDocument, String tagName, String nodeValueText)
    {
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);

            if(isLeafNode(nodeList.item(0)))
                nodeList.item(0).setTextContent(nodeValueText);
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Indexed form: index counts matching elements in document order from 0, so 2 is the third. An
     * out-of-range index, negative included, makes item return null, and the result is empty.
     */
    private static String getNodeValueText(Document xmlDocument, String tagName, int index)
    {
        String nodeValueText = "";
        
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            
            if(isLeafNode(nodeList.item(index)))
                nodeValueText = nodeList.item(index).getTextContent();
        }
        catch(Exception ex)
        {
        }
        
        return nodeValueText;
    }

    /**
     * Indexed setter with the same leaf guard; an index beyond the matches makes item return null,
     * the guard returns false and nothing changes.
     */
    private static void setNodeValueText(Document xmlDocument, String tagName, String nodeValueText, int index)
    {
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            
            if(isLeafNode(nodeList.item(index)))
                nodeList.item(index).setTextContent(nodeValueText);
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Returns the named attribute of the first matching element; a missing element or attribute
     * makes the chained calls throw NullPointerException, which becomes an empty string.
     */
    private static String getNodeAttributeText(Document xmlDocument, String tagName, String attributeName)
    {
        String nodeAttributeText = "";
        
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            nodeAttributeText = (nodeList.item(0).getAttributes().getNamedItem(attributeName).getNodeValue());
        }
        catch(Exception ex)
        {
        }
        
        return nodeAttributeText;
    }

    /**
     * Changes only an attribute that already exists on the first matching element; for an absent
     * attribute getNamedItem returns null, the chain throws, and nothing is created.
     */
    private static void setNodeAttributeText(Document xmlDocument, String tagName, String attributeName, String nodeAttributeText)
    {
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            nodeList.item(0).getAttributes().getNamedItem(attributeName).setNodeValue(nodeAttributeText);
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Indexed attribute read: with three Prompt elements, index 1 reads the attribute of the
     * second one in document order.
     */
    private static String getNodeAttributeText(Document xmlDocument, String tagName, String attributeName, int index)
    {
        String nodeAttributeText = "";
        
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            nodeAttributeText = (nodeList.item(index).getAttributes().getNamedItem(attributeName).getNodeValue());
        }
        catch(Exception ex)
        {
        }
        
        return nodeAttributeText;
    }

    /**
     * Indexed attribute write under the same rule: only attributes already present change.
     */
    private static void setNodeAttributeText(Document xmlDocument, String tagName, String attributeName, String nodeAttributeText, int index)
    {
        try
        {
            NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
            nodeList.item(index).getAttributes().getNamedItem(attributeName).setNodeValue(nodeAttributeText);
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * A node with no children is a leaf. With exactly one child, the child's toString is searched
     * for "[#text: value]", where value is the node's text content, so the result depends on the
     * DOM implementation printing text nodes in that form. For <a>5</a> the child prints as
     * [#text: 5] and the node is a leaf; for <a><b/></a> the child is not a text node and the node
     * is not. A null node throws and gives false.
     */
    private static boolean isLeafNode(Node node)
    {
        boolean isLNode = false;
        
        try
        {
            isLNode = !(node.hasChildNodes());

            //A node with a single text child also counts as a leaf
            if(!isLNode)
                if(node.getChildNodes().getLength() == 1)
                {
                    String value = node.getTextContent();
                                        
                    if(node.getChildNodes().item(0).toString().contains("[#text: " + value + "]"))
                        isLNode = true;
                }
        }
        catch(Exception ex)
        {
        }
        
        return isLNode;
    }
    
    /**
     * True only for a node with no parent: the Document itself, or a node not attached to any
     * tree. The document element's parent is the Document, so this returns false for it.
     */
    private static boolean isRootNode(Node node)
    {
        boolean isRNode = false;
        
        try
        {
            if(node.getParentNode() == null)
                isRNode = true;
        }
        catch(Exception ex)
        {
        }
        
        return isRNode;
    }
    
    /**
     * Creates an element in the same document, sets its text, copies attribute names and values
     * pairwise by index and appends it as the last child of the document element. The Document
     * passed in is changed in place and also returned. A value array shorter than the name array
     * throws before the append, so the document then stays without the new element.
     */
    private static Document appendNode(Document xmlDocument, String tagName, String textContent, String[] attributeNames, String[] attributeValues)
    {
        Document doc = xmlDocument;
        
        try
        {
            Element element = doc.createElement(tagName);

            // The new element has no children yet, so setting its text first only adds one text
            // node; markup characters in the text stay text and are escaped when serialised.
            element.setTextContent(textContent);

            if(attributeNames != null)
            {
                for(int i = 0; i < attributeNames.length; i++)
                    element.setAttribute(attributeNames[i], attributeValues[i]);
            }

            doc.getDocumentElement().appendChild(element);
        }
        catch(Exception ex)
        {
        }
        
        return doc;
    }
    
    /**
     * Nests the new document's root, with its attributes and children, as the last child of the
     * original document's root, and returns the original, changed in place. Example: <A><x/></A>
     * merged with <B id="1"><y/></B> gives <A><x/><B id="1"><y/></B></A>. On failure the original
     * is returned, possibly already holding an empty copy of the new root.
     */
    private static Document mergeXML(Document originalDocument, Document newDocument)
    {
        Document doc = originalDocument;
        
        try
        {
            Node rootNode = newDocument.getDocumentElement();

            // The root is rebuilt as a new element of the original document because a node from
            // another Document cannot be appended directly; only its name and attribute values are
            // copied here, and the children follow below.
            Element rootElement = originalDocument.createElement(rootNode.getNodeName());

            for(int i = 0; i < rootNode.getAttributes().getLength(); i++)
                rootElement.setAttribute(rootNode.getAttributes().item(i).getNodeName(), rootNode.getAttributes().item(i).getTextContent());

            originalDocument.getDocumentElement().appendChild(rootElement);

            NodeList orgNodeList = originalDocument.getChildNodes();
            // The document's last child is normally its root element, and that root's last child
            // is the element appended just above; a comment or processing instruction after the
            // root would send this lookup elsewhere.
            Node lastChildNode = orgNodeList.item(orgNodeList.getLength() - 1).getLastChild();
            NodeList nodeList = rootNode.getChildNodes();

            for(int i = 0; i < nodeList.getLength() && nodeList != null; i++)
            {
                // importNode with deep set to true copies each child with its whole subtree into
                // the original document, leaving the source document as it was.
                lastChildNode.appendChild(originalDocument.importNode(nodeList.item(i), true));
            }
            
            doc = originalDocument;
        }
        catch(Exception ex)
        {
        }
        
        return doc;
    }
    
    /**
     * Appends the new document's root children under the original root when both roots share a
     * name, and returns the original, changed in place. A null on either side returns the other,
     * and different root names return null. Example: <R><a/></R> and <R><b/></R> give
     * <R><a/><b/></R>.
     */
    private static Document mergeCommonRootXML(Document originalDocument, Document newDocument)
    {
        Document doc = null;
        
        try
        {
            if(originalDocument == null)
                doc = newDocument;
            else
            if(newDocument == null)
                doc = originalDocument;
            else
            {
                Node orgRootNode = originalDocument.getDocumentElement();
                Node newRootNode = newDocument.getDocumentElement();
                
                if(orgRootNode.getNodeName().equals(newRootNode.getNodeName()))
                {
                    NodeList nodeList = newRootNode.getChildNodes();

                    for(int i = 0; i < nodeList.getLength() && nodeList != null; i++)
                    {
                        orgRootNode.appendChild(originalDocument.importNode(nodeList.item(i), true));
                    }

                    doc = originalDocument;
                }
            }
        }
        catch(Exception ex)
        {
        }
        
        return doc;
    }
    
    /**
     * Serialises a node together with its own tags through an identity Transformer, leaving out
     * the XML declaration; a Document yields the whole tree, and a failure returns an empty
     * string.
     */
    private static String getNodeOuterXML(Node node)
    {
        String nodeOuterXML = "";
        
        try
        {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            nodeOuterXML = writer.toString();
        }
        catch(Exception ex)
        {
        }
        
        return nodeOuterXML;
    }

    /**
     * Serialises the children of the node's only child and joins them, which suits a Document
     * whose single child is the root: <R><a/><b>1</b></R> gives the serialised a and b back to
     * back without the R tags. A node with no children or several, such as a Document with a
     * comment before its root, returns an empty string.
     */
    private static String getNodeInnerXML(Node node)
    {
        String nodeInnerXML = "";
        
        try
        {
            NodeList nodeList = node.getChildNodes();
            
            if(nodeList.getLength() == 1)
            {
                nodeList = nodeList.item(0).getChildNodes();
                
                for(int i = 0; i < nodeList.getLength(); i++)
                    nodeInnerXML += getNodeOuterXML(nodeList.item(i));
            }
        }
        catch(Exception ex)
        {
        }
        
        return nodeInnerXML;
    }
    
    /**
     * Tag name of the document element; a null document throws inside and yields an empty string.
     */
    private static String getRootNodeName(Document xmlDocument)
    {
        String rootNodeName = "";

        try
        {
            Element element = xmlDocument.getDocumentElement();
            rootNodeName = element.getTagName();
        }
        catch(Exception ex)
        {
        }
        
        return rootNodeName;
    }
    
    /**
     * Returns the document's first child, which is the root element only when no comment,
     * processing instruction or doctype comes before it; getDocumentElement would skip those.
     */
    private static Node getRootNode(Document xmlDocument)
    {
        Node rootNode = null;
        
        try
        {
            rootNode = xmlDocument.getFirstChild();
        }
        catch(Exception ex)
        {
        }
        
        return rootNode;
    }
    
    /**
     * Makes an empty document by parsing "<name></name>", so rootNode must be a legal element
     * name: an empty name returns null at once, and one the parser rejects, such as a name
     * containing a space, returns null from the catch.
     */
    private static Document createXMLDocument(String rootNode)
    {
        Document doc = null;
        
        try
        {
            if(!rootNode.isEmpty())
            {
                InputSource source = new InputSource(new StringReader("<" + rootNode + "></" + rootNode + ">"));

                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                DocumentBuilder db = dbf.newDocumentBuilder();

                doc = db.parse(source);
            }
        }
        catch(Exception ex)
        {
        }
        
        return doc;
    }
    
    /**
     * Checks an expiry written as MMYY: the month must be 1 to 12, and the expiry passes when its
     * year is after the current year or, in the current year, its month is not before the current
     * month. The result is only printed, as Success or Failure.
     */
    private static void getExpiryDate()
    {
        try
        {
            String LZ_IsValidExpiryDate = "Failure";
            String LZ_ExpiryDate = "";

            DateFormat LZ_DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date LZ_CurrentDateTime = new Date();
            // Formatting today with a date-only pattern and parsing it back gives midnight of the
            // current day in the default time zone.
            String LZ_CallFlowDateTime = LZ_DateTimeFormat.format(LZ_CurrentDateTime);

            Calendar LZ_Calendar = Calendar.getInstance();                
            LZ_Calendar.setTime(LZ_DateTimeFormat.parse(LZ_CallFlowDateTime));

            LZ_ExpiryDate = "0713";

            String LZ_Month = LZ_ExpiryDate.substring(0, 2);//07
            // The two-digit year is placed after "20", so YY 99 reads as 2099 and 00 as 2000.
            String LZ_Year = "20" + LZ_ExpiryDate.substring(2, 4);//2013

            int LZ_tempMonth = Integer.parseInt(LZ_Month);
            int LZ_tempYear = Integer.parseInt(LZ_Year);

            // Calendar.MONTH counts from 0, hence the +1. Example: expiry month 7 in the current
            // year passes while MONTH is 6, the seventh month, and fails once MONTH reaches 7. A
            // non-numeric or too short value throws and the empty catch prints nothing.
            if(LZ_tempMonth > 0 && LZ_tempMonth <= 12)
                if(LZ_tempYear > LZ_Calendar.get(Calendar.YEAR) || (LZ_tempYear == LZ_Calendar.get(Calendar.YEAR) && LZ_tempMonth >= (LZ_Calendar.get(Calendar.MONTH) + 1)))
                    LZ_IsValidExpiryDate = "Success";

            System.out.println("ValidExpiryDate: " + LZ_IsValidExpiryDate);
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Calls USP_GETPROFILETEST through JDBC with one IN parameter, CLI, reads three VARCHAR OUT
     * parameters by name and prints each, then success.
     */
    private static void getvaluefromproc()
    {
        try
        {
            // Loading the driver class by name registers it with DriverManager, so getConnection
            // can find a driver for the connection string.
            Class.forName("oracle.jdbc.driver.OracleDriver");

            Connection con = DriverManager.getConnection("jdbc:oracle:thin:REPUSER@//db.example:1521/GG","REPUSER","<DB_PASSWORD>");

            if(con != null)
            {
                // The JDBC call escape has four placeholders bound by parameter name rather than
                // by position, so the names used below must equal the procedure's declared
                // parameter names.
                CallableStatement cstmt = con.prepareCall("{call USP_GETPROFILETEST(?,?,?,?)}");

                cstmt.setString("CLI", "1231231231");
                cstmt.registerOutParameter("CALLERTYPE", java.sql.Types.VARCHAR);
                cstmt.registerOutParameter("PREFERREDLANGUAGE_PRIMARY", java.sql.Types.VARCHAR);
                cstmt.registerOutParameter("PREFERREDLANGUAGE_SECONDARY", java.sql.Types.VARCHAR);

                cstmt.execute();

                // The OUT parameters were registered before execute, which is what lets getString
                // read them afterwards under the same names.
                String ba_CallerType = cstmt.getString("CALLERTYPE");
                String ba_PL_P = cstmt.getString("PREFERREDLANGUAGE_PRIMARY");
                String ba_PL_S = cstmt.getString("PREFERREDLANGUAGE_SECONDARY");

                System.out.println(ba_CallerType);
                System.out.println(ba_PL_P);
                System.out.println(ba_PL_S);

                System.out.println("success");
            }
            else
                System.out.println("failure");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Calls usp_insertcalldetailtbl with seven IN parameters and one BIGINT OUT parameter,
     * CALLDETAILID, and prints the value read back.
     */
    private static void insertvalueintoproc()
    {
        try
        {		
            Class.forName("oracle.jdbc.driver.OracleDriver");

            Connection con = DriverManager.getConnection("jdbc:oracle:thin:ivruser@//db.example:1521/IVRDB","ivruser","<DB_PASSWORD>");

            if(con != null)
            {
                // Eight placeholders match the seven IN values and the single OUT parameter;
                // binding by name means the order of the set calls below does not matter.
                CallableStatement cstmt = con.prepareCall("{call usp_insertcalldetailtbl(?,?,?,?,?,?,?,?)}");

                cstmt.setString("CLI", "1111111111");
                cstmt.setInt("DNIS", 11111111);
                cstmt.setString("UUID", "1111111111");
                cstmt.setString("CONNID", "1111111111");
                cstmt.setString("SESSIONID","1111111111");
                cstmt.setInt("CALLTYPEID", 1);
                // CALLSTARTTIME is bound as a string, so turning it into a date or timestamp is
                // left to the driver or the procedure.
                cstmt.setString("CALLSTARTTIME", "2013-01-01 16:22:21");
                cstmt.registerOutParameter("CALLDETAILID", java.sql.Types.BIGINT);

                cstmt.execute();

                int returnvalue = cstmt.getInt("CallDetailID");

                System.out.println(returnvalue);
                System.out.println("Success");
            }
            else
                System.out.println("Falure");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Sets the shared LZ_TimePhase from the time of day: Morning from 00:00:00 up to but not
     * including 12:00:00, Noon from 12:00:00 up to 16:00:00, and Evening otherwise. Example:
     * 11:59:59 gives Morning, 12:00:00 and 15:59:59 give Noon, and 16:00:00 gives Evening.
     */
    private static void getTimePhase()
    {
        try
        {
            DateFormat LZ_TimeFormat = new SimpleDateFormat("HH:mm:ss");
            Date LZ_CurrentTime = new Date();
            
            //Keep only the time of day for the comparisons below
            LZ_CurrentTime = LZ_TimeFormat.parse(LZ_TimeFormat.format(LZ_CurrentTime));
           
            // The current time and the bounds are parsed with the same HH:mm:ss pattern, so all
            // fall on the same base day and compare by time alone; the lower bound always holds
            // for such values.
            if(!LZ_CurrentTime.before(LZ_TimeFormat.parse("00:00:00")) && LZ_CurrentTime.before(LZ_TimeFormat.parse("12:00:00")))
                LZ_TimePhase = "Morning";
            else
            if(!LZ_CurrentTime.before(LZ_TimeFormat.parse("12:00:00")) && LZ_CurrentTime.before(LZ_TimeFormat.parse("16:00:00")))
                LZ_TimePhase = "Noon";            
            else
                LZ_TimePhase = "Evening";
            
            System.out.println(LZ_TimePhase);
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
        }
    }
        
    /**
     * Finds the first rule in a flat rules XML string whose expression a BA name and value
     * satisfy, looks up that rule's action ID in a messages XML string and prints a CallFlow with
     * one Prompt per message file. Expressions read NAME op 'value' with op one of <, = or >,
     * where < and > compare yyyy-MM-dd dates. Everything uses indexOf and substring on the raw
     * text, which relies on each rule's fields appearing in a fixed order.
     */
    private static void getRuleResult()
    {
        try
        {
            String s_RulesXML = "";
            String s_CallFlowID = "1";
            String s_BAString = "SEASONAL_GREET_FLAG";
            String s_BAValueString = "2013-8-10";
            
            s_RulesXML = "<tblRules><fldRuleID>1</fldRuleID><fldRuleExpression>TIME_GREET_FLAG='Morning'</fldRuleExpression><fldActionID>1</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>1</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>2</fldRuleID><fldRuleExpression>TIME_GREET_FLAG='Noon'</fldRuleExpression><fldActionID>2</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>1</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>3</fldRuleID><fldRuleExpression>TIME_GREET_FLAG='Evening'</fldRuleExpression><fldActionID>3</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>1</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>4</fldRuleID><fldRuleExpression>BRAND_GREET_FLAG='Y'</fldRuleExpression><fldActionID>4</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>2</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>5</fldRuleID><fldRuleExpression>SEASONAL_GREET_FLAG>'2013-08-08'</fldRuleExpression><fldActionID>5</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>3</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>6</fldRuleID><fldRuleExpression>CUSTOM_GREET_FLAG>'2013-08-08'</fldRuleExpression><fldActionID>6</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>4</fldCallFlowID><fldPriority>1</fldPriority></tblRules>";
            
            // Names and values pair up by position across the two comma-separated strings, and the
            // loop stops at the shorter list or at the first rule found.
            String[] s_BAStringArray = s_BAString.split(",");
            String[] s_BAValueStringArray = s_BAValueString.split(",");
            
            boolean b_isRule = false;
            String s_ActionID = "";
            
            //Evaluators: <, =, >
            
            for(int i = 0; i < s_BAStringArray.length && i < s_BAValueStringArray.length && !b_isRule; i++)
            {
                //get instances of BA string; limit -1 keeps trailing empty parts so every occurrence is counted
                int i_BAInstances = s_RulesXML.split(s_BAStringArray[i], -1).length - 1;
                
                // Each occurrence of the name is visited in turn: indexOf from the current
                // position finds it, and the increment at the end of the pass moves past it. split
                // treats the name as a regular expression, which counts correctly for names made
                // of letters and underscores.
                int i_SearchPosition = 0;//start from 0th position                
                
                for(int j = 0; j < i_BAInstances && !b_isRule; j++) 
                {
                    i_SearchPosition = s_RulesXML.indexOf(s_BAStringArray[i], i_SearchPosition);
                    // The character right after the name is taken as the operator, which works
                    // because expressions are written with no space between name and operator.
                    char c_Evaluator = s_RulesXML.charAt(i_SearchPosition + s_BAStringArray[i].length());//i_SearchPositon must point at a starting index
                    
                    switch(c_Evaluator)
                    {
                        case '<':
                            // The quoted value is the text between the first apostrophe after the
                            // name and the next one. Numeric date fields accept fewer digits than
                            // the pattern when parsing, so a one-digit month in the BA value still
                            // parses.
                            String s_LValue = s_RulesXML.substring(s_RulesXML.indexOf("'", i_SearchPosition) + 1, s_RulesXML.indexOf("'", s_RulesXML.indexOf("'", i_SearchPosition) + 1));
                            
                            DateFormat df_LYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
                            Date d_LValue = df_LYYYYMMDD.parse(s_LValue);
                            Date d_LBAValue = df_LYYYYMMDD.parse(s_BAValueStringArray[i]);
                            
                            // The < rule fires when the BA date is strictly earlier than the
                            // rule's date; an equal date does not fire. The position then moves to
                            // the closing apostrophe so the action ID read next belongs to this
                            // rule, since fldActionID follows the expression within each rule.
                            if(d_LBAValue.before(d_LValue))
                            {
                                i_SearchPosition = s_RulesXML.indexOf("'", s_RulesXML.indexOf("'", i_SearchPosition) + 1);
                                b_isRule = true;
                                s_ActionID = s_RulesXML.substring(s_RulesXML.indexOf("<fldActionID>", i_SearchPosition) + "<fldActionID>".length(), s_RulesXML.indexOf("</fldActionID>", i_SearchPosition));
                            }
                            break;
                            
                        case '=':
                            // Equality is tested as text: the exact string NAME='value' must occur
                            // somewhere in the rules, closing apostrophe included, so Morn does
                            // not match Morning. The search covers the whole string, not just this
                            // occurrence, so the first occurrence of the name already finds a
                            // match held by a later rule.
                            if(s_RulesXML.contains(s_BAStringArray[i] + c_Evaluator + "'" + s_BAValueStringArray[i] + "'"))
                            {
                                // The position jumps to the matching expression so the action ID
                                // comes from that rule. Example: TIME_GREET_FLAG with Noon matches
                                // while looking at the Morning rule, jumps to the Noon rule and
                                // takes action ID 2.
                                i_SearchPosition = s_RulesXML.indexOf(s_BAStringArray[i] + c_Evaluator + "'" + s_BAValueStringArray[i] + "'");
                                b_isRule = true;
                                s_ActionID = s_RulesXML.substring(s_RulesXML.indexOf("<fldActionID>", i_SearchPosition) + "<fldActionID>".length(), s_RulesXML.indexOf("</fldActionID>", i_SearchPosition));
                            }
                            break;
                                
                        case '>':
                            // For > the quoted date is read the same way as for <.
                            String s_Value = s_RulesXML.substring(s_RulesXML.indexOf("'", i_SearchPosition) + 1, s_RulesXML.indexOf("'", s_RulesXML.indexOf("'", i_SearchPosition) + 1));
                            
                            DateFormat df_YYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
                            Date d_Value = df_YYYYMMDD.parse(s_Value);
                            Date d_BAValue = df_YYYYMMDD.parse(s_BAValueStringArray[i]);
                            
                            // The > rule fires when the rule's date is strictly earlier than the
                            // BA date. With the values here, SEASONAL_GREET_FLAG occurs once,
                            // followed by >, the BA value is the later date, and the action ID
                            // becomes 5.
                            if(d_Value.before(d_BAValue))
                            {
                                i_SearchPosition = s_RulesXML.indexOf("'", s_RulesXML.indexOf("'", i_SearchPosition) + 1);
                                b_isRule = true;
                                s_ActionID = s_RulesXML.substring(s_RulesXML.indexOf("<fldActionID>", i_SearchPosition) + "<fldActionID>".length(), s_RulesXML.indexOf("</fldActionID>", i_SearchPosition));
                            }
                            break;
                    }
                    
                    i_SearchPosition++;//to prevent from finding the current string each time
                }
            }
            
            if(!s_ActionID.isEmpty())
            {
            }
            
            String s_MessagesXML = "<tblMessage><fldMessageID>1</fldMessageID><fldMessageFile>1001.wav</fldMessageFile><fldMessageID>2</fldMessageID><fldMessageFile>1002.wav</fldMessageFile><fldMessageID>3</fldMessageID><fldMessageFile>1003.wav</fldMessageFile><fldMessageID>4</fldMessageID><fldMessageFile>1007.wav</fldMessageFile><fldMessageID>5</fldMessageID><fldMessageFile>1008.wav</fldMessageFile><fldMessageID>6</fldMessageID><fldMessageFile>1009.wav</fldMessageFile></tblMessage>";
            
            // The prompt list is the fldMessageFile text right after the fldMessageID equal to the
            // action ID, so action 5 gives 1008.wav. The search string includes the closing ID
            // tag, which stops ID 1 from matching a message ID such as 10 or 11.
            String s_PromptList = s_MessagesXML.substring(s_MessagesXML.indexOf("<fldMessageID>" + s_ActionID + "</fldMessageID><fldMessageFile>") + ("<fldMessageID>" + s_ActionID + "</fldMessageID><fldMessageFile>").length(), s_MessagesXML.indexOf("</fldMessageFile>", s_MessagesXML.indexOf("<fldMessageID>" + s_ActionID + "</fldMessageID><fldMessageFile>")));
            
            String LZ_DynamicCallFlowXML = "<CallFlow CDID=\"";
            String LZ_DBCallDetailID = "";
            String LZ_RuleID = "";
            String LZ_CallFlowID = "";

            // A message file entry may hold several comma-separated files, each becoming its own
            // Prompt; CDID, RuleID and CFID are written as empty attributes here.
            String[] LZ_PromptListArray = s_PromptList.split(",");

            LZ_DynamicCallFlowXML += (LZ_DBCallDetailID + "\" RuleID=\"" + LZ_RuleID + "\">");

            for(int i = 0; i < LZ_PromptListArray.length; i++)
                LZ_DynamicCallFlowXML += "<Prompt CFID=\"" + LZ_CallFlowID + "\">" + LZ_PromptListArray[i] + "</Prompt>";

            LZ_DynamicCallFlowXML += "</CallFlow>";
            
            System.out.println(LZ_DynamicCallFlowXML);
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * Same text-scanning rule match as getRuleResult, run in simulator mode and building the call
     * flow only when an action ID was found. With TIME_GREET_FLAG and Morning: the name occurs
     * three times, the first is followed by =, TIME_GREET_FLAG='Morning' exists, action ID 1 is
     * read, message 1 is 1001.wav, and the printed XML is <CallFlow CDID="10" RuleID=""><Prompt
     * CFID="1">1001.wav</Prompt></CallFlow>.
     */
    private static void getRuleResult2()
    {
        boolean LZ_SimulatorMode = true;
        String LZ_RulesXML = "";
        String LZ_CallFlowID = "";
        String LZ_BAString = "";
        String LZ_BAValueString = "";
        String LZ_ActionID = "";
        String LZ_MessagesXML = "";
        String LZ_PromptList = "";
        String LZ_DynamicCallFlowXML = "";
        String LZ_DBCallDetailID = "";
        String LZ_RuleID = "";
        String LZ_StatementPointer = "Here";
        
        try
        {
            // Outside simulator mode nothing runs and an empty DynamicCallFlowXML is printed.
            if(LZ_SimulatorMode)
            {
                //RulesXML as a String object
                LZ_CallFlowID = "1";
                LZ_BAString = "TIME_GREET_FLAG";
                LZ_BAValueString = "Morning";

                LZ_RulesXML = "<tblRules><fldRuleID>1</fldRuleID><fldRuleExpression>TIME_GREET_FLAG='Morning'</fldRuleExpression><fldActionID>1</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>1</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>2</fldRuleID><fldRuleExpression>TIME_GREET_FLAG='Noon'</fldRuleExpression><fldActionID>2</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>1</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>3</fldRuleID><fldRuleExpression>TIME_GREET_FLAG='Evening'</fldRuleExpression><fldActionID>3</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>1</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>4</fldRuleID><fldRuleExpression>BRAND_GREET_FLAG='Y'</fldRuleExpression><fldActionID>4</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>2</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>5</fldRuleID><fldRuleExpression>SEASONAL_GREET_FLAG>'2013-08-08'</fldRuleExpression><fldActionID>5</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>3</fldCallFlowID><fldPriority>1</fldPriority><fldRuleID>6</fldRuleID><fldRuleExpression>CUSTOM_GREET_FLAG>'2013-08-08'</fldRuleExpression><fldActionID>6</fldActionID><fldActionCode>M</fldActionCode><fldCallFlowID>4</fldCallFlowID><fldPriority>1</fldPriority></tblRules>";

                String[] LZ_BAStringArray = LZ_BAString.split(",");
                String[] LZ_BAValueStringArray = LZ_BAValueString.split(",");

                boolean LZ_isRule = false;

                //Evaluators: <, =, >

                for(int i = 0; i < LZ_BAStringArray.length && i < LZ_BAValueStringArray.length && !LZ_isRule; i++)
                {
                    //get instances of BA string; limit -1 keeps trailing empty parts so every occurrence is counted
                    int i_BAInstances = LZ_RulesXML.split(LZ_BAStringArray[i], -1).length - 1;

                    int i_SearchPosition = 0;//start from 0th position                

                    for(int j = 0; j < i_BAInstances && !LZ_isRule; j++) 
                    {
                        i_SearchPosition = LZ_RulesXML.indexOf(LZ_BAStringArray[i], i_SearchPosition);
                        char LZ_Evaluator = LZ_RulesXML.charAt(i_SearchPosition + LZ_BAStringArray[i].length());//i_SearchPositon must point at a starting index

                        switch(LZ_Evaluator)
                        {
                            case '<':
                                String s_LValue = LZ_RulesXML.substring(LZ_RulesXML.indexOf("'", i_SearchPosition) + 1, LZ_RulesXML.indexOf("'", LZ_RulesXML.indexOf("'", i_SearchPosition) + 1));

                                DateFormat df_LYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
                                Date d_LValue = df_LYYYYMMDD.parse(s_LValue);
                                Date d_LBAValue = df_LYYYYMMDD.parse(LZ_BAValueStringArray[i]);

                                if(d_LBAValue.before(d_LValue))
                                {
                                    i_SearchPosition = LZ_RulesXML.indexOf("'", LZ_RulesXML.indexOf("'", i_SearchPosition) + 1);
                                    LZ_isRule = true;
                                    LZ_ActionID = LZ_RulesXML.substring(LZ_RulesXML.indexOf("<fldActionID>", i_SearchPosition) + "<fldActionID>".length(), LZ_RulesXML.indexOf("</fldActionID>", i_SearchPosition));
                                }
                                break;

                            case '=':
                                if(LZ_RulesXML.contains(LZ_BAStringArray[i] + LZ_Evaluator + "'" + LZ_BAValueStringArray[i] + "'"))
                                {
                                    // With Morning the first occurrence already matches and the
                                    // position stays at the Morning rule, whose action ID is 1.
                                    i_SearchPosition = LZ_RulesXML.indexOf(LZ_BAStringArray[i] + LZ_Evaluator + "'" + LZ_BAValueStringArray[i] + "'");
                                    LZ_isRule = true;
                                    LZ_ActionID = LZ_RulesXML.substring(LZ_RulesXML.indexOf("<fldActionID>", i_SearchPosition) + "<fldActionID>".length(), LZ_RulesXML.indexOf("</fldActionID>", i_SearchPosition));
                                }
                                break;

                            case '>':
                                String s_Value = LZ_RulesXML.substring(LZ_RulesXML.indexOf("'", i_SearchPosition) + 1, LZ_RulesXML.indexOf("'", LZ_RulesXML.indexOf("'", i_SearchPosition) + 1));

                                DateFormat df_YYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
                                Date d_Value = df_YYYYMMDD.parse(s_Value);
                                Date d_BAValue = df_YYYYMMDD.parse(LZ_BAValueStringArray[i]);

                                if(d_Value.before(d_BAValue))
                                {
                                    i_SearchPosition = LZ_RulesXML.indexOf("'", LZ_RulesXML.indexOf("'", i_SearchPosition) + 1);
                                    LZ_isRule = true;
                                    LZ_ActionID = LZ_RulesXML.substring(LZ_RulesXML.indexOf("<fldActionID>", i_SearchPosition) + "<fldActionID>".length(), LZ_RulesXML.indexOf("</fldActionID>", i_SearchPosition));
                                }
                                break;
                        }

                        i_SearchPosition++;//to prevent from finding the current string each time
                    }
                }

                // Without a matching rule the action ID stays empty, no message lookup happens,
                // and the printed XML is empty.
                if(!LZ_ActionID.isEmpty())
                {
                    LZ_MessagesXML = "<tblMessage><fldMessageID>1</fldMessageID><fldMessageFile>1001.wav</fldMessageFile><fldMessageID>2</fldMessageID><fldMessageFile>1002.wav</fldMessageFile><fldMessageID>3</fldMessageID><fldMessageFile>1003.wav</fldMessageFile><fldMessageID>4</fldMessageID><fldMessageFile>1007.wav</fldMessageFile><fldMessageID>5</fldMessageID><fldMessageFile>1008.wav</fldMessageFile><fldMessageID>6</fldMessageID><fldMessageFile>1009.wav</fldMessageFile></tblMessage>";

                    LZ_PromptList = LZ_MessagesXML.substring(LZ_MessagesXML.indexOf("<fldMessageID>" + LZ_ActionID + "</fldMessageID><fldMessageFile>") + ("<fldMessageID>" + LZ_ActionID + "</fldMessageID><fldMessageFile>").length(), LZ_MessagesXML.indexOf("</fldMessageFile>", LZ_MessagesXML.indexOf("<fldMessageID>" + LZ_ActionID + "</fldMessageID><fldMessageFile>")));

                    String[] LZ_PromptListArray = LZ_PromptList.split(",");

                    LZ_DBCallDetailID = "10";
                    LZ_RuleID = "";
                    LZ_CallFlowID = "1";

                    LZ_DynamicCallFlowXML = "<CallFlow CDID=\"" + LZ_DBCallDetailID + "\" RuleID=\"" + LZ_RuleID + "\">";

                    for(int i = 0; i < LZ_PromptListArray.length; i++)
                        LZ_DynamicCallFlowXML += "<Prompt CFID=\"" + LZ_CallFlowID + "\">" + LZ_PromptListArray[i] + "</Prompt>";

                    LZ_DynamicCallFlowXML += "</CallFlow>";
                }
            }
        }
        catch(Exception ex)
        {
        }
        
        System.out.println("DynamicCallFlowXML: " + LZ_DynamicCallFlowXML);
    }
    
    /**
     * Turns a rule-engine answer into either a route point or a prompt list, plus a call-flow ID
     * list and a rule ID. In simulator mode the answer comes from RuleEngineAO.getRuleResult;
     * otherwise RuleService evaluates the BA names and values for the call flow and
     * RuleDAO.retrieveRuleAction expands the result. In simulator mode LZ_HostResponse is set to
     * Success before the engine call, while in the other mode an exception leaves it at Failure.
     */
    private static void getRuleResult3()
    {
        boolean LZ_SimulatorMode = true;        
        String LZ_HostResponse = "Failure";

        String LZ_CallFlowID = "";
        String LZ_BAString = "";
        String LZ_BAValueString = "";

        String LZ_PromptList = "";
        String LZ_RoutePoint = "";
        String LZ_CallFlowIDList = "";

        String LZ_RuleID = "";
        
        try
        {
            if(LZ_SimulatorMode)
            {
                LZ_HostResponse = "Success";
                
                String[] LZ_RuleEngineResult = RuleEngineAO.getRuleResult(LZ_CallFlowID, LZ_BAString, LZ_BAValueString);
                
                if(LZ_RuleEngineResult.length > 0)
                {
                    // The first element is prefixed R, for a route point, or M, or MS, for a
                    // message list, and the prefix is stripped to leave the value:
                    // "M,1001.wav,1002.wav" gives the prompt list 1001.wav,1002.wav. The second
                    // element carries the call-flow IDs with the same prefixes removed, and the
                    // third the rule ID.
                    if(LZ_RuleEngineResult[0].contains("R,"))
                        LZ_RoutePoint = LZ_RuleEngineResult[0].replace("R,", "");
                    else
                    if(LZ_RuleEngineResult[0].contains("M,") || LZ_RuleEngineResult[0].contains("MS,"))
                        LZ_PromptList = LZ_RuleEngineResult[0].replace("M,", "").replace("MS,", "");

                    LZ_CallFlowIDList = LZ_RuleEngineResult[1].replace("R,", "").replace("M,", "").replace("MS,", "");

                    LZ_RuleID = LZ_RuleEngineResult[2];

                    LZ_HostResponse = "Success";
                }
            }
            else
            {
                // An empty or non-numeric LZ_CallFlowID makes parseInt throw here, skipping the
                // engine calls and leaving LZ_HostResponse at Failure.
                int LZ_CFID = Integer.parseInt(LZ_CallFlowID);
                String[] LZ_BAStringArray = LZ_BAString.split(",");
                String[] LZ_BAValueStringArray = LZ_BAValueString.split(",");
                String[] LZ_ResponseRuleEngine = RuleService.evaluateCallFlowExpression(LZ_CFID, LZ_BAStringArray, LZ_BAValueStringArray);
                RuleDAO objRuleDAO = new RuleDAO();
                String[] LZ_ResponseRuleDetail = objRuleDAO.retrieveRuleAction(LZ_ResponseRuleEngine);
                // Splitting the first detail element reads its prefix as a whole token: R takes
                // the following token as the route point, while M and MS keep the whole remaining
                // list. Example: "R,X" gives route point X and "MS,a.wav,b.wav" gives a.wav,b.wav;
                // an R with no token after it throws when index 1 is read.
                String[] LZ_ResponseRuleDetailArray = LZ_ResponseRuleDetail[0].split(",");
        
                if(LZ_ResponseRuleDetailArray.length > 0)
                {
                    if(LZ_ResponseRuleDetailArray[0].equals("R"))
                        LZ_RoutePoint = LZ_ResponseRuleDetailArray[1];
                    else
                    if(LZ_ResponseRuleDetailArray[0].equals("M") || LZ_ResponseRuleDetailArray[0].equals("MS"))
                        LZ_PromptList = LZ_ResponseRuleDetail[0].replace("M,", "").replace("MS,", "");

                    // The prefix seen in the first element, with its comma, is removed from the
                    // second element to leave the bare call-flow ID list.
                    LZ_CallFlowIDList = LZ_ResponseRuleDetail[1].replace(LZ_ResponseRuleDetailArray[0] + ",", "");
                }

                // The rule ID is taken from index 2 of the engine response.
                LZ_RuleID = LZ_ResponseRuleEngine[2];

                LZ_HostResponse = "Success";
            }
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * Evaluates the rule for the current call flow through RuleService, expands it through RuleDAO
     * and splits the action into a route point or a prompt list plus call-flow IDs, printing any
     * exception message. The rule ID is read from index 1 of the engine response here, and an
     * empty LZ_CallFlowID fails at parseInt before any engine call.
     */
    private static void getDCF()
    {
        boolean LZ_SimulatorMode = false;
        String LZ_HostResponse = "Failure";
        
        //Current call flow from which a rule has been fired
        String LZ_CallFlowID = "";
        String LZ_BAString = "";
        String LZ_BAValueString = "";

        //Result of the rule
        String LZ_PromptList = "";
        String LZ_RoutePoint = "";
        String LZ_CallFlowIDList = "";

        String LZ_RuleID = "";
        
        try
        {
            if(LZ_SimulatorMode)
                LZ_HostResponse = "Success";
            else
            {
                int LZ_CFID = Integer.parseInt(LZ_CallFlowID);
                String[] LZ_BAStringArray = LZ_BAString.split(",");
                String[] LZ_BAValueStringArray = LZ_BAValueString.split(",");
                String[] LZ_ResponseRuleEngine = RuleService.evaluateCallFlowExpression(LZ_CFID, LZ_BAStringArray, LZ_BAValueStringArray);
                RuleDAO objRuleDAO = new RuleDAO();
                String[] LZ_ResponseRuleDetail = objRuleDAO.retrieveRuleAction(LZ_ResponseRuleEngine);
                String[] LZ_ResponseRuleDetailArray = LZ_ResponseRuleDetail[0].split(",");
        
                if(LZ_ResponseRuleDetailArray.length > 0)
                {
                    if(LZ_ResponseRuleDetailArray[0].equals("R"))
                        LZ_RoutePoint = LZ_ResponseRuleDetailArray[1];
                    else
                    if(LZ_ResponseRuleDetailArray[0].equals("M") || LZ_ResponseRuleDetailArray[0].equals("MS"))
                        LZ_PromptList = LZ_ResponseRuleDetail[0].replace("M,", "").replace("MS,", "");

                    LZ_CallFlowIDList = LZ_ResponseRuleDetail[1].replace(LZ_ResponseRuleDetailArray[0] + ",", "");
                }

                LZ_RuleID = LZ_ResponseRuleEngine[1];

                LZ_HostResponse = "Success";
            }
        }
        catch(Exception ex)
        {
            System.out.println("Exception: " + ex.getMessage());
        }
    }

    /**
     * Formats the current local time as yyyy-MM-dd HH:mm:ss.SSS in the default time zone, the
     * timestamp format used for LZ_CallFlowDateTime elsewhere in the class.
     */
    private static void getCurrentDateTime()
    {
        try
        { 
            String LZ_CallFlowDateTime = "";
            
            DateFormat LZ_DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date LZ_CurrentDateTime = new Date();
            LZ_CallFlowDateTime = LZ_DateTimeFormat.format(LZ_CurrentDateTime);
            
            System.out.println(LZ_CallFlowDateTime);
        }	
        catch(Exception ex)
        {	
            System.out.println(ex.getMessage());
        }
    }
    
    /**
     * Flattens a CallFlow XML string into comma-separated lists by scanning the text with indexOf
     * instead of parsing it. The first Prompt supplies the call flow's own CFID and opening
     * prompt, later Prompts add file names or spelled-out values, and Menu elements add menu
     * files, option keys, option prompts and menu CFIDs. Value prompts, marked by an empty CFID,
     * are spelled digit by digit when all digits, or in lakh, thousand and hundred groups when
     * they are currency.
     */
    private static void getDynamicCallFlow()
    {
        try
        {
            boolean LZ_SimulatorMode = true;
            String LZ_DynamicCallFlowXML = "";
            String LZ_PromptList = "";
            String LZ_MenuList = "";
            String LZ_MenuOptionList = "";
            String LZ_MenuOptionPromptList = "";
            String LZ_MenuCallFlowIDList = "";

            String LZ_PromptNoInput = "7016.wav";
            String LZ_PromptNoMatch = "7017.wav";
            String LZ_PromptExceededTries = "7014.wav";
            String LZ_PromptPress0 = "7000.wav";
            String LZ_PromptPress1 = "7001.wav";
            String LZ_PromptPress2 = "7002.wav";
            String LZ_PromptPress3 = "7003.wav";
            String LZ_PromptPress4 = "7004.wav";
            String LZ_PromptPress5 = "7005.wav";
            String LZ_PromptPress6 = "7006.wav";
            String LZ_PromptPress7 = "7007.wav";
            String LZ_PromptPress8 = "7008.wav";
            String LZ_PromptPress9 = "7009.wav";
            String LZ_PromptPressStar = "7010.wav";
            String LZ_PromptPressHash = "7011.wav";
            String LZ_PromptBlank1 = "7220.wav";
            String LZ_PromptBlank2 = "7221.wav";
            String LZ_PromptBlank3 = "7222.wav";
            String LZ_PromptMainMenu = "7223.wav";
            String LZ_PromptPreviousMenu = "7013.wav";
            String LZ_PromptAgentTransfer = "7018.wav";
            String LZ_PromptRepeat = "7012.wav";
            String LZ_PromptOtherServices = "7224.wav";
            
            String LZ_NoInputCFID = "900";
            String LZ_NoMatchCFID = "901";
            String LZ_MainMenuCFID = "904";
            String LZ_PreviousMenuCFID = "905";
            String LZ_AgentTransferCFID = "906";
            String LZ_RepeatMenuCFID = "907";
            String LZ_OtherServicesCFID = "908";
            
            String LZ_MainMenuOption = "0";
            String LZ_PreviousMenuOption = "*";
            String LZ_AgentTransferOption = "9";
            String LZ_RepeatMenuOption = "#";
            String LZ_OtherServicesOption = "9";
        
            //tblCallData
            String LZ_CallDetailID = "";
            String LZ_CallFlowID = "";
            String LZ_CallFlowDateTime = "";
            String LZ_CallFlowInputStartDateTime = "";
            String LZ_CallFlowInputEndDateTime = "";
            String LZ_InputID = "";
            String LZ_InputValue = "";
            String LZ_NoOfAttempts = "";
            String LZ_RuleID = "";
            String LZ_IsSuccess = "";
                    
            String LZ_PromptRupees = "7187.wav";
            String LZ_PromptPaise = "7188.wav";

            String LZ_PromptHundred = "7190.wav";
            String LZ_PromptThousand = "7191.wav";
            String LZ_PromptLakh = "7192.wav";
            
            if(LZ_SimulatorMode)
            {
                // With this literal the printed lists are
                // promptList=3022.wav,020.wav,7191.wav,001.wav,7187.wav,020.wav,7188.wav,
                // option=,1,2,*, optionPrompt=7220.wav,7001.wav,7002.wav,7010.wav, ID=,911,912,905
                // and Wav=7220.wav,7225.wav,7226.wav,7013.wav, as traced through the steps below.
                LZ_DynamicCallFlowXML = "<CallFlow CDID=\"40\" RuleID=\"\"><Prompt CFID=\"208\">3022.wav</Prompt><Prompt CFID=\"\">Rs20001.2</Prompt><Menu CFID=\"911\">7225.wav</Menu><Menu CFID=\"912\">7226.wav</Menu><Menu CFID=\"905\">7013.wav</Menu></CallFlow>";
                int LZ_IndexStartPosition = 0;
                int LZ_IndexEndPosition = 0;            
                String[] LZ_PromptListArray = new String[15];
                String[] LZ_MenuListArray = new String[15];
                String[] LZ_MenuIDListArray = new String[15];
                String[] LZ_MenuOptionListArray = new String[15];
                String[] LZ_MenuOptionPromptListArray = new String[15];
        
                // 6 is the length of CDID=" and 8 below is the length of RuleID=", so each start
                // index lands on the first character of the attribute value and the next quote
                // ends it.
                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("CDID=\"") + 6;
                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);
                LZ_CallDetailID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                // An empty CDID skips all further reading and printing.
                if(!LZ_CallDetailID.isEmpty())
                {
                    LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("RuleID=\"", LZ_IndexEndPosition) + 8;
                    LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                    LZ_RuleID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                    // Any call flow containing a Prompt is read by this first loop, which also
                    // handles Menus after the Prompts; only a call flow with no Prompt at all goes
                    // to the menu-only loop.
                    if(LZ_DynamicCallFlowXML.contains("<Prompt"))
                    {
                        int i = 0;
                        int j = 0;
                        int m = 0;//for menu option

                        // </CallFlow> is 11 characters, so the loop ends once i, the position just
                        // past the last element handled, reaches the closing tag.
                        while(i < (LZ_DynamicCallFlowXML.length() - 11))//-11 for at least having values of </CallFlow>
                        {
                            // The first pass reads the first Prompt as the call flow itself: its
                            // CFID becomes LZ_CallFlowID and its text starts the prompt list with
                            // no leading comma. 14 is the length of <Prompt CFID=".
                            if(j == 0) //Read first CallFlow
                            {
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Prompt CFID=\"", LZ_IndexEndPosition) + 14;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);
                                LZ_CallFlowID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//501                            

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_PromptList = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//7000.wav
                            }
                            else
                            if(LZ_DynamicCallFlowXML.indexOf("<Prompt CFID=\"", i) > 0)
                            {
                                // Searching from the previous end index keeps elements in document
                                // order; the test above, from i, only asks whether another Prompt
                                // remains.
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Prompt CFID=\"", LZ_IndexEndPosition) + 14;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                                // A start equal to the end means the quote closes straight away,
                                // i.e. an empty CFID, which marks the text as a value to be spoken
                                // rather than a file name.
                                if(LZ_IndexStartPosition == LZ_IndexEndPosition) //empty CFID marks a value prompt
                                {
                                    LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                    LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);
                                    
                                    String LZ_tempPromptValue = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                                    // All-digit values are spoken one digit per file, each named
                                    // 00 plus the digit, so 345 adds 003.wav,004.wav,005.wav.
                                    if(isCardinal(LZ_tempPromptValue))
                                    {
                                        for(int d = 0; d < LZ_tempPromptValue.length(); d++)
                                            LZ_PromptList += ("," + "00" + LZ_tempPromptValue.substring(d, d + 1) + ".wav");
                                    }
                                    else
                                    if(isCurrency(LZ_tempPromptValue)) // blindly follows the format "RsLValue.RValue"
                                    {
                                        // All four case spellings of Rs are removed wherever they
                                        // appear, then the amount is split at the point into rupee
                                        // and paise parts.
                                        LZ_tempPromptValue = LZ_tempPromptValue.replace("RS", "").replace("rs", "").replace("Rs", "").replace("rS", "").trim();
                                        String LZ_tempMainCurrency = "";
                                        String LZ_tempFractionalCurrency = "";

                                        //1234.5678 will yield 1234::5678
                                        if(LZ_tempPromptValue.contains("."))
                                        {
                                            // The point is escaped because split takes a regular
                                            // expression, in which a bare . matches any character.
                                            String[] LZ_tempPromptValueArray = LZ_tempPromptValue.split("\\.");

                                            LZ_tempMainCurrency = LZ_tempPromptValueArray[0];
                                            LZ_tempFractionalCurrency = LZ_tempPromptValueArray[1];
                                        }
                                        else
                                        {
                                            LZ_tempMainCurrency = LZ_tempPromptValue;
                                        }

                                        int LZ_FractionalCurrency = 0;
                                        int LZ_MainCurrency = 0;

                                        // Each pass speaks the leading group of the rupee amount
                                        // and keeps the rest, converting it through String.valueOf
                                        // so leading zeros vanish and the next pass picks its
                                        // branch by true size; reaching 0 adds the rupees prompt
                                        // and stops. Example: 20001 takes the above-9999 branch
                                        // and adds 020.wav and LZ_PromptThousand, the rest 001
                                        // becomes 1 and adds 001.wav, then 0 adds LZ_PromptRupees.
                                        while(!LZ_tempMainCurrency.isEmpty())
                                        {
                                            LZ_MainCurrency = Integer.parseInt(LZ_tempMainCurrency);

                                            // Branches follow lakh grouping: above 999999 the
                                            // first two digits are lakhs, above 99999 the first
                                            // digit, above 9999 two digits of thousands, above 999
                                            // one digit, above 99 one digit of hundreds, then
                                            // two-digit and one-digit remainders. File names pad
                                            // the group to three characters, so 12 becomes 012.wav
                                            // and 5 becomes 005.wav.
                                            if(LZ_MainCurrency > 999999)
                                            {
                                                LZ_PromptList += ("," + "0" + LZ_tempMainCurrency.substring(0, 2) + ".wav" + "," + LZ_PromptLakh);
                                                LZ_MainCurrency = Integer.parseInt(LZ_tempMainCurrency.substring(2));
                                                LZ_tempMainCurrency = String.valueOf(LZ_MainCurrency);
                                            }
                                            else
                                            if(LZ_MainCurrency > 99999)
                                            {
                                                LZ_PromptList += ("," + "00" + LZ_tempMainCurrency.substring(0, 1) + ".wav" + "," + LZ_PromptLakh);
                                                LZ_MainCurrency = Integer.parseInt(LZ_tempMainCurrency.substring(1));
                                                LZ_tempMainCurrency = String.valueOf(LZ_MainCurrency);
                                            }
                                            else
                                            if(LZ_MainCurrency > 9999)
                                            {
                                                LZ_PromptList += ("," + "0" + LZ_tempMainCurrency.substring(0, 2) + ".wav" + "," + LZ_PromptThousand);
                                                LZ_MainCurrency = Integer.parseInt(LZ_tempMainCurrency.substring(2));
                                                LZ_tempMainCurrency = String.valueOf(LZ_MainCurrency);
                                            }
                                            else
                                            if(LZ_MainCurrency > 999)
                                            {
                                                LZ_PromptList += ("," + "00" + LZ_tempMainCurrency.substring(0, 1) + ".wav" + "," + LZ_PromptThousand);
                                                LZ_MainCurrency = Integer.parseInt(LZ_tempMainCurrency.substring(1));
                                                LZ_tempMainCurrency = String.valueOf(LZ_MainCurrency);
                                            }
                                            else
                                            if(LZ_MainCurrency > 99)
                                            {
                                                LZ_PromptList += ("," + "00" + LZ_tempMainCurrency.substring(0, 1) + ".wav" + "," + LZ_PromptHundred);
                                                LZ_MainCurrency = Integer.parseInt(LZ_tempMainCurrency.substring(1));
                                                LZ_tempMainCurrency = String.valueOf(LZ_MainCurrency);
                                            }
                                            else
                                            if(LZ_MainCurrency > 9)
                                            {
                                                LZ_PromptList += ("," + "0" + LZ_tempMainCurrency.substring(0, 2) + ".wav");
                                                LZ_MainCurrency = Integer.parseInt(LZ_tempMainCurrency.substring(2));
                                                LZ_tempMainCurrency = String.valueOf(LZ_MainCurrency);
                                            }
                                            else
                                            if(LZ_MainCurrency > 0) //1-9
                                            {
                                                LZ_PromptList += ("," + "00" + LZ_tempMainCurrency.substring(0, 1) + ".wav");
                                                // Replacing the lone digit with 0 sends the next
                                                // pass to the zero branch, which appends the rupees
                                                // prompt and ends the loop.
                                                LZ_tempMainCurrency = LZ_tempMainCurrency.replace(LZ_tempMainCurrency.substring(0, 1), "0");
                                            }
                                            else
                                            if(LZ_MainCurrency <= 0)
                                            {
                                                LZ_PromptList += ("," + LZ_PromptRupees);
                                                break;
                                            }
                                        }

                                        // So .2 is spoken as 020.wav followed by LZ_PromptPaise,
                                        // .05 as 005.wav followed by it, and .00 adds nothing;
                                        // every path leaves the loop after one pass.
                                        while(!LZ_tempFractionalCurrency.isEmpty())// single digit written with 0 appended to right
                                        {
                                            if(LZ_tempFractionalCurrency.length() == 1)
                                                LZ_tempFractionalCurrency = LZ_tempFractionalCurrency + "0";

                                            LZ_FractionalCurrency = Integer.parseInt(LZ_tempFractionalCurrency);

                                            if(LZ_FractionalCurrency > 9)
                                            {
                                                LZ_PromptList += ("," + "0" + LZ_tempFractionalCurrency.substring(0, 2) + ".wav" + "," + LZ_PromptPaise);
                                                break;
                                            }
                                            else
                                            if(LZ_FractionalCurrency > 0)
                                            {
                                                LZ_tempFractionalCurrency = String.valueOf(LZ_FractionalCurrency);
                                                LZ_PromptList += ("," + "00" + LZ_tempFractionalCurrency.substring(0, 1) + ".wav" + "," + LZ_PromptPaise);
                                                break;
                                            }

                                            break; //zero paise
                                        }
                                    }
                                }
                                else
                                {
                                    LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                    LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                    LZ_PromptList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//7000.wav
                                }
                            }
                            else
                            if(LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", i) > 0)
                            {
                                // The first Menu puts LZ_PromptBlank1 at the head of both the menu
                                // files and the option prompts, and raising m to 1 makes the first
                                // ordinary option 1 rather than 0.
                                if(m == 0) //Adding blank + blank prompt before first menu list
                                {
                                    LZ_MenuList = LZ_PromptBlank1;
                                    LZ_MenuOptionPromptList = LZ_PromptBlank1;

                                    m++;
                                }

                                // 12 is the length of <Menu CFID="; the CFID goes into the ID list
                                // and is also kept to choose the option key.
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", LZ_IndexEndPosition) + 12;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                                LZ_MenuCallFlowIDList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//501

                                String LZ_tempMenu = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_MenuList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//7001

                                //System menu CFIDs get fixed keys; other menus are numbered
                                if(LZ_tempMenu.equals(LZ_MainMenuCFID) || LZ_tempMenu.equals(LZ_PreviousMenuCFID) || LZ_tempMenu.equals(LZ_AgentTransferCFID) || LZ_tempMenu.equals(LZ_RepeatMenuCFID) || LZ_tempMenu.equals(LZ_OtherServicesCFID))
                                {
                                    // System CFIDs get fixed keys: 904 is 0, 905 is *, 907 is #,
                                    // and both 906 and 908 are 9, each with its matching press
                                    // prompt. They do not advance m, so ordinary options stay
                                    // numbered without gaps.
                                    int LZ_tempMenuID = Integer.parseInt(LZ_tempMenu);

                                    switch (LZ_tempMenuID)
                                    {
                                        case 904:
                                            LZ_MenuOptionList += ("," + LZ_MainMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress0);
                                            break;

                                        case 905:
                                            LZ_MenuOptionList += ("," + LZ_PreviousMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressStar);
                                            break;

                                        case 906:
                                            LZ_MenuOptionList += ("," + LZ_AgentTransferOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;

                                        case 907:
                                            LZ_MenuOptionList += ("," + LZ_RepeatMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressHash);
                                            break;

                                        case 908:
                                            LZ_MenuOptionList += ("," + LZ_OtherServicesOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;
                                    }                                
                                }
                                else
                                {
                                    // Ordinary menus are numbered by m, with prompt file 7000 + m,
                                    // so the second ordinary menu gets option 2 and 7002.wav.
                                    LZ_MenuOptionList += ("," + String.valueOf(m));
                                    LZ_MenuOptionPromptList += ("," + String.valueOf(7000 + m) + ".wav");//7001

                                    m++;
                                }
                            }

                            // i moves just past the element handled in this pass, using the end
                            // index left by whichever branch ran, and j records that the opening
                            // element has been read.
                            i = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                            j++;
                        }
                    }
                    else 
                    if(LZ_DynamicCallFlowXML.contains("<Menu"))
                    {
                        // Menu-only call flows: the first Menu is the call flow itself, giving
                        // LZ_CallFlowID and the head of LZ_MenuList, and is not offered as an
                        // option.
                        int i = 0;
                        int j = 0;
        
                        while(i < (LZ_DynamicCallFlowXML.length() - 11))//-11 for at least having values of </CallFlow>
                        {
                            if(j == 0) //Read first CallFlow
                            {
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", LZ_IndexEndPosition) + 12;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);
                                LZ_CallFlowID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//501                            

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_MenuList = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//7001.wav
                                LZ_MenuOptionPromptList = LZ_PromptBlank1;
                            }
                            else
                            {
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", LZ_IndexEndPosition) + 12;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                                LZ_MenuCallFlowIDList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//501

                                String LZ_tempMenu = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_MenuList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//7001

                                //System menu CFIDs get fixed keys; other menus are numbered
                                if(LZ_tempMenu.equals(LZ_MainMenuCFID) || LZ_tempMenu.equals(LZ_PreviousMenuCFID) || LZ_tempMenu.equals(LZ_AgentTransferCFID) || LZ_tempMenu.equals(LZ_RepeatMenuCFID) || LZ_tempMenu.equals(LZ_OtherServicesCFID))
                                {
                                    int LZ_tempMenuID = Integer.parseInt(LZ_tempMenu);

                                    switch (LZ_tempMenuID)
                                    {
                                        case 904:
                                            LZ_MenuOptionList += ("," + LZ_MainMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress0);
                                            break;

                                        case 905:
                                            LZ_MenuOptionList += ("," + LZ_PreviousMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressStar);
                                            break;

                                        case 906:
                                            LZ_MenuOptionList += ("," + LZ_AgentTransferOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;

                                        case 907:
                                            LZ_MenuOptionList += ("," + LZ_RepeatMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressHash);
                                            break;

                                        case 908:
                                            LZ_MenuOptionList += ("," + LZ_OtherServicesOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;
                                    }
                                }
                                else
                                {
                                    // Here ordinary options are numbered by j, the element's
                                    // position, so the second Menu, j 1, is option 1 with
                                    // 7001.wav, as in the getDynamicCallFlow2 literal where CFIDs
                                    // 705 and 706 become options 1 and 2.
                                    LZ_MenuOptionList += ("," + String.valueOf(j));
                                    LZ_MenuOptionPromptList += ("," + String.valueOf(7000 + j) + ".wav");//7001
                                }
                            }

                            i = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                            j++;
                        }
                    }
        
                    System.out.println("promptList=" + LZ_PromptList);
                    System.out.println("option=" + LZ_MenuOptionList);
                    System.out.println("optionPrompt=" + LZ_MenuOptionPromptList);
                    System.out.println("ID=" + LZ_MenuCallFlowIDList);
                    System.out.println("Wav=" + LZ_MenuList);
                }                        
            }
        }
        catch(Exception ex)
        {
            System.out.println("Exception: " + ex.getMessage());
        }
    }
    
    /**
     * Same text scan as getDynamicCallFlow, except that value prompts become tagged tokens instead
     * of spelled-out file names: CARD= plus the digits, CURR=INR plus the amount, DATE= as
     * yyyyMMdd and TIME= as getTime formats it. The literal below holds only Menu elements, so the
     * menu-only loop prints option=,1,2, optionPrompt=7220.wav,7001.wav,7002.wav, ID=,705,706 and
     * Wav=7221.wav,3303.wav,7227.wav, with LZ_CallFlowID set to 705 from the first Menu.
     */
    private static void getDynamicCallFlow2()
    {
        try
        {
            boolean LZ_SimulatorMode = true;
            String LZ_DynamicCallFlowXML = "";
            String LZ_PromptList = "";
            String LZ_MenuList = "";
            String LZ_MenuOptionList = "";
            String LZ_MenuOptionPromptList = "";
            String LZ_MenuCallFlowIDList = "";

            String LZ_PromptNoInput = "7016.wav";
            String LZ_PromptNoMatch = "7017.wav";
            String LZ_PromptExceededTries = "7014.wav";
            String LZ_PromptPress0 = "7000.wav";
            String LZ_PromptPress1 = "7001.wav";
            String LZ_PromptPress2 = "7002.wav";
            String LZ_PromptPress3 = "7003.wav";
            String LZ_PromptPress4 = "7004.wav";
            String LZ_PromptPress5 = "7005.wav";
            String LZ_PromptPress6 = "7006.wav";
            String LZ_PromptPress7 = "7007.wav";
            String LZ_PromptPress8 = "7008.wav";
            String LZ_PromptPress9 = "7009.wav";
            String LZ_PromptPressStar = "7010.wav";
            String LZ_PromptPressHash = "7011.wav";
            String LZ_PromptBlank1 = "7220.wav";
            String LZ_PromptBlank2 = "7221.wav";
            String LZ_PromptBlank3 = "7222.wav";
            String LZ_PromptMainMenu = "7223.wav";
            String LZ_PromptPreviousMenu = "7013.wav";
            String LZ_PromptAgentTransfer = "7018.wav";
            String LZ_PromptRepeat = "7012.wav";
            String LZ_PromptOtherServices = "7224.wav";
            
            String LZ_NoInputCFID = "900";
            String LZ_NoMatchCFID = "901";
            String LZ_MainMenuCFID = "904";
            String LZ_PreviousMenuCFID = "905";
            String LZ_AgentTransferCFID = "906";
            String LZ_RepeatMenuCFID = "907";
            String LZ_OtherServicesCFID = "908";
            
            String LZ_MainMenuOption = "0";
            String LZ_PreviousMenuOption = "*";
            String LZ_AgentTransferOption = "9";
            String LZ_RepeatMenuOption = "#";
            String LZ_OtherServicesOption = "9";
        
            //tblCallData
            String LZ_CallDetailID = "";
            String LZ_CallFlowID = "";
            String LZ_CallFlowDateTime = "";
            String LZ_CallFlowInputStartDateTime = "";
            String LZ_CallFlowInputEndDateTime = "";
            String LZ_InputID = "";
            String LZ_InputValue = "";
            String LZ_NoOfAttempts = "";
            String LZ_RuleID = "";
            String LZ_IsSuccess = "";
                    
            String LZ_PromptRupees = "7187.wav";
            String LZ_PromptPaise = "7188.wav";

            String LZ_PromptHundred = "7190.wav";
            String LZ_PromptThousand = "7191.wav";
            String LZ_PromptLakh = "7192.wav";
            
            if(LZ_SimulatorMode)
            {
                LZ_DynamicCallFlowXML = "<CallFlow CDID=\"70\" RuleID=\"\"><Menu CFID=\"705\">7221.wav</Menu><Menu CFID=\"705\">3303.wav</Menu><Menu CFID=\"706\">7227.wav</Menu></CallFlow>";
                int LZ_IndexStartPosition = 0;
                int LZ_IndexEndPosition = 0;            
                String[] LZ_PromptListArray = new String[15];
                String[] LZ_MenuListArray = new String[15];
                String[] LZ_MenuIDListArray = new String[15];
                String[] LZ_MenuOptionListArray = new String[15];
                String[] LZ_MenuOptionPromptListArray = new String[15];
        
                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("CDID=\"") + 6;
                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);
                LZ_CallDetailID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                if(!LZ_CallDetailID.isEmpty())
                {
                    LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("RuleID=\"", LZ_IndexEndPosition) + 8;
                    LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                    LZ_RuleID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                    if(LZ_DynamicCallFlowXML.contains("<Prompt"))
                    {
                        int i = 0;
                        int j = 0;
                        int m = 0;//for menu option

                        while(i < (LZ_DynamicCallFlowXML.length() - 11))//-11 for at least having values of </CallFlow>
                        {
                            if(j == 0) //Read first CallFlow
                            {
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Prompt CFID=\"", LZ_IndexEndPosition) + 14;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);
                                LZ_CallFlowID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//501                            

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_PromptList = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//7000.wav
                            }
                            else
                            if(LZ_DynamicCallFlowXML.indexOf("<Prompt CFID=\"", i) > 0)
                            {
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Prompt CFID=\"", LZ_IndexEndPosition) + 14;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                                if(LZ_IndexStartPosition == LZ_IndexEndPosition) //empty CFID marks a value prompt
                                {
                                    LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                    LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);
                                    
                                    String LZ_tempPromptValue = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                                    // The tests run in a fixed order that settles overlaps: an
                                    // all-digit value is a cardinal although it would also pass as
                                    // currency, a value with one point is currency, yyyy-MM-dd
                                    // fails both and reaches isDate, and HH:mm:ss fails isDate
                                    // because its first four characters do not parse as a year. A
                                    // value matching none adds nothing.
                                    if(isCardinal(LZ_tempPromptValue))
                                    {
                                        LZ_PromptList += ("," + "CARD=" + LZ_tempPromptValue);
                                    }
                                    else
                                    if(isCurrency(LZ_tempPromptValue)) // blindly follows the format "RsLValue.RValue"
                                    {
                                        // getCurrency strips the Rs spellings, so Rs120.50 gives
                                        // CURR=INR120.50.
                                        LZ_PromptList += ("," + "CURR=" + "INR" + getCurrency(LZ_tempPromptValue));
                                    }
                                    else
                                    if(isDate(LZ_tempPromptValue))
                                        LZ_PromptList += ("," + "DATE=" + getDate(LZ_tempPromptValue));
                                    else
                                    if(isTime(LZ_tempPromptValue))
                                        LZ_PromptList += ("," + "TIME=" + getTime(LZ_tempPromptValue));
                                }
                                else
                                {
                                    LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                    LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                    LZ_PromptList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//7000.wav
                                }
                            }
                            else
                            if(LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", i) > 0)
                            {
                                if(m == 0) //Adding blank + blank prompt before first menu list
                                {
                                    LZ_MenuList = LZ_PromptBlank1;
                                    LZ_MenuOptionPromptList = LZ_PromptBlank1;

                                    m++;
                                }

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", LZ_IndexEndPosition) + 12;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                                LZ_MenuCallFlowIDList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//501

                                String LZ_tempMenu = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_MenuList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//7001

                                //System menu CFIDs get fixed keys; other menus are numbered
                                if(LZ_tempMenu.equals(LZ_MainMenuCFID) || LZ_tempMenu.equals(LZ_PreviousMenuCFID) || LZ_tempMenu.equals(LZ_AgentTransferCFID) || LZ_tempMenu.equals(LZ_RepeatMenuCFID) || LZ_tempMenu.equals(LZ_OtherServicesCFID))
                                {
                                    int LZ_tempMenuID = Integer.parseInt(LZ_tempMenu);

                                    switch (LZ_tempMenuID)
                                    {
                                        case 904:
                                            LZ_MenuOptionList += ("," + LZ_MainMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress0);
                                            break;

                                        case 905:
                                            LZ_MenuOptionList += ("," + LZ_PreviousMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressStar);
                                            break;

                                        case 906:
                                            LZ_MenuOptionList += ("," + LZ_AgentTransferOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;

                                        case 907:
                                            LZ_MenuOptionList += ("," + LZ_RepeatMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressHash);
                                            break;

                                        case 908:
                                            LZ_MenuOptionList += ("," + LZ_OtherServicesOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;
                                    }                                
                                }
                                else
                                {
                                    LZ_MenuOptionList += ("," + String.valueOf(m));
                                    LZ_MenuOptionPromptList += ("," + String.valueOf(7000 + m) + ".wav");//7001

                                    m++;
                                }
                            }

                            i = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                            j++;
                        }
                    }
                    else 
                    if(LZ_DynamicCallFlowXML.contains("<Menu"))
                    {
                        int i = 0;
                        int j = 0;
        
                        while(i < (LZ_DynamicCallFlowXML.length() - 11))//-11 for at least having values of </CallFlow>
                        {
                            if(j == 0) //Read first CallFlow
                            {
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", LZ_IndexEndPosition) + 12;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);
                                LZ_CallFlowID = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//501                            

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_MenuList = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);//7001.wav
                                LZ_MenuOptionPromptList = LZ_PromptBlank1;
                            }
                            else
                            {
                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf("<Menu CFID=\"", LZ_IndexEndPosition) + 12;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("\"", LZ_IndexStartPosition);

                                LZ_MenuCallFlowIDList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//501

                                String LZ_tempMenu = LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition);

                                LZ_IndexStartPosition = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                                LZ_IndexEndPosition = LZ_DynamicCallFlowXML.indexOf("<", LZ_IndexStartPosition);

                                LZ_MenuList += ("," + LZ_DynamicCallFlowXML.substring(LZ_IndexStartPosition, LZ_IndexEndPosition));//7001

                                //System menu CFIDs get fixed keys; other menus are numbered
                                if(LZ_tempMenu.equals(LZ_MainMenuCFID) || LZ_tempMenu.equals(LZ_PreviousMenuCFID) || LZ_tempMenu.equals(LZ_AgentTransferCFID) || LZ_tempMenu.equals(LZ_RepeatMenuCFID) || LZ_tempMenu.equals(LZ_OtherServicesCFID))
                                {
                                    int LZ_tempMenuID = Integer.parseInt(LZ_tempMenu);

                                    switch (LZ_tempMenuID)
                                    {
                                        case 904:
                                            LZ_MenuOptionList += ("," + LZ_MainMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress0);
                                            break;

                                        case 905:
                                            LZ_MenuOptionList += ("," + LZ_PreviousMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressStar);
                                            break;

                                        case 906:
                                            LZ_MenuOptionList += ("," + LZ_AgentTransferOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;

                                        case 907:
                                            LZ_MenuOptionList += ("," + LZ_RepeatMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressHash);
                                            break;

                                        case 908:
                                            LZ_MenuOptionList += ("," + LZ_OtherServicesOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;
                                    }
                                }
                                else
                                {
                                    LZ_MenuOptionList += ("," + String.valueOf(j));
                                    LZ_MenuOptionPromptList += ("," + String.valueOf(7000 + j) + ".wav");//7001
                                }
                            }

                            i = LZ_DynamicCallFlowXML.indexOf(">", LZ_IndexEndPosition) + 1;
                            j++;
                        }
                    }
        
                    System.out.println("promptList=" + LZ_PromptList);
                    System.out.println("option=" + LZ_MenuOptionList);
                    System.out.println("optionPrompt=" + LZ_MenuOptionPromptList);
                    System.out.println("ID=" + LZ_MenuCallFlowIDList);
                    System.out.println("Wav=" + LZ_MenuList);
                }                        
            }
        }
        catch(Exception ex)
        {
            System.out.println("Exception: " + ex.getMessage());
        }
    }
    
    /**
     * DOM version of the same flattening: Prompt and Menu elements are read through XMLAO by
     * index, and value prompts are typed with ValidationAO and ConversionAO. It also handles CFID
     * 910, whose option is #, and numbers ordinary menu options from 1 whether or not prompts come
     * first. All results are printed after the try block, so a failure prints whatever had been
     * gathered by then.
     */
    private static void getDynamicCallFlow3()
    {
        boolean LZ_SimulatorMode = false;
        String LZ_DynamicCallFlowXML = "";
        String LZ_PromptList = "";
        String LZ_MenuList = "";
        String LZ_MenuOptionList = "";
        String LZ_MenuOptionPromptList = "";
        String LZ_MenuCallFlowIDList = "";

        String LZ_PromptPress0 = "7000.wav";
        String LZ_PromptPress9 = "7009.wav";
        String LZ_PromptPressStar = "7010.wav";
        String LZ_PromptPressHash = "7011.wav";
        String LZ_PromptBlank1 = "7220.wav";
        String LZ_PromptBlank2 = "7221.wav";
        String LZ_PromptBlank3 = "7222.wav";
        String LZ_PromptMainMenu = "7223.wav";
        String LZ_PromptPreviousMenu = "7013.wav";
        String LZ_PromptAgentTransfer = "7018.wav";
        String LZ_PromptRepeat = "7012.wav";
        String LZ_PromptOtherServices = "7224.wav";

        String LZ_PromptRepeatMessage = "7030.wav";
        
        String LZ_MainMenuCFID = "904";
        String LZ_PreviousMenuCFID = "905";
        String LZ_AgentTransferCFID = "906";
        String LZ_RepeatMenuCFID = "907";
        String LZ_OtherServicesCFID = "908";
        String LZ_RepeatMessageCFID = "910";

        String LZ_MainMenuOption = "0";
        String LZ_PreviousMenuOption = "*";
        String LZ_AgentTransferOption = "9";
        String LZ_RepeatMenuOption = "#";
        String LZ_OtherServicesOption = "9";
        String LZ_RepeatMessageOption = "#";

        String LZ_CallDetailID = "";
        String LZ_CallFlowID = "";
        String LZ_CallFlowDateTime = "";
        String LZ_RuleID = "";
        
        try
        {
            if(LZ_SimulatorMode)
            {
            }
            else
            {
                LZ_DynamicCallFlowXML = "<CallFlow CDID=\"3173\" RuleID=\"40009\"><Prompt CFID=\"24\">3407.wav</Prompt><Prompt CFID=\"\">6000.91</Prompt><Prompt CFID=\"24\">3086.wav</Prompt><Prompt CFID=\"\">300.0</Prompt><Prompt CFID=\"24\">3087.wav</Prompt><Prompt CFID=\"\">2013-11-29</Prompt><Prompt CFID=\"\">14:21:32</Prompt><Menu CFID=\"909\">7029.wav</Menu><Menu CFID=\"910\">7030.wav</Menu></CallFlow>";
                
                // CDID is read from the CallFlow element; when it comes back empty nothing else is
                // read, and the timestamp, rule ID and lists print empty.
                Document doc = XMLAO.buildXMLDocument(LZ_DynamicCallFlowXML);
                LZ_CallDetailID = XMLAO.getNodeAttributeText(doc, "CallFlow", "CDID");
                
                if(!LZ_CallDetailID.isEmpty())
                {
                    DateFormat LZ_DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    Date LZ_CurrentDateTime = new Date();
                    LZ_CallFlowDateTime = LZ_DateTimeFormat.format(LZ_CurrentDateTime);

                    LZ_RuleID = XMLAO.getNodeAttributeText(doc, "CallFlow", "RuleID");
                    
                    int LZ_IsPrompt = 0;
                    
                    if(XMLAO.hasNode(doc, "Prompt"))   
                    {
                        LZ_IsPrompt = 1;
                        
                        // Prompt index 0 is the call flow itself: its CFID becomes LZ_CallFlowID
                        // and its text the head of the prompt list. Later Prompts add their file,
                        // or a typed value token when their CFID is empty.
                        for(int i = 0; i < XMLAO.getNodeCount(doc, "Prompt"); i++)
                            if(i == 0) //Read first CallFlow
                            {
                                LZ_CallFlowID = XMLAO.getNodeAttributeText(doc, "Prompt", "CFID", i);
                                LZ_PromptList = XMLAO.getNodeValueText(doc, "Prompt", i);//7000.wav
                            }
                            else
                            {
                                // The tests run cardinal, currency, date, then time, so the first
                                // that accepts the value decides its tag; a value none accept adds
                                // nothing to the list.
                                if(XMLAO.getNodeAttributeText(doc, "Prompt", "CFID", i).isEmpty()) //"<Prompt CFID=""></Prompt>"
                                {
                                    String LZ_tempPromptValue = XMLAO.getNodeValueText(doc, "Prompt", i);
                                    
                                    if(ValidationAO.isCardinal(LZ_tempPromptValue))
                                        LZ_PromptList += ("," + "CARD=" + LZ_tempPromptValue);
                                    else
                                    if(ValidationAO.isCurrency(LZ_tempPromptValue)) // blindly follows the format "RsLValue.RValue"
                                        LZ_PromptList += ("," + "CURR=" + "INR" + ConversionAO.getCurrency(LZ_tempPromptValue));
                                    else
                                    if(ValidationAO.isDate(LZ_tempPromptValue))
                                        LZ_PromptList += ("," + "DATE=" + ConversionAO.getDate(LZ_tempPromptValue));
                                    else
                                    if(ValidationAO.isTime(LZ_tempPromptValue))
                                        LZ_PromptList += ("," + "TIME=" + ConversionAO.getTime(LZ_tempPromptValue));
                                }
                                else
                                    LZ_PromptList += ("," + XMLAO.getNodeValueText(doc, "Prompt", i));//7000.wav
                            }
                    }
                    
                    if(XMLAO.hasNode(doc, "Menu"))
                    {
                        // When prompts come before the menus, every Menu becomes an option and the
                        // lists open with LZ_PromptBlank1; without prompts the first Menu is the
                        // call flow itself and is not an option.
                        if(XMLAO.hasNode(doc, "Prompt")) //Adding blank + blank prompt before first menu list
                            {
                                LZ_MenuList = LZ_PromptBlank1;
                                LZ_MenuOptionPromptList = LZ_PromptBlank1;
                            }

                        for(int i = 0; i < XMLAO.getNodeCount(doc, "Menu"); i++)
                            if((i == 0) && (!XMLAO.hasNode(doc, "Prompt"))) //Read first CallFlow
                            {
                                LZ_CallFlowID = XMLAO.getNodeAttributeText(doc, "Menu", "CFID", i);//501
                                LZ_MenuList = XMLAO.getNodeValueText(doc, "Menu", i);//7001.wav
                                LZ_MenuOptionPromptList = LZ_PromptBlank1;
                            }
                            else
                            {
                                LZ_MenuCallFlowIDList += ("," + XMLAO.getNodeAttributeText(doc, "Menu", "CFID", i));//501
                                String LZ_tempMenu = XMLAO.getNodeAttributeText(doc, "Menu", "CFID", i);
                                LZ_MenuList += ("," + XMLAO.getNodeValueText(doc, "Menu", i));//7001

                                //System menu CFIDs get fixed keys; other menus are numbered
                                if(LZ_tempMenu.equals(LZ_MainMenuCFID) || LZ_tempMenu.equals(LZ_PreviousMenuCFID) || LZ_tempMenu.equals(LZ_AgentTransferCFID) || LZ_tempMenu.equals(LZ_RepeatMenuCFID) || LZ_tempMenu.equals(LZ_OtherServicesCFID) || LZ_tempMenu.equals(LZ_RepeatMessageCFID))
                                {
                                    int LZ_tempMenuID = Integer.parseInt(LZ_tempMenu);

                                    switch (LZ_tempMenuID)
                                    {
                                        case 904:
                                            LZ_MenuOptionList += ("," + LZ_MainMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress0);
                                            break;

                                        case 905:
                                            LZ_MenuOptionList += ("," + LZ_PreviousMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressStar);
                                            break;

                                        case 906:
                                            LZ_MenuOptionList += ("," + LZ_AgentTransferOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;

                                        case 907:
                                            LZ_MenuOptionList += ("," + LZ_RepeatMenuOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressHash);
                                            break;

                                        case 908:
                                            LZ_MenuOptionList += ("," + LZ_OtherServicesOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPress9);
                                            break;

                                        case 910:
                                            LZ_MenuOptionList += ("," + LZ_RepeatMessageOption);
                                            LZ_MenuOptionPromptList += ("," + LZ_PromptPressHash);
                                            break;
                                    }                                
                                }
                                else
                                {
                                    // Adding LZ_IsPrompt keeps ordinary options starting at 1:
                                    // with prompts the first Menu, i 0, gets option 1 and
                                    // 7001.wav; without prompts the first option is Menu i 1,
                                    // which also gets 1. For the literal here, CFID 909 gets 1 and
                                    // 7001.wav, and CFID 910 gets # and LZ_PromptPressHash.
                                    LZ_MenuOptionList += ("," + String.valueOf((i + LZ_IsPrompt)));
                                    LZ_MenuOptionPromptList += ("," + String.valueOf((7000 + (i + LZ_IsPrompt))) + ".wav");//7001
                                }
                            }
                    }
                }
            }
        }
        catch(Exception ex)
        {
        }

        System.out.println("PromptList: " + LZ_PromptList);
        System.out.println("MenuList: " + LZ_MenuList);
        System.out.println("MenuOptionList: " + LZ_MenuOptionList);
        System.out.println("MenuOptionPromptList: " + LZ_MenuOptionPromptList);
        System.out.println("MenuCallFlowIDList: " + LZ_MenuCallFlowIDList);

        System.out.println("CallDetailID: " + LZ_CallDetailID);
        System.out.println("CallFlowID: " + LZ_CallFlowID);
        System.out.println("CallFlowDateTime: " + LZ_CallFlowDateTime);
        System.out.println("RuleID: " + LZ_RuleID);
    }
    
    /**
     * Turns the caller's inputs for up to three attempts into input IDs and builds the
     * tblCallFlowUsage field list. Each input maps to a CFID: empty gives LZ_NoInputCFID, a value
     * absent from the option list gives LZ_NoMatchCFID, and otherwise the CFID at the same
     * position in LZ_MenuCallFlowIDList. The input, start and end lists are comma-separated with a
     * leading comma, the form the dynamic call-flow routines produce.
     */
    private static void getDynamicCallFlowResult()
    {
        try
        {
            boolean LZ_SimulatorMode = true;
            String LZ_CallFlowDetailXML = "";
            String LZ_CallDetailID = "1";
            String LZ_CallFlowID = "2";
            String LZ_CallFlowDateTime = "2013-08-22 16:00:57.032";
            String LZ_CallFlowInputStartDateTime = ",0";
            String LZ_CallFlowInputEndDateTime = ",0";
            String LZ_MenuCallFlowIDList = ",6,7,8,904,905";//contains CFID(s) of the menus along with the system menu IDs
            String LZ_InputValue = ",0";
            String LZ_NoOfAttempts = "1";
            String LZ_RuleID = "1";
            String LZ_IsSuccess = "1";
        
            //tblCallData
            String LZ_CallFlowFirstInputStartDateTime = "";
            String LZ_CallFlowFirstInputEndDateTime = "";
            String LZ_FirstInputID = "";
            String LZ_FirstInputValue = "";
            
            String LZ_CallFlowSecondInputStartDateTime = "";//for re-prompt
            String LZ_CallFlowSecondInputEndDateTime = "";//for re-prompt
            String LZ_SecondInputID = "";//for re-prompt
            String LZ_SecondInputValue = "";//for re-prompt
            
            String LZ_CallFlowThirdInputStartDateTime = "";//for re-prompt
            String LZ_CallFlowThirdInputEndDateTime = "";//for re-prompt
            String LZ_ThirdInputID = "";//for re-prompt
            String LZ_ThirdInputValue = "";//for re-prompt
            
            String LZ_NoInputCFID = "900";
            String LZ_NoMatchCFID = "901";

            String LZ_MenuOptionList = ",1,2,3,0,*";
            
            if(LZ_SimulatorMode)
            {
                // split drops trailing empty strings but keeps the leading one, so ",0" gives two
                // tokens with the input at index 1.
                String[] LZ_tempStartDateTime = LZ_CallFlowInputStartDateTime.split(",");
                String[] LZ_tempEndDateTime = LZ_CallFlowInputEndDateTime.split(",");
                String[] LZ_tempInputID = LZ_MenuCallFlowIDList.split(",");
                String[] LZ_tempInputValue = LZ_InputValue.split(",");
                
                // Token i holds attempt i because of the leading comma; only attempts 1 to 3 are
                // mapped and later tokens are ignored. The end-time and input lists need at least
                // as many tokens as the start-time list.
                for(int i = 1; i < LZ_tempStartDateTime.length; i++)//start from 1 as the first token is blank
                    switch(i)
                    {
                        case 1:
                            LZ_CallFlowFirstInputStartDateTime = LZ_tempStartDateTime[i];
                            LZ_CallFlowFirstInputEndDateTime = LZ_tempEndDateTime[i];
                            
                            if(LZ_tempInputValue[i].isEmpty())
                                LZ_FirstInputID = LZ_NoInputCFID;
                            else
                            {
                                // contains is a plain substring test on the whole option list; the
                                // exact match and its position come from the loop below. Example:
                                // input 0 is token 4 of ,1,2,3,0,* and token 4 of ,6,7,8,904,905
                                // is 904, so the first input ID here is 904.
                                if(!LZ_MenuOptionList.contains(LZ_tempInputValue[i]))
                                    LZ_FirstInputID = LZ_NoMatchCFID;
                                else
                                {
                                    String[] LZ_tempOptionList = LZ_MenuOptionList.split(",");
                                    
                                    //Option and CFID share the same position in their lists
                                    for(int j = 1; j < LZ_tempOptionList.length; j++)
                                        if(LZ_tempInputValue[i].equals(LZ_tempOptionList[j]))
                                            LZ_FirstInputID = LZ_tempInputID[j];
                                }
                            }
                            
                            LZ_FirstInputValue = LZ_tempInputValue[i];
                            break;
                            
                        case 2:
                            LZ_CallFlowSecondInputStartDateTime = LZ_tempStartDateTime[i];
                            LZ_CallFlowSecondInputEndDateTime = LZ_tempEndDateTime[i];
                            
                            if(LZ_tempInputValue[i].isEmpty())                            
                                LZ_SecondInputID = LZ_NoInputCFID;
                            else
                            {
                                if(!LZ_MenuOptionList.contains(LZ_tempInputValue[i]))
                                    LZ_SecondInputID = LZ_NoMatchCFID;
                                else
                                {
                                    String[] LZ_tempOptionList = LZ_MenuOptionList.split(",");
                                    
                                    for(int j = 1; j < LZ_tempOptionList.length; j++)
                                        if(LZ_tempInputValue[i].equals(LZ_tempOptionList[j]))
                                            LZ_SecondInputID = LZ_tempInputID[j];
                                }
                            }
                            
                            LZ_SecondInputValue = LZ_tempInputValue[i];
                            break;
                            
                        case 3:
                            LZ_CallFlowThirdInputStartDateTime = LZ_tempStartDateTime[i];
                            LZ_CallFlowThirdInputEndDateTime = LZ_tempEndDateTime[i];
                            
                            if(LZ_tempInputValue[i].isEmpty())
                                LZ_ThirdInputID = LZ_NoInputCFID;
                            else
                            {
                                if(!LZ_MenuOptionList.contains(LZ_tempInputValue[i]))
                                    LZ_ThirdInputID = LZ_NoMatchCFID;
                                else
                                {
                                    String[] LZ_tempOptionList = LZ_MenuOptionList.split(",");
                                    
                                    for(int j = 1; j < LZ_tempOptionList.length; j++)
                                        if(LZ_tempInputValue[i].equals(LZ_tempOptionList[j]))
                                            LZ_ThirdInputID = LZ_tempInputID[j];
                                }
                            }
                            
                            LZ_ThirdInputValue = LZ_tempInputValue[i];
                            break;
                    }

                //tblCallFlowUsage
                LZ_CallFlowDetailXML = LZ_CallFlowDetailXML
                    + "<fldCallDetailID>" + LZ_CallDetailID + "</fldCallDetailID>"
                    + "<fldCallFlowID>" + LZ_CallFlowID + "</fldCallFlowID>"
                    + "<fldCallFlowDateTime>" + LZ_CallFlowDateTime + "</fldCallFlowDateTime>"
                    + "<fldCallFlowFirstInputStartDateTime>" + LZ_CallFlowFirstInputStartDateTime + "</fldCallFlowFirstInputStartDateTime>"
                    + "<fldCallFlowFirstInputEndDateTime>" + LZ_CallFlowFirstInputEndDateTime + "</fldCallFlowFirstInputEndDateTime>"
                    + "<fldFirstInputID>" + LZ_FirstInputID + "</fldFirstInputID>"
                    + "<fldFirstInputValue>" + LZ_FirstInputValue + "</fldFirstInputValue>"
                    + "<fldCallFlowSecondInputStartDateTime>" + LZ_CallFlowSecondInputStartDateTime + "</fldCallFlowSecondInputStartDateTime>"
                    + "<fldCallFlowSecondInputEndDateTime>" + LZ_CallFlowSecondInputEndDateTime + "</fldCallFlowSecondInputEndDateTime>"
                    + "<fldSecondInputID>" + LZ_SecondInputID + "</fldSecondInputID>"
                    + "<fldSecondInputValue>" + LZ_SecondInputValue + "</fldSecondInputValue>"
                    + "<fldCallFlowThirdInputStartDateTime>" + LZ_CallFlowThirdInputStartDateTime + "</fldCallFlowThirdInputStartDateTime>"
                    + "<fldCallFlowThirdInputEndDateTime>" + LZ_CallFlowThirdInputEndDateTime + "</fldCallFlowThirdInputEndDateTime>"
                    + "<fldThirdInputID>" + LZ_ThirdInputID + "</fldThirdInputID>"
                    + "<fldThirdInputValue>" + LZ_ThirdInputValue + "</fldThirdInputValue>"
                    + "<fldNoOfAttempts>" + LZ_NoOfAttempts + "</fldNoOfAttempts>"
                    + "<fldRuleID>" + LZ_RuleID + "</fldRuleID>"
                    + "<fldIsSuccess>" + LZ_IsSuccess + "</fldIsSuccess>";
            
                // The fields are joined with no enclosing element, in the order listed, and
                // printed; attempts without an input stay as empty elements.
                System.out.println(LZ_CallFlowDetailXML);
            }
        }
        catch(Exception ex)
        {
            System.out.println("Exception: " + ex.getMessage());
        }
    }
    
    /**
     * Builds the language menu for the dialled DNIS, then maps a chosen option back to a language
     * name. LZ_DNISList and LZ_LanguageOptionsList are parallel semicolon-separated lists, so the
     * entry at the same position as the matching DNIS gives the language codes offered, each from
     * 1 to 13. Each code adds a language prompt file, an option number, an option prompt and a
     * language CFID from 6 to 18, and a repeat entry on # closes all four lists.
     */
    private static void getLanguageOptionsMenu()
    {
        try
        {
            boolean LZ_SimulatorMode = true;
            String LZ_LanguageOptionsList = "1,2,8;1,2,7,8,5,11,6,9,12;1,2,3,4;1,2,3,4;1,2,10;1,2,10;1,2,12,6;1,2,12,6;1,2,7,8,5,11,6,9,12;1,2,9;1,2,6;1,2,12,6;1,2,7,8,5,11,6,9,12;1,2,7,8,5,11,6,9,12;1,2,12,6;1,2,12,6;1,2,12,6;1,2,12,6;1,2,12,6;1,2,7,8,5,11,6,9,12;1,2,12,6;1,2,7;1,2,11;1,2,5;1,2,7,8,5,11,6,9,12;1,2,7,8,5,11,6,9,12;1,2,3,4;1,2,3,4;1,2,3,4;1,2,3,4;1,2,3,4";
            String LZ_DNISList = "5550100001;5550100002;5550100003;5550100004;5550100005;5550100006;5550100007;5550100008;5550100009;5550100010;5550100011;5550100012;5550100013;5550100014;5550100015;5550100016;5550100017;5550100018;5550100019;5550100020;5550100021;5550100022;5550100023;5550100024;5550100025;5550100026;5550100027;5550100028;5550100029;5550100030;5550100031";
            String LZ_CurrentDNIS = "5550100002";
            
            String LZ_MenuList = "1023.wav";
            String LZ_MenuOptionList = "";
            String LZ_MenuOptionPromptList = "7220.wav";
            String LZ_MenuCallFlowIDList = "";

            String LZ_PromptNoInput = "7016.wav";
            String LZ_PromptNoMatch = "7017.wav";
            String LZ_PromptExceededTries = "7014.wav";
            
            String LZ_PromptPressHash = "7011.wav";
            String LZ_PromptBlank1 = "7220.wav";
            String LZ_PromptBlank2 = "7221.wav";
            String LZ_PromptBlank3 = "7222.wav";
            String LZ_PromptRepeat = "7012.wav";
            
            String LZ_NoInputCFID = "900";
            String LZ_NoMatchCFID = "901";
            String LZ_RepeatMenuCFID = "907";
            String LZ_RepeatMenuOption = "#";
            
            String LZ_CallDetailID = "";
            String LZ_CallFlowID = "5";
            String LZ_CallFlowDateTime = "";
            
            if(LZ_SimulatorMode)
            {
                DateFormat LZ_DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date LZ_CurrentDateTime = new Date();

                LZ_CallFlowDateTime = LZ_DateTimeFormat.format(LZ_CurrentDateTime);
            
                String[] LZ_LanguageOptionsListArray = LZ_LanguageOptionsList.split(";");
                String[] LZ_DNISListArray = LZ_DNISList.split(";");
                
                String LZ_LanguageOptions = "";
                
                // The loop does not stop at a match, so a DNIS listed twice would take the later
                // entry; a DNIS not in the list leaves the options empty and selects the fallback
                // below.
                for(int i = 0; i < LZ_DNISListArray.length; i++)
                    if(LZ_DNISListArray[i].equals(LZ_CurrentDNIS))
                    {
                        LZ_LanguageOptions = LZ_LanguageOptionsListArray[i];
                    }

                //Build MenuList
                if(!LZ_LanguageOptions.isEmpty())
                {
                    String[] LZ_LanguageOptionsArray = LZ_LanguageOptions.split(",");//split if there are more than one languages from each DNIS
                    
                    for(int i = 0; i < LZ_LanguageOptionsArray.length; i++)
                    {
                        // Option numbers follow position in the DNIS entry, not the code: the i-th
                        // code gets option i + 1 and prompt 7001 + i. Code n adds file 1009 + n
                        // and CFID n + 5, so code 7 in third position gives option 3, 7003.wav,
                        // 1016.wav and CFID 12. Codes outside 1 to 13 match no case and add
                        // nothing.
                        int LZ_tempLanguageOption = Integer.parseInt(LZ_LanguageOptionsArray[i]);

                        switch(LZ_tempLanguageOption)
                        {
                            case 1:
                                LZ_MenuList += (",1010.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",6";
                                break;

                            case 2:
                                LZ_MenuList += (",1011.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",7";
                                break;

                            case 3:
                                LZ_MenuList += (",1012.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",8";
                                break;

                            case 4:
                                LZ_MenuList += (",1013.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",9";
                                break;

                            case 5:
                                LZ_MenuList += (",1014.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",10";
                                break;

                            case  6:
                                LZ_MenuList += (",1015.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",11";
                                break;

                            case 7:
                                LZ_MenuList += (",1016.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",12";
                                break;

                            case 8:
                                LZ_MenuList += (",1017.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",13";
                                break;

                            case 9:
                                LZ_MenuList += (",1018.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",14";
                                break;

                            case 10:
                                LZ_MenuList += (",1019.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",15";
                                break;

                            case 11:
                                LZ_MenuList += (",1020.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",16";
                                break;

                            case 12:
                                LZ_MenuList += (",1021.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",17";
                                break;

                            case 13:
                                LZ_MenuList += (",1022.wav");
                                LZ_MenuOptionList += ("," + String.valueOf(i + 1));
                                LZ_MenuOptionPromptList += ("," + String.valueOf(7001 + i) + ".wav");
                                LZ_MenuCallFlowIDList += ",18";
                                break;
                        }
                    }
                }
                else
                {//No language options for this DNIS: offer English and Hindi
                    LZ_MenuList += (",1010.wav,1011.wav");
                    LZ_MenuOptionList += (",1,2");
                    LZ_MenuOptionPromptList += (",7001.wav,7002.wav");
                    LZ_MenuCallFlowIDList += (",6,7");
                }
                
                //Build remaining lists
                LZ_MenuList += ("," + LZ_PromptRepeat);
        
                // The repeat entry goes last in all four lists, so # sits in the same position as
                // CFID 907.
                LZ_MenuOptionList += ("," + LZ_RepeatMenuOption);//#
                LZ_MenuOptionPromptList += ("," + LZ_PromptPressHash);//7011.wav
                LZ_MenuCallFlowIDList += ("," + LZ_RepeatMenuCFID);//907                
                
                System.out.println("option=" + LZ_MenuOptionList);
                System.out.println("optionPrompt=" + LZ_MenuOptionPromptList);
                System.out.println("ID=" + LZ_MenuCallFlowIDList);
                System.out.println("Wav=" + LZ_MenuList);

                String LZ_MenuOptionSelected = "3";
                String LZ_UserSelectedLanguage = "";

                String LZ_LanguageList = "English;Hindi;Marathi;Gujarati;Tamil;Bengali;Kannada;Telugu;Odiya;Punjabi;Malayalam;Assamese;Manipuri";
                String LZ_LanguageCallIDList = "6;7;8;9;10;11;12;13;14;15;16;17;18";//6 to 18

                String[] LZ_LanguageListArray = LZ_LanguageList.split(";");
                String[] LZ_LanguageCallIDListArray = LZ_LanguageCallIDList.split(";");
                // Splitting the ID list keeps its leading empty token at index 0, so option n
                // indexes the CFID of the n-th entry directly. Example: for the second DNIS the
                // IDs are ,6,7,12,13,10,16,11,14,17,907; option 3 picks 12, which is at index 6 of
                // LZ_LanguageCallIDList, giving Kannada.
                String[] LZ_MenuCallFlowIDListArray = LZ_MenuCallFlowIDList.split(",");
                
                // # is screened out before parseInt because it is not a number; contains checks
                // the value against the option list text as a whole rather than token by token.
                if(LZ_MenuOptionList.contains(LZ_MenuOptionSelected))
                    if(!LZ_MenuOptionSelected.isEmpty())
                        if(!LZ_MenuOptionSelected.equals("#"))
                        {
                            int LZ_tempOption = Integer.parseInt(LZ_MenuOptionSelected);
                            String LZ_tempID = LZ_MenuCallFlowIDListArray[LZ_tempOption];

                            for(int i = 0; i < LZ_LanguageCallIDListArray.length; i++)
                                if(LZ_tempID.equals(LZ_LanguageCallIDListArray[i]))
                                {
                                    LZ_UserSelectedLanguage = LZ_LanguageListArray[i];
                                    break;
                                }
                        }
                
                System.out.println("UserSelectedLanguage=" + LZ_UserSelectedLanguage);
            }
        }
        catch(Exception ex)
        {
            System.out.println("Exception: " + ex.getMessage());
        }
    }
    
    /**
     * True for a non-empty string made only of decimal digits, checked one character at a time
     * with Character.digit, which also accepts digits from other Unicode scripts. Signs, spaces
     * and points fail, so 007 is a cardinal while -7 and 7.0 are not; null throws and gives false.
     */
    private static boolean isCardinal(String s)
    {
        boolean LZ_IsCardinal = true;
        
        try
        {
            if(!s.isEmpty())
            {
                for(int i = 0; i < s.length(); i++)
                    if(Character.digit(s.charAt(i), 10) < 0)
                    {
                        LZ_IsCardinal = false;
                        break;
                    }
            }
            else
                LZ_IsCardinal = false;
        }
        catch(Exception ex)
        {
            LZ_IsCardinal = false;
        }
        
        return LZ_IsCardinal;
    }
    
    /**
     * Digits with at most one point anywhere: 6000.91 and 300 pass, 1.2.3 fails at the second
     * point and 1,000 fails at the comma; an empty or null string gives false.
     */
    private static boolean isDecimal(String s)
    {
        boolean LZ_IsDecimal = true;
        int LZ_DotCounter = 0;
        
        try
        {
            if(!s.isEmpty())
            {
                for(int i = 0; i < s.length(); i++)
                {
                    if(Character.toString(s.charAt(i)).equals("."))
                    {
                        if(LZ_DotCounter == 0)
                            LZ_DotCounter++;
                        else
                        {
                            LZ_IsDecimal = false;
                            break;
                        }
                    }
                    else
                    if(Character.digit(s.charAt(i), 10) < 0)
                    {
                        LZ_IsDecimal = false;
                        break;
                    }
                }
            }
            else
                LZ_IsDecimal = false;
        }
        catch(Exception ex)
        {
            LZ_IsDecimal = false;
        }
        
        return LZ_IsDecimal;
    }
    
    /**
     * Removes RS, rs, Rs and rS wherever they occur, trims, and accepts what remains if it is a
     * decimal. The prefix is optional, so a bare 300 or 300.0 also passes, which is why callers
     * try isCardinal first.
     */
    private static boolean isCurrency(String s)
    {
        boolean LZ_IsCurrency = true;
        
        try
        {
            if(!s.isEmpty())
            {
                s = s.replace("RS", "").replace("rs", "").replace("Rs", "").replace("rS", "").trim();
                
                if(!isDecimal(s))
                    LZ_IsCurrency = false;
            }
            else
                LZ_IsCurrency = false;
        }
        catch(Exception ex)
        {
            LZ_IsCurrency = false;
        }
        
        return LZ_IsCurrency;
    }

    /**
     * Same stripping as isCurrency, returning the bare amount, or an empty string when it is not a
     * decimal: Rs20001.2 gives 20001.2.
     */
    private static String getCurrency(String s)
    {
        String LZ_Currency = "";
        
        try
        {
            if(!s.isEmpty())
            {
                s = s.replace("RS", "").replace("rs", "").replace("Rs", "").replace("rS", "").trim();
                
                if(isDecimal(s))
                    LZ_Currency = s;
            }
        }
        catch(Exception ex)
        {
            LZ_Currency = "";
        }
        
        return LZ_Currency;
    }
    
    /**
     * Reads a year from characters 0 to 3, a month from 5 to 6 and a day from 8 to 9, assuming a
     * yyyy-MM-dd layout without checking the separators. The year must be after 1900, the month 1
     * to 12 and the day 1 to 31 whatever the month; a string too short or with non-numeric fields
     * throws and gives false.
     */
    private static boolean isDate(String s)
    {
        boolean LZ_IsDate = false;
        
        try
        {
            if(!s.isEmpty())
                if (!(Integer.parseInt(s.substring(0, 4)) <= 1900
                || (Integer.parseInt(s.substring(5, 7)) < 1 || Integer.parseInt(s.substring(5, 7)) > 12
                || (Integer.parseInt(s.substring(8, 10)) < 1 || (Integer.parseInt(s.substring(8, 10)) > 31)))))
                    LZ_IsDate = true;
        }
        catch(Exception ex)
        {
        }
        
        return LZ_IsDate;
    }
    
    /**
     * Same checks as isDate, then drops the separators, so a yyyy-MM-dd value comes back as its
     * eight digits yyyyMMdd; a failed check gives an empty string.
     */
    private static String getDate(String s)
    {
        String LZ_Date = "";
        
        try
        {
            if(!s.isEmpty())
                if (!(Integer.parseInt(s.substring(0, 4)) <= 1900
                || (Integer.parseInt(s.substring(5, 7)) < 1 || Integer.parseInt(s.substring(5, 7)) > 12
                || (Integer.parseInt(s.substring(8, 10)) < 1 || (Integer.parseInt(s.substring(8, 10)) > 31)))))
                    LZ_Date = s.substring(0, 4) + s.substring(5, 7) + s.substring(8, 10);
        }
        catch(Exception ex)
        {
            LZ_Date = "";
        }
        
        return LZ_Date;
    }
    
    /**
     * Reads hours from characters 0 to 1, minutes from 3 to 4 and seconds from 6 to 7, without
     * checking the separators; hours must be 0 to 23 and minutes and seconds 0 to 59. 14:21:32
     * passes, 24:00:00 fails, and a string shorter than 8 characters throws and gives false.
     */
    private static boolean isTime(String s)
    {
        boolean LZ_IsTime = false;
        
        try
        {
            if(!s.isEmpty())
                if (!((Integer.parseInt(s.substring(0, 2)) < 0 || Integer.parseInt(s.substring(0, 2)) > 23
                || (Integer.parseInt(s.substring(3, 5)) < 0 || Integer.parseInt(s.substring(3, 5)) > 59)
                || (Integer.parseInt(s.substring(6, 8)) < 0 || (Integer.parseInt(s.substring(6, 8)) > 59)))))
                    LZ_IsTime = true;
        }
        catch(Exception ex)
        {
        }
        
        return LZ_IsTime;
    }
    
    /**
     * Same checks as isTime, then joins the three fields and appends a literal question mark, so
     * 14:21:32 gives 142132?; a failed check gives an empty string.
     */
    private static String getTime(String s) //HHMMSS?
    {
        String LZ_Time = "";
        
        try
        {
            if(!s.isEmpty())
                if (!((Integer.parseInt(s.substring(0, 2)) < 0 || Integer.parseInt(s.substring(0, 2)) > 23
                || (Integer.parseInt(s.substring(3, 5)) < 0 || Integer.parseInt(s.substring(3, 5)) > 59)
                || (Integer.parseInt(s.substring(6, 8)) < 0 || (Integer.parseInt(s.substring(6, 8)) > 59)))))
                    LZ_Time = s.substring(0, 2) + s.substring(3, 5) + s.substring(6, 8) + "?";
        }
        catch(Exception ex)
        {
            LZ_Time = "";
        }
        
        return LZ_Time;
    }
}
