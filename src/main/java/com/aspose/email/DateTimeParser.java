/*
 * Parses date-time text into a universal DateTime by matching it against regex patterns and
 * reading year, month, day, time and zone from numbered groups, then subtracting the zone offset
 * from the local value. parse tries its own pattern first and falls back to tryParse, which tries
 * two further patterns and then the platform DateTime parser. Month names resolve through
 * monthNames, and zone text through zoneTable and parseOffset. Both entry points return the offset
 * through a one-element array whose element is overwritten.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

class DateTimeParser {
    
    /**
     * Index i holds the name for month i + 1, which monthIndex relies on, so the order must not
     * change.
     */
    private static final String[] monthNames = new String[]{
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{}),
        MessageDecoder.decode(new byte[]{})
    };

    /**
     * Reports failure instead of throwing: on any miss value[0] becomes DateTime.MinValue and
     * false is returned. Both arrays need a non-null first element, since results are copied into
     * it rather than assigned.
     */
    public static boolean tryParse(String s, DateTime[] value, TimeSpan[] offset) {
        // Resetting first means a fallback or offset-free match reports a zero offset.
        TimeSpan.Zero.CloneTo(offset[0]);

        // A second pattern is tried only when the first does not match.
        ParseResult result = PathSplitter.matchPattern(s, StringHelper.concat(new String[]{}));
        if (!result.isSuccess()) {
            result = PathSplitter.matchPattern(s, MessageDecoder.decode(new byte[]{}));
        }

        if (!result.isSuccess()) {
            // Unmatched text still gets one chance with DateTime.parse; a FormatException from it
            // is swallowed, and null or empty text skips straight to failure.
            if (!StringHelper.isNullOrEmpty(s)) {
                try {
                    DateTime.parse(s).CloneTo(value[0]);
                    return true;
                }
                catch (FormatException ignor) 
                { // falls through to the failure result below
                }
            }

            DateTime.MinValue.CloneTo(value[0]);
            return false;
        }

        try {
            int year = IntegerHelper.parseInt32(result.getGroups().get(14).getValue());
            // widen short years
            if (year < 1000) {
                // For example 7 becomes 2007, 49 becomes 2049 and 50 becomes 1950; three-digit
                // years also get 1900 added.
                if (year < 50) {
                    year += 2000;
                }
                else {
                    year += 1900;
                }
            }

            int month = 1;
            if (result.getGroups().get(10).isSuccess()) {
                month = DateTimeParser.monthIndex(result.getGroups().get(10).getValue());
            }
            // Checked after the name group, so a numeric month wins if both groups matched; if
            // neither did, month stays 1.
            if (result.getGroups().get(9).isSuccess()) {
                month = IntegerHelper.parseInt32(result.getGroups().get(9).getValue());
            }

            int day = 1;
            if (result.getGroups().get(4).isSuccess()) {
                day = IntegerHelper.parseInt32(result.getGroups().get(4).getValue());
            }

            int hour = 0;
            if (result.getGroups().get(16).isSuccess()) {
                hour = IntegerHelper.parseInt32(result.getGroups().get(16).getValue());
            }

            int minute = 0;
            if (result.getGroups().get(17).isSuccess()) {
                minute = IntegerHelper.parseInt32(result.getGroups().get(17).getValue());
            }

            int second = 0;
            if (result.getGroups().get(19).isSuccess()) {
                second = IntegerHelper.parseInt32(result.getGroups().get(19).getValue());
            }

            // Without a zone group the offset stays zero and the time is taken as universal.
            if (result.getGroups().get(23).isSuccess()) {
                parseOffset(result.getGroups().get(23).getValue()).CloneTo(offset[0]);
            }

            // Subtracting the offset turns local time into universal time: 10:00 with a -05:00
            // offset yields 15:00.
            DateTime.op_Subtraction(new DateTime(year,month, day,hour, minute, second, 0, 1L) ,offset[0]) .CloneTo(value[0]);
            return true;
        }
        catch (RuntimeException ignor_) {
            // falls through to the failure result below
        }

        // Any RuntimeException from the group conversions above lands here.
        DateTime.MinValue.CloneTo(value[0]);
        return false;
    }

    /**
     * Parses a date and time (as a message date or an IMAP date-time), giving universal time.
     */
    public static DateTime parse(String s) {
        // Convenience overload that discards the zone offset.
        return parse(s, new TimeSpan[]{new TimeSpan()});
    }

    public static DateTime parse(String s, TimeSpan[] offset) {
        TimeSpan.Zero.CloneTo(offset[0]);

        // Null or empty text is rejected before any pattern match.
        if (StringHelper.isNullOrEmpty(s)) {
            throw new FormatException(MessageDecoder.decode(new byte[]{}));
        }

        ParseResult result = new PathSplitter(StringHelper.concat(new String[]{})).match(s);
        if (!result.isSuccess()) {
            DateTime value = new DateTime();
            DateTime[] value_PP = new DateTime[]{value};
            // Unmatched text is handed to tryParse, which resets the offset again and writes its
            // own.
            boolean status = tryParse(s, value_PP, offset);
            value_PP[0].CloneTo(value);

            if (status) {
                return value;
            }

            throw new FormatException(MessageDecoder.decode(new byte[]{}));
        }

        try {
            int year = IntegerHelper.parseInt32(result.getGroups().get(12).getValue());
            // widen short years
            if (year < 1000) {
                if (year < 50) {
                    year += 2000;
                }
                else {
                    year += 1900;
                }
            }

            // Here the month name group is required; an unknown name makes monthIndex throw.
            int month = DateTimeParser.monthIndex(result.getGroups().get(8).getValue());

            int day = 1;
            if (result.getGroups().get(4).isSuccess()) {
                day = IntegerHelper.parseInt32(result.getGroups().get(4).getValue());
            }

            int hour = 0;
            if (result.getGroups().get(14).isSuccess()) {
                hour = IntegerHelper.parseInt32(result.getGroups().get(14).getValue());
            }

            int minute = 0;
            if (result.getGroups().get(15).isSuccess()) {
                minute = IntegerHelper.parseInt32(result.getGroups().get(15).getValue());
            }

            int second = 0;
            if (result.getGroups().get(17).isSuccess()) {
                second = IntegerHelper.parseInt32(result.getGroups().get(17).getValue());
            }

            // Milliseconds are never read from the text and stay 0.
            int millisecond = 0;
            if (result.getGroups().get(18).isSuccess()) {
                parseOffset(result.getGroups().get(18).getValue()).CloneTo(offset[0]);
            }

            DateTime datetime =  DateTime.op_Subtraction(new DateTime(year,month, day,hour, minute,second, millisecond, 1L), offset[0]);
            return datetime;
        }
        catch (RuntimeException rex) {
            // Conversion failures are rethrown as FormatException with the original exception as
            // the cause.
            throw new FormatException(MessageDecoder.decode(new byte[]{}), rex);
        }
    }

    /**
     * Returns the 1-based month of the first name that StringHelper.areEqual matches, or throws
     * FormatException when none does.
     */
    private static int monthIndex(String s) {
        for (int i = 0; i < 12; i++) {
            if (StringHelper.areEqual(s, monthNames[i])) {
                return i + 1;
            }
        }

        throw new FormatException(MessageDecoder.decode(new byte[]{}));
    }

    private static TimeSpan parseOffset(String s) {
        // An empty zone group means no offset.
        if (StringHelper.areEqual(s, StringHelper.EMPTY)) {
            return TimeSpan.Zero.Clone();
        }

        int hour;
        // Table positions map to whole-hour offsets, and pairs of positions share an offset; for
        // example 4 and 5 both give -5 hours. Any other result reaches the numeric branch.
        switch (DateTimeParser.zoneTable.indexOf(s)) {
            case 0:
            case 1:
            case 2:
                hour = 0;
                break;
            case 3:
                hour = -4;
                break;
            case 5:
            case 4:
                hour = -5;
                break;
            case 7:
            case 6:
                hour = -6;
                break;
            case 9:
            case 8:
                hour = -7;
                break;
            case 10:
                hour = -8;
                break;
            case 11:
                hour = 9;
                break;
            default:
                // numeric offset such as +hhmm or -hhmm
                if (s.charAt(0) == '+') {
                    // The plus sign is dropped and the four digits split into hours and minutes:
                    // +0530 becomes 05:30.
                    return TimeSpan.parse(StringHelper.concat(new String[]{
                        StringHelper.substring(s, 1, 2),
                        ":",
                        StringHelper.substring(s, 3, 2)
                    }));
                }
                // Other text keeps its first character and gets a colon inserted before its last
                // two characters: -0530 becomes -05:30.
                return TimeSpan.parse(StringHelper.insert(s, s.length() - 2, ":"));
        }
        return TimeSpan.fromHours(hour);
    }

    /**
     * Position in this table selects the case in parseOffset, so entries must stay in this order.
     */
    private static final NameTable zoneTable = new NameTable(
            "",
            "",
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{})
    );
}
