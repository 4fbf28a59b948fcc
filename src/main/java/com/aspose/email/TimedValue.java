/*
 * Holds a date-time with a format string for display, or a raw text that is parsed into a date
 * only when getValue first needs it. Equality compares the stored time, and toString formats it
 * with the stored format.
 */
package com.aspose.email;

import com.aspose.email.internal.casting.TypeCast;
import com.aspose.email.system.DateTime;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

abstract class TimedValue {
    private DateTime time = new DateTime();

    public final DateTime getTime() {
        return time;
    }

    private String format;

    protected TimedValue(DateTime time, String format) {
        // The argument is copied into this object's own DateTime, so later changes to the caller's
        // value do not reach it.
        time.CloneTo(this.time);
        this.format = format;
    }

    @Override
    public boolean equals(Object o) {
        return isSameTime(TypeCast.as(o, TimedValue.class));
    }

    @Override
    public int hashCode() {
        return format.hashCode();
    }

    public boolean isSameTime(TimedValue obj) {
        if (obj == null) {
            return false;
        }

        return (DateTime.op_Equality(obj.time, time));
    }

    @Override
    public String toString() {
        return time.toString(format);
    }

    public final DateTime getValue() {
        // Parsing runs at most once, since parse sets the flag first; a failed or empty parse
        // leaves the value at its default.
        if (DateTime.op_Equality(this.parsedValue, DateTime.MinValue) && !this.parsed) {
            this.parse();
        }

        return parsedValue;
    }

    private String rawValue;

    private DateTime parsedValue = new DateTime();

    private boolean parsed;

    public TimedValue() {
    }

    TimedValue(String rawValue) {
        this.rawValue = rawValue;
    }

    private void parse() {
        this.parsed = true;

        if (StringHelper.isNullOrEmpty(this.rawValue)) {
            return;
        }

        String[] ss = StringHelper.split(this.rawValue, new char[]{});

        TimeSpan span = new TimeSpan();

        if (ss.length > 0) {
            // Only the last piece of the split raw text is parsed; a FormatException from it is
            // swallowed, leaving the value unchanged.
            String s = ss[ss.length - 1];

            try {
                TimeSpan[] spans = new TimeSpan[]{span};
                DateTimeParser.parse(StringHelper.trimStart(s, new char[]{}), spans).CloneTo(parsedValue);
                spans[0].CloneTo(span);
            }
            catch (FormatException ignored) {
            }
        }
    }
}
