/*
 * Walks a DOM tree, parsed once at construction, one node per read call in document order. An
 * element with children is visited twice: on entry, and again with atEnd set when it is left. The
 * position is the pair current/atEnd plus attributeIndex, which points into current's attributes;
 * step computes the next pair and the getters interpret it. Settings only filter what step visits,
 * so they must be applied before reading. For <a><b/>x</a> the reads give a (1), b (1, empty), x
 * (3), a (15), then false.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.io.SyncTextReader;
import com.aspose.email.system.io.Stream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/// <summary>
/// A forward-only XML reader (.NET System.Xml.XmlReader) over a parsed document: it steps through the
/// nodes in document order, giving an end-element node after an element with content. Node types are
/// the .NET ones (1 Element, 2 Attribute, 3 Text, 4 CDATA, 7 PI, 8 Comment, 13 Whitespace, 15 EndElement).
/// </summary>
public class PropertyReader {
    /**
     * These values match the .NET XmlNodeType numbers that getNodeType returns; DOM node-type
     * codes 1 to 8 already coincide with them, so those pass through unchanged.
     */
    public static final int NONE = 0;
    public static final int ELEMENT = 1;
    public static final int ATTRIBUTE = 2;
    public static final int TEXT = 3;
    public static final int WHITESPACE = 13;
    public static final int END_ELEMENT = 15;

    private Node root;
    /**
     * Null before the first read and after the end; on an attribute it stays the owning element.
     */
    private Node current;
    /**
     * True while current is the closing visit of an element with children.
     */
    private boolean atEnd;
    private boolean started;
    private boolean eof;
    /**
     * -1 on a node; otherwise the index of the attribute in current's attribute map.
     */
    private int attributeIndex = -1;
    private boolean ignoreWhitespace;
    private boolean ignoreComments;
    private boolean ignoreProcessingInstructions;

    public PropertyReader(Stream stream) {
        this(Stream.toJava(stream, false));
    }

    public PropertyReader(InputStream stream) {
        this(parse(new InputSource(stream)));
    }

    protected PropertyReader(Node root) {
        this.root = root;
    }

    /**
     * Shares the parsed tree but starts at the beginning with every filter off.
     */
    protected PropertyReader(PropertyReader source) {
        this.root = source.root;
    }

    /**
     * Parses the whole input up front with the builder of XmlDocument, so malformed markup fails
     * here as IllegalArgumentException, and read errors as IllegalStateException, before any read.
     */
    static Document parse(InputSource source) {
        try {
            return XmlDocument.newBuilder().parse(source);
        } catch (SAXException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static PropertyReader create(SyncTextReader text) {
        // The text reader is drained to a string first, so the whole text is held in memory.
        return new PropertyReader(parse(new InputSource(new StringReader(text.readToEnd()))));
    }

    public static PropertyReader create(Stream stream) {
        return new PropertyReader(stream);
    }

    public static PropertyReader create(Stream stream, XmlReaderSettings settings) {
        PropertyReader reader = new PropertyReader(stream);
        reader.apply(settings);
        return reader;
    }

    public static PropertyReader createFromReader(PropertyReader reader, XmlReaderSettings settings) {
        // Starts over at the beginning of the shared tree, whatever the position of the given
        // reader.
        PropertyReader result = new PropertyReader(reader.root);
        result.apply(settings);
        return result;
    }

    void apply(XmlReaderSettings settings) {
        // Null settings leave all three filters off.
        if (settings != null) {
            ignoreWhitespace = settings.getIgnoreWhitespace();
            ignoreComments = settings.getIgnoreComments();
            ignoreProcessingInstructions = settings.getIgnoreProcessingInstructions();
        }
    }

    /// <summary>0 All, 1 Significant, 2 None (white space is skipped).</summary>
    public void setWhitespaceHandling(int handling) {
        // Only 2 turns skipping on; 0 and 1 both keep whitespace nodes.
        ignoreWhitespace = handling == 2;
    }

    // ---- moving

    private static boolean isWhitespaceText(Node n) {
        // trim removes every character at or below U+0020, so such control characters count as
        // whitespace too.
        return (n.getNodeType() == Node.TEXT_NODE) && n.getNodeValue().trim().length() == 0;
    }

    private boolean skipped(Node n) {
        switch (n.getNodeType()) {
            case Node.TEXT_NODE:
                return ignoreWhitespace && isWhitespaceText(n);
            case Node.COMMENT_NODE:
                return ignoreComments;
            case Node.PROCESSING_INSTRUCTION_NODE:
                return ignoreProcessingInstructions;
            case Node.DOCUMENT_TYPE_NODE:
                return true;
            default:
                return false;
        }
    }

    /// <summary>The node after (current, atEnd) in document order, ignoring what is skipped.</summary>
    private boolean step() {
        Node n = current;
        boolean end = atEnd;
        while (true) {
            // A null current means no read yet: start at the document's first child, or at the
            // root itself when the root is an element.
            if (n == null) {
                n = root.getNodeType() == Node.DOCUMENT_NODE ? root.getFirstChild() : root;
                end = false;
            } else if (!end && n.getNodeType() == Node.ELEMENT_NODE && n.getFirstChild() != null) {
                n = n.getFirstChild();
            } else if (n == root) {
                return finish();
            } else if (n.getNextSibling() != null) {
                n = n.getNextSibling();
                end = false;
            } else {
                // With no next sibling, climb to the parent and report its closing visit.
                n = n.getParentNode();
                if (n == null || n.getNodeType() == Node.DOCUMENT_NODE) {
                    return finish();
                }
                end = true;
            }
            if (n == null) {
                return finish();
            }
            // Closing visits are never filtered; a skipped node loops on to the next candidate.
            if (end || !skipped(n)) {
                current = n;
                atEnd = end;
                return true;
            }
        }
    }

    private boolean finish() {
        // eof is sticky: read returns false from now on.
        eof = true;
        current = null;
        atEnd = false;
        return false;
    }

    /// <summary>Moves to the next node; false at the end of the document.</summary>
    public boolean read() {
        if (eof) {
            return false;
        }
        attributeIndex = -1;
        started = true;
        return step();
    }

    public boolean isEof() {
        return eof;
    }

    /// <summary>.NET ReadState: 0 Initial, 1 Interactive, 3 EndOfFile.</summary>
    public int getState() {
        return eof ? 3 : started ? 1 : 0;
    }

    /// <summary>Moves past the current element and all it holds (or to the next node).</summary>
    public void skip() {
        attributeIndex = -1;
        // Marking the element as left makes step go past its content to the next sibling or to the
        // parent's end; an element without children moves on just as read would.
        if (current != null && current.getNodeType() == Node.ELEMENT_NODE && !atEnd) {
            atEnd = true;
        }
        read();
    }

    /// <summary>Skips to the next element, end element or text; gives its node type.</summary>
    public int moveToContent() {
        attributeIndex = -1;
        // Stops at elements, end elements, text, CDATA and any other node type; at the end it
        // returns NONE.
        while (!eof && (!started || getNodeType() == NONE || getNodeType() == WHITESPACE || getNodeType() == 7 || getNodeType() == 8)) {
            read();
        }
        return getNodeType();
    }

    public boolean readToFollowing(String name) {
        while (read()) {
            // Names are compared qualified, prefix included, and the current node is not tested
            // because read moves first; on failure the reader is at the end.
            if (getNodeType() == ELEMENT && name.equals(getName())) {
                return true;
            }
        }
        return false;
    }

    public boolean readToFollowing(String localName, String namespaceUri) {
        while (read()) {
            if (getNodeType() == ELEMENT && localName.equals(getLocalName()) && namespaceUri.equals(getNamespaceUri())) {
                return true;
            }
        }
        return false;
    }

    /// <summary>Moves to the element of a name, unless already on it (.NET MoveToContent and ReadStartElement check).</summary>
    public boolean moveToElement(String name) {
        // Stays when already on the named element; otherwise searches forward from the next node.
        if (moveToContent() == ELEMENT && name.equals(getName())) {
            return true;
        }
        return readToFollowing(name);
    }

    public boolean isStartElement() {
        // Moves the reader past whitespace, comments and instructions as a side effect; an end
        // element gives false.
        return moveToContent() == ELEMENT;
    }

    public boolean isStartElement(String localName, String namespaceUri) {
        return isStartElement() && localName.equals(getLocalName()) && namespaceUri.equals(getNamespaceUri());
    }

    // ---- the current node

    private Node node() {
        // On an attribute, the node is taken from the element's attribute map at attributeIndex.
        if (current != null && attributeIndex >= 0) {
            return current.getAttributes().item(attributeIndex);
        }
        return current;
    }

    public int getNodeType() {
        Node n = node();
        if (n == null) {
            return NONE;
        }
        // An element's closing visit reports 15 but keeps the element as the node, so name and
        // namespace still give the element's.
        if (atEnd && attributeIndex < 0) {
            return END_ELEMENT;
        }
        // Whitespace-only text reads as 13 even when it is not skipped.
        if (n.getNodeType() == Node.TEXT_NODE && isWhitespaceText(n)) {
            return WHITESPACE;
        }
        return n.getNodeType();
    }

    public String getName() {
        Node n = node();
        if (n == null) {
            return "";
        }
        int type = n.getNodeType();
        // Only elements, attributes and instructions have names; the DOM names of other nodes,
        // such as "#text", give "".
        return type == Node.ELEMENT_NODE || type == Node.ATTRIBUTE_NODE || type == Node.PROCESSING_INSTRUCTION_NODE ? n.getNodeName() : "";
    }

    public String getLocalName() {
        Node n = node();
        if (n == null) {
            return "";
        }
        // The DOM local name is null for the other node types, which then fall back to getName.
        return n.getLocalName() != null ? n.getLocalName() : getName();
    }

    public String getNamespaceUri() {
        Node n = node();
        return n == null || n.getNamespaceURI() == null ? "" : n.getNamespaceURI();
    }

    public String getNamespaceURI() {
        return getNamespaceUri();
    }

    public String getPrefix() {
        Node n = node();
        return n == null || n.getPrefix() == null ? "" : n.getPrefix();
    }

    /// <summary>The text of a text, attribute, comment or instruction node; "" for elements.</summary>
    public String getValue() {
        Node n = node();
        if (n == null || (atEnd && attributeIndex < 0) || n.getNodeType() == Node.ELEMENT_NODE) {
            return "";
        }
        return n.getNodeValue() == null ? "" : n.getNodeValue();
    }

    public boolean hasValue() {
        return getValue().length() > 0;
    }

    public int getDepth() {
        Node n = current;
        if (n == null) {
            return 0;
        }
        int depth = attributeIndex >= 0 ? 1 : 0;
        // Counts ancestors up to, but not including, the document node or the root's parent, so
        // the root is 0 and an attribute is one deeper than its element; for <a><b/></a>, b is 1.
        for (Node p = n.getParentNode(); p != null && p.getNodeType() != Node.DOCUMENT_NODE && p != root.getParentNode(); p = p.getParentNode()) {
            depth++;
        }
        return depth;
    }

    /// <summary>An element with no content (written as &lt;a/&gt; or &lt;a&gt;&lt;/a&gt;).</summary>
    public boolean isEmptyElement() {
        // Both written forms parse to an element with no child nodes; a comment inside makes it
        // non-empty.
        return current != null && !atEnd && attributeIndex < 0 && current.getNodeType() == Node.ELEMENT_NODE && current.getFirstChild() == null;
    }

    public boolean hasContent() {
        // Unlike isEmptyElement, this also holds on the element's closing visit.
        return current != null && current.getNodeType() == Node.ELEMENT_NODE && current.getFirstChild() != null;
    }

    // ---- attributes

    private NamedNodeMap attributes() {
        // Null on a closing visit or a non-element, so the attribute getters then see none; moving
        // to an attribute leaves current on the element, so they still work there.
        return current != null && !atEnd && current.getNodeType() == Node.ELEMENT_NODE ? current.getAttributes() : null;
    }

    public int getAttributeCount() {
        NamedNodeMap map = attributes();
        return map == null ? 0 : map.getLength();
    }

    public String getAttribute(String name) {
        NamedNodeMap map = attributes();
        Node a = map == null ? null : map.getNamedItem(name);
        return a == null ? null : a.getNodeValue();
    }

    public String getAttribute(String localName, String namespaceUri) {
        NamedNodeMap map = attributes();
        if (map == null) {
            return null;
        }
        // A null or empty namespace looks the attribute up by its qualified name instead.
        Node a = namespaceUri == null || namespaceUri.length() == 0 ? map.getNamedItem(localName) : map.getNamedItemNS(namespaceUri, localName);
        return a == null ? null : a.getNodeValue();
    }

    public String getAttribute(int index) {
        NamedNodeMap map = attributes();
        return map.item(index).getNodeValue();
    }

    public boolean moveToAttribute(String name) {
        NamedNodeMap map = attributes();
        if (map == null && attributeIndex >= 0) {
            map = current.getAttributes();
        }
        if (map != null) {
            for (int i = 0; i < map.getLength(); i++) {
                // Matches the qualified name; when nothing matches, the position is unchanged.
                if (name.equals(map.item(i).getNodeName())) {
                    attributeIndex = i;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean moveToFirstAttribute() {
        if (current == null || current.getNodeType() != Node.ELEMENT_NODE || current.getAttributes().getLength() == 0) {
            return false;
        }
        // The DOM keeps attributes in no promised order, so this order need not follow the source.
        attributeIndex = 0;
        return true;
    }

    public boolean moveToNextAttribute() {
        // From the element, attributeIndex -1 plus 1 is 0, so this also moves to the first
        // attribute.
        if (current == null || current.getNodeType() != Node.ELEMENT_NODE || attributeIndex + 1 >= current.getAttributes().getLength()) {
            return false;
        }
        attributeIndex++;
        return true;
    }

    /// <summary>Moves from an attribute back to its element.</summary>
    public boolean moveToElement() {
        boolean moved = attributeIndex >= 0;
        attributeIndex = -1;
        return moved;
    }

    // ---- content

    /// <summary>.NET ReadString: the text of the current element (or text run), leaving the reader on the node after it.</summary>
    public String readString() {
        moveToElement();
        if (current == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (getNodeType() == ELEMENT) {
            // An empty element returns "" without moving.
            if (isEmptyElement()) {
                return "";
            }
            read();
        }
        // Joins consecutive text, CDATA and whitespace nodes and stops on the first other node:
        // for <a>x<![CDATA[y]]></a> it gives "xy" and stops on a's end, and for <a>x<b/></a> it
        // gives "x" and stops on b.
        while (!eof && (getNodeType() == TEXT || getNodeType() == 4 || getNodeType() == WHITESPACE || getNodeType() == 14)) {
            sb.append(getValue());
            read();
        }
        return sb.toString();
    }

    public String readElementContentAsString() {
        moveToElement();
        boolean empty = isEmptyElement();
        String text = readString();
        // Consumes the end element, or the empty element that readString left in place; when a
        // child element stopped the text, the reader stays on that child. On a in
        // <r><a>5</a><b/></r>, it returns "5" with the reader on b.
        if (empty || getNodeType() == END_ELEMENT) {
            read();
        }
        return text;
    }

    /// <summary>The markup inside the current element; the reader moves past the element.</summary>
    public String readInnerXml() {
        moveToElement();
        // An end element or text gives "" without moving.
        if (current == null || getNodeType() != ELEMENT) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Each child is serialized separately and joined, so the element's own tag and attributes
        // are left out.
        for (Node child = current.getFirstChild(); child != null; child = child.getNextSibling()) {
            sb.append(XmlNode.serialize(child));
        }
        skip();
        return sb.toString();
    }

    public String readInnerContent() {
        return readInnerXml();
    }

    /// <summary>The markup of the current node with all it holds; the reader moves past it.</summary>
    public String readOuterXml() {
        moveToElement();
        if (current == null || getNodeType() == END_ELEMENT) {
            return "";
        }
        // Serializes the node itself; on a text node, skip is a plain read.
        String xml = XmlNode.serialize(current);
        skip();
        return xml;
    }

    /// <summary>A reader of the current element and all it holds.</summary>
    public XmlSubtreeReader readSubtree() {
        if (current == null || getNodeType() != ELEMENT) {
            throw new IllegalStateException("ReadSubtree can be called only if the reader is on an element node.");
        }
        Node element = current;
        // Marks the element as left so this reader's next read goes past all it holds; until then
        // it reports the element as an end element.
        atEnd = true;
        return new XmlSubtreeReader(element);
    }

    public void close() {
        root = null;
        current = null;
        eof = true;
    }

    public void dispose() {
        close();
    }
}
