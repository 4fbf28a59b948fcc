package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * An XMP array property: an element {@code prefix:name} holding one RDF container (rdf:Bag, rdf:Seq or
 * rdf:Alt, by its array type) whose rdf:li children are the items.
 */
public class XmpArrayProperty extends XmpElement {
    private static final String RDF_PREFIX = "rdf";
    private static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    private final XmpArrayType arrayType;

    public XmpArrayProperty(XmpMetadata metadata, XmlNode2 parent, String prefix, String name, String namespaceUri,
            XmpArrayType arrayType) {
        super(metadata, parent, prefix, name, namespaceUri);
        this.arrayType = arrayType;
    }

    public XmpArrayType getArrayType() {
        return arrayType;
    }

    /** Writes the property's element with its empty container. */
    @Override
    public void createElement() {
        // The property element must exist first, because the container is appended to the element
        // findElement returns.
        super.createElement();
        // Any other array type, including null, gives rdf:Bag.
        String containerName = arrayType == XmpArrayType.SEQ ? "Seq" : arrayType == XmpArrayType.ALT ? "Alt" : "Bag";
        // Only the empty container is created, with the rdf prefix; no rdf:li items are added
        // here.
        XmlElement container = getMetadata().createElement(RDF_PREFIX, containerName, RDF_NAMESPACE);
        findElement().appendChild(container);
    }
}
