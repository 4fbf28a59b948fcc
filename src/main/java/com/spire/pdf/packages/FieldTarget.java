package com.spire.pdf.packages;

/**
 * The mapping of a type to XML that a field's items point at: the root element name and
 * namespace, the type definition it maps, and the XML type name and namespace it is written as.
 */
public class FieldTarget
{
    private String name;
    private String defaultNamespace;
    private FieldDefinition definition;
    private String xmlType;
    private String xmlNamespace;
    private boolean set;
    private PdfItemBase group;

    /**
     * ns becomes the root namespace; the XML type name and namespace can be replaced later through
     * their setters.
     */
    public FieldTarget(String name, String ns, FieldDefinition definition, String xmlType, String xmlNamespace)
    {
        this.name = name;
        this.defaultNamespace = ns;
        this.definition = definition;
        this.xmlType = xmlType;
        this.xmlNamespace = xmlNamespace;
    }

    /** The root element name. */
    public String getName()
    {
        return this.name;
    }

    /** The root element namespace. */
    public String getDefaultNamespace()
    {
        return this.defaultNamespace;
    }

    /** Sets the root element name and namespace from the qualified name; none when null. */
    public void setRootName(QualifiedName rootName)
    {
        // A null argument leaves the name and namespace as they were; they are not cleared.
        if (rootName != null)
        {
            this.name = rootName.getLocalPart();
            this.defaultNamespace = rootName.getNamespaceUri();
        }
    }

    public FieldDefinition getDefinition()
    {
        return this.definition;
    }

    /** The XML type name the type is written as. */
    public String getLabel()
    {
        // getLabel returns the XML type name, and getText returns the XML type namespace.
        return this.xmlType;
    }

    /** The XML type namespace. */
    public String getText()
    {
        return this.xmlNamespace;
    }

    public void setXmlType(String value)
    {
        this.xmlType = value;
    }

    public void setXmlNamespace(String value)
    {
        this.xmlNamespace = value;
    }

    /** Whether the type is written as a multi-reference value (SOAP encoding); no mapping here sets it. */
    public boolean isSet()
    {
        return this.set;
    }

    /** The map the mapping keeps for the members of its type (a named field group is one). */
    public PdfItemBase getGroup()
    {
        return this.group;
    }
}
