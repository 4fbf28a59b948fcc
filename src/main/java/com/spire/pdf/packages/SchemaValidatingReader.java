// Stand-in: the XML Schema validating reader, not rebuilt; passes the nodes of the reader it wraps through unchecked (no schema errors, default values or types).
package com.spire.pdf.packages;

/**
 * The reader PdfXmlReader puts over its DTD reader to validate against XML schemas (PdfXmlReader
 * named it ElementWriter, the name of the serializer's attribute writer). Its error handlers are
 * the children of {@link #parent}.
 */
public class SchemaValidatingReader extends DelegatingXmlReader {
    /**
     * The same handler node that was passed to the superclass; the public constructor makes a new
     * one per reader.
     */
    public final ParentNode parent;
    private int validationType;
    private ElementStack schemas;
    private DefaultNumberFormatter resolver;

    public SchemaValidatingReader(XmlTokenizer reader) {
        // Each reader made this way gets its own new handler node.
        this(reader, new ParentNode());
    }

    private SchemaValidatingReader(XmlTokenizer reader, ParentNode handlers) {
        super(reader, handlers);
        this.parent = handlers;
    }

    /** The kind of validation asked for (the owner's validation type). */
    public void setState(int value) {
        // Stored as given, with no range check.
        validationType = value;
    }


    /** The schemas it validates against. */
    public void setRoot(ElementStack value) {
        schemas = value;
    }


    /** The resolver schema locations are read through. */
    public void setPosition(DefaultNumberFormatter formatter) {
        resolver = formatter;
    }
}
