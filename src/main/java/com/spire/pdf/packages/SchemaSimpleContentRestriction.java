package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;
import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;

/**
 * The {@code <xs:restriction>} in the simple content of a complex type: the base type (by name or
 * declared inside), the facets that narrow it and the attributes the derived type has.
 */
public class SchemaSimpleContentRestriction extends AnnotatedSchemaItem {
    /**
     * Starts as the empty name; a base type declared inside is held in baseType.
     */
    private QualifiedName baseTypeName = QualifiedName.EMPTY;
    private SchemaSimpleType baseType;
    /**
     * Null until set, meaning no attribute wildcard.
     */
    private XmlSchemaAnyAttribute anyAttribute;
    /**
     * Both collections are made empty here and only handed out, never replaced, so callers fill
     * them in place.
     */
    private XmlSchemaObjectCollection facets = new XmlSchemaObjectCollection();
    private XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

    public SchemaSimpleContentRestriction() {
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

    public XmlSchemaAnyAttribute getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(XmlSchemaAnyAttribute value) {
        anyAttribute = value;
    }

    /** The facets (length, pattern, enumeration, bounds, ...). */
    public XmlSchemaObjectCollection getFacets() {
        return facets;
    }

    /** The attribute declarations and attribute group references. */
    public XmlSchemaObjectCollection getAttributes() {
        return attributes;
    }
}
