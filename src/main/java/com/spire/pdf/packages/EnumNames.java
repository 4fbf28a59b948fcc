package com.spire.pdf.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Names of enumeration values, for messages: the name of the constant of an enumeration class that has
 * a given value (a Java enum's constant at that ordinal, or the public static integer constant of an
 * int-constants class holding it); the value in digits when no constant has it.
 *
 * It also holds hidden strings: decode and lookup are stand-ins that return the empty string; the
 * strings they would decode stay hidden.
 */
public final class EnumNames {
    private EnumNames() {
    }

    public static String getName(Class<?> type, long value) {
        if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            if (value >= 0 && value < constants.length) {
                return ((Enum<?>) constants[(int) value]).name();
            }
            return Long.toString(value);
        }
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            Class<?> fieldType = field.getType();
            if (!Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)
                    || (fieldType != int.class && fieldType != long.class
                        && fieldType != short.class && fieldType != byte.class)) {
                continue;
            }
            try {
                if (((Number) field.get(null)).longValue() == value) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // a field that cannot be read names no value
            }
        }
        return Long.toString(value);
    }

    public static String nameOf(Class<?> type, long value) {
        return getName(type, value);
    }

    /** Hidden-string stand-in: returns the empty string. */
    public static String decode(String encoded) {
        return "";
    }

    /** Hidden-string stand-in: returns the empty string. */
    public static String lookup(String encoded) {
        return "";
    }
}
