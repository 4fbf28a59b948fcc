package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The {@code <xs:restriction>} content of a simple type: the base type (by name or declared inside)
 * and the facets that narrow it.
 */
public class SchemaSimpleRestriction extends SchemaComponent {
    /**
     * Starts as the empty name; a base type declared inside is held in baseType.
     */
    private QualifiedName baseTypeName = QualifiedName.EMPTY;
    private SchemaSimpleType baseType;
    /**
     * Made empty and never replaced; facets are added through getFacets().
     */
    private XmlSchemaObjectCollection facets = new XmlSchemaObjectCollection();

    public SchemaSimpleRestriction() {
    }

    public QualifiedName getBaseTypeName() {
        return baseTypeName;
    }

    public void setBaseTypeName(QualifiedName value) {
        baseTypeName = value;
    }

    public SchemaSimpleType getBaseType() {
        return baseType;
    }

    public void setBaseType(SchemaSimpleType value) {
        baseType = value;
    }

    /** The facets (length, pattern, enumeration, bounds, ...). */
    public XmlSchemaObjectCollection getFacets() {
        return facets;
    }
}
