package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * A complex type of an XML schema ({@code <xs:complexType>}): its name, derivation settings, content
 * model (simple or complex content), particle (all, choice, sequence or group reference) and attributes.
 * The derivation values are flags, 256 meaning none set.
 */
public class SchemaComplexType extends SchemaType {
    private String name;
    /**
     * 256 is SchemaDerivationMethod.NONE, meaning no final setting was given; it differs from 0
     * (EMPTY), an empty setting.
     */
    private int finalDerivation = 256;
    private int block = 256;
    private boolean mixed;
    private boolean isAbstract;
    private AnnotatedSchemaItem contentModel;
    private Particle particle;
    private XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();
    private XmlSchemaAnyAttribute anyAttribute;

    public SchemaComplexType() {
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public int getFinal() {
        return finalDerivation;
    }

    public void setFinal(int value) {
        finalDerivation = value;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int value) {
        block = value;
    }

    public boolean isMixed() {
        return mixed;
    }

    public void setMixed(boolean value) {
        mixed = value;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean value) {
        isAbstract = value;
    }

    /** The simple or complex content, or null when the type declares its particle directly. */
    public AnnotatedSchemaItem getContentModel() {
        return contentModel;
    }

    public void setContentModel(AnnotatedSchemaItem value) {
        contentModel = value;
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

    /** The type's name in its schema's target namespace; empty for an unnamed type. */
    public QualifiedName getTypeName() {
        // An unnamed type gets the shared empty name, not a name in some namespace.
        if (getName() == null || getName().length() == 0) {
            return QualifiedName.EMPTY;
        }
        // Walks up to the nearest compilation context, whose target namespace qualifies the name;
        // a null namespace becomes empty.
        for (SchemaItem item = getParent(); item != null; item = item.getParent()) {
            if (item instanceof CompilationContext) {
                String ns = ((CompilationContext) item).getTargetNamespace();
                return new QualifiedName(getName(), ns == null ? "" : ns);
            }
        }
        // With no such ancestor, for example a type not yet attached to a schema, the name gets
        // the empty namespace.
        return new QualifiedName(getName(), "");
    }
}
