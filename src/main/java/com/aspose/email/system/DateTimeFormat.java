/*
 * Formats DateTime values as text and parses text back into DateTime values, using .NET-style
 * pattern letters. Both directions walk the pattern in runs of one repeated character, measured by
 * repeat, and each run is handled as one token. expand turns a one-letter standard format into its
 * custom pattern, and for r, R, u and U it can swap the value to UTC through a one-element holder
 * array. parse tries each entry of ParseFormats through parseExact. parseExact has a Parser
 * consume the input token by token in run, then result checks the fields, fills any gaps and
 * applies the style flags.
 */
package com.aspose.email.system;

import com.aspose.email.system.exceptions.FormatException;

import java.time.ZoneId;

/**
 * Formats and parses {@link DateTime} values with the standard and custom format strings of the
 * invariant culture (yyyy, MM, dd, HH, mm, ss, fff, tt, zzz, K and so on).
 */
final class DateTimeFormat {
    /**
     * Indexed by getDayOfWeek with Sunday at 0. A ddd token uses the first three letters of the
     * name, both when formatting and when parsing.
     */
    private static final String[] DayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Indexed by month minus one, so the parser adds one to the index that name returns.
     */
    private static final String[] MonthNames = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    // DateTimeStyles flags
    private static final int AllowLeadingWhite = 1;
    private static final int AllowTrailingWhite = 2;
    private static final int AllowInnerWhite = 4;
    /**
     * parseExact adds this flag for the r, R and u formats, and result then returns a UTC value
     * when it read an offset or an Assume flag is set.
     */
    private static final int AdjustToUniversal = 16;
    private static final int AssumeLocal = 32;
    private static final int AssumeUniversal = 64;
    /**
     * In result, this makes an input ending in Z, GMT, UTC or UT stay UTC instead of being
     * converted to local time.
     */
    private static final int RoundtripKind = 128;

    /** The formats that a general parse tries, in this order. */
    private static final String[] ParseFormats = {
            "yyyy-MM-ddTHH:mm:ss.FFFFFFFK", "yyyy-MM-ddTHH:mm:ssK", "yyyy-MM-ddTHH:mmK",
            "yyyy-MM-dd HH:mm:ss.FFFFFFFK", "yyyy-MM-dd HH:mm:ssK", "yyyy-MM-dd HH:mmK", "yyyy-MM-dd",
            "yyyyMMddTHHmmssK", "yyyyMMddTHHmmK", "yyyyMMdd",
            "ddd, d MMM yyyy H:mm:ss K", "ddd, d MMM yyyy H:mm K", "d MMM yyyy H:mm:ss K", "d MMM yyyy H:mm K",
            "ddd, d MMM yyyy", "d MMM yyyy", "ddd MMM d H:mm:ss K yyyy", "ddd MMM d H:mm:ss yyyy",
            "M/d/yyyy h:mm:ss.FFFFFFF tt", "M/d/yyyy h:mm:ss tt", "M/d/yyyy h:mm tt", "M/d/yyyy H:mm:ss.FFFFFFFK",
            "M/d/yyyy H:mm:ssK", "M/d/yyyy H:mmK", "M/d/yyyy", "yyyy/M/d H:mm:ss", "yyyy/M/d H:mm", "yyyy/M/d",
            "yyyy.M.d H:mm:ss", "yyyy.M.d", "d.M.yyyy H:mm:ss", "d.M.yyyy",
            "MMMM d, yyyy h:mm:ss tt", "MMMM d, yyyy H:mm:ss", "MMMM d, yyyy", "d MMMM yyyy H:mm:ss", "d MMMM yyyy",
            "dddd, d MMMM yyyy H:mm:ss", "dddd, d MMMM yyyy", "MMMM yyyy", "yyyy-MM",
            "H:mm:ss.FFFFFFFK", "H:mm:ssK", "H:mmK", "h:mm:ss tt", "h:mm tt",
    };

    private DateTimeFormat() {
    }

    /**
     * Expands a standard format (one letter) to its custom pattern.
     */
    private static String expand(String format, DateTime[] value) {
        // A null or empty format gives the same pattern as 'G'.
        if (format == null || format.length() == 0) {
            return "MM/dd/yyyy HH:mm:ss";
        }
        // Any longer string is a custom pattern and is used as is. A single letter is always read
        // as a standard format, so "d" means MM/dd/yyyy, while "%d" reaches format with only the
        // day token.
        if (format.length() != 1) {
            return format;
        }
        switch (format.charAt(0)) {
            case 'd':
                return "MM/dd/yyyy";
            case 'D':
                return "dddd, dd MMMM yyyy";
            case 'f':
                return "dddd, dd MMMM yyyy HH:mm";
            case 'F':
                return "dddd, dd MMMM yyyy HH:mm:ss";
            case 'g':
                return "MM/dd/yyyy HH:mm";
            case 'G':
                return "MM/dd/yyyy HH:mm:ss";
            case 'M':
            case 'm':
                return "MMMM dd";
            case 'O':
            case 'o':
                return "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK";
            case 'R':
            case 'r':
                // Local values are turned to UTC in the holder so that the literal GMT suffix is
                // correct. parseExact passes a null holder, so nothing is converted there.
                if (value != null && value[0].getKind() == DateTime.KindLocal) {
                    value[0] = value[0].toUniversalTime();
                }
                return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
            case 's':
                return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
            case 't':
                return "HH:mm";
            case 'T':
                return "HH:mm:ss";
            case 'u':
                if (value != null && value[0].getKind() == DateTime.KindLocal) {
                    value[0] = value[0].toUniversalTime();
                }
                return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
            case 'U':
                // Unlike r and u, this converts the value whatever its kind.
                if (value != null) {
                    value[0] = value[0].toUniversalTime();
                }
                return "dddd, dd MMMM yyyy HH:mm:ss";
            case 'Y':
            case 'y':
                return "yyyy MMMM";
            default:
                // parseExact catches this and returns null instead.
                throw new FormatException("Input string was not in a correct format.");
        }
    }

    /**
     * Counts how often the character at i repeats, starting at 1. For example, in "yyyy-MM" at
     * index 0 it returns 4.
     */
    private static int repeat(String f, int i) {
        char c = f.charAt(i);
        int n = 1;
        while (i + n < f.length() && f.charAt(i + n) == c) {
            n++;
        }
        return n;
    }

    /**
     * Left-pads with zeros up to width and never truncates: pad(7, 2) gives "07", and pad(2024, 2)
     * gives "2024".
     */
    private static String pad(long value, int width) {
        String s = Long.toString(value);
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }

    /**
     * Values of any kind other than UTC take the system zone's offset at their own instant, so
     * daylight saving is reflected.
     */
    private static int offsetMinutes(DateTime value) {
        if (value.getKind() == DateTime.KindUtc) {
            return 0;
        }
        return ZoneId.systemDefault().getRules().getOffset(value.toInstant()).getTotalSeconds() / 60;
    }

    /**
     * Form 1 gives hours only ("+5"), form 2 gives padded hours ("+05"), and any other form adds
     * minutes. For example, -330 minutes gives "-05:30". Zero gets a '+' sign.
     */
    private static String offset(int minutes, int form) {
        char sign = minutes < 0 ? '-' : '+';
        int m = Math.abs(minutes);
        switch (form) {
            case 1:
                return sign + Integer.toString(m / 60);
            case 2:
                return sign + pad(m / 60, 2);
            default:
                return sign + pad(m / 60, 2) + ":" + pad(m % 60, 2);
        }
    }

    static String format(DateTime dateTime, String format) {
        // The holder lets expand replace the value with its UTC form before any field is read.
        DateTime[] holder = {dateTime};
        String f = expand(format, holder);
        DateTime value = holder[0];
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < f.length()) {
            char c = f.charAt(i);
            // Each case consumes the whole run of n characters unless it resets n.
            int n = repeat(f, i);
            switch (c) {
                case 'd':
                    // d and dd print the day number, ddd the abbreviated day name, and four or
                    // more d's the full day name.
                    if (n == 1 || n == 2) {
                        sb.append(pad(value.getDay(), n));
                    } else if (n == 3) {
                        sb.append(DayNames[value.getDayOfWeek()], 0, 3);
                    } else {
                        sb.append(DayNames[value.getDayOfWeek()]);
                    }
                    break;
                case 'f':
                case 'F': {
                    // Only seven fraction digits exist, because ticks are 100 ns and
                    // TicksPerSecond splits into seven places.
                    if (n > 7) {
                        throw new FormatException("Input string was not in a correct format.");
                    }
                    // The sub-second ticks are padded to seven digits and the first n are kept. A
                    // remainder of 1234500 gives "123" for fff.
                    String digits = pad(value.getTicks() % DateTime.TicksPerSecond, 7).substring(0, n);
                    // F trims trailing zeros, so 1234500 with FFFFFFF gives "12345". When every
                    // digit is zero, the dot just before is removed, so "ss.FFF" prints "05" and
                    // not "05.".
                    if (c == 'F') {
                        int end = digits.length();
                        while (end > 0 && digits.charAt(end - 1) == '0') {
                            end--;
                        }
                        digits = digits.substring(0, end);
                        if (digits.length() == 0 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '.') {
                            sb.setLength(sb.length() - 1);
                        }
                    }
                    sb.append(digits);
                    break;
                }
                // Prints A.D. whatever the year.
                case 'g':
                    sb.append("A.D.");
                    break;
                case 'h': {
                    // 12-hour clock: hours 0 and 12 both print 12, and padding is capped at two
                    // digits.
                    int h = value.getHour() % 12;
                    sb.append(pad(h == 0 ? 12 : h, Math.min(n, 2)));
                    break;
                }
                case 'H':
                    sb.append(pad(value.getHour(), Math.min(n, 2)));
                    break;
                // UTC prints Z, local prints the offset as +hh:mm, and any other kind prints
                // nothing. Because n is reset to 1, "KK" is handled as two tokens.
                case 'K':
                    if (value.getKind() == DateTime.KindUtc) {
                        sb.append('Z');
                    } else if (value.getKind() == DateTime.KindLocal) {
                        sb.append(offset(offsetMinutes(value), 3));
                    }
                    n = 1;
                    break;
                case 'm':
                    sb.append(pad(value.getMinute(), Math.min(n, 2)));
                    break;
                case 'M':
                    if (n <= 2) {
                        sb.append(pad(value.getMonth(), n));
                    } else if (n == 3) {
                        sb.append(MonthNames[value.getMonth() - 1], 0, 3);
                    } else {
                        sb.append(MonthNames[value.getMonth() - 1]);
                    }
                    break;
                case 's':
                    sb.append(pad(value.getSecond(), Math.min(n, 2)));
                    break;
                case 't':
                    sb.append(value.getHour() < 12 ? (n == 1 ? "A" : "AM") : (n == 1 ? "P" : "PM"));
                    break;
                case 'y': {
                    int y = value.getYear();
                    // y and yy use the last two digits: 2005 gives "5" for y and "05" for yy.
                    // Longer runs pad the full year, so yyyyy gives "02024".
                    sb.append(n <= 2 ? pad(y % 100, n) : pad(y, n));
                    break;
                }
                case 'z':
                    // Unlike K, this prints the system offset even for values that are not local.
                    sb.append(offset(offsetMinutes(value), Math.min(n, 3)));
                    break;
                case ':':
                case '/':
                    sb.append(c);
                    n = 1;
                    break;
                // Text between matching quotes is copied verbatim, and n covers both quotes. An
                // unclosed quote throws.
                case '\'':
                case '"': {
                    int end = f.indexOf(c, i + 1);
                    if (end < 0) {
                        throw new FormatException("Cannot find a matching quote character for the character '" + c + "'.");
                    }
                    sb.append(f, i + 1, end);
                    n = end - i + 1;
                    break;
                }
                // Consumes only itself, so the next letter is read as its own token.
                case '%':
                    n = 1;
                    break;
                // Copies the next character literally. A trailing backslash adds nothing.
                case '\\':
                    if (i + 1 < f.length()) {
                        sb.append(f.charAt(i + 1));
                    }
                    n = 2;
                    break;
                // Other characters are copied one at a time, so a run such as "--" is handled
                // character by character.
                default:
                    sb.append(c);
                    n = 1;
                    break;
            }
            i += n;
        }
        return sb.toString();
    }

    /**
     * Parses with the general formats; returns null when none matches.
     */
    static DateTime parse(String s, int styles) {
        // Every format gets all three whitespace flags. The first match wins, so order settles
        // ambiguous text: "01/02/2024" fails every earlier entry and matches "M/d/yyyy" as January
        // 2.
        String text = s.trim();
        for (String f : ParseFormats) {
            DateTime value = parseExact(text, f, styles | AllowLeadingWhite | AllowTrailingWhite | AllowInnerWhite);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Parses with one standard or custom format; returns null when it does not match.
     */
    static DateTime parseExact(String s, String format, int styles) {
        // An empty format never matches any input.
        if (format.length() == 0) {
            return null;
        }
        String f;
        try {
            // A null holder keeps expand from converting anything. An unknown standard letter ends
            // up as a null result.
            f = expand(format, null);
        } catch (FormatException e) {
            return null;
        }
        // Flags the O, o, R, r, s and u standard formats. Only R, r and u go on to add
        // AdjustToUniversal below.
        boolean roundtrip = format.length() == 1 && "OoRrsu".indexOf(format.charAt(0)) >= 0;
        Parser p = new Parser(s, styles);
        if (!p.run(f)) {
            return null;
        }
        return p.result(styles | (roundtrip && "Rru".indexOf(format.charAt(0)) >= 0 ? AdjustToUniversal : 0));
    }

    /**
     * Holds the fields read from one input string. run must succeed before result is called, and
     * each instance serves a single parse.
     */
    private static final class Parser {
        final String s;
        final int styles;
        /**
         * Cursor into s. run succeeds only when pos ends exactly at the end of s.
         */
        int pos;
        /**
         * A value of -1 means the field was not read, and result fills it in.
         */
        int year = -1;
        int month = -1;
        int day = -1;
        int hour;
        int minute;
        int second;
        /**
         * Kept in ticks, always scaled to seven digits.
         */
        long fraction;
        /**
         * -1 means no AM/PM designator was read, 0 means AM and 1 means PM.
         */
        int pm = -1;
        boolean hasOffset;
        /**
         * Set for Z, GMT, UTC or UT with no signed offset after them.
         */
        boolean utc;
        /**
         * Positive east of UTC; result subtracts it to reach UTC.
         */
        int offsetMinutes;

        Parser(String s, int styles) {
            this.s = s;
            this.styles = styles;
        }

        private void skipWhite() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        /**
         * Reads at most max digits and returns -1 when fewer than min were found. For example,
         * "2024" read with (1, 2) yields 20 and leaves pos on "24". Failures are followed by an
         * immediate abort.
         */
        private int digits(int min, int max) {
            int start = pos;
            int v = 0;
            while (pos < s.length() && pos - start < max && Character.isDigit(s.charAt(pos))) {
                v = v * 10 + (s.charAt(pos) - '0');
                pos++;
            }
            return pos - start < min ? -1 : v;
        }

        /**
         * Matches without regard to case, trying names in array order, and advances pos past the
         * match. Abbreviated matching uses the first three letters of each name.
         */
        private int name(String[] names, boolean abbreviated) {
            for (int k = 0; k < names.length; k++) {
                String n = abbreviated ? names[k].substring(0, 3) : names[k];
                if (s.regionMatches(true, pos, n, 0, n.length())) {
                    pos += n.length();
                    return k;
                }
            }
            return -1;
        }

        /**
         * A whitespace character in the pattern matches any amount of whitespace, including none,
         * when AllowInnerWhite is set, and otherwise exactly one whitespace character. Other
         * characters match without regard to case.
         */
        private boolean literal(char c) {
            if (Character.isWhitespace(c)) {
                if ((styles & AllowInnerWhite) != 0) {
                    skipWhite();
                    return true;
                }
                if (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                    pos++;
                    return true;
                }
                return false;
            }
            if (pos < s.length() && Character.toLowerCase(s.charAt(pos)) == Character.toLowerCase(c)) {
                pos++;
                return true;
            }
            return false;
        }

        /**
         * At the end of input the result is the optional flag, so K accepts a missing zone while z
         * fails on one.
         */
        private boolean zone(boolean optional) {
            if (pos >= s.length()) {
                return optional;
            }
            char c = s.charAt(pos);
            if (c == 'Z' || c == 'z') {
                pos++;
                hasOffset = true;
                utc = true;
                return true;
            }
            // UTC is tried before UT so that "UTC" is not read as UT followed by a stray C.
            for (String gmt : new String[]{"GMT", "UTC", "UT"}) {
                if (s.regionMatches(true, pos, gmt, 0, gmt.length())) {
                    pos += gmt.length();
                    hasOffset = true;
                    utc = true;
                    if (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                        utc = false;
                        return signedOffset();
                    }
                    return true;
                }
            }
            if (c == '+' || c == '-') {
                return signedOffset();
            }
            return optional;
        }

        /**
         * Hours take one or two digits, and minutes come after a colon or straight after exactly
         * two hour digits. "+0530" gives 330 minutes, "+5" gives 300 and "-08:00" gives -480.
         */
        private boolean signedOffset() {
            int sign = s.charAt(pos) == '-' ? -1 : 1;
            pos++;
            int start = pos;
            int h = digits(1, 2);
            if (h < 0) {
                return false;
            }
            int m = 0;
            if (pos < s.length() && s.charAt(pos) == ':') {
                pos++;
                m = digits(2, 2);
                if (m < 0) {
                    return false;
                }
            } else if (pos - start == 2 && pos < s.length() && Character.isDigit(s.charAt(pos))) {
                m = digits(2, 2);
                if (m < 0) {
                    return false;
                }
            }
            // Hours above 14 or minutes above 59 reject the offset.
            if (h > 14 || m > 59) {
                return false;
            }
            hasOffset = true;
            offsetMinutes = sign * (h * 60 + m);
            return true;
        }

        boolean run(String f) {
            if ((styles & AllowLeadingWhite) != 0) {
                skipWhite();
            }
            int i = 0;
            while (i < f.length()) {
                char c = f.charAt(i);
                int n = repeat(f, i);
                int v;
                switch (c) {
                    case 'd':
                        if (n <= 2) {
                            day = digits(n, 2);
                            if (day < 0) {
                                return false;
                            }
                        } else if (name(DayNames, n == 3) < 0) {
                            return false;
                        }
                        break;
                    case 'f':
                    case 'F': {
                        int start = pos;
                        // An f run needs exactly n digits, while an F run takes zero to n digits.
                        v = digits(c == 'f' ? n : 0, n);
                        if (v < 0) {
                            return false;
                        }
                        int len = pos - start;
                        long frac = v;
                        // Scales the digits read up to seven places: "12" gives 1,200,000 ticks.
                        for (int k = len; k < 7; k++) {
                            frac *= 10;
                        }
                        fraction = frac;
                        break;
                    }
                    case 'h':
                    case 'H':
                        // h and H are read the same way here; result applies the AM/PM change.
                        hour = digits(n == 1 ? 1 : 2, 2);
                        if (hour < 0) {
                            return false;
                        }
                        break;
                    case 'm':
                        minute = digits(n == 1 ? 1 : 2, 2);
                        if (minute < 0) {
                            return false;
                        }
                        break;
                    case 's':
                        second = digits(n == 1 ? 1 : 2, 2);
                        if (second < 0) {
                            return false;
                        }
                        break;
                    case 'M':
                        if (n <= 2) {
                            month = digits(n, 2);
                        } else {
                            v = name(MonthNames, n == 3);
                            month = v < 0 ? -1 : v + 1;
                        }
                        if (month < 0) {
                            return false;
                        }
                        break;
                    case 'y':
                        if (n <= 2) {
                            v = digits(n, 2);
                            if (v < 0) {
                                return false;
                            }
                            // Two-digit years 00 to 49 map to the 2000s and 50 to 99 to the 1900s,
                            // so "49" gives 2049 and "50" gives 1950.
                            year = v < 50 ? 2000 + v : 1900 + v;
                        } else {
                            // Needs at least n digits and reads up to four, or up to n when n is
                            // larger.
                            year = digits(n, Math.max(n, 4));
                            if (year < 0) {
                                return false;
                            }
                        }
                        break;
                    case 't':
                        if (pos < s.length() && (s.charAt(pos) == 'A' || s.charAt(pos) == 'a')) {
                            pm = 0;
                        } else if (pos < s.length() && (s.charAt(pos) == 'P' || s.charAt(pos) == 'p')) {
                            pm = 1;
                        } else {
                            return false;
                        }
                        pos++;
                        // tt also needs an M after the A or P.
                        if (n > 1 && !literal('M')) {
                            return false;
                        }
                        break;
                    case 'z':
                        if (!zone(false)) {
                            return false;
                        }
                        break;
                    case 'K':
                        if (!zone(true)) {
                            return false;
                        }
                        n = 1;
                        break;
                    case '\'':
                    case '"': {
                        int end = f.indexOf(c, i + 1);
                        if (end < 0) {
                            return false;
                        }
                        // Quoted text is matched through literal, so its whitespace and case rules
                        // apply.
                        for (int k = i + 1; k < end; k++) {
                            if (!literal(f.charAt(k))) {
                                return false;
                            }
                        }
                        n = end - i + 1;
                        break;
                    }
                    case '%':
                        n = 1;
                        break;
                    case '\\':
                        if (i + 1 < f.length() && !literal(f.charAt(i + 1))) {
                            return false;
                        }
                        n = 2;
                        break;
                    default:
                        // Each repeated character is matched on its own. This covers separators
                        // and the T in patterns such as yyyy-MM-ddTHH, which accepts t or T.
                        for (int k = 0; k < n; k++) {
                            if (!literal(c)) {
                                return false;
                            }
                        }
                        break;
                }
                i += n;
            }
            if ((styles & AllowTrailingWhite) != 0) {
                skipWhite();
            }
            return pos == s.length();
        }

        /**
         * Converts the AM/PM hour: 12 AM becomes 0, 1 PM becomes 13, and 12 PM stays 12.
         */
        DateTime result(int styles) {
            if (pm == 1 && hour < 12) {
                hour += 12;
            } else if (pm == 0 && hour == 12) {
                hour = 0;
            }
            // With no date part read, today's date is used, as for time-only text. A missing year
            // alone takes the current year, and a missing month or day takes 1, so "March 2024"
            // gives 2024-03-01.
            if (year < 0 && month < 0 && day < 0) {
                DateTime today = DateTime.getNow();
                year = today.getYear();
                month = today.getMonth();
                day = today.getDay();
            }
            if (year < 0) {
                year = DateTime.getNow().getYear();
            }
            if (month < 0) {
                month = 1;
            }
            if (day < 0) {
                day = 1;
            }
            // The day is checked against the length of the month, so February 30 yields null.
            if (year < 1 || year > 9999 || month < 1 || month > 12 || day < 1 || day > DateTime.daysInMonth(year, month)
                    || hour > 23 || minute > 59 || second > 59) {
                return null;
            }
            DateTime value = new DateTime(year, month, day, hour, minute, second).addTicks(fraction);
            if (hasOffset) {
                // Subtracting the offset gives UTC: 10:00 at +02:00 becomes 08:00. Results outside
                // the DateTime range give null.
                long utcTicks = value.getTicks() - offsetMinutes * DateTime.TicksPerMinute;
                if (utcTicks < 0 || utcTicks > DateTime.MaxValue.getTicks()) {
                    return null;
                }
                DateTime universal = new DateTime(utcTicks, DateTime.KindUtc);
                // The value stays UTC under AdjustToUniversal, or under RoundtripKind when the
                // text named UTC. Otherwise it is converted to local time.
                if ((styles & AdjustToUniversal) != 0 || ((styles & RoundtripKind) != 0 && utc)) {
                    return universal;
                }
                return universal.toLocalTime();
            }
            // Without an offset in the text, the Assume flags decide how the value is read. With
            // neither flag set, the value keeps the kind the constructor gave it.
            if ((styles & AssumeUniversal) != 0) {
                DateTime universal = DateTime.specifyKind(value, DateTime.KindUtc);
                return (styles & AdjustToUniversal) != 0 ? universal : universal.toLocalTime();
            }
            if ((styles & AssumeLocal) != 0) {
                DateTime local = DateTime.specifyKind(value, DateTime.KindLocal);
                return (styles & AdjustToUniversal) != 0 ? local.toUniversalTime() : local;
            }
            return value;
        }
    }


}
