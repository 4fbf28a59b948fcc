package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The {@code <xs:restriction>} in the complex content of a complex type: the base type's name, the particle
 * and the attributes the derived type has.
 */
public class SchemaComplexRestriction extends AnnotatedSchemaItem {
    /**
     * Null until set, unlike SchemaElement's names, which start as QualifiedName.EMPTY.
     */
    private QualifiedName baseTypeName;
    private Particle particle;
    /**
     * Created with the object and never replaced; there is no setter, so declarations are added to
     * the returned collection.
     */
    private XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();
    /**
     * Null until set.
     */
    private XmlSchemaAnyAttribute anyAttribute;

    public QualifiedName getBaseTypeName() {
        return baseTypeName;
    }

    public void setBaseTypeName(QualifiedName value) {
        baseTypeName = value;
    }

    public Particle getParticle() {
        return particle;
    }

    public void setParticle(Particle value) {
        particle = value;
    }

    /** The attribute declarations and attribute group references. */
    public XmlSchemaObjectCollection getAttributes() {
        return attributes;
    }

    public XmlSchemaAnyAttribute getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(XmlSchemaAnyAttribute value) {
        anyAttribute = value;
    }
}
