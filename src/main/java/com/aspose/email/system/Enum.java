package com.aspose.email.system;

import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of enumerations. An enumeration is a class of integer constants that registers, in
 * its static initializer, a {@link SimpleEnum} (or a {@link FlaggedEnum} for bit flags) naming
 * its values; the static methods here look them up.
 */
public abstract class Enum {
    private static final Map<Class<?>, SimpleEnum> registry = new ConcurrentHashMap<Class<?>, SimpleEnum>();

    protected Enum() {
    }

    /**
     * Registers the names and values of an enumeration.
     *
     * @param values the description of the enumeration
     */
    public static void register(SimpleEnum values) {
        registry.put(values.enumType, values);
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
                throw new ArgumentException("Type provided must be an Enum.", "enumType", e);
            }
            values = registry.get(enumType);
            if (values == null) {
                throw new ArgumentException("Type provided must be an Enum.", "enumType");
            }
        }
        return values;
    }

    private static long toLong(Object value) {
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
        return lookup(enumType).nameOf(value);
    }

    public static String getName(Class<?> enumType, Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return getName(enumType, toLong(value));
    }

    public static String[] getNames(Class<?> enumType) {
        return lookup(enumType).constants.keySet().toArray(new String[0]);
    }

    /**
     * Gets the values of the constants, in the order they were declared, without repeats.
     *
     * @param enumType the enumeration
     * @return the values
     */
    public static List<Long> getValues(Class<?> enumType) {
        List<Long> values = new ArrayList<Long>();
        for (Long value : lookup(enumType).constants.values()) {
            if (!values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * Gets the value of the constant with the given name.
     *
     * @param enumType the enumeration
     * @param name     the name
     * @return the value
     */
    public static long getValue(Class<?> enumType, String name) {
        return parse(enumType, name, false);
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
            return values.constants.containsKey(value);
        }
        return values.constants.containsValue(toLong(value));
    }

    public static boolean isDefined(Class<?> enumType, long value) {
        return lookup(enumType).constants.containsValue(value);
    }

    public static long parse(Class<?> enumType, String value) {
        return parse(enumType, value, false);
    }

    /**
     * Converts a name, a comma-separated list of names (for flags) or a number to the value.
     *
     * @param enumType   the enumeration
     * @param value      the text
     * @param ignoreCase whether the case of names is ignored
     * @return the value
     */
    public static long parse(Class<?> enumType, String value, boolean ignoreCase) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        SimpleEnum values = lookup(enumType);
        String text = value.trim();
        if (text.length() == 0) {
            throw new ArgumentException("Must specify valid information for parsing in the string.", "value");
        }
        char first = text.charAt(0);
        if (Character.isDigit(first) || first == '-' || first == '+') {
            try {
                return Long.parseLong(first == '+' ? text.substring(1) : text);
            } catch (NumberFormatException e) {
                // not a number: read as names
            }
        }
        long result = 0;
        for (String part : text.split(",")) {
            String name = part.trim();
            Long found = null;
            for (Map.Entry<String, Long> entry : values.constants.entrySet()) {
                if (ignoreCase ? entry.getKey().equalsIgnoreCase(name) : entry.getKey().equals(name)) {
                    found = entry.getValue();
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

    public static String getName(TypeDescriptor enumType, Object value) {
        return getName(enumType.toJavaClass(), value);
    }

    public static String[] getNames(TypeDescriptor enumType) {
        return getNames(enumType.toJavaClass());
    }

    public static List<Long> getValues(TypeDescriptor enumType) {
        return getValues(enumType.toJavaClass());
    }

    public static boolean isDefined(TypeDescriptor enumType, Object value) {
        return isDefined(enumType.toJavaClass(), value);
    }

    public static boolean isDefined(TypeDescriptor enumType, long value) {
        return isDefined(enumType.toJavaClass(), value);
    }

    public static long parse(TypeDescriptor enumType, String value) {
        return parse(enumType.toJavaClass(), value, false);
    }

    public static long parse(TypeDescriptor enumType, String value, boolean ignoreCase) {
        return parse(enumType.toJavaClass(), value, ignoreCase);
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
        final Map<String, Long> constants = new LinkedHashMap<String, Long>();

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
            constants.put(name, value);
        }

        public Class<?> getEnumType() {
            return enumType;
        }

        public Class<?> getUnderlyingType() {
            return underlyingType;
        }

        String nameOf(long value) {
            for (Map.Entry<String, Long> entry : constants.entrySet()) {
                if (entry.getValue() == value) {
                    return entry.getKey();
                }
            }
            return null;
        }

        String format(long value) {
            String name = nameOf(value);
            return name != null ? name : Long.toString(value);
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
            if (value == 0) {
                return "0";
            }
            // Names of the flags that make up the value, largest first, as in "A, B".
            List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(constants.entrySet());
            entries.sort((a, b) -> Long.compareUnsigned(b.getValue(), a.getValue()));
            long rest = value;
            List<String> names = new ArrayList<String>();
            for (Map.Entry<String, Long> entry : entries) {
                long flag = entry.getValue();
                if (flag != 0 && (rest & flag) == flag) {
                    names.add(0, entry.getKey());
                    rest &= ~flag;
                }
            }
            if (rest != 0) {
                return Long.toString(value);
            }
            return String.join(", ", names);
        }
    }
}
