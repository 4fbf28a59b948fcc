package com.spire.ms.System.Xml;

import com.spire.pdf.packages.AbstractTextCodec;
import com.spire.pdf.packages.EvaluationContext;
import com.spire.pdf.packages.INamespaceResolver;
import com.spire.pdf.packages.NavigatorNodeIterator;
import com.spire.pdf.packages.NodeNavigatorBase;
import com.spire.pdf.packages.XPathNavigatorWrapper;
import com.spire.pdf.packages.SchemaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A cursor over an XML tree as XPath sees it. Node types: 0 root, 1 element, 2 attribute,
 * 3 namespace, 4 text, 5 significant whitespace, 6 whitespace, 7 processing instruction,
 * 8 comment, 9 all. Namespace scopes: 0 all, 1 all but the xml namespace, 2 local. Document
 * order comparisons: 0 before, 1 after, 2 same, 3 unknown.
 */
public abstract class XPathNavigator {
    public static final int ROOT = 0;
    public static final int ELEMENT = 1;
    public static final int ATTRIBUTE = 2;
    public static final int NAMESPACE = 3;
    public static final int TEXT = 4;
    public static final int ALL = 9;

    protected XPathNavigator() {
    }

    public abstract XPathNavigator deepClone();

    public abstract int getNodeType();

    public abstract String getLocalName();

    public abstract String getName();

    public abstract String getNamespaceURI();

    public abstract String getPrefix();

    public abstract String getBaseURI();

    /** The string value: the text of the node and of all its descendants. */
    public abstract String getValue();

    public abstract boolean isEmptyElement();

    public abstract boolean moveTo(XPathNavigator other);

    public abstract boolean moveToFirstAttribute();

    public abstract boolean moveToNextAttribute();

    public abstract boolean moveToFirstNamespace(int scope);

    public abstract boolean moveToNextNamespace(int scope);

    public abstract boolean moveToNext();

    public abstract boolean moveToPrevious();

    public abstract boolean moveToFirstChild();

    public abstract boolean moveToParent();

    public abstract boolean moveToId(String id);

    public abstract boolean isSamePosition(XPathNavigator other);

    /** The table that holds one instance of each name in the document. */
    public abstract AbstractTextCodec getNameTable();

    /** Type information from validation; none unless a validator supplies it. */
    public SchemaInfo getSchemaInfo() {
        return null;
    }

    public XPathNavigator createNavigator() {
        return deepClone();
    }

    public boolean moveToFirstNamespace() {
        return moveToFirstNamespace(0);
    }

    public boolean moveToNextNamespace() {
        return moveToNextNamespace(0);
    }

    public void moveToRoot() {
        // Climbs until there is no parent, which leaves the cursor on the root.
        while (moveToParent()) {
            ;
        }
    }

    public boolean hasAttributes() {
        XPathNavigator copy = deepClone();
        // Works on a copy so this cursor does not move.
        return copy.moveToFirstAttribute();
    }

    public boolean hasChildren() {
        XPathNavigator copy = deepClone();
        return copy.moveToFirstChild();
    }

    public boolean moveToAttribute(String localName, String namespaceURI) {
        if (!moveToFirstAttribute()) {
            return false;
        }
        // Both arguments must be non-null, since equals is called on them.
        do {
            if (localName.equals(getLocalName()) && namespaceURI.equals(getNamespaceURI())) {
                return true;
            }
        } while (moveToNextAttribute());
        // On failure the cursor goes back to the element it started from.
        moveToParent();
        return false;
    }

    /** The value of an attribute of this element, or the empty string. */
    public String getAttribute(String localName, String namespaceURI) {
        XPathNavigator copy = deepClone();
        return copy.moveToAttribute(localName, namespaceURI) ? copy.getValue() : "";
    }

    /** The xml:lang in scope here (on this element or the nearest ancestor that has it), or the empty string. */
    public String getXmlLang() {
        XPathNavigator copy = deepClone();
        // From an attribute or a namespace node, the search starts at its element.
        if (copy.getNodeType() == ATTRIBUTE || copy.getNodeType() == NAMESPACE) {
            copy.moveToParent();
        }
        do {
            if (copy.moveToAttribute("lang", "http://www.w3.org/XML/1998/namespace")) {
                return copy.getValue();
            }
        } while (copy.moveToParent());
        return "";
    }

    /** The namespace URI of a prefix in scope here, or null. */
    public String lookupNamespace(String prefix) {
        XPathNavigator copy = deepClone();
        // From text or another non-element, the search starts at the parent element.
        if (copy.getNodeType() != ELEMENT) {
            copy.moveToParent();
        }
        if (copy.moveToFirstNamespace(0)) {
            do {
                if (copy.getLocalName().equals(prefix)) {
                    return copy.getValue();
                }
            } while (copy.moveToNextNamespace(0));
        }
        // The xml prefix always resolves, even where the namespace list omits it. Any other
        // unknown prefix gives null.
        return "xml".equals(prefix) ? "http://www.w3.org/XML/1998/namespace" : null;
    }

    /**
     * True only when this is a proper ancestor of the other node. The same position gives false.
     */
    public boolean isDescendant(XPathNavigator other) {
        XPathNavigator copy = other.deepClone();
        while (copy.moveToParent()) {
            if (isSamePosition(copy)) {
                return true;
            }
        }
        return false;
    }

    /** Where this node stands in document order against another: 0 before, 1 after, 2 same, 3 unknown. */
    public int comparePosition(XPathNavigator other) {
        if (isSamePosition(other)) {
            return 2;
        }
        // Chains run from the root down to the node itself.
        List<XPathNavigator> mine = ancestry(this);
        List<XPathNavigator> theirs = ancestry(other);
        // Nodes under different roots have no order, so the result is 3.
        if (!mine.get(0).isSamePosition(theirs.get(0))) {
            return 3;
        }
        int depth = 0;
        // After this loop, depth indexes the deepest common ancestor.
        while (depth + 1 < mine.size() && depth + 1 < theirs.size() && mine.get(depth + 1).isSamePosition(theirs.get(depth + 1))) {
            depth++;
        }
        // This node is an ancestor of the other, so it comes first.
        if (depth + 1 == mine.size()) {
            return 0;
        }
        if (depth + 1 == theirs.size()) {
            return 1;
        }
        XPathNavigator a = mine.get(depth + 1);
        XPathNavigator b = theirs.get(depth + 1);
        int ta = a.getNodeType();
        int tb = b.getNodeType();
        // namespaces come before attributes, which come before children
        int ra = ta == NAMESPACE ? 0 : ta == ATTRIBUTE ? 1 : 2;
        int rb = tb == NAMESPACE ? 0 : tb == ATTRIBUTE ? 1 : 2;
        if (ra != rb) {
            return ra < rb ? 0 : 1;
        }
        // Both branch nodes are siblings of the same kind. Finding b by walking forward from a
        // means a comes first.
        XPathNavigator walker = a.deepClone();
        while (ta == ATTRIBUTE ? walker.moveToNextAttribute() : ta == NAMESPACE ? walker.moveToNextNamespace(0) : walker.moveToNext()) {
            if (walker.isSamePosition(b)) {
                return 0;
            }
        }
        return 1;
    }

    private static List<XPathNavigator> ancestry(XPathNavigator node) {
        List<XPathNavigator> chain = new ArrayList<XPathNavigator>();
        XPathNavigator walker = node.deepClone();
        // Inserting at the front puts the root first. For c under b under the root, the chain is
        // [root, b, c].
        chain.add(0, walker.deepClone());
        while (walker.moveToParent()) {
            chain.add(0, walker.deepClone());
        }
        return chain;
    }

    /**
     * The context a compiled expression is evaluated in from this node: the iterator given (its
     * position and size), else one standing on this node; prefixes resolve by the resolver.
     */
    private EvaluationContext contextFor(XPathNodeIterator context, INamespaceResolver resolver) {
        EvaluationContext iterator = context instanceof EvaluationContext ? (EvaluationContext) context
                : new NavigatorNodeIterator(this, resolver);
        // A given iterator is used itself, so the resolver stays set on it after the call.
        iterator.setNamespaceResolver(resolver);
        return iterator;
    }

    public boolean evaluateBoolean(NodeNavigatorBase expr, XPathNodeIterator context, INamespaceResolver resolver) {
        // The expression must be an XPathNavigatorWrapper, or the cast throws.
        return ((XPathNavigatorWrapper) expr).matches(contextFor(context, resolver));
    }

    public double evaluateNumber(NodeNavigatorBase expr, XPathNodeIterator context, INamespaceResolver resolver) {
        return ((XPathNavigatorWrapper) expr).getNumberValue(contextFor(context, resolver));
    }

    public String evaluateString(NodeNavigatorBase expr, XPathNodeIterator context, INamespaceResolver resolver) {
        return ((XPathNavigatorWrapper) expr).getStringValue(contextFor(context, resolver));
    }

    /** The nodes the compiled expression selects from this node. */
    public XPathNodeIterator selectNodes(NodeNavigatorBase expr, INamespaceResolver resolver) {
        // With no iterator given, the expression starts from this node alone.
        return ((XPathNavigatorWrapper) expr).selectNodes(contextFor(null, resolver));
    }

    /** The children of the given node type (9 for all) of this node. */
    public XPathNodeIterator selectChildren(final int nodeType) {
        // The starting node is fixed here, so later moves of this navigator do not change the
        // iteration.
        final XPathNavigator start = deepClone();
        return new XPathNodeIterator() {
            private XPathNavigator current;
            private int position;

            @Override
            public XPathNavigator getCurrent() {
                return this.current;
            }

            @Override
            public int getCurrentPosition() {
                return this.position;
            }

            @Override
            public boolean moveNext() {
                XPathNavigator next;
                boolean moved;
                if (this.current == null) {
                    next = start.deepClone();
                    moved = next.moveToFirstChild();
                } else {
                    next = this.current.deepClone();
                    moved = next.moveToNext();
                }
                // Skips children of other types. Type 9 keeps all children.
                while (moved && nodeType != ALL && next.getNodeType() != nodeType) {
                    moved = next.moveToNext();
                }
                if (!moved) {
                    return false;
                }
                this.current = next;
                // The position is 0 before the first moveNext and counts from 1 after it.
                this.position++;
                return true;
            }

            @Override
            public XPathNodeIterator deepClone() {
                // The copy replays moveNext once per step taken, so cloning costs grow with the
                // position.
                XPathNodeIterator copy = start.selectChildren(nodeType);
                for (int i = 0; i < this.position; i++) {
                    copy.moveNext();
                }
                return copy;
            }
        };
    }

    @Override
    public String toString() {
        // Gives the string value, not the node name.
        return getValue();
    }
}
