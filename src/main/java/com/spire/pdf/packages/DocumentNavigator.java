/*
 * Moves an XPath cursor over shared tables that are linked by index, without building any node
 * objects. The position is three indexes: a node, an attribute and a namespace. A 0 in the last
 * two means the cursor stands on the node itself. Each move method checks the attribute and
 * namespace indexes first, so sibling, child and attribute moves fail while the cursor is on an
 * attribute or namespace. moveToParent steps back from one of those to the owning element. Clones
 * and moveTo copy only the three indexes and keep using the same table arrays.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * A cursor over the document tables of a TableNavigable: the node table (entry 0 unused, entry 1 the
 * root), the attribute table and the namespace table, linked by their indexes (0: none). On an
 * attribute or a namespace the cursor keeps its element as the current node.
 */
public class DocumentNavigator extends XPathNavigator {
    /**
     * The one prefix that scope 1 of findNamespace passes over.
     */
    private static final String XML_PREFIX = "xml";

    private final TableNavigable document;
    private final AbstractTextCodec nameTable;
    /**
     * The tables are shared by reference with every clone and every cursor moved onto this one; no
     * method here writes into them.
     */
    private final NamespaceEntry2[] nodes;
    private final AttributeEntry[] attributes;
    private final NamespaceDeclEntry[] namespaces;
    private final Hashtable idTable;

    /**
     * Index into nodes; the constructor sets it to 1, the root.
     */
    private int currentNode;
    /**
     * Index into attributes, or 0. It is non-zero only while currentNamespace is 0, because each
     * move onto an attribute or namespace first requires both indexes to be 0.
     */
    private int currentAttribute;
    private int currentNamespace;

    /**
     * Starts on the root with neither an attribute nor a namespace selected.
     */
    public DocumentNavigator(TableNavigable document, AbstractTextCodec nameTable, NamespaceEntry2[] nodes,
                             AttributeEntry[] attributes, NamespaceDeclEntry[] namespaces, Hashtable idTable) {
        this.document = document;
        this.nameTable = nameTable;
        this.nodes = nodes;
        this.attributes = attributes;
        this.namespaces = namespaces;
        this.idTable = idTable;
        this.currentNode = 1;
    }

    private DocumentNavigator(DocumentNavigator other) {
        this(other.document, other.nameTable, other.nodes, other.attributes, other.namespaces, other.idTable);
        // Copies the position after the table constructor, which would otherwise leave the copy on
        // the root.
        this.currentNode = other.currentNode;
        this.currentAttribute = other.currentAttribute;
        this.currentNamespace = other.currentNamespace;
    }

    @Override
    public XPathNavigator deepClone() {
        // The clone moves independently of this cursor, because only the three int indexes are
        // copied.
        return new DocumentNavigator(this);
    }

    @Override
    public int getNodeType() {
        // The attribute and namespace checks come first, because on those positions currentNode
        // still holds the owning element.
        if (this.currentAttribute != 0) {
            return ATTRIBUTE;
        }
        if (this.currentNamespace != 0) {
            return NAMESPACE;
        }
        return this.nodes[this.currentNode].kind;
    }

    @Override
    public String getLocalName() {
        if (this.currentAttribute != 0) {
            return this.attributes[this.currentAttribute].localName;
        }
        if (this.currentNamespace != 0) {
            return this.namespaces[this.currentNamespace].prefix;
        }
        return orEmpty(this.nodes[this.currentNode].name);
    }

    @Override
    public String getName() {
        String prefix = getPrefix();
        String localName = getLocalName();
        // An empty or null prefix gives the bare local name; otherwise prefix "w" and local name
        // "p" give "w:p".
        return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    @Override
    public String getNamespaceURI() {
        if (this.currentAttribute != 0) {
            return this.attributes[this.currentAttribute].namespaceUri;
        }
        if (this.currentNamespace != 0) {
            return StringHelper.EMPTY_STRING;
        }
        return orEmpty(this.nodes[this.currentNode].prefix);
    }

    @Override
    public String getPrefix() {
        if (this.currentAttribute != 0) {
            return this.attributes[this.currentAttribute].prefix;
        }
        if (this.currentNamespace != 0) {
            return StringHelper.EMPTY_STRING;
        }
        return orEmpty(this.nodes[this.currentNode].namespace);
    }

    @Override
    public String getBaseURI() {
        return orEmpty(this.nodes[this.currentNode].localName);
    }

    @Override
    public String getValue() {
        if (this.currentAttribute != 0) {
            return this.attributes[this.currentAttribute].value;
        }
        if (this.currentNamespace != 0) {
            return this.namespaces[this.currentNamespace].uri;
        }
        // The root and elements have no value of their own; their value is all the text below
        // them, concatenated in document order.
        switch (this.nodes[this.currentNode].kind) {
            case ROOT:
            case ELEMENT:
                StringBuilder builder = new StringBuilder();
                // Starts at the first child, because appendText also walks the following siblings
                // and would otherwise add the element's own siblings.
                appendText(this.nodes[this.currentNode].firstChild, builder);
                return builder.toString();
            default:
                return orEmpty(this.nodes[this.currentNode].value);
        }
    }

    // Appends the text, significant white space and white space below the node and its following siblings.
    private void appendText(int node, StringBuilder builder) {
        // Index 0 ends a sibling chain; the recursion into elements goes as deep as the nesting.
        for (; node != 0; node = this.nodes[node].nextSibling) {
            switch (this.nodes[node].kind) {
                case TEXT:
                case 5:
                case 6:
                    if (this.nodes[node].value != null) {
                        builder.append(this.nodes[node].value);
                    }
                    break;
                case ELEMENT:
                    appendText(this.nodes[node].firstChild, builder);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isEmptyElement() {
        // An attribute or namespace position is never an empty element, whatever the owning node's
        // flag says.
        return this.currentAttribute == 0 && this.currentNamespace == 0 && this.nodes[this.currentNode].pendingEmpty;
    }

    @Override
    public boolean moveTo(XPathNavigator other) {
        DocumentNavigator navigator = other instanceof DocumentNavigator ? (DocumentNavigator) other : null;
        // Only a cursor of this class over the very same node array can be adopted, since its
        // indexes mean nothing in another table set.
        if (navigator == null || navigator.nodes != this.nodes) {
            return false;
        }
        this.currentNode = navigator.currentNode;
        this.currentAttribute = navigator.currentAttribute;
        this.currentNamespace = navigator.currentNamespace;
        return true;
    }

    @Override
    public boolean moveToFirstAttribute() {
        // Attribute moves start only from a node position, not from another attribute or a
        // namespace.
        if (this.currentAttribute != 0 || this.currentNamespace != 0) {
            return false;
        }
        // The node's endMark field holds the index of its first attribute; 0 means the node has
        // none.
        int first = this.nodes[this.currentNode].endMark;
        if (first == 0) {
            return false;
        }
        this.currentAttribute = first;
        return true;
    }

    @Override
    public boolean moveToNextAttribute() {
        if (this.currentAttribute == 0) {
            return false;
        }
        // An element's attributes are chained through nextElement, and 0 ends the chain.
        int next = this.attributes[this.currentAttribute].nextElement;
        if (next == 0) {
            return false;
        }
        this.currentAttribute = next;
        return true;
    }

    @Override
    public boolean moveToFirstNamespace(int scope) {
        if (this.currentAttribute != 0 || this.currentNamespace != 0 || this.nodes[this.currentNode].kind != ELEMENT) {
            return false;
        }
        // namespaceMark is where the walk back through the namespace chain (via previous) starts
        // for this element.
        int found = findNamespace(this.nodes[this.currentNode].namespaceMark, scope);
        if (found == 0) {
            return false;
        }
        this.currentNamespace = found;
        return true;
    }

    @Override
    public boolean moveToNextNamespace(int scope) {
        if (this.currentNamespace == 0) {
            return false;
        }
        // Continues from the entry before the current one, so repeated calls walk the same chain
        // that moveToFirstNamespace started.
        int found = findNamespace(this.namespaces[this.currentNamespace].previous, scope);
        if (found == 0) {
            return false;
        }
        this.currentNamespace = found;
        return true;
    }

    // The first namespace from the given one on that the scope takes in (0 all, 1 all but xml, 2 local).
    private int findNamespace(int namespace, int scope) {
        for (; namespace != 0; namespace = this.namespaces[namespace].previous) {
            // Scope 2 ends the walk at the first entry whose depth is not the current node index,
            // so only the leading entries that carry this element's index are returned.
            if (scope == 2 && this.namespaces[namespace].depth != this.currentNode) {
                return 0;
            }
            // For a chain A, then xml, then C, scope 0 gives A, xml, C in turn, while scope 1
            // gives A, C.
            if (scope == 1 && XML_PREFIX.equals(this.namespaces[namespace].prefix)) {
                continue;
            }
            return namespace;
        }
        return 0;
    }

    @Override
    public boolean moveToNext() {
        if (this.currentAttribute != 0 || this.currentNamespace != 0) {
            return false;
        }
        int next = this.nodes[this.currentNode].nextSibling;
        if (next == 0) {
            return false;
        }
        this.currentNode = next;
        return true;
    }

    @Override
    public boolean moveToPrevious() {
        if (this.currentAttribute != 0 || this.currentNamespace != 0) {
            return false;
        }
        int previous = this.nodes[this.currentNode].prevSibling;
        if (previous == 0) {
            return false;
        }
        this.currentNode = previous;
        return true;
    }

    @Override
    public boolean moveToFirstChild() {
        if (this.currentAttribute != 0 || this.currentNamespace != 0) {
            return false;
        }
        int first = this.nodes[this.currentNode].firstChild;
        if (first == 0) {
            return false;
        }
        this.currentNode = first;
        return true;
    }

    @Override
    public boolean moveToParent() {
        if (this.currentAttribute != 0 || this.currentNamespace != 0) {
            // The owning element is already in currentNode, so clearing both indexes is the whole
            // move.
            this.currentAttribute = 0;
            this.currentNamespace = 0;
            return true;
        }
        int parent = this.nodes[this.currentNode].parent;
        // Index 0 marks no parent, as for the root, and the cursor stays where it is.
        if (parent == 0) {
            return false;
        }
        this.currentNode = parent;
        return true;
    }

    @Override
    public boolean moveToId(String id) {
        // The id table maps an id string to a node index as an Integer. A missing table, an
        // unknown id or a value of another type leaves the cursor unmoved and returns false.
        Object node = this.idTable == null ? null : this.idTable.get_Item(id);
        if (!(node instanceof Integer)) {
            return false;
        }
        this.currentNode = (Integer) node;
        // A jump by id always lands on the node itself, dropping any attribute or namespace
        // position.
        this.currentAttribute = 0;
        this.currentNamespace = 0;
        return true;
    }

    @Override
    public boolean isSamePosition(XPathNavigator other) {
        DocumentNavigator navigator = other instanceof DocumentNavigator ? (DocumentNavigator) other : null;
        // Two positions are the same only over the same node array and with all three indexes
        // equal.
        return navigator != null && navigator.nodes == this.nodes && navigator.currentNode == this.currentNode
                && navigator.currentAttribute == this.currentAttribute && navigator.currentNamespace == this.currentNamespace;
    }

    @Override
    public AbstractTextCodec getNameTable() {
        return this.nameTable;
    }

    private static String orEmpty(String value) {
        return value == null ? StringHelper.EMPTY_STRING : value;
    }
}
