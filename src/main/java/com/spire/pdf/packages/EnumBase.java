package com.spire.pdf.packages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of enumerations: classes of integer constants that register their names and
 * values ({@link EnumRegistration}, or {@link FlagsRegistration} for bit flags) in their
 * static initializers. The static methods here look them up by the enumeration's class.
 */
public abstract class EnumBase {
    /**
     * Keyed by the enumeration's class. The map is concurrent because registration runs in static
     * initializers, which may happen on any thread.
     */
    private static final Map<Class<?>, EnumRegistration> registry = new ConcurrentHashMap<Class<?>, EnumRegistration>();

    protected EnumBase() {
    }

    public static void register(EnumRegistration registration) {
        // A later registration for the same class replaces the earlier one.
        registry.put(registration.getEnumType(), registration);
    }

    private static EnumRegistration lookup(Class<?> enumType) {
        if (enumType == null) {
            throw new IllegalArgumentException("enumType");
        }
        EnumRegistration registration = registry.get(enumType);
        if (registration == null) {
            try {
                // the enumeration registers itself when its class is initialized
                Class.forName(enumType.getName(), true, enumType.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Type provided must be an Enum.", e);
            }
            // A class that loads but registers nothing is still rejected below.
            registration = registry.get(enumType);
            if (registration == null) {
                throw new IllegalArgumentException("Type provided must be an Enum.");
            }
        }
        return registration;
    }

    /**
     * Numbers and characters become a long; a Character gives its code, so 'A' gives 65. Anything
     * else is rejected.
     */
    private static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        throw new IllegalArgumentException("The value passed in must be an enum base or an underlying type for an enum.");
    }

    /**
     * The name of the constant with the value; for bit flags, the names of the flags that make
     * it up ("A, B"); null where it has no name.
     */
    public static String getName(Class<?> enumType, long value) {
        EnumRegistration registration = lookup(enumType);
        if (registration instanceof FlagsRegistration) {
            return ((FlagsRegistration) registration).flagNames(value);
        }
        return registration.nameOf(value);
    }

    public static String getName(Class<?> enumType, Object value) {
        // Null is rejected here. Other values must be numbers or characters.
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        return getName(enumType, toLong(value));
    }

    /** Whether the enumeration has a constant with the value (a number) or the name (a string). */
    public static boolean isDefined(Class<?> enumType, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        EnumRegistration registration = lookup(enumType);
        if (value instanceof String) {
            return registration.isDefined((String) value);
        }
        return registration.isDefined(toLong(value));
    }

    public static boolean isDefined(RuntimeType2 enumType, Object value) {
        return isDefined(enumType.getJavaClass(), value);
    }

    /**
     * The value the text names: a number, or the name of a constant, or names separated by
     * commas (their values or'ed together); an unknown name is an error.
     */
    public static long parse(RuntimeType2 enumType, String text) {
        if (text == null) {
            throw new IllegalArgumentException("value");
        }
        EnumRegistration registration = lookup(enumType.getJavaClass());
        String trimmed = text.trim();
        // A leading digit or sign means a number: "-3" gives -3, and "3a" fails as not found.
        if (trimmed.length() > 0 && (Character.isDigit(trimmed.charAt(0)) || trimmed.charAt(0) == '-' || trimmed.charAt(0) == '+')) {
            try {
                return Long.parseLong(trimmed);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Requested value '" + text + "' was not found.", e);
            }
        }
        long result = 0;
        // Names match exactly and case-sensitively after trimming. Blank text splits into one
        // empty name, which is not found. With A=1 and B=2, "A, B" gives 3.
        for (String part : trimmed.split(",")) {
            int index = registration.names.indexOf(part.trim());
            if (index < 0) {
                throw new IllegalArgumentException("Requested value '" + text + "' was not found.");
            }
            // A repeated name or'ed twice leaves the result unchanged.
            result |= registration.values.get(index);
        }
        return result;
    }

    /** The value as a field of the enumeration holds it: boxed as its underlying integer type. */
    public static Object forValue(Class<?> enumType, long value) {
        // Narrowing casts keep only the low bits, so 300 for a Byte type becomes 44.
        Class<?> underlying = lookup(enumType).getUnderlyingType();
        if (underlying == Long.class) {
            return value;
        }
        if (underlying == Short.class) {
            return (short) value;
        }
        if (underlying == Byte.class) {
            return (byte) value;
        }
        return (int) value;
    }

    /**
     * The value as the format gives it (.NET Enum.Format): "D" its number, "X" its hexadecimal digits
     * (two for each byte of the underlying type),
     * otherwise its name (the flags' names for bit flags), or its number where it has none.
     */
    public static String format(RuntimeType2 enumType, Object value, String format) {
        // Format is not checked for null. Any format other than D or X, null included, gives the
        // name.
        long number = toLong(value);
        if ("D".equalsIgnoreCase(format)) {
            return Long.toString(number);
        }
        if ("X".equalsIgnoreCase(format)) {
            Object typed = forValue(enumType.getJavaClass(), number);
            // The digit count follows the underlying type: 2 for Byte, 4 for Short, 8 for Integer,
            // 16 for Long.
            int digits = typed instanceof Long ? 16 : typed instanceof Short ? 4 : typed instanceof Byte ? 2 : 8;
            // All 16 hexadecimal digits are made and only the low ones kept, so -1 for a Byte type
            // gives "FF".
            String hex = String.format("%016X", number);
            return hex.substring(16 - digits);
        }
        String name = getName(enumType.getJavaClass(), number);
        return name != null ? name : Long.toString(number);
    }
}
