package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

class TimedValue {
    public final DateTime getValue() {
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

    @Override
    public String toString()
    {
        return this.rawValue;
    }

    private void parse() {
        this.parsed = true;

        if (StringHelper.isNullOrEmpty(this.rawValue)) {
            return;
        }

        String[] ss = StringHelper.split(this.rawValue, new char[]{});

        TimeSpan span = new TimeSpan();

        if (ss.length > 0) {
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
