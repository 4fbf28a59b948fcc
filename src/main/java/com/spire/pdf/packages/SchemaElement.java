package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * An element declaration ({@code <xs:element>}): a global element or a particle of a content model,
 * named or referring to a global one, with its type (by name or declared inside), default or fixed
 * value, derivation settings (flags, 256 meaning none set), form and identity constraints.
 */
public class SchemaElement extends Particle {
    private String name;
    private QualifiedName refName = QualifiedName.EMPTY;
    private QualifiedName schemaTypeName = QualifiedName.EMPTY;
    private SchemaType schemaType;
    private QualifiedName substitutionGroup = QualifiedName.EMPTY;
    private int block = 256;
    private int finalDerivation = 256;
    private String defaultValue;
    private String fixedValue;
    private int form;
    private boolean isAbstract;
    private boolean isNillable;
    private XmlSchemaObjectCollection constraints = new XmlSchemaObjectCollection();

    public SchemaElement() {
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public QualifiedName getRefName() {
        return refName;
    }

    public void setRefName(QualifiedName value) {
        refName = value;
    }

    public QualifiedName getSchemaTypeName() {
        return schemaTypeName;
    }

    public void setSchemaTypeName(QualifiedName value) {
        schemaTypeName = value;
    }

    public SchemaType getSchemaType() {
        return schemaType;
    }

    public void setSchemaType(SchemaType value) {
        schemaType = value;
    }

    public QualifiedName getSubstitutionGroup() {
        return substitutionGroup;
    }

    public void setSubstitutionGroup(QualifiedName value) {
        substitutionGroup = value;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int value) {
        block = value;
    }

    public int getFinal() {
        return finalDerivation;
    }

    public void setFinal(int value) {
        finalDerivation = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        defaultValue = value;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(String value) {
        fixedValue = value;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int value) {
        form = value;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public void setAbstract(boolean value) {
        isAbstract = value;
    }

    public boolean isNillable() {
        return isNillable;
    }

    public void setNillable(boolean value) {
        isNillable = value;
    }

    /** The key, keyref and unique constraints declared in the element. */
    public XmlSchemaObjectCollection getConstraints() {
        return constraints;
    }
}
