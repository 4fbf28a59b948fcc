/*
 * Turns an XML recurrence pattern node into a CalendarRecurrence holding one RecurrenceRule.
 * convert stores the node and a new rule in fields that every helper reads, so one instance must
 * not convert two nodes at the same time. Attributes give the start date, end rule, interval and
 * by-lists, child elements give exception dates and weekly days, and the lowercased node name
 * picks which frequency setter fills the rule. Keywords are matched by their position in
 * keywordTable, and each switch relies on that order.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.internal.numerics.ConvertHelper;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;

class RecurrenceConverter {
    private RecurrenceRule rule;
    private QueryNode source;

    /**
     * Dates are built first, then the end rule, then the frequency; an unknown keyword throws
     * before the rule is appended, so no partly filled result is returned.
     */
    final CalendarRecurrence convert(QueryNode patternNode) {
        ArgumentGuard.notNull(patternNode, MessageDecoder.decode(new byte[] {}));
        rule = new RecurrenceRule();
        source = patternNode;
        CalendarRecurrence result = buildRecurrence();
        applyEndRule();
        applyFrequency();
        result.getRRules().add(rule);
        return result;
    }

    private void applyFrequency() {
        {
            String frequency = StringExtensions.toLower(source.getName());

            // Indices 0 to 7 pick a frequency setter, index 8 is refused with a fixed message, and
            // every other index fails with the node name in the message.
            switch (keywordTable.getIndex(frequency)) {
            case 0:
                setDailyFrequency();
                break;

            case 1:
                setWeeklyFrequency();
                break;

            case 2:
                setMonthlyByMonthDay();
                break;

            case 3:
                setMonthlyByDay();
                break;

            case 4:
                setMonthlyWeekdaySet();
                break;

            case 5:
                setYearlyByMonth();
                break;

            case 6:
                setYearlyByDay();
                break;

            case 7:
                setYearlyWeekdaySet();
                break;
            case 8:
                throw new AsposeException(MessageDecoder.decode(new byte[] {}));
            default:
                throw new AsposeException(StringExtensions.format(MessageDecoder.decode(new byte[] {}),
                        new Object[] { source.getName() }));
            }
        }
    }

    private CalendarRecurrence buildRecurrence() {
        CalendarRecurrence res = new CalendarRecurrence();
        // The start time comes from one attribute of the pattern node, and parseDate uses only its
        // first ten characters.
        res.setStartTime(parseDate(
                source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()).Clone());
        // Each matching child element adds one exception date, read from its attribute.
        for (QueryNode node : (Iterable<QueryNode>) source.getElements(MessageDecoder.decode(new byte[] {}))) {
            res.getExDates().addItem(
                    parseDate(node.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()).Clone());
        }

        for (QueryNode node : (Iterable<QueryNode>) source.getElements(MessageDecoder.decode(new byte[] {}))) {
            res.getExDates().addItem(
                    parseDate(node.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()).Clone());
            res.getRDates().addItem(
                    parseDate(node.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()).Clone());
        }

        return res;
    }

    private void addByMonth() {
        rule.getByMonth().add(
                ConvertHelper.toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
    }

    private void addByMonthDay() {
        rule.getByMonthDay().add(
                ConvertHelper.toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
    }

    private void addByDay() {
        // Week stays 0 when the week keyword matches none of indices 9 to 13, giving a day with no
        // ordinal.
        int week = 0;
        {
            String weekText = source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue();

            // Indices 9 to 12 map to week numbers 1 to 4 and index 13 to -1; for example index 13
            // with weekday index 17 adds ByDay(-1, 1).
            switch (keywordTable.getIndex(weekText)) {
            case 9:
                week = 1;
                break;

            case 10:
                week = 2;
                break;

            case 11:
                week = 3;
                break;

            case 12:
                week = 4;
                break;

            case 13:
                week = -1;
                break;

            default:
                break;
            }
        }

        rule.getByDay()
                .add(new ByDay(week, parseWeekday(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue())));
    }

    /**
     * Each of the four checks compares an attribute with a fixed keyword and is tested on its own,
     * so several can apply: two add day lists with ordinal 0, weekday codes 1 to 5 or codes 6 and
     * 0, and two add a set position of 1 or -1.
     */
    private void addWeekdaySet() {
        if (MessageDecoder.decode(new byte[] {})
                .equals(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue())) {
            rule.getByDay().add(new ByDay(0, 1));
            rule.getByDay().add(new ByDay(0, 2));
            rule.getByDay().add(new ByDay(0, 3));
            rule.getByDay().add(new ByDay(0, 4));
            rule.getByDay().add(new ByDay(0, 5));
        }

        if (MessageDecoder.decode(new byte[] {})
                .equals(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue())) {
            rule.getByDay().add(new ByDay(0, 6));
            rule.getByDay().add(new ByDay(0, 0));
        }

        if (MessageDecoder.decode(new byte[] {})
                .equals(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue())) {
            rule.getBySetPos().add(1);
        }

        if (MessageDecoder.decode(new byte[] {})
                .equals(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue())) {
            rule.getBySetPos().add(-1);
        }
    }

    /**
     * Frequency code 4 with the interval attribute parsed as an integer; no by-lists are added.
     */
    private void setDailyFrequency() {
        rule.setFrequency(4);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
    }

    private void setWeeklyFrequency() {
        rule.setFrequency(5);
        // Week start is fixed to weekday code 0, and the weekly days then come from the child
        // elements.
        rule.setWeekStart(0);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        addWeeklyDays();
    }

    /**
     * Frequency code 6 with a single month day read from an attribute.
     */
    private void setMonthlyByMonthDay() {
        rule.setFrequency(6);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        addByMonthDay();
    }

    /**
     * Same frequency code 6 as the month-day case, but the day is a weekday with an ordinal from
     * addByDay.
     */
    private void setMonthlyByDay() {
        rule.setFrequency(6);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        addByDay();
    }

    private void setMonthlyWeekdaySet() {
        rule.setFrequency(6);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        addWeekdaySet();
    }

    /**
     * Frequency code 7 with one month and one month day, both parsed from attributes.
     */
    private void setYearlyByMonth() {
        rule.setFrequency(7);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        addByMonth();
        addByMonthDay();
    }

    private void setYearlyByDay() {
        // The rule is written with frequency code 6, the code the monthly setters use, while the
        // month itself comes from addByMonth.
        rule.setFrequency(6);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        // An interval over 1 is scaled by 12, so an interval of 2 becomes 24.
        if (rule.getInterval() > 1) {
            rule.setInterval(rule.getInterval() * 12);
        }

        addByMonth();
        addByDay();
    }

    private void setYearlyWeekdaySet() {
        // Frequency code 7 with a month plus the weekday lists and set positions from
        // addWeekdaySet.
        rule.setFrequency(7);
        rule.setInterval(ConvertHelper
                .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        addByMonth();
        addWeekdaySet();
    }

    private void applyEndRule() {
        // End type 2 reads a count, 1 reads an until date, and 0 reads neither attribute.
        rule.setEndType(parseEndType(
                source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        if (rule.getEndType() == 2) {
            rule.setCount(ConvertHelper
                    .toInt32(source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()));
        }

        if (rule.getEndType() == 1) {
            rule.setUntilDateTime(parseDate(
                    source.getAttributes().get(MessageDecoder.decode(new byte[] {})).getValue()).Clone());
        }
    }

    /**
     * Each child element's text is one weekday keyword, added with ordinal 0.
     */
    private void addWeeklyDays() {
        for (QueryNode node : (Iterable<QueryNode>) source.getElements(MessageDecoder.decode(new byte[] {}))) {
            rule.getByDay().add(new ByDay(0, parseWeekday(node.getText())));
        }

    }

    /**
     * Parsing uses the culture from CultureHelper; a null string is refused by ArgumentGuard
     * before the cut.
     */
    static DateTime parseDate(String dateStr) {
        ArgumentGuard.notNull(dateStr, MessageDecoder.decode(new byte[] {}));
        // only the date part (first 10 characters) is parsed
        return DateTime.parse(StringExtensions.substring(dateStr, 0, 10),
                CultureHelper.getCulture());
    }

    private static int parseEndType(String value) {
        {
            String lowered = StringExtensions.toLower(value);

            // Keyword indices 14, 15 and 16 give end types 0, 1 and 2; any other value throws with
            // the original, not lowercased, text in the message.
            switch (keywordTable.getIndex(lowered)) {
            case 14:
                return 0;
            case 15:
                return 1;
            case 16:
                return 2;
            default:
                throw new AsposeException(
                        StringExtensions.format(MessageDecoder.decode(new byte[] {}), new Object[] { value }));
            }
        }
    }

    private static int parseWeekday(String value) {
        {
            String lowered = StringExtensions.toLower(value);

            // Indices 17 to 22 give weekday codes 1 to 6 and index 23 gives 0, the same codes
            // addWeekdaySet writes directly.
            switch (keywordTable.getIndex(lowered)) {
            case 17:
                return 1;
            case 18:
                return 2;
            case 19:
                return 3;
            case 20:
                return 4;
            case 21:
                return 5;
            case 22:
                return 6;
            case 23:
                return 0;
            default:
                throw new AsposeException(
                        StringExtensions.format(MessageDecoder.decode(new byte[] {}), new Object[] { value }));
            }
        }
    }

    /**
     * Keywords are found by position: frequency names use indices 0 to 8, week ordinals 9 to 13,
     * end types 14 to 16 and weekdays 17 to 23, so inserting or reordering an entry shifts every
     * switch case.
     */
    private static final NameTable keywordTable = new NameTable(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
}
