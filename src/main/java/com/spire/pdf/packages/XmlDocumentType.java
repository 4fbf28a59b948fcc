/*
 * A document type declaration node that stores the root name, the public and system identifiers,
 * the notation, the encodings and the internal subset text. getEntities builds EntityDeclaration
 * nodes from the subset on first use. It wraps the subset in a minimal document, parses it with
 * the JDK DOM parser and caches the resulting EntityMap on the node.
 */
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
    private EntityMap entities;

    public XmlDocumentType(String name, String publicId, String systemId, String notationName, String inputEncoding, String xmlEncoding, String internalSubset, com.spire.pdf.packages.XmlDocument doc)
    {
        super(doc);

        // Only the name goes through the owner document's name table; the other strings are stored
        // as given.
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
        // The declared name serves both as the node type name and as the prefix.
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
        // Throws on every call, shallow or deep.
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

    /**
     * The entities declared in the internal subset, read with the JDK's XML parser (external entities
     * are not fetched); the replacement text of an internal entity becomes its child nodes.
     */
    public EntityMap getEntities()
    {
        if (this.entities != null)
        {
            return this.entities;
        }
        // The map is stored before parsing, so a missing or empty subset, or a parse that throws,
        // leaves an empty map cached, and later calls return it without parsing again.
        this.entities = new EntityMap();
        if (this.internalSubset == null || this.internalSubset.length() == 0)
        {
            return this.entities;
        }
        org.w3c.dom.Document parsed;
        try
        {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded, and loading the external DTD and external
            // entities is switched off through the standard SAX and Xerces feature names.
            factory.setExpandEntityReferences(false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(null);
            // Wraps the subset as the DOCTYPE of an empty root element with the same name; for
            // example, name r and subset <!ENTITY a 'x'> give <!DOCTYPE r [<!ENTITY a 'x'>]><r/>.
            String text = "<!DOCTYPE " + this.name + " [" + this.internalSubset + "]><" + this.name + "/>";
            parsed = builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(text)));
        }
        catch (org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException | java.io.IOException e)
        {
            // Parser, configuration and I/O failures all come out as XmlParseException, with only
            // the message kept.
            throw new XmlParseException(e.getMessage());
        }
        XmlDocument doc = getOwnerDocument();
        org.w3c.dom.NamedNodeMap declared = parsed.getDoctype().getEntities();
        for (int i = 0; i < declared.getLength(); i++)
        {
            org.w3c.dom.Entity entity = (org.w3c.dom.Entity) declared.item(i);
            EntityDeclaration declaration = new EntityDeclaration(entity.getNodeName(), entity.getPublicId(),
                    entity.getSystemId(), entity.getNotationName(), getBaseURI(), doc);
            // Entities with no system identifier are internal; external ones get a declaration
            // with no children.
            if (entity.getSystemId() == null)
            {
                declaration.appendChild(doc.createTextNode(entity.getTextContent()));
            }
            this.entities.add(declaration);
        }
        return this.entities;
    }

    /** The entities of a document type, by name. */
    public static class EntityMap
    {
        private final java.util.List<EntityDeclaration> items = new java.util.ArrayList<EntityDeclaration>();

        public void add(EntityDeclaration entity)
        {
            this.items.add(entity);
        }

        public XmlNode2 getNamedItem(String name)
        {
            // Searches in insertion order, so when names repeat the first one added wins; an
            // unknown name gives null.
            for (EntityDeclaration entity : this.items)
            {
                if (entity.getNodeName().equals(name))
                {
                    return entity;
                }
            }
            return null;
        }

        public int getLength()
        {
            return this.items.size();
        }

        public XmlNode2 item(int index)
        {
            // An index out of range, including a negative one, gives null instead of throwing.
            return index < 0 || index >= this.items.size() ? null : this.items.get(index);
        }
    }
}
