/*
 * Reads, queries, edits, merges and writes XML through two families of static helpers. The
 * Document overloads work on a parsed DOM tree, where getElementsByTagName finds matches at any
 * depth in document order. The String overloads scan raw text, using the private indexOfTag to
 * find opening tags and getNodeCount to bound positional lookups. Every method swallows all
 * exceptions and falls back to null, "", 0, false or its unchanged input, so a failure looks the
 * same as an empty result. Methods that edit a Document change it in place and return or leave
 * that same object.
 */
package Common.ActionObjects;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLAO {

	//-----------------------------------------------------------------------------
	// CONSTRUCTOR PRIVATE (NO INSTANCES)
	//-----------------------------------------------------------------------------
	private XMLAO() {
		throw new AssertionError();
	}
	//-----------------------------------------------------------------------------

	//-----------------------------------------------------------------------------
	// EXPLANATION OF XML METHODOLOGY
	// Tag Name or Atribbute Name <TagName AttributeName = "Value"/> OR
	// Leaf Node Text <TagName>"100.25"</TagName>
	//-----------------------------------------------------------------------------

	//-----------------------------------------------------------------------------
	// 18. XML Action Objects
	// 1) appendNode
	// 2) buildXMLDocument
	// 3) createXMLDocument
	// 4) deleteNode
	// 5) deleteNode
	// 6) deleteNode
	// 7) deleteNode
	// 8) getNodeAttributeText
	// 9) getNodeAttributeText
	// 10) getNodeAttributeText
	// 11) getNodeAttributeText
	// 12) getNodeCount
	// 13) getNodeCount
	// 14) getNodeInnerXML
	// 15) getNodeOuterXML
	// 16) getNodeValueText
	// 17) getNodeValueText
	// 18) getNodeValueText
	// 19) getNodeValueText
	// 20) getRootNode
	// 21) getRootNodeName
	// 22) hasNode
	// 23) isLeafNode
	// 24) isRootNode
	// 25) mergeCommonRootXML
	// 26) mergeXML
	// 27) readXMLFile
	// 28) setNodeAttributeText
	// 29) setNodeAttributeText
	// 30) setNodeValueText
	// 31) setNodeValueText
	// 32) writeXMLFile
	//-----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 1 : appendNode
	//----------------------------------------------------------------------------
	public static Document appendNode(Document xmlDocument, String tagName, String textContent,
			String[] attributeNames, String[] attributeValues) {

		// The caller's Document is edited in place and the same reference returned; a null
		// document makes the catch return null.
		Document doc = xmlDocument;

		try {
			Element element = doc.createElement(tagName);
			element.setTextContent(textContent);
			if (attributeNames != null)
				for (int i = 0; i < attributeNames.length; i++) {
					// Values are paired with names by position, so attributeValues needs at least
					// as many entries. If it is shorter, the exception skips the append below and
					// the document is left unchanged.
					element.setAttribute(attributeNames[i], attributeValues[i]);
				}
			// The new element always becomes the last child of the root, never of a deeper node.
			doc.getDocumentElement().appendChild(element);
		} catch (Exception ex) {
		}

		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 2 : buildXMLDocument
	//----------------------------------------------------------------------------
	public static Document buildXMLDocument(String xmlDocument) {

		Document doc = null;

		try {
			// Empty text returns null without parsing; null text throws and also returns null, as
			// does any parse error.
			if (!xmlDocument.isEmpty()) {
				InputSource source = new InputSource(new StringReader(xmlDocument));
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities or DTDs
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// These switches stop the parser from fetching external entities or an external
				// DTD. If the underlying parser does not recognise a feature, setFeature throws
				// ParserConfigurationException and the method returns null.
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				doc = db.parse(source);
			}
		} catch (Exception ex) {
		}

		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 3 : createXMLDocument
	//----------------------------------------------------------------------------
	public static Document createXMLDocument(String rootNode) {

		Document doc = null;

		try {
			if (!rootNode.isEmpty()) {
				// Builds the smallest document text with an empty root, e.g. "Orders" becomes
				// "<Orders></Orders>". A name that is not a legal XML name fails to parse and
				// yields null.
				InputSource source = new InputSource(new StringReader("<" + rootNode + "></" + rootNode + ">"));
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				doc = db.parse(source);
			}
		} catch (Exception ex) {
		}

		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 4 : deleteNode
	//----------------------------------------------------------------------------
	public static Node deleteNode(Document xmlDocument, String tagName) {

	   Node deletedNode = null;
	   boolean isDeleted = false;

	   try {
	      // Searches two levels only: each direct child of the root, and, if that child does not
	      // match, the child's own children. The first hit in that order is removed, so a
	      // grandchild under the first child wins over a matching second child. Child lists
	      // include text nodes, which are compared by their own node names.
	      Node node = getRootNode(xmlDocument);
	      NodeList nodeList = node.getChildNodes();
	      for (int i = 0; i < nodeList.getLength() && !isDeleted; i++) {
	         if (nodeList.item(i).getNodeName().equals(tagName)) {
	            // Breaking right after removeChild matters because the NodeList is live and shifts
	            // when a node leaves.
	            deletedNode = node.removeChild(nodeList.item(i));
	            break;
	         } else if (nodeList.item(i).hasChildNodes()) {
	            NodeList childNodeList = nodeList.item(i).getChildNodes();
	            for (int j = 0; j < childNodeList.getLength(); j++) {
	               if (childNodeList.item(j).getNodeName().equals(tagName)) {
	                  deletedNode = nodeList.item(i).removeChild(childNodeList.item(j));
	                  // The flag stops the outer loop as well, since the inner break leaves only
	                  // the inner loop.
	                  isDeleted = true;
	                  break;
	               }
	            }
	         }
	      }
	   } catch (Exception ex) {
	   }

	   // Returns the detached node, or null when nothing matched or the document was null.
	   return deletedNode;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 5 : deleteNode
	//----------------------------------------------------------------------------
	public static String deleteNode(String xmlDocument, String tagName) {

		String doc = xmlDocument;

		try {
			// Only the first opening tag is removed, together with its contents up to the first
			// closing tag of that name.
			int indexStart = indexOfTag(doc, tagName, 0);
			int indexEnd = 0;
			// The element counts as self-closing when the first ">" after its start is the one
			// ending a "/>". For "<a><b x="1"/></a>" and tag b, the start is 3, ">" is at 12 and
			// "/>" at 11, so the end is 13 and "<b x="1"/>" is cut.
			if (indexStart > -1 && doc.indexOf(">", indexStart) == doc.indexOf("/>", indexStart) + 1) {
				indexEnd = doc.indexOf("/>", indexStart) + 2;
			} else {
				// Otherwise the end is just past the first "</tagName>" after the start; that
				// closing tag's length is the name plus three characters for "</" and ">".
				indexEnd = doc.indexOf("</" + tagName + ">", indexStart) + tagName.length() + 3;
			}
			if (indexStart > -1 && indexEnd > -1) {
				String docTemp = doc.substring(indexStart, indexEnd);
				// Pattern.quote makes the cut text a literal, so regex characters in attribute
				// values or text cannot alter the match.
				doc = doc.replaceFirst(Pattern.quote(docTemp), "");
			}
		} catch (Exception ex) {
		}

		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 6 : deleteNode
	//----------------------------------------------------------------------------
	public static Node deleteNode(Document xmlDocument, String tagName, int index) {

		Node deletedNode = null;

		try {
			Node node = getRootNode(xmlDocument);
			NodeList nodeList = node.getChildNodes();
			int tagIndex = 0;
			// Only direct children of the root are considered. Because && short-circuits, tagIndex
			// advances only on matching names, so index 0 means the first child with that name. A
			// negative or too-large index removes nothing and returns null.
			for (int i = 0; i < nodeList.getLength(); i++) {
				if (nodeList.item(i).getNodeName().equals(tagName) && tagIndex++ == index) {
					deletedNode = node.removeChild(nodeList.item(i));
					break;
				}
			}
		} catch (Exception ex) {
		}

		return deletedNode;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 7 : deleteNode
	//----------------------------------------------------------------------------
	public static String deleteNode(String xmlDocument, String tagName, int index) {

		String doc = xmlDocument;

		try {
			int indexStart = -1;
			// Counting first means an index at or past the number of occurrences leaves indexStart
			// at -1 and the text unchanged.
			int nodeCount = getNodeCount(xmlDocument, tagName);
			if (index < nodeCount && nodeCount > 0) {
				for (int i = 0; i <= index; i++) {
					// Walks the occurrences one by one; indexLoop is one past the '<' found.
					// Before the target, it becomes the next search start, which skips the tag
					// just found; on the target, it is stepped back to the '<' itself. On the
					// first pass the negative fromIndex is treated as zero by String.indexOf.
					int indexLoop = indexOfTag(xmlDocument, tagName, indexStart) + 1;
					if (i == index) {
						if (indexLoop > 0) {
							indexStart = indexLoop - 1;
						}
						break;
					}
					indexStart = indexLoop;
					if (indexStart <= 0) {
						indexStart = -1;
						break;
					}
				}
			}
			int indexEnd = 0;
			if (indexStart > -1 && doc.indexOf(">", indexStart) == doc.indexOf("/>", indexStart) + 1) {
				indexEnd = doc.indexOf("/>", indexStart) + 2;
			} else if (indexStart > -1) {
				indexEnd = doc.indexOf("</" + tagName + ">", indexStart) + tagName.length() + 3;
			}
			if (indexStart > -1 && indexEnd > -1) {
				String docTemp = doc.substring(indexStart, indexEnd);
				// The text before indexStart is kept as is and replaceFirst runs only on the rest,
				// so an identical earlier element is not the one removed. For "<r><i/><i/></r>",
				// tag i and index 1, indexStart is 7, so the second "<i/>" goes and the one at 3
				// stays.
				doc = doc.substring(0, indexStart) + doc.substring(indexStart).replaceFirst(Pattern.quote(docTemp), "");
			}
		} catch (Exception ex) {
		}

		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 8 : getNodeAttributeText
	//----------------------------------------------------------------------------
	public static String getNodeAttributeText(Document xmlDocument, String tagName, String attributeName) {

	   String nodeAttributeText = "";

	   try {
	      NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
	      // Takes the first element with that name anywhere in the tree. A missing element or
	      // attribute raises NullPointerException and leaves "", the same result as an empty
	      // attribute value.
	      nodeAttributeText = nodeList.item(0).getAttributes().getNamedItem(attributeName).getNodeValue();
	   } catch (Exception ex) {
	   }

	   return nodeAttributeText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 9 : getNodeAttributeText
	//----------------------------------------------------------------------------
	public static String getNodeAttributeText(String xmlDocument, String tagName, String attributeName) {

	   String nodeAttributeText = "";

	   try {
	      // Adding one turns "not found" into 0, which the next test rejects, and makes later
	      // searches start inside the tag name.
	      int indexStart = indexOfTag(xmlDocument, tagName, 0) + 1;
	      int indexEnd = 0;
	      if (indexStart > 0) {
	         indexEnd = xmlDocument.indexOf("/>", indexStart);
	         int indexTemp = indexOfTag(xmlDocument, tagName, indexStart);
	         // Bounds this element: its "/>" counts only if it comes before any later tag of the
	         // same name. Otherwise, or when there is no "/>", the bound is the first
	         // "</tagName>".
	         if ((indexEnd > 0 && indexTemp > -1 && indexEnd >= indexTemp) || (indexEnd < 0))
	            indexEnd = xmlDocument.indexOf("</" + tagName + ">", indexStart);
	         indexTemp = xmlDocument.indexOf(" " + attributeName + "=\"", indexStart);
	         // Only a double-quoted attribute written as a space, the name and =" is found, and it
	         // must start before the bound. For "<p id="7">x</p>" the match is at 2, so the value
	         // runs from 7 to the quote at 8, giving "7".
	         if (indexTemp > indexStart && indexTemp < indexEnd) {
	            indexStart = indexTemp + attributeName.length() + 3;
	            indexEnd = xmlDocument.indexOf("\"", indexStart);
	            nodeAttributeText = xmlDocument.substring(indexStart, indexEnd);
	         }
	      }

	   } catch (Exception ex) {
	   }

	   return nodeAttributeText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 10 : getNodeAttributeText
	//----------------------------------------------------------------------------
	public static String getNodeAttributeText(Document xmlDocument, String tagName, String attributeName,
			int index) {

		String nodeAttributeText = "";

		try {
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			// The index counts matches in document order across the whole tree; an out-of-range
			// index gives a null item and so "".
			nodeAttributeText = nodeList.item(index).getAttributes().getNamedItem(attributeName).getNodeValue();
		} catch (Exception ex) {
		}

		return nodeAttributeText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 11 : getNodeAttributeText
	//----------------------------------------------------------------------------
	public static String getNodeAttributeText(String xmlDocument, String tagName, String attributeName, int index) {

		String nodeAttributeText = "";

		try {
		   int indexStart = 0;
		   int nodeCount = getNodeCount(xmlDocument, tagName);
		   if (index < nodeCount && nodeCount > 0) {
		      for (int i = 0; i <= index; i++) {
		         // Uses the same walk as the indexed deleteNode, but here indexStart finishes one
		         // past the '<' of the target, as the single-occurrence overload computes before
		         // bounding the element. It stays 0 when the index is out of range, and the test
		         // below then skips the lookup.
		         int indexLoop = indexOfTag(xmlDocument, tagName, indexStart) + 1;
		         if (i == index) {
		            if (indexLoop > 0) {
		               indexStart = indexLoop;
		            }
		            break;
		         }
		         indexStart = indexLoop;
		         if (indexStart <= 0) {
		            indexStart = -1;
		            break;
		         }
		      }
		   }
		   int indexEnd = 0;
		   if (indexStart > 0) {
			  indexEnd = xmlDocument.indexOf("/>", indexStart);
	          int indexTemp = indexOfTag(xmlDocument, tagName, indexStart);
	          if ((indexEnd > 0 && indexTemp > -1 && indexEnd >= indexTemp) || (indexEnd < 0))
	             indexEnd = xmlDocument.indexOf("</" + tagName + ">", indexStart);
	          indexTemp = xmlDocument.indexOf(" " + attributeName + "=\"", indexStart);
	          if (indexTemp > indexStart && indexTemp < indexEnd) {
		         indexStart = indexTemp + attributeName.length() + 3;
		         indexEnd = xmlDocument.indexOf("\"", indexStart);
		         nodeAttributeText = xmlDocument.substring(indexStart, indexEnd);
		      }
		   }
		} catch (Exception ex) {
		}

		return nodeAttributeText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 12 : getNodeCount
	//----------------------------------------------------------------------------
	public static int getNodeCount(Document xmlDocument, String tagName) {

		int nodeCount = 0;

		try {
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			if (nodeList != null) {
				// Counts matches at every depth, and the DOM treats "*" as matching every element.
				// A null document leaves 0.
				nodeCount = nodeList.getLength();
			}
		} catch (Exception ex) {
		}

		return nodeCount;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 13 : getNodeCount
	//----------------------------------------------------------------------------
	public static int getNodeCount(String xmlDocument, String tagName) {

		int nodeCount = 0;

		try {
			for (int i = 0; i < xmlDocument.length(); i++) {
				// Each hit moves i to the '<' found, and the loop's i++ steps past it so the next
				// search finds the following tag. For "<r><i/><i/></r>" and tag i, the hits are at
				// 3 and 7 and the search from 8 fails, giving 2. Closing tags begin "</" and are
				// never counted.
				i = indexOfTag(xmlDocument, tagName, i);
				if (i < 0) {
					break;
				}
				nodeCount = nodeCount + 1;
			}
		} catch (Exception ex) {
		}

		return nodeCount;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 14 : getNodeInnerXML
	//----------------------------------------------------------------------------
	public static String getNodeInnerXML(Node node) {

		String nodeInnerXML = "";

		try {
		   NodeList nodeList = node.getChildNodes();
		   // For a Document, the root's children are used, so the result excludes the root tag
		   // itself; for any other node, its own children are used.
		   if (node.getNodeType() == Node.DOCUMENT_NODE) {
		      nodeList = ((Document) node).getDocumentElement().getChildNodes();
		   }
		   for (int i = 0; i < nodeList.getLength(); i++) {
		      // Each child, text nodes included, is serialized separately and the strings are
		      // joined in order.
		      nodeInnerXML = nodeInnerXML + getNodeOuterXML(nodeList.item(i));
		   }
		} catch (Exception ex) {
		}

		return nodeInnerXML;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 15 : getNodeOuterXML
	//----------------------------------------------------------------------------
	public static String getNodeOuterXML(Node node) {

		String nodeOuterXML = "";

		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The identity transform writes the node with its own tag and subtree. The XML
			// declaration is dropped so fragments can be concatenated, as getNodeInnerXML does.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(writer));
			nodeOuterXML = writer.toString();
		} catch (Exception ex) {
		}

		return nodeOuterXML;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 16 : getNodeValueText
	//----------------------------------------------------------------------------
	public static String getNodeValueText(Document xmlDocument, String tagName) {

	   String nodeValueText = "";

	   try {
	      NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
	      // Looks only at the first match anywhere in the tree and returns its text only when
	      // isLeafNode accepts it, otherwise "". A missing tag passes null, which isLeafNode
	      // reports as false.
	      if (isLeafNode(nodeList.item(0)))
	         nodeValueText = nodeList.item(0).getTextContent();
	   } catch (Exception ex) {
	   }

	   return nodeValueText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 17 : getNodeValueText
	//----------------------------------------------------------------------------
	public static String getNodeValueText(String xmlDocument, String tagName) {

	   String nodeValueText = "";

	   try {
	      int indexStart = indexOfTag(xmlDocument, tagName, 0);
	      int indexEnd = 0;
	      if (indexStart > -1) {
	         // Moves past the '>' that ends the opening tag, so the value starts at its first
	         // content character.
	         indexStart = xmlDocument.indexOf(">", indexStart) + 1;
	         indexEnd = xmlDocument.indexOf("</" + tagName + ">", indexStart);
	         int indexTemp = indexOfTag(xmlDocument, tagName, indexStart);
	         // The text is taken only when a closing tag exists and no other tag of the same name
	         // opens before it. For "<a>5</a>" this yields "5"; a self-closing "<a/>" has no
	         // closing tag and gives "". Entity references and any child markup come back as raw
	         // text, since this is a plain substring.
	         if (indexEnd > 0 && (indexEnd < indexTemp || indexTemp == -1)) {
		         nodeValueText = xmlDocument.substring(indexStart, indexEnd);
	         }
	      }
	   } catch (Exception ex) {
	   }

	   return nodeValueText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 18 : getNodeValueText
	//----------------------------------------------------------------------------
	public static String getNodeValueText(Document xmlDocument, String tagName, int index) {

		String nodeValueText = "";

		try {
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			// Same as the first-match overload, but for the index-th match in document order.
			if (isLeafNode(nodeList.item(index))) {
				nodeValueText = nodeList.item(index).getTextContent();
			}
		} catch (Exception ex) {
		}

		return nodeValueText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 19 : getNodeValueText
	//----------------------------------------------------------------------------
	public static String getNodeValueText(String xmlDocument, String tagName, int index) {

	   String nodeValueText = "";

	   try {
		   int indexStart = 0;
		   int nodeCount = getNodeCount(xmlDocument, tagName);
		   if (index < nodeCount && nodeCount > 0) {
		      for (int i = 0; i <= index; i++) {
		         // Locates the index-th opening tag by the same walk as the indexed
		         // getNodeAttributeText. This leaves indexStart one past the tag's '<', or at 0 or
		         // -1 when the tag is missing.
		         int indexLoop = indexOfTag(xmlDocument, tagName, indexStart) + 1;
		         if (i == index) {
		            if (indexLoop > 0) {
		               indexStart = indexLoop;
		            }
		            break;
		         }
		         indexStart = indexLoop;
		         if (indexStart <= 0) {
		            indexStart = -1;
		            break;
		         }
		      }
		   }
		   int indexEnd = 0;
		   if (indexStart > 0) {
		      // From here, extraction follows the single-occurrence overload, measured from the
		      // located tag.
		      indexStart = xmlDocument.indexOf(">", indexStart) + 1;
		      indexEnd = xmlDocument.indexOf("</" + tagName + ">", indexStart);
		      int indexTemp = indexOfTag(xmlDocument, tagName, indexStart);
		      if (indexEnd > 0 && (indexEnd < indexTemp || indexTemp == -1)) {
		         nodeValueText = xmlDocument.substring(indexStart, indexEnd);
		      }
		   }
		} catch (Exception ex) {
		}

		return nodeValueText;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 20 : getRootNode
	//----------------------------------------------------------------------------
	public static Node getRootNode(Document xmlDocument) {

		Node rootNode = null;

		try {
			// A null document throws and the catch returns null.
			rootNode = xmlDocument.getDocumentElement();
		} catch (Exception ex) {
		}

		return rootNode;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 21 : getRootNodeName
	//----------------------------------------------------------------------------
	public static String getRootNodeName(Document xmlDocument) {

	   String rootNodeName = "";

	   try {
	      Element element = xmlDocument.getDocumentElement();
	      // A document without a root element throws NullPointerException here, and the result
	      // stays "".
	      rootNodeName = element.getTagName();
	   } catch (Exception ex) {
	   }

	   return rootNodeName;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 22 : hasNode
	//----------------------------------------------------------------------------
	public static boolean hasNode(Document xmlDocument, String tagName) {

		boolean isNodePresent = false;

		try {
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			// Matches at any depth count.
			if (nodeList.getLength() > 0) {
				isNodePresent = true;
			}
		} catch (Exception ex) {
		}

		return isNodePresent;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 23 : isLeafNode
	//----------------------------------------------------------------------------
	public static boolean isLeafNode(Node node) {

	   boolean isLNode = false;

	   try {
	      // A node with no children is a leaf. With exactly one child, it is still a leaf when
	      // that child's toString contains "[#text: " followed by the node's whole text, so the
	      // result depends on the DOM implementation's toString format. A lone child element has
	      // its own tag name rather than #text and fails the test. A null node throws and yields
	      // false.
	      isLNode = !node.hasChildNodes();
	      if (!isLNode && (node.getChildNodes().getLength() == 1)) {
	         String value = node.getTextContent();
	         if (node.getChildNodes().item(0).toString().contains("[#text: " + value + "]")) {
	            isLNode = true;
	         }
	      }
	   } catch (Exception ex) {
	   }

	   return isLNode;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 24 : isRootNode
	//----------------------------------------------------------------------------
	public static boolean isRootNode(Node node) {

		boolean isRNode = false;

		try {
			// Only nodes without a parent pass: a Document itself, or a node not yet attached. The
			// document element has the Document as its parent, so it returns false.
			if (node.getParentNode() == null) {
				isRNode = true;
			}
		} catch (Exception ex) {
		}

		return isRNode;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 25 : mergeCommonRootXML
	//----------------------------------------------------------------------------
	public static Document mergeCommonRootXML(Document originalDocument, Document newDocument) {

		Document doc = null;

		try {
			// When one side is null the other is returned as is, even if both are null.
			if (originalDocument == null) {
				doc = newDocument;
			} else if (newDocument == null) {
				doc = originalDocument;
			} else {
				Node orgRootNode = originalDocument.getDocumentElement();
				Node newRootNode = newDocument.getDocumentElement();
				// Roots with different names leave doc null, and the original is not touched.
				if (orgRootNode.getNodeName().equals(newRootNode.getNodeName())) {
					NodeList nodeList = newRootNode.getChildNodes();
					for (int i = 0; i < nodeList.getLength(); i++) {
						if (nodeList != null) {
							// importNode makes deep copies owned by the original document, which
							// appendChild requires. The new document keeps its nodes, so its live
							// child list does not shrink during the loop. Attributes of the new
							// root are not copied.
							orgRootNode.appendChild(originalDocument.importNode(nodeList.item(i), true));
						} else {
							break;
						}
					}
					doc = originalDocument;
				}
			}
		} catch (Exception ex) {
		}

		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 26 : mergeXML
	//----------------------------------------------------------------------------
	public static Document mergeXML(Document originalDocument, Document newDocument) {

		Document doc = originalDocument;

		try {
			// Nests the whole new document under the original root. An element with the new root's
			// name and attributes is created in the original document and appended, then the new
			// root's children are imported into it. For <a><x/></a> and <b k="1"><y/></b> the
			// result is <a><x/><b k="1"><y/></b></a>.
			Node rootNode = newDocument.getDocumentElement();
			Element rootElement = originalDocument.createElement(rootNode.getNodeName());
			for (int i = 0; i < rootNode.getAttributes().getLength(); i++) {
				rootElement.setAttribute(rootNode.getAttributes().item(i).getNodeName(),
						rootNode.getAttributes().item(i).getTextContent());
			}
			originalDocument.getDocumentElement().appendChild(rootElement);
			NodeList orgNodeList = originalDocument.getChildNodes();
			// Finds the element just appended by taking the last child of the Document's last
			// child. This relies on the root element being the Document's last node.
			Node lastChildNode = orgNodeList.item(orgNodeList.getLength() - 1).getLastChild();
			NodeList nodeList = rootNode.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				if (nodeList != null) {
					lastChildNode.appendChild(originalDocument.importNode(nodeList.item(i), true));
				} else {
					break;
				}
			}
			doc = originalDocument;
		} catch (Exception ex) {
		}

		// After a failure this is still the original document, which may already carry the
		// appended element.
		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 27 : readXMLFile
	//----------------------------------------------------------------------------
	public static Document readXMLFile(String fileName) {

		Document doc = null;

		try {
			// A relative name resolves against the working directory; a missing or unreadable
			// file, or invalid XML, gives null.
			File xmlFile = new File(fileName);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// Same entity and DTD switches as buildXMLDocument, with the same null result when a
			// parser rejects one of them.
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			doc = db.parse(xmlFile);
		} catch (Exception ex) {
		}

		return doc;
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 28 : setNodeAttributeText
	//----------------------------------------------------------------------------
	public static void setNodeAttributeText(Document xmlDocument, String tagName,
			String attributeName, String nodeAttributeText) {

		try {
			// Sets or replaces the attribute on the first element of that name anywhere in the
			// tree. If there is none, the exception is swallowed and nothing changes.
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			((Element) nodeList.item(0)).setAttribute(attributeName, nodeAttributeText);
		} catch (Exception ex) {
		}
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 29 : setNodeAttributeText
	//----------------------------------------------------------------------------
	public static void setNodeAttributeText(Document xmlDocument, String tagName,
			String attributeName, String nodeAttributeText, int index) {

		try {
			// Targets the index-th match in document order; an out-of-range index leaves the
			// document unchanged.
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			((Element) nodeList.item(index)).setAttribute(attributeName, nodeAttributeText);
		} catch (Exception ex) {
		}
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 30 : setNodeValueText
	//----------------------------------------------------------------------------
	public static void setNodeValueText(Document xmlDocument, String tagName, String nodeValueText) {

		try {
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			// Only leaf nodes are written, so an element with child elements is left as is without
			// any signal. setTextContent replaces the node's children with one text node.
			if (isLeafNode(nodeList.item(0))) {
				nodeList.item(0).setTextContent(nodeValueText);
			}
		} catch (Exception ex) {
		}
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 31 : setNodeValueText
	//----------------------------------------------------------------------------
	public static void setNodeValueText(Document xmlDocument, String tagName, String nodeValueText, int index) {

		try {
			NodeList nodeList = xmlDocument.getElementsByTagName(tagName);
			// Same as above, for the index-th match in document order.
			if (isLeafNode(nodeList.item(index))) {
				nodeList.item(index).setTextContent(nodeValueText);
			}
		} catch (Exception ex) {
		}
	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 32 : writeXMLFile
	//----------------------------------------------------------------------------
	public static boolean writeXMLFile(Document doc, String fileName) {

		boolean isSuccess = false;

		try {
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			// An identity transform writes the whole tree and replaces any existing file; unlike
			// getNodeOuterXML, it keeps the XML declaration. True is returned only when the
			// transform completes.
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(new File(fileName));
			transformer.transform(source, result);
			isSuccess = true;
		} catch (Exception ex) {
		}

		return isSuccess;

	}
	//----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// indexOfTag : index of "<" + tagName where the tag name ends, else -1
	//----------------------------------------------------------------------------
	private static int indexOfTag(String xmlDocument, String tagName, int fromIndex) {

		// Finds "<" plus the name, then demands that the next character be whitespace, '/' or '>',
		// so searching "i" in "<id/><i/>" skips 0 and returns 5. A match whose name ends the
		// string is returned unchecked. Closing tags start "</" and never match.
		int index = xmlDocument.indexOf("<" + tagName, fromIndex);

		while (index > -1 && index + tagName.length() + 1 < xmlDocument.length()
				&& " \t\r\n/>".indexOf(xmlDocument.charAt(index + tagName.length() + 1)) < 0) {
			index = xmlDocument.indexOf("<" + tagName, index + 1);
		}

		return index;
	}
	//----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	// SECTION ENDS
	//-----------------------------------------------------------------------------

}
