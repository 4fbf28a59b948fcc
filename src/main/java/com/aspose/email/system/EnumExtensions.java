package com.aspose.email.system;

/**
 * Formats enumeration values.
 */
public final class EnumExtensions {
    /**
     * Only static members; no instance is ever made.
     */
    private EnumExtensions() {
    }

    /**
     * Formats a value of an enumeration as its name (the names of its flags for flags), or as a
     * number when it has none.
     *
     * @param enumType the enumeration
     * @param value    the value
     * @return the text
     */
    public static String toString(Class<?> enumType, long value) {
        return Enum.toString(enumType, value);
    }
}
