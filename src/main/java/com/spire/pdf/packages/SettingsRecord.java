package com.spire.pdf.packages;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.DayOfWeek;
import java.time.Month;
import java.time.chrono.IsoChronology;
import java.time.chrono.IsoEra;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * The formatting data of one culture (EncodingTables2.getRecord and findRecord, by LCID), taken
 * from the JDK's locale data: its date and time names and patterns (data), which ContextHolder
 * gives its CalendarSymbols, and its number symbols and patterns (settings), which PdfSettings
 * takes. A neutral culture (a language with no country or region) is locked: its numbers can not
 * be formatted, and detail names it in the message.
 */
public final class SettingsRecord
{
    /** The date and time data, in the form CalendarSymbols holds it (patterns in the .NET syntax). */
    public final DateData data;

    /** The number data, in the form PdfSettings holds it. */
    public final NumberData settings;

    /** True for a neutral culture, whose number data can not be used. */
    public final boolean locked;

    /** The name of the culture. */
    public final String detail;

    /**
     * Both data sets are built from the locale even for a neutral culture. The neutral flag only
     * marks the number data as unusable.
     */
    public SettingsRecord(Locale locale, String name, boolean neutral)
    {
        this.data = new DateData(locale);
        this.settings = new NumberData(locale);
        this.locked = neutral;
        this.detail = name;
    }

    /**
     * A culture's calendar data: the week rule (style) and first day of the week (eras, 0 for
     * Sunday); the era names (weekdays) and abbreviated era names (extraNames); the abbreviated
     * (dayNames), full (weekdayNames) and shortest (hourNames) day names, Sunday first; the
     * abbreviated (monthNames) and full (monthNamesLong) month names and their genitive forms
     * (longEras, monthNamesShort), thirteen each, the last empty; the date (decimalSeparator) and
     * time (prefix) separators, the AM and PM designators, the short and long date patterns, the
     * short (timePrefix) and long (timePattern) time patterns, the month-day (suffixPattern),
     * year-month (yearPattern) and full date and time (eraMarker) patterns, the fixed RFC 1123
     * (timeSeparator), sortable (separator) and universal sortable (timeZoneId) patterns; every
     * standard pattern (suffixes) and the patterns of each standard format letter (localizedStrings).
     */
    public static final class DateData
    {
        public int style;
        public int eras;
        public String[] weekdays;
        public String[] extraNames;
        public String[] dayNames;
        public String[] longEras;
        public String[] monthNames;
        public String[] weekdayNames;
        public String[] monthNamesShort;
        public String[] monthNamesLong;
        public String[] hourNames;
        public String decimalSeparator;
        public String suffixPattern;
        public String longDatePattern;
        public String eraMarker;
        public String yearPattern;
        public String pmDesignator;
        public String prefix;
        public String amDesignator;
        public String timePattern;
        public String timeSeparator;
        public String timeZoneId;
        public String separator;
        public String shortDatePattern;
        public String timePrefix;
        public String[] suffixes;
        public HashMap<Character, String[]> localizedStrings;

        DateData(Locale locale)
        {
            Calendar calendar = Calendar.getInstance(locale);
            int minimalDays = calendar.getMinimalDaysInFirstWeek();
            // Minimal days in the first week become the .NET week rule: 1 gives 0, 7 gives 1 and
            // anything else gives 2. For example, 4 (ISO weeks) gives 2.
            style = minimalDays == 1 ? 0 : minimalDays == 7 ? 1 : 2;
            // Calendar.SUNDAY is 1, so Sunday gives 0 and Monday (2) gives 1.
            eras = calendar.getFirstDayOfWeek() - Calendar.SUNDAY;

            // Only the CE era is given, so both era arrays hold a single name.
            weekdays = new String[] { IsoEra.CE.getDisplayName(TextStyle.SHORT, locale) };
            extraNames = new String[] { IsoEra.CE.getDisplayName(TextStyle.NARROW, locale) };
            dayNames = dayNames(TextStyle.SHORT, locale);
            weekdayNames = dayNames(TextStyle.FULL, locale);
            hourNames = dayNames(TextStyle.NARROW, locale);
            // The standalone forms are the nominative names and the plain SHORT and FULL forms the
            // genitive ones. Where a language has no genitive, both arrays hold the same names.
            monthNames = monthNames(TextStyle.SHORT_STANDALONE, locale);
            longEras = monthNames(TextStyle.SHORT, locale);
            monthNamesLong = monthNames(TextStyle.FULL_STANDALONE, locale);
            monthNamesShort = monthNames(TextStyle.FULL, locale);

            // DateFormatSymbols gives AM at index 0 and PM at index 1.
            String[] amPm = new DateFormatSymbols(locale).getAmPmStrings();
            amDesignator = amPm[0];
            pmDesignator = amPm[1];

            // The JDK forms are kept so that the separators are read from the locale's own
            // pattern, not the converted one.
            String javaShortDate = localizedPattern(FormatStyle.SHORT, null, locale);
            String javaShortTime = localizedPattern(null, FormatStyle.SHORT, locale);
            shortDatePattern = toDotNetPattern(javaShortDate);
            longDatePattern = toDotNetPattern(localizedPattern(FormatStyle.FULL, null, locale));
            timePrefix = toDotNetPattern(javaShortTime);
            // MEDIUM serves as the long time style. In the JDK's locale data the LONG and FULL
            // time styles add a zone field.
            timePattern = toDotNetPattern(localizedPattern(null, FormatStyle.MEDIUM, locale));
            com.ibm.icu.text.DateTimePatternGenerator generator = com.ibm.icu.text.DateTimePatternGenerator
                    .getInstance(com.ibm.icu.util.ULocale.forLocale(locale));
            // Skeletons go to ICU for the best pattern. For English, "MMMMd" gives "MMMM d" and
            // "yMMMM" gives "MMMM y", which becomes "MMMM yyyy".
            suffixPattern = toDotNetPattern(generator.getBestPattern("MMMMd"));
            yearPattern = toDotNetPattern(generator.getBestPattern("yMMMM"));
            // The full date-time pattern is the long date, a space and the long time. 'F' and 'U'
            // both use it.
            eraMarker = longDatePattern + " " + timePattern;
            // "/" and ":" are used only when the pattern has no separator between fields. For
            // example, "dd.MM.yy" gives "." and "HH 'h' mm" gives ":".
            decimalSeparator = firstSeparator(javaShortDate, "/");
            prefix = firstSeparator(javaShortTime, ":");

            // These three patterns are the same for every culture. ':' and '-' are quoted because
            // .NET would otherwise swap an unquoted ':' for the culture's time separator.
            timeSeparator = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
            separator = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
            timeZoneId = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";

            // Each standard format letter maps to its patterns in order, with duplicates removed.
            localizedStrings = new HashMap<Character, String[]>();
            putPatterns('d', shortDatePattern);
            putPatterns('D', longDatePattern);
            // The order differs per letter: 'f' and 'g' put the short time first, 'G' and 'T' the
            // long time. When timePrefix equals timePattern, each letter holds one pattern.
            putPatterns('f', longDatePattern + " " + timePrefix, longDatePattern + " " + timePattern);
            putPatterns('F', eraMarker);
            putPatterns('g', shortDatePattern + " " + timePrefix, shortDatePattern + " " + timePattern);
            putPatterns('G', shortDatePattern + " " + timePattern, shortDatePattern + " " + timePrefix);
            // Some letters share one pattern: m and M, y and Y, r and R, and F and U.
            putPatterns('m', suffixPattern);
            putPatterns('M', suffixPattern);
            putPatterns('t', timePrefix, timePattern);
            putPatterns('T', timePattern, timePrefix);
            putPatterns('y', yearPattern);
            putPatterns('Y', yearPattern);
            putPatterns('r', timeSeparator);
            putPatterns('R', timeSeparator);
            putPatterns('s', separator);
            putPatterns('u', timeZoneId);
            putPatterns('U', eraMarker);
            LinkedHashSet<String> all = new LinkedHashSet<String>();
            // M, Y and R are left out of this string because they repeat m, y and r. Any letter
            // added here needs a putPatterns call above, or get returns null and the loop throws.
            for (char format : "dDfFgGmtTyrsuU".toCharArray())
            {
                for (String pattern : localizedStrings.get(format))
                {
                    // The LinkedHashSet keeps first-seen order and drops repeats. For example, the
                    // shared F and U pattern appears once.
                    all.add(pattern);
                }
            }
            suffixes = all.toArray(new String[0]);
        }

        private void putPatterns(char format, String... patterns)
        {
            // The varargs may repeat a pattern, e.g. 't' when the short and long times are equal.
            // Only the first copy is kept.
            LinkedHashSet<String> distinct = new LinkedHashSet<String>();
            for (String pattern : patterns)
            {
                distinct.add(pattern);
            }
            localizedStrings.put(format, distinct.toArray(new String[0]));
        }

        private static String[] dayNames(TextStyle style, Locale locale)
        {
            // Index 0 is Sunday and index 6 Saturday, since SUNDAY.plus(i) wraps around the week.
            String[] names = new String[7];
            for (int i = 0; i < 7; i++)
            {
                // Sunday first, as the .NET DayOfWeek counts
                names[i] = DayOfWeek.SUNDAY.plus(i).getDisplayName(style, locale);
            }
            return names;
        }

        private static String[] monthNames(TextStyle style, Locale locale)
        {
            // Index 0 is January. The thirteenth entry stays empty, matching the .NET 13-month
            // arrays.
            String[] names = new String[13];
            for (int i = 0; i < 12; i++)
            {
                names[i] = Month.of(i + 1).getDisplayName(style, locale);
            }
            names[12] = "";
            return names;
        }

        private static String localizedPattern(FormatStyle date, FormatStyle time, Locale locale)
        {
            // Either style may be null but not both; the JDK throws IllegalArgumentException when
            // both are null.
            return DateTimeFormatterBuilder.getLocalizedDateTimePattern(date, time, IsoChronology.INSTANCE, locale);
        }

        // The first character between two fields of a pattern, outside quotes (white space and direction marks aside): its separator.
        private static String firstSeparator(String javaPattern, String fallback)
        {
            boolean quoted = false;
            boolean afterField = false;
            for (int i = 0; i < javaPattern.length(); i++)
            {
                char c = javaPattern.charAt(i);
                // A doubled quote toggles twice and so leaves the quoted state unchanged. Letters
                // inside quotes are not fields.
                if (c == '\'')
                {
                    quoted = !quoted;
                }
                else if (!quoted && Character.isLetter(c))
                {
                    afterField = true;
                }
                else if (!quoted && afterField && !Character.isWhitespace(c) && Character.getType(c) != Character.FORMAT)
                {
                    return String.valueOf(c);
                }
            }
            return fallback;
        }

        /**
         * A JDK date-time pattern in the .NET custom format syntax: the fields by their .NET letters
         * and counts (a year of one or more than two letters is yyyy, a weekday ddd or dddd, the
         * day period tt, fractions f, zones zzz), quoted text kept quoted.
         */
        static String toDotNetPattern(String javaPattern)
        {
            // Worked examples: "M/d/yy, h:mm a" becomes "M/d/yy, h:mm tt", and "EEEE, MMMM d, y"
            // becomes "dddd, MMMM d, yyyy".
            StringBuilder result = new StringBuilder();
            int i = 0;
            int n = javaPattern.length();
            while (i < n)
            {
                char c = javaPattern.charAt(i);
                if (c == '\'')
                {
                    int end = javaPattern.indexOf('\'', i + 1);
                    // Two adjacent quotes stand for a literal quote, which .NET writes as a
                    // backslash and a quote.
                    if (end == i + 1)
                    {
                        result.append("\\'");
                        i += 2;
                        continue;
                    }
                    // For an unclosed quote, the rest of the pattern is copied as it stands.
                    if (end < 0)
                    {
                        end = n - 1;
                    }
                    // Quoted text is copied with its quotes; .NET reads single quotes as literal
                    // delimiters too.
                    result.append(javaPattern, i, end + 1);
                    i = end + 1;
                    continue;
                }
                // The whole run of one letter is read at once, because the .NET letter and count
                // depend on its length.
                int count = 1;
                while (i + count < n && javaPattern.charAt(i + count) == c)
                {
                    count++;
                }
                i += count;
                switch (c)
                {
                    case 'y':
                    case 'u':
                    case 'Y':
                        // Only a two-letter year stays short. "y", "yyy" and "yyyyy" all become
                        // yyyy.
                        result.append(count == 2 ? "yy" : "yyyy");
                        break;
                    case 'M':
                    case 'L':
                        // A run is capped at four letters, so the narrow month "MMMMM" becomes
                        // "MMMM".
                        result.append(repeat('M', Math.min(count, 4)));
                        break;
                    case 'd':
                        result.append(repeat('d', Math.min(count, 2)));
                        break;
                    case 'E':
                    case 'c':
                    case 'e':
                        // One to three letters give the short weekday ddd, and four or more give
                        // dddd.
                        result.append(count >= 4 ? "dddd" : "ddd");
                        break;
                    case 'a':
                    case 'b':
                    case 'B':
                        result.append("tt");
                        break;
                    case 'h':
                    case 'K':
                        result.append(repeat('h', Math.min(count, 2)));
                        break;
                    case 'H':
                    case 'k':
                        result.append(repeat('H', Math.min(count, 2)));
                        break;
                    case 'm':
                    case 's':
                        result.append(repeat(c, Math.min(count, 2)));
                        break;
                    case 'S':
                        // A run is capped at seven letters, the most fraction digits .NET formats.
                        result.append(repeat('f', Math.min(count, 7)));
                        break;
                    case 'G':
                        result.append("gg");
                        break;
                    case 'z':
                    case 'Z':
                    case 'X':
                    case 'x':
                    case 'O':
                    case 'v':
                    case 'V':
                        // Every zone letter, at any count, becomes the .NET offset zzz.
                        result.append("zzz");
                        break;
                    default:
                        // Other letters are quoted so that .NET can't read them as fields.
                        // Non-letters such as '.', ',' or '/' are copied unchanged.
                        if (Character.isLetter(c))
                        {
                            // a letter .NET reads as a field is kept as text
                            result.append('\'').append(repeat(c, count)).append('\'');
                        }
                        else
                        {
                            result.append(repeat(c, count));
                        }
                        break;
                }
            }
            return result.toString();
        }

        private static String repeat(char c, int count)
        {
            // count is at least 1 here, because every run holds at least its first character.
            StringBuilder text = new StringBuilder(count);
            for (int i = 0; i < count; i++)
            {
                text.append(c);
            }
            return text.toString();
        }
    }

    /**
     * A culture's number data: for currency, numbers and percents, the decimal digits, decimal and
     * group separators, group sizes and the .NET negative and positive pattern numbers; the
     * currency, NaN, infinity, sign, percent and per mille symbols; and the native digits.
     * The fields by meaning: currency digits direction, separators alias and margin, sizes steps,
     * patterns caption (negative) and note (positive), symbol sizes; NaN tooltip, negative
     * infinity maxLength, negative sign readOnly; number digits hint, separators quality and
     * header, sizes fit, negative pattern suffix; percent digits placeholder, separators align and
     * format, sizes labels, patterns type (negative) and spacing (positive), symbol revision; per
     * mille footer, positive infinity prefix, positive sign summary, native digits description.
     */
    public static final class NumberData
    {
        public int direction;
        public String alias;
        public String margin;
        public int[] steps;
        public int caption;
        public int note;
        public String sizes;
        public String tooltip;
        public String maxLength;
        public String readOnly;
        public int hint;
        public String quality;
        public String header;
        public int[] fit;
        public int suffix;
        public int placeholder;
        public String align;
        public String format;
        public int[] labels;
        public int type;
        public int spacing;
        public String revision;
        public String footer;
        public String prefix;
        public String summary;
        public String[] description;

        /** The digits .NET gives numbers and percents, which the JDK's locale data does not hold. */
        private static final int DEFAULT_DECIMAL_DIGITS = 2;

        NumberData(Locale locale)
        {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
            // A format that isn't a DecimalFormat is replaced by a DecimalFormat of the default
            // locale, not of the given one.
            DecimalFormat currency = asDecimalFormat(NumberFormat.getCurrencyInstance(locale));
            DecimalFormat number = asDecimalFormat(NumberFormat.getNumberInstance(locale));
            DecimalFormat percent = asDecimalFormat(NumberFormat.getPercentInstance(locale));
            String minus = String.valueOf(symbols.getMinusSign());

            // The currency digits are the format's maximum fraction digits, e.g. 2 where the
            // currency has cents and 0 where it has none.
            direction = currency.getMaximumFractionDigits();
            alias = String.valueOf(symbols.getMonetaryDecimalSeparator());
            margin = String.valueOf(symbols.getMonetaryGroupingSeparator());
            // Only the primary group size is kept, so "#,##,##0" gives [3].
            steps = groupSizes(currency);
            note = currencyPositivePattern(currency);
            caption = currencyNegativePattern(currency, minus);
            sizes = symbols.getCurrencySymbol();

            tooltip = symbols.getNaN();
            // The negative infinity is the minus sign followed by the infinity symbol.
            maxLength = minus + symbols.getInfinity();
            readOnly = minus;

            hint = DEFAULT_DECIMAL_DIGITS;
            quality = String.valueOf(symbols.getDecimalSeparator());
            header = String.valueOf(symbols.getGroupingSeparator());
            fit = groupSizes(number);
            suffix = numberNegativePattern(number, minus);

            placeholder = DEFAULT_DECIMAL_DIGITS;
            align = String.valueOf(symbols.getDecimalSeparator());
            format = String.valueOf(symbols.getGroupingSeparator());
            labels = groupSizes(percent);
            spacing = percentPositivePattern(percent);
            type = percentNegativePattern(percent);
            revision = String.valueOf(symbols.getPercent());

            footer = String.valueOf(symbols.getPerMill());
            prefix = symbols.getInfinity();
            // The positive sign is "+" for every culture.
            summary = "+";
            description = new String[10];
            for (int i = 0; i < 10; i++)
            {
                // The digits run on from the zero digit: a zero of '0' gives "0" to "9", and
                // U+0660 gives U+0660 to U+0669.
                description[i] = String.valueOf((char) (symbols.getZeroDigit() + i));
            }
        }

        private static DecimalFormat asDecimalFormat(NumberFormat format)
        {
            return format instanceof DecimalFormat ? (DecimalFormat) format : new DecimalFormat();
        }

        private static int[] groupSizes(DecimalFormat format)
        {
            // Grouping that is off, or a size of 0, gives the default size of 3.
            return new int[] { format.isGroupingUsed() && format.getGroupingSize() > 0 ? format.getGroupingSize() : 3 };
        }

        private static boolean isSpace(char c)
        {
            // isSpaceChar adds the no-break space U+00A0, which isWhitespace leaves out, and many
            // locales place it between number and symbol.
            return Character.isWhitespace(c) || Character.isSpaceChar(c);
        }

        private static String symbolPart(String affix, String minus)
        {
            // What is left after stripping the signs and parentheses is the currency symbol; an
            // empty result means the affix holds no symbol. For example, "-$" gives "$" and "-"
            // gives "".
            return affix.replace(minus, "").replace("-", "").replace("(", "").replace(")", "").trim();
        }

        // 0 $n, 1 n$, 2 $ n, 3 n $
        private static int currencyPositivePattern(DecimalFormat format)
        {
            String prefix = format.getPositivePrefix();
            String suffix = format.getPositiveSuffix();
            boolean before = !symbolPart(prefix, "-").isEmpty();
            boolean spaced = before ? prefix.length() > 0 && isSpace(prefix.charAt(prefix.length() - 1))
                    : suffix.length() > 0 && isSpace(suffix.charAt(0));
            return before ? (spaced ? 2 : 0) : (spaced ? 3 : 1);
        }

        // 0 ($n), 1 -$n, 2 $-n, 4 (n$), 5 -n$, 7 n$-, 8 -n $, 9 -$ n, 10 n $-, 12 $ -n, 14 ($ n), 15 (n $)
        private static int currencyNegativePattern(DecimalFormat format, String minus)
        {
            String prefix = format.getNegativePrefix();
            String suffix = format.getNegativeSuffix();
            boolean before = !symbolPart(prefix, minus).isEmpty();
            // A space counts when trimming shortens the prefix or when it holds a no-break space
            // anywhere. For example, "-$ " gives 9.
            boolean spaced = before ? prefix.trim().length() < prefix.length() || prefix.indexOf('\u00A0') >= 0
                    : suffix.length() > 0 && isSpace(suffix.charAt(0));
            // Parentheses are checked before the minus sign, since a parenthesised prefix holds no
            // minus.
            if (prefix.startsWith("("))
            {
                return before ? (spaced ? 14 : 0) : (spaced ? 15 : 4);
            }
            // Worked examples: prefix "-$" gives 1, "$-" gives 2, and prefix "-" with suffix " €"
            // gives 8. 3, 6, 11 and 13 are never returned.
            boolean minusFirst = prefix.startsWith(minus) || prefix.startsWith("-");
            if (before)
            {
                return minusFirst ? (spaced ? 9 : 1) : (spaced ? 12 : 2);
            }
            return minusFirst ? (spaced ? 8 : 5) : (spaced ? 10 : 7);
        }

        // 0 (n), 1 -n, 2 - n, 3 n-, 4 n -
        private static int numberNegativePattern(DecimalFormat format, String minus)
        {
            String prefix = format.getNegativePrefix();
            String suffix = format.getNegativeSuffix();
            // A prefix of "-" gives 1, "- " gives 2, and "(" gives 0.
            if (prefix.startsWith("("))
            {
                return 0;
            }
            if (prefix.contains(minus) || prefix.contains("-"))
            {
                return prefix.length() > 1 && isSpace(prefix.charAt(prefix.length() - 1)) ? 2 : 1;
            }
            if (suffix.contains(minus) || suffix.contains("-"))
            {
                return suffix.length() > 1 && isSpace(suffix.charAt(0)) ? 4 : 3;
            }
            // Neither affix holds a sign, so the plain leading minus, 1, is used.
            return 1;
        }

        // 0 n %, 1 n%, 2 %n, 3 % n
        private static int percentPositivePattern(DecimalFormat format)
        {
            String prefix = format.getPositivePrefix();
            String suffix = format.getPositiveSuffix();
            if (!prefix.trim().isEmpty())
            {
                return prefix.length() > 1 && isSpace(prefix.charAt(prefix.length() - 1)) ? 3 : 2;
            }
            return suffix.length() > 1 && isSpace(suffix.charAt(0)) ? 0 : 1;
        }

        // 0 -n %, 1 -n%, 2 -%n, 7 -% n
        private static int percentNegativePattern(DecimalFormat format)
        {
            // The negative pattern comes from the positive affixes only; the negative ones are not
            // read. 0, 1 and 2 map to themselves and 3 to 7.
            int positive = percentPositivePattern(format);
            return positive == 0 ? 0 : positive == 1 ? 1 : positive == 2 ? 2 : 7;
        }
    }
}
