package com.spire.pdf.packages;

/**
 * The context an XML reader starts in (an XML parser context): the name table, the namespaces in scope,
 * the document type (name, public and system identifiers, internal subset), the base URI, xml:lang,
 * xml:space and the encoding.
 */
public class ReaderSettings2 {
    private AbstractTextCodec nameTable;
    private NodeEventHandler namespaceManager;
    private String docTypeName;
    private String publicId;
    private String systemId;
    private String internalSubset;
    private String baseURI;
    private String xmlLang;
    /**
     * Stored as given, with no range check.
     */
    private int xmlSpace;
    private CodePage2 encoding;

    public ReaderSettings2(AbstractTextCodec nameTable, NodeEventHandler namespaceManager, String docTypeName,
            String publicId, String systemId, String internalSubset, String baseURI, String xmlLang,
            int xmlSpace, CodePage2 encoding) {
        this.nameTable = nameTable;
        this.namespaceManager = namespaceManager;
        this.docTypeName = docTypeName;
        this.publicId = publicId;
        this.systemId = systemId;
        this.internalSubset = internalSubset;
        // A null base URI or xml:lang becomes "", so neither is ever held as null.
        this.baseURI = baseURI == null ? "" : baseURI;
        this.xmlLang = xmlLang == null ? "" : xmlLang;
        this.xmlSpace = xmlSpace;
        this.encoding = encoding;
    }

    /** The namespace manager, which gives the namespaces in scope. */
    public NodeEventHandler getContext() {
        return namespaceManager;
    }

    /** The base URI of the document read. */
    public String getBufferSize() {
        return baseURI;
    }
}
