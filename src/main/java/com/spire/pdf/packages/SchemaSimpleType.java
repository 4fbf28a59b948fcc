package com.spire.pdf.packages;

/**
 * A simple type of an XML schema ({@code <xs:simpleType>}), such as the anonymous type declared
 * inside an attribute declaration or a member of a union: its name, its final derivation flags
 * (256 meaning none set) and its content (a union, list or restriction).
 */
public class SchemaSimpleType extends SchemaType {
    private static SchemaSimpleType anySimpleType;

    private String name;
    private int finalDerivation = 256;
    private SchemaComponent content;

    public SchemaSimpleType() {
    }

    /** The built-in {@code xs:anySimpleType}, the simple type every other one derives from. */
    public static synchronized SchemaSimpleType anySimpleType() {
        if (anySimpleType == null) {
            SchemaSimpleType type = new SchemaSimpleType();
            type.setName("anySimpleType");
            type.datatype = SettingsBase.lookupByName("anySimpleType", "http://www.w3.org/2001/XMLSchema");
            anySimpleType = type;
        }
        return anySimpleType;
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

    /** The union, list or restriction that gives the type's values. */
    public SchemaComponent getContent() {
        return content;
    }

    public void setContent(SchemaComponent value) {
        content = value;
    }
}
