/*
 * Checks the call-flow XML helpers. Most reads come in a Document form and a String form, and each
 * pair must agree. Indexes select among same-named elements from zero. Absent tags give "", 0 or
 * false, and out-of-range deletes leave the input unchanged. Other tests cover in-place edits, a
 * write and read round trip through a temporary file, and the two merge helpers. Serialized output
 * carries no added declaration or indentation, so exact string comparisons hold.
 */
package Common.ActionObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XMLAOTest
{
    /**
     * Holds three Prompt and three Menu elements, so zero-based indexes 0 to 2 are valid for each
     * tag, and two of the Prompts have no text.
     */
    private static final String SAMPLE = "<CallFlow CDID=\"40\" RuleID=\"123\"><Prompt CFID=\"im\"/><Prompt CFID=\"gm\"/><Prompt CFID=\"x\">12345</Prompt><Menu CFID=\"911\">7225.wav</Menu><Menu CFID=\"912\">7226.wav</Menu><Menu CFID=\"905\">7013.wav</Menu></CallFlow>";

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so written files do not
     * outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Reading call-flow XML

    @Test
    public void readsValueAttributeAndCountInDomAndStringForms()
    {
        Document doc = XMLAO.buildXMLDocument(SAMPLE);
        assertEquals("CallFlow", XMLAO.getRootNodeName(doc));
        assertEquals("7225.wav", XMLAO.getNodeValueText(doc, "Menu"));
        assertEquals("7225.wav", XMLAO.getNodeValueText(SAMPLE, "Menu"));
        // Index 2 is the third Prompt, the only one with text, which confirms indexing from zero.
        assertEquals("12345", XMLAO.getNodeValueText(doc, "Prompt", 2));
        assertEquals("12345", XMLAO.getNodeValueText(SAMPLE, "Prompt", 2));
        assertEquals("123", XMLAO.getNodeAttributeText(doc, "CallFlow", "RuleID"));
        assertEquals("123", XMLAO.getNodeAttributeText(SAMPLE, "CallFlow", "RuleID"));
        assertEquals("905", XMLAO.getNodeAttributeText(doc, "Menu", "CFID", 2));
        assertEquals("905", XMLAO.getNodeAttributeText(SAMPLE, "Menu", "CFID", 2));
        assertEquals(3, XMLAO.getNodeCount(doc, "Prompt"));
        assertEquals(3, XMLAO.getNodeCount(SAMPLE, "Prompt"));
        assertTrue(XMLAO.hasNode(doc, "Menu"));
        // Inner XML of a document is its root's children serialized back to back, with empty
        // elements in self-closing form.
        assertEquals("<Prompt CFID=\"im\"/><Prompt CFID=\"gm\"/>", XMLAO.getNodeInnerXML(XMLAO.buildXMLDocument("<CallFlow><Prompt CFID=\"im\"/><Prompt CFID=\"gm\"/></CallFlow>")));
    }

    @Test
    public void tagThatIsNotThereGivesEmptyOrZero()
    {
        Document doc = XMLAO.buildXMLDocument(SAMPLE);
        assertEquals("", XMLAO.getNodeValueText(doc, "Route"));
        assertEquals("", XMLAO.getNodeValueText(SAMPLE, "Route"));
        assertEquals("", XMLAO.getNodeAttributeText(doc, "Route", "CFID"));
        assertEquals("", XMLAO.getNodeAttributeText(SAMPLE, "Route", "CFID"));
        // Menu indexes run 0 to 2, so index 3 gives "" instead of throwing.
        assertEquals("", XMLAO.getNodeAttributeText(SAMPLE, "Menu", "CFID", 3));
        assertEquals(0, XMLAO.getNodeCount(doc, "Route"));
        assertEquals(0, XMLAO.getNodeCount(SAMPLE, "Route"));
        assertFalse(XMLAO.hasNode(doc, "Route"));
    }

    @Test
    public void readsTheExactTagAttributeRootAndInnerXML()
    {
        String xml = "<CallFlow><MenuList CFID=\"all\">0</MenuList><Menu CFID=\"911\">7225.wav</Menu><Prompt XCFID=\"no\" CFID=\"gm\"/></CallFlow>";
        // MenuList must not count as Menu, so matching is on the whole tag name, not a prefix.
        assertEquals(1, XMLAO.getNodeCount(xml, "Menu"));
        assertEquals("7225.wav", XMLAO.getNodeValueText(xml, "Menu"));
        assertEquals("7225.wav", XMLAO.getNodeValueText(xml, "Menu", 0));
        assertEquals("911", XMLAO.getNodeAttributeText(xml, "Menu", "CFID", 0));
        // XCFID comes first but must not be read as CFID, so attributes are matched by exact name
        // too.
        assertEquals("gm", XMLAO.getNodeAttributeText(xml, "Prompt", "CFID"));
        assertEquals("gm", XMLAO.getNodeAttributeText(xml, "Prompt", "CFID", 0));
        // The leading comment is a node before the root, and the root helpers must skip it to
        // reach the CallFlow element.
        Document doc = XMLAO.buildXMLDocument("<!-- sample --><CallFlow><Prompt CFID=\"im\"/><Menu CFID=\"911\">7225.wav</Menu></CallFlow>");
        assertEquals("CallFlow", XMLAO.getRootNode(doc).getNodeName());
        assertEquals("<Prompt CFID=\"im\"/><Menu CFID=\"911\">7225.wav</Menu>", XMLAO.getNodeInnerXML(doc));
        assertEquals("<Prompt CFID=\"im\"/><Menu CFID=\"911\">7225.wav</Menu>", XMLAO.getNodeInnerXML(XMLAO.getRootNode(doc)));
        // For an element holding only text, inner XML is that text alone.
        assertEquals("7225.wav", XMLAO.getNodeInnerXML(doc.getElementsByTagName("Menu").item(0)));
    }

    @Test
    public void readXMLFileReadsBackWhatWriteXMLFileWrote() throws Exception
    {
        String fileName = new File(folder.getRoot(), "callflow.xml").getPath();
        assertTrue(XMLAO.writeXMLFile(XMLAO.buildXMLDocument(SAMPLE), fileName));
        // Writing and reading back must give exactly SAMPLE when the root is serialized, with
        // nothing added by the file round trip.
        assertEquals(SAMPLE, XMLAO.getNodeOuterXML(XMLAO.getRootNode(XMLAO.readXMLFile(fileName))));
    }

    // Changing call-flow XML

    @Test
    public void appendsAndSetsNodeValueAndAttribute()
    {
        Document doc = XMLAO.createXMLDocument("BA_ROOT");
        XMLAO.appendNode(doc, "BA_RMN", "9876543210", new String[] {"type"}, new String[] {"mobile"});
        // The set helpers change the first matching element in place, replacing its text and
        // overwriting an existing attribute.
        XMLAO.setNodeValueText(doc, "BA_RMN", "9876500000");
        XMLAO.setNodeAttributeText(doc, "BA_RMN", "type", "home");
        assertEquals("<BA_ROOT><BA_RMN type=\"home\">9876500000</BA_RMN></BA_ROOT>", XMLAO.getNodeOuterXML(doc));
    }

    @Test
    public void deletesTheIndexedNodeAndSetsANewAttribute()
    {
        // The newlines and indents are kept as text nodes, which shows in the expected output
        // after the delete.
        Document doc = XMLAO.buildXMLDocument("<CallFlow>\n  <Menu CFID=\"911\"/>\n  <Prompt CFID=\"im\"/>\n  <Prompt CFID=\"gm\"/>\n</CallFlow>");
        // Index 1 removes the second Prompt, and the removed node is returned.
        assertEquals("<Prompt CFID=\"gm\"/>", XMLAO.getNodeOuterXML(XMLAO.deleteNode(doc, "Prompt", 1)));
        XMLAO.setNodeAttributeText(doc, "Menu", "RuleID", "123");
        // After the delete only one Prompt is left, so index 0 targets it.
        XMLAO.setNodeAttributeText(doc, "Prompt", "RuleID", "124", 0);
        // Only the element is removed and its indent text node stays, which leaves "\n  \n" where
        // the second Prompt was.
        assertEquals("<CallFlow>\n  <Menu CFID=\"911\" RuleID=\"123\"/>\n  <Prompt CFID=\"im\" RuleID=\"124\"/>\n  \n</CallFlow>", XMLAO.getNodeOuterXML(doc));
    }

    @Test
    public void deleteNodeStringFormsDeleteExactlyOneNode()
    {
        assertEquals(SAMPLE.replace("<Prompt CFID=\"x\">12345</Prompt>", ""), XMLAO.deleteNode(SAMPLE, "Prompt", 2));
        assertEquals(SAMPLE.replace("<Menu CFID=\"912\">7226.wav</Menu>", ""), XMLAO.deleteNode(SAMPLE, "Menu", 1));
        // Index 5 is past the last Prompt, so the string comes back unchanged.
        assertEquals(SAMPLE, XMLAO.deleteNode(SAMPLE, "Prompt", 5));
        // Without an index, the first matching element is the one removed.
        assertEquals(SAMPLE.replace("<Prompt CFID=\"im\"/>", ""), XMLAO.deleteNode(SAMPLE, "Prompt"));
        assertEquals(SAMPLE.replace("<Menu CFID=\"911\">7225.wav</Menu>", ""), XMLAO.deleteNode(SAMPLE, "Menu"));
        assertEquals(SAMPLE, XMLAO.deleteNode(SAMPLE, "Route"));
    }

    @Test
    public void deleteNodeDomFormsRemoveAndReturnOneNode()
    {
        Document doc = XMLAO.buildXMLDocument(SAMPLE);
        // Each DOM delete changes the document itself, so both removals show in the final
        // serialization.
        Node deleted = XMLAO.deleteNode(doc, "Prompt", 1);
        assertEquals("<Prompt CFID=\"gm\"/>", XMLAO.getNodeOuterXML(deleted));
        deleted = XMLAO.deleteNode(doc, "Menu");
        assertEquals("<Menu CFID=\"911\">7225.wav</Menu>", XMLAO.getNodeOuterXML(deleted));
        // An out-of-range index returns null and leaves the document as it was.
        assertNull(XMLAO.deleteNode(doc, "Prompt", 9));
        assertEquals(SAMPLE.replace("<Prompt CFID=\"gm\"/>", "").replace("<Menu CFID=\"911\">7225.wav</Menu>", ""), XMLAO.getNodeOuterXML(doc));
    }

    @Test
    public void mergeXMLAppendsNewDocumentUnderRoot()
    {
        // The second document's root element, with its children, is appended under the first
        // document's root.
        Document merged = XMLAO.mergeXML(XMLAO.buildXMLDocument("<tblRules></tblRules>"), XMLAO.buildXMLDocument("<Rule ruleID=\"1\"><Expr>TIME_GREET_FLAG</Expr></Rule>"));
        assertEquals("<tblRules><Rule ruleID=\"1\"><Expr>TIME_GREET_FLAG</Expr></Rule></tblRules>", XMLAO.getNodeOuterXML(merged));
    }

    @Test
    public void mergeCommonRootXMLPutsNewChildrenUnderTheOneRoot()
    {
        Document merged = XMLAO.mergeCommonRootXML(XMLAO.buildXMLDocument("<Menu><Option key=\"1\">sales.wav</Option></Menu>"), XMLAO.buildXMLDocument("<Menu><Option key=\"2\">support.wav</Option><Option key=\"3\">billing.wav</Option></Menu>"));
        // Only the second root's children are moved, placed after the existing ones, so a single
        // Menu root remains.
        assertEquals("<Menu><Option key=\"1\">sales.wav</Option><Option key=\"2\">support.wav</Option><Option key=\"3\">billing.wav</Option></Menu>", XMLAO.getNodeOuterXML(merged));
        merged = XMLAO.mergeCommonRootXML(XMLAO.buildXMLDocument("<Menu/>"), XMLAO.buildXMLDocument("<Menu><Option key=\"2\">support.wav</Option></Menu>"));
        assertEquals("<Menu><Option key=\"2\">support.wav</Option></Menu>", XMLAO.getNodeOuterXML(merged));
        // Root names differ, so no merge is done and null is returned.
        assertNull(XMLAO.mergeCommonRootXML(XMLAO.buildXMLDocument("<Menu/>"), XMLAO.buildXMLDocument("<Prompt><Option key=\"2\">support.wav</Option></Prompt>")));
    }

    @Test
    public void mergesCopyIndentedAndNestedChildren()
    {
        String menu = "<Menu>\n  <Option key=\"2\"><Prompt>support.wav</Prompt></Option>\n</Menu>";
        Document merged = XMLAO.mergeXML(XMLAO.buildXMLDocument("<CallFlow></CallFlow>"), XMLAO.buildXMLDocument(menu));
        // Whitespace and nested elements are copied as they stand, so the merged menu serializes
        // exactly like its source.
        assertEquals("<CallFlow>" + menu + "</CallFlow>", XMLAO.getNodeOuterXML(merged));
        merged = XMLAO.mergeCommonRootXML(XMLAO.buildXMLDocument("<Menu><Option key=\"1\">sales.wav</Option></Menu>"), XMLAO.buildXMLDocument(menu));
        // The second root's children include its indent and trailing newline text nodes, and these
        // are copied around the new Option.
        assertEquals("<Menu><Option key=\"1\">sales.wav</Option>\n  <Option key=\"2\"><Prompt>support.wav</Prompt></Option>\n</Menu>", XMLAO.getNodeOuterXML(merged));
    }
}
