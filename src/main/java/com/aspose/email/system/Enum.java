package com.aspose.email.system;

import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of enumerations. An enumeration is a class of integer constants that registers, in
 * its static initializer, a {@link SimpleEnum} (or a {@link FlaggedEnum} for bit flags) naming
 * its values; the static methods here look them up. An enumeration is named by its class or by
 * its type token.
 */
public abstract class Enum {
    /**
     * Keyed by the enumeration class. Concurrent because a lookup can trigger registration from
     * class initialization on any thread.
     */
    private static final Map<Class<?>, SimpleEnum> registry = new ConcurrentHashMap<Class<?>, SimpleEnum>();

    protected Enum() {
    }

    /**
     * Registers the names and values of an enumeration.
     *
     * @param values the description of the enumeration
     */
    public static void register(SimpleEnum values) {
        // A second registration for the same class replaces the first.
        registry.put(values.enumType, values);
    }

    private static Class<?> classOf(TypeDescriptor enumType) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        return enumType.toJavaClass();
    }

    private static SimpleEnum lookup(Class<?> enumType) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        SimpleEnum values = registry.get(enumType);
        if (values == null) {
            try {
                // The enumeration registers itself when its class is initialized.
                Class.forName(enumType.getName(), true, enumType.getClassLoader());
            } catch (ClassNotFoundException e) {
                // The class cannot be loaded.
                throw new ArgumentException("Type provided must be an Enum.", "enumType", e);
            }
            values = registry.get(enumType);
            // The class loaded but registered nothing, so it is not an enumeration.
            if (values == null) {
                throw new ArgumentException("Type provided must be an Enum.", "enumType");
            }
        }
        return values;
    }

    private static long toLong(Object value) {
        // Other numbers go through longValue, so 2.7 becomes 2. A Character counts by its code.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        throw new ArgumentException("The value passed in must be an enum base or an underlying type for an enum.", "value");
    }

    /**
     * Gets the name of the constant with the given value.
     *
     * @param enumType the enumeration
     * @param value    the value
     * @return the name, or null when no constant has that value
     */
    public static String getName(Class<?> enumType, long value) {
        // When several constants share a value, the first added wins.
        return lookup(enumType).nameOf(value);
    }

    public static String getName(Class<?> enumType, Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return getName(enumType, toLong(value));
    }

    public static String getName(TypeDescriptor enumType, Object value) {
        return getName(classOf(enumType), value);
    }

    public static String[] getNames(Class<?> enumType) {
        return lookup(enumType).names.toArray(new String[0]);
    }

    /**
     * Gets the values of the constants, in the order they were declared, without repeats.
     *
     * @param enumType the enumeration
     * @return the values
     */
    public static List<Long> getValues(Class<?> enumType) {
        List<Long> values = new ArrayList<Long>();
        for (Long value : lookup(enumType).values) {
            // Drops repeated values from aliases and keeps the first-seen order.
            if (!values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    public static List<Long> getValues(TypeDescriptor enumType) {
        return getValues(classOf(enumType));
    }

    /**
     * Gets the value of the constant with the given name.
     *
     * @param enumType the enumeration
     * @param name     the name
     * @return the value
     */
    public static long getValue(Class<?> enumType, String name) {
        return parseValue(lookup(enumType), name, false);
    }

    /**
     * Tells whether an enumeration has a constant with the given value (a number) or name (a
     * string).
     *
     * @param enumType the enumeration
     * @param value    the value or the name
     * @return true when such a constant exists
     */
    public static boolean isDefined(Class<?> enumType, Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        SimpleEnum values = lookup(enumType);
        if (value instanceof String) {
            // Names are case-sensitive here, and a string is never read as a number. "3" is
            // defined only if a constant has that name.
            return values.names.contains(value);
        }
        return values.values.contains(toLong(value));
    }

    public static boolean isDefined(Class<?> enumType, long value) {
        return lookup(enumType).values.contains(value);
    }

    public static boolean isDefined(TypeDescriptor enumType, Object value) {
        return isDefined(classOf(enumType), value);
    }

    public static Object parse(Class<?> enumType, String value) {
        return parse(enumType, value, false);
    }

    public static Object parse(TypeDescriptor enumType, String value) {
        return parse(classOf(enumType), value, false);
    }

    public static Object parse(TypeDescriptor enumType, String value, boolean ignoreCase) {
        return parse(classOf(enumType), value, ignoreCase);
    }

    /**
     * Converts a name, a comma-separated list of names (for flags) or a number to the value.
     *
     * @param enumType   the enumeration
     * @param value      the text
     * @param ignoreCase whether the case of names is ignored
     * @return the value, boxed in the underlying type of the enumeration (an Integer, a Long...)
     */
    public static Object parse(Class<?> enumType, String value, boolean ignoreCase) {
        SimpleEnum values = lookup(enumType);
        return values.box(parseValue(values, value, ignoreCase));
    }

    private static long parseValue(SimpleEnum values, String value, boolean ignoreCase) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        String text = value.trim();
        if (text.length() == 0) {
            throw new ArgumentException("Must specify valid information for parsing in the string.", "value");
        }
        char first = text.charAt(0);
        // Numeric text is accepted even when no constant has that value, and "+5" gives 5. Text
        // that Long.parseLong rejects, such as "-A" or an overflow, falls through to names.
        if (Character.isDigit(first) || first == '-' || first == '+') {
            try {
                return Long.parseLong(first == '+' ? text.substring(1) : text);
            } catch (NumberFormatException e) {
                // not a number: read as names
            }
        }
        long result = 0;
        // Names are combined with OR, so "Read, Write" gives Read | Write, even for non-flag
        // enumerations. An empty part, as in "A,,B", throws.
        for (String part : text.split(",")) {
            String name = part.trim();
            Long found = null;
            for (int i = 0; i < values.names.size(); i++) {
                String key = values.names.get(i);
                // The first matching name in order wins, which matters when names differ only by
                // case.
                if (ignoreCase ? key.equalsIgnoreCase(name) : key.equals(name)) {
                    found = values.values.get(i);
                    break;
                }
            }
            if (found == null) {
                throw new ArgumentException("Requested value '" + name + "' was not found.");
            }
            result |= found;
        }
        return result;
    }

    /**
     * Formats a value as its name, as the names of its flags for a flags enumeration, or as
     * a number when it has no name.
     *
     * @param enumType the enumeration
     * @param value    the value
     * @return the text
     */
    public static String toString(Class<?> enumType, long value) {
        return lookup(enumType).format(value);
    }

    // The same lookups by type token (the TypeDescriptor that ArrayHelper.typeOf gives).

    public static String getName(TypeDescriptor enumType, long value) {
        return getName(enumType.toJavaClass(), value);
    }

    public static String[] getNames(TypeDescriptor enumType) {
        return getNames(enumType.toJavaClass());
    }

    public static boolean isDefined(TypeDescriptor enumType, long value) {
        return isDefined(enumType.toJavaClass(), value);
    }

    public static String toString(TypeDescriptor enumType, long value) {
        return toString(enumType.toJavaClass(), value);
    }

    /**
     * The names and values of an enumeration.
     */
    public static class SimpleEnum {
        final Class<?> enumType;
        final Class<?> underlyingType;
        /** The names and the values of the constants, in the order they were added. */
        final List<String> names = new ArrayList<String>();
        final List<Long> values = new ArrayList<Long>();

        public SimpleEnum(Class<?> enumType, Class<?> underlyingType) {
            this.enumType = enumType;
            this.underlyingType = underlyingType;
        }

        /**
         * Adds a constant.
         *
         * @param name  the name
         * @param value the value
         */
        protected void addConstant(String name, long value) {
            names.add(name);
            values.add(value);
        }

        public Class<?> getEnumType() {
            return enumType;
        }

        String nameOf(long value) {
            int index = values.indexOf(value);
            return index < 0 ? null : names.get(index);
        }

        String format(long value) {
            String name = nameOf(value);
            return name != null ? name : Long.toString(value);
        }

        /** Boxes a value in the underlying type. */
        Object box(long value) {
            // Narrowing wraps out-of-range values: (byte) 300 is 44. Any other underlying type is
            // boxed as an Integer.
            if (underlyingType == Long.class) {
                return value;
            }
            if (underlyingType == Short.class) {
                return (short) value;
            }
            if (underlyingType == Byte.class) {
                return (byte) value;
            }
            return (int) value;
        }
    }

    /**
     * The names and values of an enumeration of bit flags.
     */
    public static class FlaggedEnum extends SimpleEnum {
        public FlaggedEnum(Class<?> enumType, Class<?> underlyingType) {
            super(enumType, underlyingType);
        }

        @Override
        String format(long value) {
            String name = nameOf(value);
            if (name != null) {
                return name;
            }
            // Zero with no name of its own is written as "0".
            if (value == 0) {
                return "0";
            }
            // Names of the flags that make up the value, largest first, as in "A, B".
            List<Integer> order = new ArrayList<Integer>();
            for (int i = 0; i < values.size(); i++) {
                order.add(i);
            }
            // Unsigned descending order takes combined flags (such as 3) before their parts (1 and
            // 2). Negative values sort as the largest.
            order.sort((a, b) -> Long.compareUnsigned(values.get(b), values.get(a)));
            long rest = value;
            List<String> parts = new ArrayList<String>();
            for (int i : order) {
                long flag = values.get(i);
                if (flag != 0 && (rest & flag) == flag) {
                    // Inserting at the front reverses the walk, so the text lists smaller flags
                    // first. With A = 1 and B = 4, the value 5 gives "A, B".
                    parts.add(0, names.get(i));
                    rest &= ~flag;
                }
            }
            // Any bit without a name makes the whole value print as a number. With only 1 and 4
            // defined, 9 gives "9".
            if (rest != 0) {
                return Long.toString(value);
            }
            return String.join(", ", parts);
        }
    }
}
