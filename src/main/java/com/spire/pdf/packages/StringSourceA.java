package com.spire.pdf.packages;

// Hidden-string holder: unscrambleText is a stand-in that returns the empty string.

/**
 * The qualified name of a node in the library's XML DOM: prefix, local name and namespace URI
 * (the empty string where there is none), made by the document that owns the node.
 */
public final class StringSourceA {
    private final String prefix;
    private final String localName;
    private final String namespaceURI;
    private final XmlDocument ownerDocument;

    public StringSourceA(String prefix, String localName, String namespaceURI, XmlDocument ownerDocument) {
        // A null prefix or namespace becomes empty, so getName can test the length without a null
        // check.
        this.prefix = prefix == null ? "" : prefix;
        // The local name is kept as given, null included.
        this.localName = localName;
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
        this.ownerDocument = ownerDocument;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getLocalName() {
        return this.localName;
    }

    public String getNamespaceURI() {
        return this.namespaceURI;
    }

    /** The qualified name: prefix:localName, or the local name alone where there is no prefix. */
    public String getName() {
        // Example: prefix "w" and local name "p" give "w:p".
        return this.prefix.length() == 0 ? this.localName : this.prefix + ":" + this.localName;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleText(String s) {
        return "";
    }
}
