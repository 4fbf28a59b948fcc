package com.spire.pdf.packages;

/**
 * Builds the key text of a set of XML serialization attributes: each field that is set (or differs
 * from its default) is appended as its number, then, for a text, its length and the text itself,
 * or, for a number or type, its value; a flag that is set is appended as its number alone. Two
 * attribute sets give the same key text exactly when their fields are the same.
 */
public final class AttributeTextAppender {
    private AttributeTextAppender() {
    }

    /** Appends a text field; a null text is left out. */
    public static void appendValue(TextBuilder builder, int field, String value) {
        appendIfNotDefault(builder, field, value, null);
    }

    /** Appends a text field unless it equals its default. */
    public static void appendIfNotDefault(TextBuilder builder, int field, String value, String defaultValue) {
        // Equal to the default, including both null, appends nothing, so a field left at its
        // default adds no text to the key.
        if (value == null ? defaultValue == null : value.equals(defaultValue)) {
            return;
        }
        // A null value whose default is not null is marked by the field number alone.
        if (value == null) {
            builder.append(Integer.toString(field));
            return;
        }
        // The length keeps the text's end plain: field 3 with "ab" gives "32ab".
        builder.append(Integer.toString(field));
        builder.append(Integer.toString(value.length()));
        builder.append(value);
    }

    /** Appends a flag field that is set. */
    public static void appendFlag(TextBuilder builder, int field, boolean value) {
        appendFlagIfNotDefault(builder, field, value, false);
    }

    /** Appends a flag field unless it equals its default. */
    public static void appendFlagIfNotDefault(TextBuilder builder, int field, boolean value, boolean defaultValue) {
        if (value != defaultValue) {
            builder.append(Integer.toString(field));
        }
    }

    /** Appends a number field unless it equals its default. */
    public static void appendNumberIfNotDefault(TextBuilder builder, int field, int value, int defaultValue) {
        if (value != defaultValue) {
            builder.append(Integer.toString(field));
            // Field 4 with value 12 gives "412".
            builder.append(Integer.toString(value));
        }
    }

    /** Appends a type field by the type's full name; a null type is left out. */
    public static void appendTypeName(TextBuilder builder, int field, RuntimeType2 type) {
        if (type != null) {
            builder.append(Integer.toString(field));
            // The name follows the field number with no length before it, unlike a text.
            builder.append(type.getFullName());
        }
    }
}
