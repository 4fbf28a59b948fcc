package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;
import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;

/**
 * The {@code <xs:extension>} in the simple content of a complex type: the simple base type's name and
 * the attributes the derived type adds.
 */
public class SchemaSimpleExtension extends AnnotatedSchemaItem {
    /**
     * Starts as the empty name; unlike the restrictions, there is no inline base type here, only a
     * name.
     */
    private QualifiedName baseTypeName = QualifiedName.EMPTY;
    private XmlSchemaAnyAttribute anyAttribute;
    /**
     * Made empty and never replaced; callers add to the collection the getter returns.
     */
    private XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

    public SchemaSimpleExtension() {
    }

    public QualifiedName getBaseTypeName() {
        return baseTypeName;
    }

    public void setBaseTypeName(QualifiedName value) {
        baseTypeName = value;
    }

    public XmlSchemaAnyAttribute getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(XmlSchemaAnyAttribute value) {
        anyAttribute = value;
    }

    /** The attribute declarations and attribute group references. */
    public XmlSchemaObjectCollection getAttributes() {
        return attributes;
    }
}
