/*
 * Finds elements below a node in the constructor, and the list never changes after that. The
 * search is a recursive depth-first walk that adds each element before searching inside it, so the
 * nodes come out in document order. Only element children are descended into, and the root node
 * itself is never included. getLength and item read the stored list, so later changes to the tree
 * do not show.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements below a node, in document order, whose name matches: by qualified name ("*" for every
 * element), or by namespace URI and local name ("*" matching any). The list is taken when it is made.
 */
public class XmlElementList extends XmlNodeList {
    /**
     * Filled once by the constructor; every later call reads from it.
     */
    private final List<XmlNode2> elements = new ArrayList<XmlNode2>();

    /** Every element below the node. */
    public XmlElementList(XmlNode2 root) {
        this(root, "*");
    }

    public XmlElementList(XmlNode2 root, String name) {
        // In this mode the namespace argument is ignored and whole qualified names are compared.
        collect(root, null, name, false);
    }

    public XmlElementList(XmlNode2 root, String namespaceURI, String localName) {
        collect(root, namespaceURI, localName, true);
    }

    /**
     * The elements below the node that have every attribute the dictionary names (its keys); with
     * matchValues, each with the value the dictionary gives it.
     */
    public XmlElementList(XmlNode2 root, com.spire.ms.System.Collections.IDictionary attributes, boolean matchValues) {
        collectByAttributes(root, attributes, matchValues);
    }

    private void collectByAttributes(XmlNode2 parent, com.spire.ms.System.Collections.IDictionary attributes, boolean matchValues) {
        // An empty dictionary matches every element, because no key can make it fail.
        for (XmlNode2 child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof XmlElement) {
                boolean matches = true;
                for (Object key : attributes.getKeys()) {
                    String attributeName = String.valueOf(key);
                    // Keys and values go through String.valueOf and are compared exactly and
                    // case-sensitively. Without matchValues, only the presence of each attribute
                    // counts.
                    if (!((XmlElement) child).hasAttribute(attributeName) || (matchValues
                            && !String.valueOf(attributes.get_Item(key)).equals(((XmlElement) child).getAttribute(attributeName)))) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    elements.add(child);
                }
                collectByAttributes(child, attributes, matchValues);
            }
        }
    }

    private void collect(XmlNode2 parent, String namespaceURI, String name, boolean byNamespace) {
        for (XmlNode2 child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof XmlElement) {
                if (matches(child, namespaceURI, name, byNamespace)) {
                    elements.add(child);
                }
                // The element's own subtree is searched after the element itself has been tested,
                // which keeps the order the same as in the document.
                collect(child, namespaceURI, name, byNamespace);
            }
        }
    }

    private static boolean matches(XmlNode2 element, String namespaceURI, String name, boolean byNamespace) {
        String qualifiedName = element.getNodeName();
        if (!byNamespace) {
            // The whole qualified name must match, so the name "w:p" matches "w:p" but not "p".
            return "*".equals(name) || name.equals(qualifiedName);
        }
        // The local name is everything after the first colon: "w:p" gives "p". A name without a
        // colon gives indexOf -1, so substring(0) keeps the whole name.
        String localName = qualifiedName == null ? null : qualifiedName.substring(qualifiedName.indexOf(':') + 1);
        // A null namespace, on the element or in the argument, counts as the empty string, so a
        // null URI argument matches elements that have no namespace.
        String elementNamespace = element.getNamespaceURI() == null ? "" : element.getNamespaceURI();
        boolean namespaceMatches = "*".equals(namespaceURI)
                || elementNamespace.equals(namespaceURI == null ? "" : namespaceURI);
        return namespaceMatches && ("*".equals(name) || name.equals(localName));
    }

    @Override
    public int getLength() {
        return elements.size();
    }

    @Override
    public XmlNode2 item(int index) {
        // A negative index, or one at or past the length, gives null rather than throwing.
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }
}
