package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversions between values and their XML Schema lexical forms (the .NET XmlConvert): numbers,
 * booleans, GUIDs and binHex data, and the checks of XML names and character data.
 */
public final class ElementFactory2 {
    private ElementFactory2() {
    }

    /**
     * A null value throws NullPointerException. Only the four XML whitespace characters are cut,
     * unlike String.trim, which cuts every char up to a space; a trailing vertical tab stays.
     */
    public static String trimText(String value) {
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
        String text = trimText(value);
        // Case matters: "True" and "TRUE" fail.
        if (text.equals("true") || text.equals("1")) {
            return true;
        }
        if (text.equals("false") || text.equals("0")) {
            return false;
        }
        // The message quotes the value as given, before trimming.
        throw new FormatException2("The string '" + value + "' is not a valid Boolean value.");
    }

    public static String formatBoolean(boolean value) {
        return value ? "true" : "false";
    }

    /** xs:unsignedByte, 0 to 255. */
    public static short parseByte(String value) {
        // Text that is not a number throws NumberFormatException; a number out of range, such as
        // "300", parses first and then throws MathOverflowException. A short comes back because
        // Java's byte is signed.
        int result = Integer.parseInt(trimText(value));
        if (result < 0 || result > 255) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (short) result;
    }

    /** The byte read as unsigned (0 to 255). */
    public static String formatByte(byte value) {
        // The mask reads the bits as unsigned: (byte) -1 gives "255".
        return Integer.toString(value & 0xFF);
    }

    public static byte parseSByte(String value) {
        return Byte.parseByte(trimText(value));
    }

    public static String formatSByte(byte value) {
        return Byte.toString(value);
    }

    public static short parseInt16(String value) {
        return Short.parseShort(trimText(value));
    }

    public static String formatInt16(short value) {
        return Short.toString(value);
    }

    public static int parseInt32(String value) {
        return Integer.parseInt(trimText(value));
    }

    public static String formatInt32(int value) {
        return Integer.toString(value);
    }

    public static long parseInt64(String value) {
        return Long.parseLong(trimText(value));
    }

    public static String formatInt64(long value) {
        return Long.toString(value);
    }

    /** xs:unsignedShort, 0 to 65535. */
    public static int parseUInt16(String value) {
        int result = Integer.parseInt(trimText(value));
        // The same two-step check as parseByte.
        if (result < 0 || result > 0xFFFF) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned short.");
        }
        return result;
    }

    public static String formatUInt16(int value) {
        // Only the low 16 bits are written: 65536 gives "0" and -1 gives "65535".
        return Integer.toString(value & 0xFFFF);
    }

    /** xs:unsignedInt, 0 to 4294967295. */
    public static long parseUInt32(String value) {
        // Parsed as a long so values up to 4294967295 fit.
        long result = Long.parseLong(trimText(value));
        if (result < 0 || result > 0xFFFFFFFFL) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned int.");
        }
        return result;
    }

    public static String formatUInt32(long value) {
        // -1 gives "4294967295".
        return Long.toString(value & 0xFFFFFFFFL);
    }

    /** xs:unsignedLong; values past Long.MAX_VALUE come back as the negative long of the same bits. */
    public static long parseUInt64(String value) {
        // A leading minus throws NumberFormatException, as does a value above
        // 18446744073709551615.
        return Long.parseUnsignedLong(trimText(value));
    }

    public static String formatUInt64(long value) {
        // -1 prints as "18446744073709551615".
        return Long.toUnsignedString(value);
    }

    /** xs:float: a decimal or exponent number, or INF, -INF, NaN. */
    public static float parseSingle(String value) {
        String text = trimText(value);
        // The XML spellings are matched exactly, before Float.parseFloat, whose own spelling is
        // "Infinity"; "inf" in lower case fails.
        if (text.equals("INF")) {
            return Float.POSITIVE_INFINITY;
        }
        if (text.equals("-INF")) {
            return Float.NEGATIVE_INFINITY;
        }
        if (text.equals("NaN")) {
            return Float.NaN;
        }
        // Float.parseFloat also takes Java forms such as a trailing f or d and hex floats.
        return Float.parseFloat(text);
    }

    public static String formatSingle(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value > 0 ? "INF" : "-INF";
        }
        // Whole values under 1e15 print as a long with no ".0": 3f gives "3", 1.5f gives "1.5" and
        // 1e20f gives "1.0E20". -0.0 prints as "0".
        return value == (long) value && Math.abs(value) < 1e15f ? Long.toString((long) value) : Float.toString(value);
    }

    /** xs:double: a decimal or exponent number, or INF, -INF, NaN. */
    public static double parseDouble(String value) {
        String text = trimText(value);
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
        // The same rule as formatSingle: 2.0 gives "2".
        return value == (long) value && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }

    /**
     * A tick is 100 ns.
     */
    private static final long TICKS_PER_SECOND = 10000000L;
    private static final long UNIX_EPOCH_SECONDS = 62135596800L; // 0001-01-01 to 1970-01-01
    /**
     * The time part is optional, so a bare date matches. The year may carry a minus and more than
     * four digits, and the fraction any number of digits.
     */
    private static final Pattern DATE_TIME = Pattern.compile(
            "(-?\\d{4,})-(\\d{2})-(\\d{2})(?:T(\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d+))?)?(Z|[+-]\\d{2}:\\d{2})?");

    /**
     * An xs:dateTime or xs:date. The mode says what a time zone becomes (.NET
     * XmlDateTimeSerializationMode): 0 local time, 1 UTC, 2 unspecified, 3 as written (Z is UTC,
     * an offset local time, none unspecified).
     */
    public static DateTime parseDateTime(String value, int mode) {
        Matcher m = DATE_TIME.matcher(trimText(value));
        if (!m.matches()) {
            throw new FormatException2("The string '" + value + "' is not a valid AllXsd value.");
        }
        String fraction = m.group(7) == null ? "" : m.group(7);
        // The fraction is padded or cut to nine digits of nanoseconds: ".5" gives 500000000 ns.
        // Digits past the seventh are lost when ticks are taken below.
        int nanos = fraction.isEmpty() ? 0 : Integer.parseInt((fraction + "000000000").substring(0, 9));
        // LocalDateTime.of throws DateTimeException on a field out of range, such as month 13 or
        // hour 24.
        LocalDateTime local = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                m.group(5) == null ? 0 : Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)),
                nanos);
        String zone = m.group(8);
        int kind = 0; // unspecified
        if (zone != null) {
            // ZoneOffset.of throws on an offset beyond 18 hours either way.
            OffsetDateTime written = local.atOffset(zone.equals("Z") ? ZoneOffset.UTC : ZoneOffset.of(zone));
            // UTC mode, or round trip with Z, shifts to UTC. Local mode, round trip with an
            // offset, and any other mode but 2 shift to the system zone. Mode 2 keeps the written
            // clock time and drops the offset.
            if (mode == 1 || (mode == 3 && zone.equals("Z"))) {
                local = written.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
                kind = 1;
            } else if (mode != 2) {
                local = written.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
                kind = 2;
            }
        } else if (mode == 1) {
            kind = 1;
        } else if (mode == 0) {
            kind = 2;
        }
        // The local fields are read as UTC, then moved to the 0001-01-01 epoch:
        // 1970-01-01T00:00:00 gives 62135596800 s, which is 621355968000000000 ticks. Nanoseconds
        // below 100 are dropped.
        long ticks = (local.toEpochSecond(ZoneOffset.UTC) + UNIX_EPOCH_SECONDS) * TICKS_PER_SECOND + local.getNano() / 100;
        return new DateTime(ticks, kind);
    }

    /**
     * The xs:dateTime form of a date and time, seconds' fraction to 100 ns without trailing
     * zeros; the mode is as for parseDateTime (3: Z for UTC, the offset for local time, nothing
     * for unspecified).
     */
    public static String formatDateTime(DateTime value, int mode) {
        long ticks = value.getTicks();
        // floorDiv and floorMod keep the nanosecond part between 0 and 999999900, even for ticks
        // before the epoch.
        LocalDateTime local = LocalDateTime.ofEpochSecond(Math.floorDiv(ticks, TICKS_PER_SECOND) - UNIX_EPOCH_SECONDS,
                (int) (Math.floorMod(ticks, TICKS_PER_SECOND) * 100), ZoneOffset.UTC);
        int kind = value.getKind();
        String suffix = "";
        // UTC mode shifts a local value to UTC. Unspecified and UTC values are written as they
        // are, and all of them end in Z.
        if (mode == 1) {
            if (kind == 2) {
                local = local.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
            }
            suffix = "Z";
        } else if (mode == 0 || (mode == 3 && kind == 2)) {
            // Only a UTC value is shifted; an unspecified one is taken as already local.
            if (kind == 1) {
                local = local.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            }
            // The offset is the system zone's offset at that local time, so daylight saving is
            // followed.
            suffix = ZoneId.systemDefault().getRules().getOffset(local).getId();
            // ZoneOffset.UTC has the id "Z", but this form always writes a numeric offset.
            if (suffix.equals("Z")) {
                suffix = "+00:00";
            }
        } else if (mode == 3 && kind == 1) {
            suffix = "Z";
        }
        // %04d pads early years: year 987 is written "0987".
        StringBuilder text = new StringBuilder(String.format("%04d-%02d-%02dT%02d:%02d:%02d", local.getYear(),
                local.getMonthValue(), local.getDayOfMonth(), local.getHour(), local.getMinute(), local.getSecond()));
        if (local.getNano() != 0) {
            // The ticks of the second go to seven digits with trailing zeros cut: 1200000 ticks
            // give ".12".
            String fraction = String.format("%07d", local.getNano() / 100).replaceAll("0+$", "");
            if (!fraction.isEmpty()) {
                text.append('.').append(fraction);
            }
        }
        return text.append(suffix).toString();
    }

    /** An xs:dateTime or xs:date; a written time zone makes it local time, none leaves it unspecified. */
    public static DateTime toDateTime(String value) {
        String text = trimText(value);
        // Mode 0 turns a zoned value into system local time; mode 2 keeps a value with no zone
        // unspecified.
        boolean zoned = text.endsWith("Z") || text.matches(".*[+-]\\d{2}:\\d{2}$");
        return parseDateTime(text, zoned ? 0 : 2);
    }

    /** The xs:dateTime form of a date and time as local time, with its offset. */
    public static String formatDateTime(DateTime value) {
        // Always writes an offset, "+00:00" included.
        return formatDateTime(value, 0);
    }

    /** xs:decimal: an optional sign, digits and an optional fraction. */
    public static FixedDecimal parseDecimal(String value) {
        String text = trimText(value);
        // No exponent is accepted, though BigDecimal would take one. "1." and ".5" pass, "." and
        // "" fail.
        if (!text.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)")) {
            throw new FormatException2("The string '" + value + "' is not a valid Decimal value.");
        }
        return FixedDecimal.fromBigDecimal(new java.math.BigDecimal(text));
    }

    /** xs:decimal text of a decimal, with the digits of its scale. */
    public static String formatDecimal(FixedDecimal value) {
        // toPlainString never writes an exponent, where BigDecimal.toString would write 0.0000001
        // as "1E-7".
        return FixedDecimal.toBigDecimal(value).toPlainString();
    }

    /** A date and time in the given custom format, culture-invariant. */
    public static String formatDateTime(DateTime value, String format) {
        return value.toString(format, ContextHolder.getInvariantCulture());
    }

    /**
     * xs:duration text of a time span: PnDTnHnMn.nS, with a leading minus when negative and only
     * the parts that are not zero (PT0S for zero).
     */
    public static String formatTimeSpan(ReferenceType value) {
        // 1.5 seconds gives "PT1.5S", 90 minutes "PT1H30M", exactly one day "P1D" and zero "PT0S".
        // Days are never folded into months or years.
        long ticks = value.getTicks();
        StringBuilder text = new StringBuilder();
        if (ticks < 0) {
            text.append('-');
            ticks = -ticks;
        }
        text.append('P');
        long days = ticks / ReferenceType.TicksPerDay;
        ticks %= ReferenceType.TicksPerDay;
        if (days != 0) {
            text.append(days).append('D');
        }
        // The T part is written when time remains, and for a zero span, so that PT0S comes out.
        if (ticks != 0 || days == 0) {
            text.append('T');
            long hours = ticks / ReferenceType.TicksPerHour;
            ticks %= ReferenceType.TicksPerHour;
            long minutes = ticks / ReferenceType.TicksPerMinute;
            ticks %= ReferenceType.TicksPerMinute;
            if (hours != 0) {
                text.append(hours).append('H');
            }
            if (minutes != 0) {
                text.append(minutes).append('M');
            }
            // Seconds are written when any remain or when the time part would otherwise be empty.
            if (ticks != 0 || (hours == 0 && minutes == 0)) {
                text.append(ticks / ReferenceType.TicksPerSecond);
                // Seven digits are ticks of 100 ns: 5000000 gives "5", written ".5".
                String fraction = String.format("%07d", ticks % ReferenceType.TicksPerSecond).replaceAll("0+$", "");
                if (!fraction.isEmpty()) {
                    text.append('.').append(fraction);
                }
                text.append('S');
            }
        }
        return text.toString();
    }

    /**
     * Every part is optional, so "P", "-P" and "PT" match as well; parseTimeSpan rejects them by
     * how they end. Only the seconds may have a fraction.
     */
    private static final java.util.regex.Pattern DURATION = java.util.regex.Pattern.compile(
            "(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)(?:\\.(\\d+))?S)?)?");

    /** A time span from xs:duration text; a year counts 365 days and a month 30. */
    public static ReferenceType parseTimeSpan(String value) {
        String text = trimText(value);
        java.util.regex.Matcher m = DURATION.matcher(text);
        // A trailing T after days, as in "P1DT", is rejected the same way.
        if (!m.matches() || text.endsWith("P") || text.endsWith("T")) {
            throw new FormatException2("The string '" + value + "' is not a valid TimeSpan value.");
        }
        long days = part(m, 2) * 365 + part(m, 3) * 30 + part(m, 4);
        long ticks = days * ReferenceType.TicksPerDay + part(m, 5) * ReferenceType.TicksPerHour
                + part(m, 6) * ReferenceType.TicksPerMinute + part(m, 7) * ReferenceType.TicksPerSecond;
        if (m.group(8) != null) {
            // Padded or cut to seven digits, one digit per 100 ns tick: ".5" gives 5000000 ticks,
            // and digits past the seventh are dropped.
            String fraction = (m.group(8) + "0000000").substring(0, 7);
            ticks += Long.parseLong(fraction);
        }
        // The sign applies to the whole span.
        return new ReferenceType(m.group(1) != null ? -ticks : ticks);
    }

    private static long part(java.util.regex.Matcher m, int group) {
        return m.group(group) == null ? 0 : Long.parseLong(m.group(group));
    }

    public static Guid parseGuid(String value) {
        return new Guid(trimText(value));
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
        // Counted after whitespace is taken out, so "4 A" is one byte.
        if (digits.length() % 2 != 0) {
            throw new FormatException2("The binHex sequence has an odd number of digits.");
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit takes both cases, so "4a" and "4A" both give 74.
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new FormatException2("The binHex sequence holds a character that is not a hex digit.");
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    /** Decodes the binHex digits of the first charCount chars into bytes from byteIndex; returns the bytes written. */
    public static int decodeChars(char[] chars, int byteIndex, int charCount, byte[] bytes) {
        // Chars are always read from index 0. bytes must have room from byteIndex on, or arraycopy
        // throws IndexOutOfBoundsException.
        byte[] decoded = decodeBinHex(new String(chars, 0, charCount));
        System.arraycopy(decoded, 0, bytes, byteIndex, decoded.length);
        return decoded.length;
    }

    public static String encodeBinHex(byte[] value) {
        StringBuilder text = new StringBuilder(value.length * 2);
        for (byte b : value) {
            // >> keeps the sign, so the high nibble needs the mask: byte -91 shifts to -6, is
            // masked to 10, and with its low nibble 5 is written "A5". Output is always upper
            // case.
            text.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            text.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return text.toString();
    }

    /**
     * A name made a valid XML local name (the .NET EncodeLocalName): each character a name may not
     * hold there, and a colon, is written _xHHHH_, and so is the underscore of what already reads as
     * such an escape.
     */
    public static String simpleName(String name) {
        // "a:b" gives "a_x003A_b"; a leading digit is escaped too.
        return encodeName(name, true, false);
    }

    /** Returns the name when it is a valid XML name, else throws. */
    public static String checkName(String name) {
        // null and "" throw ArgumentException2; a bad character throws XmlParseException.
        if (name == null || name.length() == 0) {
            throw new ArgumentException2("The empty string is not a valid name.");
        }
        // A colon passes anywhere, so ":a" and "a:b" are accepted.
        if (!isNameStart(name.charAt(0))) {
            throw new XmlParseException("Name cannot begin with the '" + name.charAt(0) + "' character.");
        }
        for (int i = 1; i < name.length(); i++) {
            // Each char is tested alone, so a character outside the BMP, held as a surrogate pair,
            // fails.
            if (!isNameChar(name.charAt(i))) {
                throw new XmlParseException("The '" + name.charAt(i) + "' character cannot be included in a name.");
            }
        }
        return name;
    }

    /** Returns the text when all its characters are allowed in XML, else throws. */
    public static String checkCharData(String text) {
        if (text == null) {
            // null passes through unchanged.
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A well-formed surrogate pair counts as one allowed character; a lone surrogate falls
            // through and fails the range test below.
            if (Character.isHighSurrogate(c) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1))) {
                i++;
                continue;
            }
            // 0xFFFE and 0xFFFF fail, and so does every control character except tab, line feed
            // and carriage return.
            boolean allowed = c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD);
            if (!allowed) {
                throw new XmlParseException("Invalid character in the given text: 0x" + Integer.toHexString(c) + ".");
            }
        }
        return text;
    }

    private static boolean isNameStart(char c) {
        // The XML name-start ranges, within the BMP.
        return c == ':' || c == '_' || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || (c >= 0xC0 && c <= 0xD6) || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF)
                || (c >= 0x370 && c <= 0x37D) || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D)
                || (c >= 0x2070 && c <= 0x218F) || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF)
                || (c >= 0xF900 && c <= 0xFDCF) || (c >= 0xFDF0 && c <= 0xFFFD);
    }

    private static boolean isNameChar(char c) {
        // Digits, '-', '.', 0xB7 and combining marks may follow a name's first character but not
        // start it.
        return isNameStart(c) || c == '-' || c == '.' || (c >= '0' && c <= '9') || c == 0xB7
                || (c >= 0x300 && c <= 0x36F) || (c >= 0x203F && c <= 0x2040);
    }

    /** A name made a valid XML name (the .NET EncodeName): as {@link #simpleName}, but a colon stays. */
    public static String escape(String name) {
        // "a:b" stays as it is; "1a" gives "_x0031_a".
        return encodeName(name, true, true);
    }

    /** A name token made valid (the .NET EncodeNmToken): as {@link #escape}, any name character may start it. */
    public static String normalize(String name) {
        // "1a" stays as it is, and a colon stays too.
        return encodeName(name, false, true);
    }

    private static String encodeName(String name, boolean checkStart, boolean colonValid) {
        if (name == null || name.length() == 0) {
            // null and "" come back as given.
            return name;
        }
        StringBuilder text = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A colon is invalid unless colonValid. Only the first char is held to the start set,
            // and only when checkStart.
            boolean valid = (colonValid || c != ':') && (i == 0 && checkStart ? isNameStart(c) : isNameChar(c));
            // Such an underscore is escaped so that decoding gives the text back: "_x0041_" is
            // written "_x005F_x0041_". The length test keeps substring and charAt in range.
            boolean escapedUnderscore = c == '_' && name.startsWith("_x", i) && i + 7 <= name.length()
                    && name.substring(i + 2, i + 6).matches("[0-9A-Fa-f]{4}") && name.charAt(i + 6) == '_';
            if (valid && !escapedUnderscore) {
                text.append(c);
            } else {
                // Four upper-case hex digits of the char: a space gives "_x0020_". Each half of a
                // surrogate pair gets its own escape.
                text.append(String.format("_x%04X_", (int) c));
            }
        }
        return text.toString();
    }

    /** The name with each _xHHHH_ escape the encoders write turned back into its character (the .NET DecodeName). */
    public static String encodeValue(String name) {
        // Text with no "_x" comes back as the same string, and so does null.
        if (name == null || name.indexOf("_x") < 0) {
            return name;
        }
        // Hex digits of either case are read. Anything that is not exactly _x, four hex digits and
        // _ stays as written.
        java.util.regex.Matcher escape = java.util.regex.Pattern.compile("_x([0-9A-Fa-f]{4})_").matcher(name);
        StringBuffer text = new StringBuffer(name.length());
        while (escape.find()) {
            // quoteReplacement keeps a decoded '$' or '\' from being read as a group reference or
            // an escape. The decoding is one pass: "_x005F_x0041_" gives "_x0041_", not "A".
            escape.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(escape.group(1), 16))));
        }
        escape.appendTail(text);
        return text.toString();
    }
}
