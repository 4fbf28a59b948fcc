/*
 * Wraps a W3C DOM node, and the constructor attaches the wrapper to it as user data, so wrap hands
 * back that same wrapper object on later calls. Navigation, child lists and XPath results all come
 * back through wrap or wrapElement. Serialization runs a JAXP Transformer with no XML declaration,
 * and each XPath query builds a fresh XPath, optionally given a NamespaceContext. The nested
 * collections read the element's live attribute map.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.dom.RestrictionField;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import javax.xml.namespace.NamespaceContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/// <summary>
/// A node of an XML document (.NET System.Xml.XmlNode) over a W3C DOM node. Node types are the .NET
/// (and DOM) numbers: 1 element, 2 attribute, 3 text, 4 CDATA, 7 processing instruction, 8 comment,
/// 9 document. Every node but the document is given out as an XmlElement, so that it can be taken as
/// any of the node names the callers use (QueryNode, ElementNode, RestrictionNode, Restriction, zgz).
/// </summary>
public class XmlNode {
    /**
     * Key for the user data that links a DOM node back to its wrapper.
     */
    private static final String WRAPPER_KEY = XmlNode.class.getName();

    private final Node node;

    protected XmlNode(Node node) {
        this.node = node;
        if (node != null) {
            // Registering here lets wrap find this object later instead of making a second
            // wrapper; with a null handler nothing is notified when the node is cloned or
            // imported, and such a copy gets its own wrapper when first wrapped.
            node.setUserData(WRAPPER_KEY, this, null);
        }
    }

    /// <summary>The wrapper of a DOM node (the same one each time), or null.</summary>
    public static XmlNode wrap(Node node) {
        if (node == null) {
            return null;
        }
        Object known = node.getUserData(WRAPPER_KEY);
        if (known instanceof XmlNode) {
            return (XmlNode) known;
        }
        // Only a document node becomes an XmlDocument; every other type, including text, comments
        // and attributes, becomes an XmlElement.
        return node.getNodeType() == Node.DOCUMENT_NODE ? new XmlDocument((Document) node) : new XmlElement(node);
    }

    static XmlElement wrapElement(Node node) {
        XmlNode n = wrap(node);
        // Null input and any wrapper that is not an XmlElement both give null.
        return n instanceof XmlElement ? (XmlElement) n : null;
    }

    public Node getDomNode() {
        return node;
    }

    // ---- names and values

    public int getNodeType() {
        return node.getNodeType();
    }

    public String getName() {
        switch (node.getNodeType()) {
            case Node.TEXT_NODE:
                return "#text";
            case Node.CDATA_SECTION_NODE:
                return "#cdata-section";
            case Node.COMMENT_NODE:
                return "#comment";
            case Node.DOCUMENT_NODE:
                return "#document";
            default:
                // Elements, attributes and processing instructions use the DOM name, which
                // includes any prefix, for example "a:item".
                return node.getNodeName();
        }
    }

    public String getLocalName() {
        String local = node.getLocalName();
        // Nodes created without namespace support have no DOM local name, so the full name is used
        // instead.
        return local != null ? local : getName();
    }

    public String getNamespaceURI() {
        // An absent namespace, like an absent prefix below, is reported as the empty string, never
        // null.
        return node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
    }

    public String getPrefix() {
        return node.getPrefix() == null ? "" : node.getPrefix();
    }

    /// <summary>The value of a text, attribute, comment or instruction node; null for elements and documents.</summary>
    public String getValue() {
        return node.getNodeValue();
    }

    public void setValue(String value) {
        node.setNodeValue(value);
    }

    public String getInnerText() {
        String text = node.getTextContent();
        // DOM gives null text content for a document node, so a document yields the empty string
        // here.
        return text == null ? "" : text;
    }

    public String getText() {
        return getInnerText();
    }

    public void setInnerText(String text) {
        // On an element this replaces all children with a single text node, or with none when the
        // text is empty.
        node.setTextContent(text);
    }

    public String getInnerXml() {
        StringBuilder sb = new StringBuilder();
        // Each child is serialized on its own and the strings are joined, so the node's own tags
        // are left out.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            sb.append(serialize(child));
        }
        return sb.toString();
    }

    public String getOuterXml() {
        return serialize(node);
    }

    static String serialize(Node n) {
        // Text nodes skip the Transformer and get only &, < and > escaped.
        if (n.getNodeType() == Node.TEXT_NODE) {
            return escape(n.getNodeValue());
        }
        try {
            // A new factory and transformer for each call; without a stylesheet the node is copied
            // as is, and omitting the declaration keeps declarations out of the fragments that
            // getInnerXml joins.
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            t.transform(new DOMSource(n), new StreamResult(out));
            return out.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    static String escape(String text) {
        // The ampersand is replaced first so the entities added for < and > are not escaped again;
        // for example "a<b&c" becomes "a&lt;b&amp;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- the tree

    public XmlDocument getOwnerDocument() {
        // A document is its own owner; any other node goes to its owning document.
        return (XmlDocument) wrap(node.getNodeType() == Node.DOCUMENT_NODE ? node : node.getOwnerDocument());
    }

    public QueryNode getParentNode() {
        // An attribute's parent is taken as null, so its element is not returned.
        return (QueryNode) wrap(node.getNodeType() == Node.ATTRIBUTE_NODE ? null : node.getParentNode());
    }

    public XmlElement getFirstChild() {
        // Child and sibling navigation returns any node type, text and comments included, wrapped
        // as XmlElement, and null past the end.
        return wrapElement(node.getFirstChild());
    }

    public XmlElement getLastChild() {
        return wrapElement(node.getLastChild());
    }

    public XmlElement getNextSibling() {
        return wrapElement(node.getNextSibling());
    }

    public XmlElement getPreviousSibling() {
        return wrapElement(node.getPreviousSibling());
    }

    public boolean hasChildNodes() {
        return node.hasChildNodes();
    }

    public XmlNodeList getChildNodes() {
        // The list copies the children at this moment; later changes to the tree are not reflected
        // in it.
        return new XmlNodeList(node.getChildNodes());
    }

    /// <summary>The child elements.</summary>
    public XmlNodeList getChildren() {
        // Unlike getChildNodes, only element children are kept.
        ArrayList<Node> list = new ArrayList<Node>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                list.add(child);
            }
        }
        return new XmlNodeList(list);
    }

    /// <summary>The descendant elements of a name ("*" for all).</summary>
    public XmlNodeList getElements(String name) {
        // getElementsByTagName matches the qualified name among descendants in document order, so
        // the node itself is never included; other node types give an empty list.
        if (node instanceof Element) {
            return new XmlNodeList(((Element) node).getElementsByTagName(name));
        }
        if (node instanceof Document) {
            return new XmlNodeList(((Document) node).getElementsByTagName(name));
        }
        return new XmlNodeList(new ArrayList<Node>());
    }

    /// <summary>The first child element of a name (.NET XmlNode[name]).</summary>
    public XmlElement get_Item(String name) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Only direct children are checked, and the full name is compared, so "x:item" does
            // not match "item".
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                return wrapElement(child);
            }
        }
        return null;
    }

    public XmlElement findNode(String name) {
        XmlNodeList list = getElements(name);
        // getElements lists only elements, so the first entry comes back as an XmlElement; no
        // match gives null.
        return list.getCount() == 0 ? null : (XmlElement) list.get(0);
    }

    /// <summary>The first node the path selects, its prefixes resolved by the namespaces.</summary>
    public XmlElement findNode(String name, NamespaceContext namespaces) {
        return selectSingleNode(name, namespaces);
    }

    public <T extends XmlNode> T appendChild(T child) {
        Node n = child.getDomNode();
        // An XML declaration node is not added to the tree; it is handed back unchanged.
        if (n.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE && "xml".equals(n.getNodeName())) {
            return child;
        }
        // Attributes are not DOM children, so they are set on this node, which must be an element,
        // replacing any attribute with the same namespace and local name.
        if (n.getNodeType() == Node.ATTRIBUTE_NODE) {
            ((Element) node).setAttributeNodeNS((Attr) n);
            return child;
        }
        // DOM detaches a node that already has a parent before appending it here.
        node.appendChild(n);
        return child;
    }

    public <T extends XmlNode> T removeChild(T child) {
        node.removeChild(child.getDomNode());
        return child;
    }

    public <T extends XmlNode> T insertBefore(T child, XmlNode reference) {
        // A null reference appends at the end, as DOM insertBefore does.
        node.insertBefore(child.getDomNode(), reference == null ? null : reference.getDomNode());
        return child;
    }

    // ---- attributes

    public AttributeCollection getAttributes() {
        // DOM gives null attributes for non-elements, which the collection reports as zero
        // entries.
        return new AttributeCollection(node.getAttributes());
    }

    /// <summary>The attribute's value, or the empty string when there is none.</summary>
    public String getAttribute(String name) {
        // DOM returns the empty string for an absent attribute, the same value given for
        // non-elements.
        return node instanceof Element ? ((Element) node).getAttribute(name) : "";
    }

    public String getAttribute(String localName, String namespaceUri) {
        if (!(node instanceof Element)) {
            return "";
        }
        Element e = (Element) node;
        // A null or empty namespace looks up by the plain name, so a prefixed name such as "x:id"
        // can match that way; otherwise namespace and local name must both match.
        return namespaceUri == null || namespaceUri.length() == 0 ? e.getAttribute(localName) : e.getAttributeNS(namespaceUri, localName);
    }

    /**
     * Only elements hold attributes; on any other node the cast throws ClassCastException.
     */
    public void setAttribute(String name, String value) {
        ((Element) node).setAttribute(name, value);
    }

    public boolean hasAttribute(String name) {
        return node instanceof Element && ((Element) node).hasAttribute(name);
    }

    /// <summary>The attributes as named fields (null when the node has none).</summary>
    public FieldCollection getFields() {
        NamedNodeMap map = node.getAttributes();
        // Null rather than an empty collection when there are no attributes, so callers must check
        // before calling getField.
        return map == null || map.getLength() == 0 ? null : new FieldCollection(map);
    }

    // ---- XPath

    public XmlNodeList selectNodes(String xpath) {
        return selectNodes(xpath, null);
    }

    public XmlNodeList selectNodes(String xpath, NamespaceContext namespaces) {
        try {
            // Prefixes in the path are resolved only when a namespace context is given.
            XPath x = XPathFactory.newInstance().newXPath();
            if (namespaces != null) {
                x.setNamespaceContext(namespaces);
            }
            // This node is the context, so relative paths start here; the result is copied into
            // the list.
            return new XmlNodeList((NodeList) x.evaluate(xpath, node, XPathConstants.NODESET));
        } catch (XPathExpressionException e) {
            // Any XPath error becomes IllegalArgumentException naming the path, with the original
            // as cause.
            throw new IllegalArgumentException("'" + xpath + "' has an invalid token.", e);
        }
    }

    public XmlElement selectSingleNode(String xpath) {
        return selectSingleNode(xpath, null);
    }

    public XmlElement selectSingleNode(String xpath, NamespaceContext namespaces) {
        XmlNodeList list = selectNodes(xpath, namespaces);
        // Only the first selected node is kept, wrapped as XmlElement; an empty result gives null.
        return list.getCount() == 0 ? null : wrapElement(list.getDomNode(0));
    }

    public XmlElement selectNode(String xpath) {
        return selectSingleNode(xpath);
    }

    public XmlElement selectNodeWithOptions(String xpath, NamespaceContext namespaces) {
        return selectSingleNode(xpath, namespaces);
    }

    public XmlElement selectByPath(String xpath) {
        return selectSingleNode(xpath);
    }

    @Override
    public String toString() {
        return getName();
    }

    /// <summary>The attributes of a node (.NET XmlAttributeCollection).</summary>
    public static class AttributeCollection implements Iterable<XmlAttribute> {
        /**
         * Null for non-element nodes, which every accessor here treats as having no attributes.
         */
        private final NamedNodeMap map;

        AttributeCollection(NamedNodeMap map) {
            this.map = map;
        }

        public int getCount() {
            return map == null ? 0 : map.getLength();
        }

        public XmlAttribute get(int index) {
            // Each call makes a new XmlAttribute; an index out of range gives null.
            return map == null || map.item(index) == null ? null : new XmlAttribute((Attr) map.item(index));
        }

        public XmlAttribute getItem(int index) {
            return get(index);
        }

        public XmlAttribute get(String name) {
            // Matches the attribute's full name, prefix included.
            Node n = map == null ? null : map.getNamedItem(name);
            return n == null ? null : new XmlAttribute((Attr) n);
        }

        public XmlAttribute getNamedItem(String name) {
            return get(name);
        }

        public XmlAttribute get_Item(String name) {
            return get(name);
        }

        public XmlAttribute append(XmlAttribute attribute) {
            // Adds or replaces by namespace and local name on the live map, so the change shows on
            // the element.
            map.setNamedItemNS(attribute.getDomNode());
            return attribute;
        }

        public Iterator<XmlAttribute> iterator() {
            // The list is filled before iteration starts, so removing attributes during the loop
            // does not disturb it.
            ArrayList<XmlAttribute> list = new ArrayList<XmlAttribute>();
            for (int i = 0; i < getCount(); i++) {
                list.add(get(i));
            }
            return list.iterator();
        }
    }

    /// <summary>The attributes of a node as named fields with text values.</summary>
    public static class FieldCollection {
        private final NamedNodeMap map;

        FieldCollection(NamedNodeMap map) {
            this.map = map;
        }

        public RestrictionField getField(String name) {
            Node n = map.getNamedItem(name);
            // A missing attribute gives null; a present one yields its name and text value.
            return n == null ? null : new RestrictionField(name, n.getNodeValue());
        }

        public int getCount() {
            // getFields creates this only for a non-empty map, so the count is at least one then.
            return map.getLength();
        }
    }
}
