package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The dateTime schema datatype: a date and time, and the base of the partial date types.
 */
public class FieldHandler extends SharedSettings {
    public FieldHandler() {
        this.depth = 2;
    }

    @Override
    public int getCode() {
        return 18;
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public RuntimeType2 getValueType() {
        return VariantConverter.describeType(DateTime.class);
    }

    @Override
    public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
        // Same result as createSetting.
        return this.createSetting(value, format, codec);
    }

    @Override
    public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
        return ElementFactory2.parseDateTime(this.formatTextDefault(value), 3);
    }

    /**
     * A partial date (gYear, gMonthDay and the like): the part the pattern matches (group 1) is
     * set between the prefix and suffix to make a whole date, and its time zone (group 2) kept.
     */
    public static DateTime parsePartialDate(String text, String pattern, String prefix, String suffix) {
        // The pattern must hold exactly one capturing group of its own, as group 1; another group
        // would move the zone to group 3. For example, with pattern "(\\d{4})", prefix "" and
        // suffix "-01-01", text ending in "+05:00" is parsed as year, then suffix, then "+05:00".
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(pattern + "(Z|[+-]\\d{2}:\\d{2})?").matcher(text);
        // The whole text must match; a partial match throws FormatException2.
        if (!matcher.matches()) {
            throw new FormatException2(text);
        }
        // With no zone given, nothing is appended, so the result carries no zone.
        String zone = matcher.group(2) == null ? "" : matcher.group(2);
        return ElementFactory2.parseDateTime(prefix + matcher.group(1) + suffix + zone, 3);
    }

    @Override
    public int compareValues(Object left, Object right) {
        if (left instanceof DateTime && right instanceof DateTime) {
            // The result is narrowed to -1, 0 or 1.
            int result = DateTime.compare(((DateTime) left).Clone(), ((DateTime) right).Clone());
            return result < 0 ? -1 : (result > 0 ? 1 : 0);
        }
        // 2 means not comparable, returned when either side, or a null, is not a DateTime.
        return 2;
    }
}
