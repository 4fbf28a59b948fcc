package com.spire.pdf.packages;

/**
 * Appends numbered fields to a serializer key: a field is written (its number,
 * then for text its length and value) only when it differs from its default.
 */
public final class FlagWriter {
    private FlagWriter() {
    }

    /**
     * A false flag writes nothing, so a reader takes a missing number as false.
     */
    public static void writeFlag(ArgumentBuilder output, int number, boolean value) {
        if (value) {
            output.append2(String.valueOf(number));
        }
    }

    /**
     * Null and the default write nothing; otherwise the length goes before the text, so number 3
     * with "ab" appends "3", "2", "ab".
     */
    public static void writeField(ArgumentBuilder output, int number, String value, String defaultValue) {
        if (value != null && !value.equals(defaultValue)) {
            output.append2(String.valueOf(number));
            output.append2(String.valueOf(value.length()));
            output.append2(value);
        }
    }

    public static void writeField(ArgumentBuilder output, int number, int value, int defaultValue) {
        if (value != defaultValue) {
            output.append2(String.valueOf(number));
            output.append2(String.valueOf(value));
        }
    }

    /**
     * Null and Object.class both count as the default and write nothing.
     */
    public static void writeField(ArgumentBuilder output, int number, Class<?> value) {
        if (value != null && value != Object.class) {
            output.append2(String.valueOf(number));
            output.append2(value.getName());
        }
    }
}
