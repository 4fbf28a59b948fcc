package com.spire.pdf.packages;

@RuntimeTypeMarker
public final class BooleanConverter {
    /**
     * Text form of {@code true}.
     */
    public static final String TRUE_TEXT = "True";
    /**
     * Text form of {@code false}.
     */
    public static final String FALSE_TEXT = "False";

    public static int compareToObject(boolean current, Object obj) {
        //nulls are -less- than anything else
        if (obj == null) {
            return 1;
        }
        //anything other than a specifically boxed primitive is not acceptable.
        if (obj.getClass() != Boolean.class) {
            throw new ArgumentException2(LayoutNameStrings.xorDecode(""));
        }
        boolean test = Base64Codec.objectToBoolean(obj);
        //false < true
        return (current && !test)
                ? 1
                : (current == test)
                ? 0
                : -1;
    }

    public static String decode(String encoded) {
        int unusedKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        int length = encoded.length();
        char[] result = new char[length];
        int secondKey = 4 << 4 ^ 5;
        int firstKey = (2 ^ 5) << 4 ^ 2 << 1;
        // walks backwards, alternating the two keys starting at the last character
        for (int i = length - 1; i >= 0; ) {
            result[i] = (char) (encoded.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i) ^ secondKey);
            i--;
        }
        return new String(result);
    }

    public static int compare(boolean first, boolean second) {
        return first == second
                ? 0
                : first
                ? 1
                : -1;
    }

    public static String formatBoolean(boolean value, FormatProvider provider) {

        return booleanToString(value);
    }

    /**
     * Type code of boolean values.
     *
     * @return Type code
     */
    public static int getTypeCode() {
        return (int) 3;
    }

    public static boolean tryParse(String value, boolean[] result) {
        result[0] = false;
        if (value == null) {
            return false;
        }
        //trim to match existing string functionality
        value = StringHelper.trimWhitespace(value);
        try {
            result[0] = parseBoolean(value);
            return true;
        } catch (FormatException2 ex) {
            return false;
        }
    }

    public static boolean equals(boolean first, boolean second) {
        return first == second;
    }

    public static boolean equalsObject(boolean current, Object obj) {

        return obj != null
                && obj.getClass() == Boolean.class
                && (Base64Codec.objectToBoolean(obj) == current);
    }

    public static int toInt(boolean val) {

        return val
                ? 1
                : 0;
    }

    public static String booleanToString(boolean value) {

        return !value
                ? FALSE_TEXT
                : TRUE_TEXT;
    }

    public static boolean parseBoolean(String value) {
        //null is not accepted
        if (value == null) {
            throw new NullArgumentException("value");
        }
        //trim to match existing string functionality
        value = StringHelper.trimWhitespace(value);
        //case-insensitive match against the invariant culture
        if (StringHelper.indexOfFlagEngine(value, TRUE_TEXT, true, ContextHolder.getCachedInvariant()) == 0) {
            return true;
        } else if (StringHelper.indexOfFlagEngine(value, FALSE_TEXT, true, ContextHolder.getCachedInvariant()) == 0) {
            return false;
        } else {
            throw new FormatException2(MessageDecoder.decode(""));
        }
    }

}
