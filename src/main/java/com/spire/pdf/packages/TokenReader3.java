package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads the XML parts of an Office Open XML package (content types, charts, drawings) forward,
 * element by element, the way the part readers walk them:
 * <pre>
 * while (reader.readToNextChild(parentName)) {
 *     switch (names.indexOf(reader.getLocalName())) { ... default: reader.skip(); }
 * }
 * </pre>
 * The reader stands on an element, at its start or (once its content is read or skipped) at its
 * end, or on one of its attributes while they are walked with {@link #moveToNextAttribute()}.
 * Names are local names; attribute values are read by local name.
 */
public class TokenReader3 {
    /**
     * The reader's position: the element it is on, whether it stands at that element's end, and
     * the attribute index within the element's attribute map (-1 when it stands on the element
     * itself).
     */
    private Element element;
    private boolean atEnd;
    private int attributeIndex = -1;

    /**
     * The whole part is read into memory and parsed as a DOM. The reader starts at the start of
     * the document element.
     */
    public TokenReader3(StreamBase stream) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        // Reading stops at the first call that returns zero or less.
        while ((count = stream.readBytes(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, count);
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // A part that carries a DOCTYPE declaration fails to parse, and the failure surfaces
            // as the IllegalArgumentException below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // Namespace awareness gives nodes their local names: "c:chart" is compared as "chart".
            factory.setNamespaceAware(true);
            element = factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes.toByteArray())).getDocumentElement();
        } catch (Exception e) {
            // Any parse, I/O or configuration failure becomes one IllegalArgumentException that
            // keeps the original as its cause.
            throw new IllegalArgumentException("The part is not well-formed XML: " + e.getMessage(), e);
        }
    }

    /**
     * When a node has no local name, its qualified name is used instead, prefix included.
     */
    private static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    /**
     * Returns the first element among this node and its later siblings, passing over text,
     * comments and processing instructions. Returns null when there is none.
     */
    private static Element nextElement(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    /**
     * Moves to the next child element of the element named {@code parentName}. Standing at the
     * start of that element, this enters it; standing on (or inside) one of its children, the rest
     * of that child is passed over. Returns false, standing at the end of the parent, when no
     * child is left.
     */
    public boolean readToNextChild(String parentName) {
        // Any move leaves the attributes.
        attributeIndex = -1;
        // If the reader is on the parent itself, it enters the parent from the start, or reports
        // nothing left from the end.
        if (localName(element).equals(parentName)) {
            if (atEnd) {
                return false;
            }
            Element child = nextElement(element.getFirstChild());
            // For an empty parent the reader moves to its end, so later calls also return false.
            if (child == null) {
                atEnd = true;
                return false;
            }
            element = child;
            return true;
        }
        // From a child or any deeper descendant, climb to the ancestor that is a direct child of
        // the parent. The unread rest of that subtree is then passed over.
        Element current = element;
        while (current.getParentNode() instanceof Element && !localName(current.getParentNode()).equals(parentName)) {
            current = (Element) current.getParentNode();
        }
        // The document element was reached without meeting the parent, and the reader does not
        // move.
        if (!(current.getParentNode() instanceof Element)) {
            // not inside such an element: nothing to read
            return false;
        }
        // The reader moves to the start of the next child.
        Element sibling = nextElement(current.getNextSibling());
        if (sibling != null) {
            element = sibling;
            atEnd = false;
            return true;
        }
        // The reader ends at the parent's end, so an outer loop over the parent's own parent goes
        // on from there.
        element = (Element) current.getParentNode();
        atEnd = true;
        return false;
    }

    /** The local name of the attribute the reader stands on, else of the element. */
    public String getLocalName() {
        // The index is into the element's attribute map, where namespace declarations are stepped
        // over.
        if (attributeIndex >= 0) {
            return localName(element.getAttributes().item(attributeIndex));
        }
        return localName(element);
    }

    /** Moves to the element's next attribute; false when there is none left. */
    public boolean moveToNextAttribute() {
        // A NamedNodeMap keeps no particular order, so callers must not rely on document order.
        NamedNodeMap attributes = element.getAttributes();
        // Declarations such as xmlns and xmlns:c are passed over, so callers see only data
        // attributes.
        do {
            attributeIndex++;
        } while (attributeIndex < attributes.getLength() && isNamespaceDeclaration(attributes.item(attributeIndex)));
        if (attributeIndex < attributes.getLength()) {
            return true;
        }
        // After the last attribute the reader is back on the element, and the next call starts
        // again from the first attribute.
        attributeIndex = -1;
        return false;
    }

    private static boolean isNamespaceDeclaration(Node attribute) {
        String name = attribute.getNodeName();
        return name.equals("xmlns") || name.startsWith("xmlns:");
    }

    /** Leaves the attributes: the reader stands on their element again. */
    public void moveToElement() {
        attributeIndex = -1;
    }

    /** The value of the attribute the reader stands on, else the element's text. */
    public String getValue() {
        if (attributeIndex >= 0) {
            return element.getAttributes().item(attributeIndex).getNodeValue();
        }
        // On an element this is all descendant text joined, so <a>1<b>2</b></a> gives "12". Unlike
        // readElementText, the reader does not move.
        return element.getTextContent();
    }

    public boolean getValueAsBoolean() {
        // Any text that is not one of the boolean forms gives false.
        return parseBoolean(getValue(), false);
    }

    public int getValueAsInt() {
        // Surrounding white space is allowed. Anything else that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt(getValue().trim());
    }

    public double getValueAsDouble() {
        return Double.parseDouble(getValue().trim());
    }

    private String findAttribute(String name) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            // Either the local or the qualified name matches, so both "id" and "r:id" find r:id.
            // If two attributes share a local name, the first in map order wins.
            if (name.equals(localName(attribute)) || name.equals(attribute.getName())) {
                return attribute.getValue();
            }
        }
        return null;
    }

    /** The named attribute of the element, or {@code defaultValue} when it has none. */
    public String getAttribute(String name, String defaultValue) {
        String value = findAttribute(name);
        return value != null ? value : defaultValue;
    }

    public int getAttributeInt(String name, int defaultValue) {
        String value = findAttribute(name);
        // A value that is present but not numeric throws. Only a missing attribute gives the
        // default.
        return value != null ? Integer.parseInt(value.trim()) : defaultValue;
    }

    public double getAttributeDouble(String name, double defaultValue) {
        String value = findAttribute(name);
        return value != null ? Double.parseDouble(value.trim()) : defaultValue;
    }

    /** The named attribute read as a GUID ("{...}" or bare hex with dashes), or the default. */
    public Guid getGuidAttribute(String name, Guid defaultValue) {
        String value = findAttribute(name);
        return value != null ? new Guid(value.trim()) : defaultValue;
    }

    /** An XML Schema boolean: "1"/"true" (or "on") is true, "0"/"false" (or "off") false. */
    public boolean getAttributeBoolean(String name, boolean defaultValue) {
        return parseBoolean(findAttribute(name), defaultValue);
    }

    private static boolean parseBoolean(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        value = value.trim();
        // The words are compared without regard to case, so " TRUE " gives true. Any other text,
        // empty included, gives the default.
        if (value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on")) {
            return true;
        }
        if (value.equals("0") || value.equalsIgnoreCase("false") || value.equalsIgnoreCase("off")) {
            return false;
        }
        return defaultValue;
    }

    /** Passes over the element the reader stands on, with all it holds. */
    public void skip() {
        // Marking the end is enough: the next readToNextChild passes over the element's whole
        // subtree.
        attributeIndex = -1;
        atEnd = true;
    }

    /** The element's text; the reader then stands at its end. */
    public String readElementText() {
        attributeIndex = -1;
        atEnd = true;
        return element.getTextContent();
    }

    /** The element with all it holds, as XML text; the reader then stands at its end. */
    public String readOuterXml() {
        attributeIndex = -1;
        // The end is marked first, so the reader stays there even if serialisation throws.
        atEnd = true;
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Without this, the text would start with an XML declaration and could not serve as a
            // fragment.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter text = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(text));
            return text.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
