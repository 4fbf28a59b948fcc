/*
 * Loads XML into one of two forms and hands out navigators over it. Streams, readers and URIs go
 * through a namespace-aware DOM builder, a DOM node is used through its owning document, and an
 * XML reader is turned into the library's own tables by MarkupParser. createNavigator returns the
 * tables' navigator when they exist, and otherwise a DomNavigator at the document node.
 * DomNavigator keeps a current DOM node and, while on a namespace node, the owner element, index
 * and scope, and it rebuilds the in-scope declaration list on every namespace step.
 */
package com.spire.ms.System.Xml;

import com.spire.pdf.packages.AbstractTextCodec;
import com.spire.pdf.packages.MarkupParser;
import com.spire.pdf.packages.Navigable;
import com.spire.pdf.packages.PrefixLookup;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A read-only XML document for XPath, parsed by the JDK's DOM parser; {@link #createNavigator()}
 * gives a cursor over it.
 */
public class XPathDocument {
    /**
     * Null when the document came from an XML reader; the tables hold it then.
     */
    private final Document document;
    /** The document read from an XML reader, held in the library's own tables; null for a DOM one. */
    private final Navigable tables;
    /**
     * One table per document, shared by every DomNavigator made from it through getNameTable.
     */
    private final AbstractTextCodec nameTable = new NameTable();

    public XPathDocument(InputStream stream) {
        this(new InputSource(stream));
    }

    public XPathDocument(Reader reader) {
        this(new InputSource(reader));
    }

    public XPathDocument(String uri) {
        this(new InputSource(uri));
    }

    public XPathDocument(Node node) {
        // A node that is not a document stands for its whole owner document, so navigation starts
        // at the document node and not at this node.
        this.document = node instanceof Document ? (Document) node : node.getOwnerDocument();
        this.tables = null;
    }

    /** The document an XML reader reads, whitespace kept as the space mode says. */
    public XPathDocument(PrefixLookup reader, int space) {
        this.document = null;
        this.tables = new MarkupParser(reader, space).toResult();
    }

    private XPathDocument(InputSource source) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness makes getLocalName, getNamespaceURI and getPrefix return values
            // on DOM nodes; without it getLocalName gives null and the navigator falls back to
            // getNodeName.
            factory.setNamespaceAware(true);
            // Entity references are replaced by their content, so navigators see the text and
            // elements rather than entity reference nodes.
            factory.setExpandEntityReferences(true);
            this.document = factory.newDocumentBuilder().parse(source);
            this.tables = null;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Parser setup, syntax and I/O failures all surface as IllegalArgumentException, with
            // the cause kept.
            throw new IllegalArgumentException("The XML cannot be read: " + e.getMessage(), e);
        }
    }

    public XPathNavigator createNavigator() {
        if (this.tables != null) {
            return this.tables.createNavigator();
        }
        // The navigator starts at the document node, with no namespace owner and index -1.
        return new DomNavigator(this, this.document, null, -1);
    }

    /** Keeps one instance of each name: adding a name gives back the instance kept. */
    private static final class NameTable extends AbstractTextCodec {
        private final Map<String, String> names = new java.util.HashMap<String, String>();

        @Override
        public synchronized String encodeString(String name) {
            // putIfAbsent returns the earlier value or null, so the first instance added for a
            // string is the one every later call returns; synchronized stops two threads from each
            // keeping a different instance.
            String kept = this.names.putIfAbsent(name, name);
            return kept == null ? name : kept;
        }

        @Override
        public String encodeChars(char[] chars, int offset, int count) {
            return encodeString(new String(chars, offset, count));
        }

        @Override
        public synchronized String decodeString(String name) {
            return this.names.get(name);
        }

        @Override
        public String decodeChars(char[] chars, int offset, int count) {
            return decodeString(new String(chars, offset, count));
        }
    }

    /** A cursor over a DOM tree; namespace nodes are the xmlns declarations in scope. */
    private static final class DomNavigator extends XPathNavigator {
        /**
         * The namespace URI that a namespace-aware DOM gives xmlns attributes; it is used to hide
         * them from the attribute axis.
         */
        private static final String XMLNS = "http://www.w3.org/2000/xmlns/";
        private final XPathDocument owner;
        private final Document document;
        private Node node;
        /** The element whose namespace node is current, and its index in the scope list. */
        private Element namespaceOwner;
        private int namespaceIndex;
        /**
         * The scope given to moveToFirstNamespace: 0 also adds the xml prefix, 2 reads only the
         * owner element's own declarations, and any other value walks every ancestor element.
         */
        private int namespaceScope;

        DomNavigator(XPathDocument owner, Node node, Element namespaceOwner, int namespaceIndex) {
            this.owner = owner;
            this.document = owner.document;
            this.node = node;
            this.namespaceOwner = namespaceOwner;
            this.namespaceIndex = namespaceIndex;
        }

        @Override
        public XPathNavigator deepClone() {
            // The scope is set after construction because the constructor takes none; without it
            // the copy would read scope 0 and could index a different list.
            DomNavigator copy = new DomNavigator(this.owner, this.node, this.namespaceOwner, this.namespaceIndex);
            copy.namespaceScope = this.namespaceScope;
            return copy;
        }

        private boolean onNamespace() {
            return this.namespaceOwner != null;
        }

        private String[] currentNamespace() {
            // The list is rebuilt on each call from the owner element and the stored scope, so
            // namespaceIndex stays meaningful only while the DOM is unchanged.
            return namespaces(this.namespaceOwner, this.namespaceScope).get(this.namespaceIndex);
        }

        @Override
        public int getNodeType() {
            if (onNamespace()) {
                return NAMESPACE;
            }
            switch (this.node.getNodeType()) {
                case Node.DOCUMENT_NODE:
                    return ROOT;
                case Node.ELEMENT_NODE:
                    return ELEMENT;
                case Node.ATTRIBUTE_NODE:
                    return ATTRIBUTE;
                case Node.PROCESSING_INSTRUCTION_NODE:
                    return 7;
                case Node.COMMENT_NODE:
                    return 8;
                default:
                    // Text, CDATA and any other types land here: a value that is only whitespace,
                    // or empty, gives 6, so "\n  " gives 6 while "a b" or a null value gives TEXT.
                    String text = this.node.getNodeValue();
                    return text != null && text.trim().isEmpty() ? 6 : TEXT;
            }
        }

        @Override
        public String getLocalName() {
            if (onNamespace()) {
                return currentNamespace()[0];
            }
            if (this.node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) {
                return this.node.getNodeName();
            }
            String local = this.node.getLocalName();
            // Nodes from a DOM built without namespace support give null local names; elements,
            // attributes and processing instructions then use the full node name, and other nodes
            // give "".
            return local != null ? local : (isNamed() ? this.node.getNodeName() : "");
        }

        private boolean isNamed() {
            short type = this.node.getNodeType();
            return type == Node.ELEMENT_NODE || type == Node.ATTRIBUTE_NODE || type == Node.PROCESSING_INSTRUCTION_NODE;
        }

        @Override
        public String getName() {
            if (onNamespace()) {
                return currentNamespace()[0];
            }
            return isNamed() ? this.node.getNodeName() : "";
        }

        @Override
        public String getNamespaceURI() {
            if (onNamespace()) {
                return "";
            }
            String uri = this.node.getNamespaceURI();
            return uri == null ? "" : uri;
        }

        @Override
        public String getPrefix() {
            if (onNamespace()) {
                return "";
            }
            String prefix = this.node.getPrefix();
            return prefix == null ? "" : prefix;
        }

        @Override
        public String getBaseURI() {
            // A namespace node has no DOM node of its own, so the base URI of the element that
            // owns it is used.
            String uri = onNamespace() ? this.namespaceOwner.getBaseURI() : this.node.getBaseURI();
            return uri == null ? "" : uri;
        }

        @Override
        public String getValue() {
            if (onNamespace()) {
                return currentNamespace()[1];
            }
            if (this.node.getNodeType() == Node.DOCUMENT_NODE) {
                Element root = this.document.getDocumentElement();
                // The root element's text content is the document's value; a document with no root
                // element gives "".
                return root == null ? "" : root.getTextContent();
            }
            String text = this.node.getNodeType() == Node.ELEMENT_NODE ? this.node.getTextContent() : this.node.getNodeValue();
            return text == null ? "" : text;
        }

        @Override
        public boolean isEmptyElement() {
            // Any child, even a whitespace text node, makes an element non-empty, so both <a/> and
            // <a></a> count as empty.
            return !onNamespace() && this.node.getNodeType() == Node.ELEMENT_NODE && !this.node.hasChildNodes();
        }

        @Override
        public boolean moveTo(XPathNavigator other) {
            // Only a navigator over the same DOM document can be adopted; otherwise the position
            // stays unchanged and false is returned.
            if (!(other instanceof DomNavigator) || ((DomNavigator) other).document != this.document) {
                return false;
            }
            DomNavigator o = (DomNavigator) other;
            this.node = o.node;
            this.namespaceOwner = o.namespaceOwner;
            this.namespaceIndex = o.namespaceIndex;
            this.namespaceScope = o.namespaceScope;
            return true;
        }

        private List<Attr> attributes(Node element) {
            List<Attr> result = new ArrayList<Attr>();
            NamedNodeMap map = element.getAttributes();
            for (int i = 0; map != null && i < map.getLength(); i++) {
                Attr attr = (Attr) map.item(i);
                // With namespaces on, declarations carry the xmlns namespace URI, and the name
                // test also drops them when the DOM was built without namespace support.
                if (!XMLNS.equals(attr.getNamespaceURI()) && !attr.getName().startsWith("xmlns")) {
                    result.add(attr);
                }
            }
            return result;
        }

        @Override
        public boolean moveToFirstAttribute() {
            if (onNamespace() || this.node.getNodeType() != Node.ELEMENT_NODE) {
                return false;
            }
            // The first non-declaration attribute, in NamedNodeMap order, becomes current; an
            // element with only xmlns attributes gives false.
            List<Attr> attrs = attributes(this.node);
            if (attrs.isEmpty()) {
                return false;
            }
            this.node = attrs.get(0);
            return true;
        }

        @Override
        public boolean moveToNextAttribute() {
            if (onNamespace() || this.node.getNodeType() != Node.ATTRIBUTE_NODE) {
                return false;
            }
            // The attribute list is rebuilt from the owner element and the current attribute is
            // found with indexOf, so each step scans the whole list again.
            List<Attr> attrs = attributes(((Attr) this.node).getOwnerElement());
            int index = attrs.indexOf(this.node);
            if (index < 0 || index + 1 >= attrs.size()) {
                return false;
            }
            this.node = attrs.get(index + 1);
            return true;
        }

        /** The namespace declarations in scope at an element, nearest first, as prefix and URI. */
        private static List<String[]> namespaces(Element element, int scope) {
            // LinkedHashMap keeps the nearest declaration of each prefix in the order met from the
            // element outward, so an inner xmlns:p hides an outer one.
            Map<String, String> seen = new LinkedHashMap<String, String>();
            for (Node n = element; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode()) {
                NamedNodeMap map = n.getAttributes();
                for (int i = 0; i < map.getLength(); i++) {
                    Attr attr = (Attr) map.item(i);
                    String name = attr.getName();
                    if (name.equals("xmlns") || name.startsWith("xmlns:")) {
                        String prefix = name.equals("xmlns") ? "" : name.substring(6);
                        if (!seen.containsKey(prefix)) {
                            seen.put(prefix, attr.getValue());
                        }
                    }
                }
                if (scope == 2) {
                    break;
                }
            }
            if (scope == 0) {
                seen.putIfAbsent("xml", "http://www.w3.org/XML/1998/namespace");
            }
            List<String[]> result = new ArrayList<String[]>();
            for (Map.Entry<String, String> e : seen.entrySet()) {
                // an empty default namespace undeclares it
                if (!(e.getKey().isEmpty() && e.getValue().isEmpty())) {
                    // Example: xmlns="" on an inner element is met first and records the empty
                    // prefix with an empty URI, which blocks an outer default declaration and is
                    // itself left out.
                    result.add(new String[] { e.getKey(), e.getValue() });
                }
            }
            return result;
        }

        @Override
        public boolean moveToFirstNamespace(int scope) {
            if (onNamespace() || this.node.getNodeType() != Node.ELEMENT_NODE) {
                return false;
            }
            // The list is built here only to check that it is non-empty; when no declaration is in
            // scope, the cursor stays on the element.
            if (namespaces((Element) this.node, scope).isEmpty()) {
                return false;
            }
            this.namespaceOwner = (Element) this.node;
            this.namespaceIndex = 0;
            this.namespaceScope = scope;
            return true;
        }

        @Override
        public boolean moveToNextNamespace(int scope) {
            if (!onNamespace()) {
                return false;
            }
            // The scope argument is not consulted; the scope stored by moveToFirstNamespace is
            // used, so the index keeps counting in the same list.
            if (this.namespaceIndex + 1 >= namespaces(this.namespaceOwner, this.namespaceScope).size()) {
                return false;
            }
            this.namespaceIndex++;
            return true;
        }

        private static boolean visible(Node n) {
            short type = n.getNodeType();
            // Document type, entity and notation nodes are skipped by the sibling and child moves.
            return type != Node.DOCUMENT_TYPE_NODE && type != Node.ENTITY_NODE && type != Node.NOTATION_NODE;
        }

        @Override
        public boolean moveToNext() {
            if (onNamespace() || this.node.getNodeType() == Node.ATTRIBUTE_NODE) {
                return false;
            }
            for (Node n = this.node.getNextSibling(); n != null; n = n.getNextSibling()) {
                if (visible(n)) {
                    this.node = n;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean moveToPrevious() {
            if (onNamespace() || this.node.getNodeType() == Node.ATTRIBUTE_NODE) {
                return false;
            }
            for (Node n = this.node.getPreviousSibling(); n != null; n = n.getPreviousSibling()) {
                if (visible(n)) {
                    this.node = n;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean moveToFirstChild() {
            if (onNamespace() || this.node.getNodeType() == Node.ATTRIBUTE_NODE) {
                return false;
            }
            for (Node n = this.node.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (visible(n)) {
                    this.node = n;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean moveToParent() {
            if (onNamespace()) {
                this.node = this.namespaceOwner;
                this.namespaceOwner = null;
                this.namespaceIndex = -1;
                return true;
            }
            // DOM attributes have no parent node, so an attribute's parent is taken as its owner
            // element.
            Node parent = this.node.getNodeType() == Node.ATTRIBUTE_NODE ? ((Attr) this.node).getOwnerElement() : this.node.getParentNode();
            if (parent == null) {
                return false;
            }
            this.node = parent;
            return true;
        }

        @Override
        public boolean moveToId(String id) {
            // getElementById matches only attributes typed as IDs, such as through a DTD; a plain
            // attribute named id is not matched.
            Element element = this.document.getElementById(id);
            if (element == null) {
                return false;
            }
            this.node = element;
            this.namespaceOwner = null;
            return true;
        }

        @Override
        public boolean isSamePosition(XPathNavigator other) {
            if (!(other instanceof DomNavigator)) {
                return false;
            }
            DomNavigator o = (DomNavigator) other;
            // Positions compare by node identity, so navigators on equal but distinct nodes
            // differ, and namespace nodes match only with the same owner and index.
            return o.node == this.node && o.namespaceOwner == this.namespaceOwner && o.namespaceIndex == this.namespaceIndex;
        }

        @Override
        public AbstractTextCodec getNameTable() {
            return this.owner.nameTable;
        }
    }
}
