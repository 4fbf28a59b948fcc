package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;

/**
 * A DOM traversal filter that accepts the elements of a name: the qualified name, a namespace URI
 * with a local name, or any of a list of names. The wildcard (the name table's "*") matches every name
 * or namespace; other nodes are skipped.
 */
public class NameFilter implements NodeFilter {
    private final String name;
    private final String namespaceURI;
    private final IGenericEnumerable names;
    private final String wildcard;

    public NameFilter(String name) {
        // Without a given wildcard, "*" matches every name.
        this(name, "*");
    }

    public NameFilter(String name, String wildcard) {
        this.name = name;
        this.namespaceURI = null;
        this.names = null;
        this.wildcard = wildcard;
    }

    public NameFilter(String namespaceURI, String localName, String wildcard) {
        this.name = localName;
        // A null namespace becomes "", so it matches elements that have no namespace.
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
        this.names = null;
        this.wildcard = wildcard;
    }

    public NameFilter(IGenericEnumerable names, String wildcard) {
        this.name = null;
        this.namespaceURI = null;
        this.names = names;
        this.wildcard = wildcard;
    }

    /** 1 (accept) for an element of the name, 3 (skip) for any other node. */
    public short validateNode(XmlNode2 node) {
        // Anything but an element, such as text or attributes, is skipped without being compared.
        if (node.getNodeType() != ItemType2.ELEMENT) {
            return FILTER_SKIP;
        }
        String qualifiedName = node.getNodeName();
        boolean matches;
        // List mode comes first; the other two constructors leave names null.
        if (names != null) {
            matches = false;
            for (Object each : names) {
                // A wildcard entry in the list matches every element; other entries are compared
                // with the qualified name, prefix included.
                if (StringHelper.sameOrEqual(wildcard, (String) each) || StringHelper.sameOrEqual(qualifiedName, (String) each)) {
                    matches = true;
                    break;
                }
            }
        } else if (namespaceURI != null) {
            // A missing element namespace counts as "", as it does for the filter's own namespace.
            String elementNamespace = node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
            // In this mode the local name is compared, not the qualified name, so a prefix does
            // not count. Both the namespace and the name must match, and each may be the wildcard.
            matches = (StringHelper.sameOrEqual(wildcard, namespaceURI) || elementNamespace.equals(namespaceURI))
                    && (StringHelper.sameOrEqual(wildcard, name) || StringHelper.sameOrEqual(name, node.getLocalName()));
        } else {
            // A name equal to the wildcard accepts every element.
            matches = StringHelper.sameOrEqual(wildcard, name) || StringHelper.sameOrEqual(name, qualifiedName);
        }
        return matches ? FILTER_ACCEPT : FILTER_SKIP;
    }

    @Override
    public short acceptNode(XmlNode2 node) {
        // Same answer as validateNode.
        return validateNode(node);
    }
}
