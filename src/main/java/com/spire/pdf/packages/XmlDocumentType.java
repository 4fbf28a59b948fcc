package com.spire.pdf.packages;

public class XmlDocumentType extends XmlNode2
{
    private String name;
    private String systemId;
    private String notationName;
    private String internalSubset;
    private String inputEncoding;
    private String xmlEncoding;
    private String publicId;

    public XmlDocumentType(String name, String publicId, String systemId, String notationName, String inputEncoding, String xmlEncoding, String internalSubset, com.spire.pdf.packages.XmlDocument doc)
    {
        super(doc);

        this.name = doc.getNameTable().encodeString(name);
        this.publicId = publicId;
        this.systemId = systemId;
        this.notationName = notationName;
        this.inputEncoding = inputEncoding;
        this.xmlEncoding = xmlEncoding;
        this.internalSubset = internalSubset;
    }

    /** A document type declared with its identifiers and internal subset, without notation or encodings. */
    public XmlDocumentType(String name, String publicId, String systemId, String internalSubset, com.spire.pdf.packages.XmlDocument doc)
    {
        this(name, publicId, systemId, null, null, null, internalSubset, doc);
    }

    @Override
    public String getNodeTypeName()
    {
        return this.name;
    }

    public String getSystemId()
    {
        return this.systemId;
    }

    public String getInternalSubset()
    {
        return this.internalSubset;
    }

    public String getNotationName()
    {
        return this.notationName;
    }

    @Override
    public ItemType2 getNodeType()
    {
        return ItemType2.DOCUMENT_TYPE;
    }

    public String getInputEncoding()
    {
        return this.inputEncoding;
    }

    @Override
    public com.spire.pdf.packages.XmlNode2 cloneNode(boolean deep)
    {
        throw new IllegalStateException();
    }

    public String getPublicId()
    {
        return this.publicId;
    }

    @Override
    public String getPrefix()
    {
        return this.name;
    }

    public String getXmlEncoding()
    {
        return this.xmlEncoding;
    }
}
