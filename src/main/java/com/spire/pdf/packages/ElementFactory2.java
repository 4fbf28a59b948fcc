package com.spire.pdf.packages;

/**
 * Conversions between values and their XML Schema lexical forms (the .NET XmlConvert): numbers,
 * booleans, GUIDs and binHex data, and the checks of XML names and character data.
 */
public final class ElementFactory2 {
    private ElementFactory2() {
    }

    private static String trim(String value) {
        // XML Schema whitespace: space, tab, line feed, carriage return
        int start = 0;
        int end = value.length();
        while (start < end && isXmlSpace(value.charAt(start))) {
            start++;
        }
        while (end > start && isXmlSpace(value.charAt(end - 1))) {
            end--;
        }
        return value.substring(start, end);
    }

    private static boolean isXmlSpace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    /** xs:boolean: "true" or "1", "false" or "0". */
    public static boolean parseBoolean(String value) {
        String text = trim(value);
        if (text.equals("true") || text.equals("1")) {
            return true;
        }
        if (text.equals("false") || text.equals("0")) {
            return false;
        }
        throw new FormatException2("The string '" + value + "' is not a valid Boolean value.");
    }

    public static String formatBoolean(boolean value) {
        return value ? "true" : "false";
    }

    /** xs:unsignedByte, 0 to 255. */
    public static short parseByte(String value) {
        int result = Integer.parseInt(trim(value));
        if (result < 0 || result > 255) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (short) result;
    }

    /** The byte read as unsigned (0 to 255). */
    public static String formatByte(byte value) {
        return Integer.toString(value & 0xFF);
    }

    public static byte parseSByte(String value) {
        return Byte.parseByte(trim(value));
    }

    public static String formatSByte(byte value) {
        return Byte.toString(value);
    }

    public static short parseInt16(String value) {
        return Short.parseShort(trim(value));
    }

    public static String formatInt16(short value) {
        return Short.toString(value);
    }

    public static int parseInt32(String value) {
        return Integer.parseInt(trim(value));
    }

    public static String formatInt32(int value) {
        return Integer.toString(value);
    }

    public static long parseInt64(String value) {
        return Long.parseLong(trim(value));
    }

    public static String formatInt64(long value) {
        return Long.toString(value);
    }

    /** xs:unsignedShort, 0 to 65535. */
    public static int parseUInt16(String value) {
        int result = Integer.parseInt(trim(value));
        if (result < 0 || result > 0xFFFF) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned short.");
        }
        return result;
    }

    public static String formatUInt16(int value) {
        return Integer.toString(value & 0xFFFF);
    }

    /** xs:unsignedInt, 0 to 4294967295. */
    public static long parseUInt32(String value) {
        long result = Long.parseLong(trim(value));
        if (result < 0 || result > 0xFFFFFFFFL) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned int.");
        }
        return result;
    }

    public static String formatUInt32(long value) {
        return Long.toString(value & 0xFFFFFFFFL);
    }

    /** xs:unsignedLong; values past Long.MAX_VALUE come back as the negative long of the same bits. */
    public static long parseUInt64(String value) {
        return Long.parseUnsignedLong(trim(value));
    }

    public static String formatUInt64(long value) {
        return Long.toUnsignedString(value);
    }

    /** xs:float: a decimal or exponent number, or INF, -INF, NaN. */
    public static float parseSingle(String value) {
        String text = trim(value);
        if (text.equals("INF")) {
            return Float.POSITIVE_INFINITY;
        }
        if (text.equals("-INF")) {
            return Float.NEGATIVE_INFINITY;
        }
        if (text.equals("NaN")) {
            return Float.NaN;
        }
        return Float.parseFloat(text);
    }

    public static String formatSingle(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value > 0 ? "INF" : "-INF";
        }
        return value == (long) value && Math.abs(value) < 1e15f ? Long.toString((long) value) : Float.toString(value);
    }

    /** xs:double: a decimal or exponent number, or INF, -INF, NaN. */
    public static double parseDouble(String value) {
        String text = trim(value);
        if (text.equals("INF")) {
            return Double.POSITIVE_INFINITY;
        }
        if (text.equals("-INF")) {
            return Double.NEGATIVE_INFINITY;
        }
        if (text.equals("NaN")) {
            return Double.NaN;
        }
        return Double.parseDouble(text);
    }

    public static String formatDouble(double value) {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? "INF" : "-INF";
        }
        return value == (long) value && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }

    public static Guid parseGuid(String value) {
        return new Guid(trim(value));
    }

    public static String formatGuid(Guid value) {
        return value.toString();
    }

    /** binHex data: two hex digits a byte, whitespace ignored. */
    public static byte[] decodeBinHex(String value) {
        StringBuilder digits = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (!isXmlSpace(c)) {
                digits.append(c);
            }
        }
        if (digits.length() % 2 != 0) {
            throw new FormatException2("The binHex sequence has an odd number of digits.");
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new FormatException2("The binHex sequence holds a character that is not a hex digit.");
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    public static String encodeBinHex(byte[] value) {
        StringBuilder text = new StringBuilder(value.length * 2);
        for (byte b : value) {
            text.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            text.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return text.toString();
    }

    /** Returns the name when it is a valid XML name, else throws. */
    public static String checkName(String name) {
        if (name == null || name.length() == 0) {
            throw new ArgumentException2("The empty string is not a valid name.");
        }
        if (!isNameStart(name.charAt(0))) {
            throw new XmlParseException("Name cannot begin with the '" + name.charAt(0) + "' character.");
        }
        for (int i = 1; i < name.length(); i++) {
            if (!isNameChar(name.charAt(i))) {
                throw new XmlParseException("The '" + name.charAt(i) + "' character cannot be included in a name.");
            }
        }
        return name;
    }

    /** Returns the text when all its characters are allowed in XML, else throws. */
    public static String checkCharData(String text) {
        if (text == null) {
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isHighSurrogate(c) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1))) {
                i++;
                continue;
            }
            boolean allowed = c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD);
            if (!allowed) {
                throw new XmlParseException("Invalid character in the given text: 0x" + Integer.toHexString(c) + ".");
            }
        }
        return text;
    }

    private static boolean isNameStart(char c) {
        return c == ':' || c == '_' || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || (c >= 0xC0 && c <= 0xD6) || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF)
                || (c >= 0x370 && c <= 0x37D) || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D)
                || (c >= 0x2070 && c <= 0x218F) || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF)
                || (c >= 0xF900 && c <= 0xFDCF) || (c >= 0xFDF0 && c <= 0xFFFD);
    }

    private static boolean isNameChar(char c) {
        return isNameStart(c) || c == '-' || c == '.' || (c >= '0' && c <= '9') || c == 0xB7
                || (c >= 0x300 && c <= 0x36F) || (c >= 0x203F && c <= 0x2040);
    }
}
