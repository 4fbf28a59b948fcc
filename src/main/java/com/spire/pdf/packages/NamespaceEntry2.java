package com.spire.pdf.packages;

// A node of the document tables that MarkupParser and TableNavigableWriter build and DocumentNavigator reads.
public class NamespaceEntry2 {
    /**
     * Links between nodes are int indexes into the same table, not object references, so a table
     * of entries is all that is needed to walk the tree.
     */
    public int firstChild;
    public int parent;
    // The node's first attribute (0: none).
    public int endMark;
    public int prevSibling;
    public int nextSibling;
    // The node type, as XPathNavigator numbers them.
    public int kind;
    // The base URI.
    public String localName;
    // An element written as an empty tag.
    public boolean pendingEmpty;
    // The local name.
    public String name;
    // The namespace URI.
    public String prefix;
    // The prefix.
    public String namespace;
    public String value;
    // The xml:lang in scope.
    public String extra;
    // The first namespace in scope.
    public int namespaceMark;
    // The line number.
    public int attributeCount;
    // The line position.
    public int depthMark;
}
