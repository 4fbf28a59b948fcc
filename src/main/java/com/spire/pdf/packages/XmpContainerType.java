package com.spire.pdf.packages;

/**
 * The RDF container an XMP node holds its items in, by the element name written for it: an ordered
 * rdf:Seq (the primary kind, taken when the node shows no other), an unordered rdf:Bag, rdf:Alt
 * alternatives, or none. Which kind is "primary" and which "secondary" is inferred from the node's use.
 */
public enum XmpContainerType {
    NONE(""),
    PRIMARY("rdf:Seq"),
    SECONDARY("rdf:Bag"),
    ALTERNATE("rdf:Alt");

    /**
     * The qualified name, prefix included, as getName returns it; NONE holds no container name.
     */
    private final String name;

    XmpContainerType(String name) {
        this.name = name;
    }

    /** The qualified element name of the container. */
    public String getName() {
        return name;
    }
}
