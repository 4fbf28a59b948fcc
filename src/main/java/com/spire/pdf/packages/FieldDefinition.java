package com.spire.pdf.packages;

/**
 * What the XML serializer knows of a type: the type, the name it has in XML schema, and its
 * kind (1 primitive, 2 enum, 3 array or list, 4 class, 6 XML node). TypeRegistry2 keeps one for
 * each type it has met.
 */
public class FieldDefinition {
    public static final int PRIMITIVE = 1;
    public static final int ENUM = 2;
    public static final int ARRAY = 3;
    public static final int CLASS = 4;
    public static final int XML_NODE = 6;

    private RuntimeType2 type;
    private String name;
    private String typeName;
    private String fullTypeName;
    private int kind;
    private FieldDefinition listItem;
    private FieldDefinition mappedType;
    private PatternElementParser facet;
    private boolean nullable;

    public FieldDefinition(RuntimeType2 type, String name, boolean isPrimitive) {
        this(type, name, isPrimitive, null, null);
    }

    public FieldDefinition(RuntimeType2 type, String name, boolean isPrimitive, FieldDefinition mappedType,
            PatternElementParser facet) {
        this.type = type;
        this.name = name;
        this.typeName = type.getName();
        this.fullTypeName = type.getFullName();
        this.mappedType = mappedType;
        this.facet = facet;
        // Order matters: a primitive flag wins over everything, and the XML node test runs before
        // the Iterable test, so a node type that is also iterable gets kind 6, not 3.
        if (isPrimitive) {
            this.kind = PRIMITIVE;
        } else if (type.isEnum()) {
            this.kind = ENUM;
        } else if (VariantConverter.typeOf(XmlNode2.class).isAssignableFrom(type)) {
            this.kind = XML_NODE;
        } else if (type.isArray() || VariantConverter.typeOf(Iterable.class).isAssignableFrom(type)) {
            this.kind = ARRAY;
        } else {
            this.kind = CLASS;
        }
    }

    /** A type known only by name, such as one read from a schema; listItem is the item type of a list. */
    public FieldDefinition(String typeName, String fullTypeName, String name, int kind, FieldDefinition listItem) {
        this.typeName = typeName;
        this.fullTypeName = fullTypeName;
        this.name = name;
        this.kind = kind;
        this.listItem = listItem;
    }

    public RuntimeType2 getType() {
        return this.type;
    }

    /** The name of the type in XML schema. */
    public String getName() {
        return this.name;
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * Also true for a name-only type given a list item type, whatever kind number it was given.
     */
    public boolean isList() {
        return this.kind == ARRAY || this.listItem != null;
    }

    /** Whether the type is a value type, which has no null of its own. */
    public boolean isFixed() {
        // Always false for a name-only type, which has no RuntimeType2.
        return this.type != null && this.type.isValueType();
    }

    /** Whether a value of the type may be null (a nullable wrapper of a value type). */
    public boolean isRequired() {
        return this.nullable;
    }

    /**
     * Sets the flag that isRequired returns.
     */
    public void setResolved(boolean nullable) {
        this.nullable = nullable;
    }

    @Override
    public String toString() {
        // Falls back to the short name when no full name was given, as a name-only type may have.
        return this.fullTypeName != null ? this.fullTypeName : this.typeName;
    }
}
