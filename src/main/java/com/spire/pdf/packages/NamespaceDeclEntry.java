package com.spire.pdf.packages;

// A namespace declaration of the document tables that MarkupParser and TableNavigableWriter build and
// DocumentNavigator reads.
public class NamespaceDeclEntry {
    // The element that declares it.
    public int depth;
    /**
     * The declared prefix and the namespace URI it is bound to.
     */
    public String prefix;
    public String uri;
    // The next namespace in scope (0: none).
    public int previous;
}
