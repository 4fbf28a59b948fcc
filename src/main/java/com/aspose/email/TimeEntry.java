/*
 * One EXDATE field of a recurrence. Every constructor names it EXDATE, and the date comes from raw
 * text (with or without parameters), a DateTime, a DateTimeBase, or an empty DateTimeWithZone.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * A single excluded date of a recurrence (an EXDATE value), as ExceptionItem collects them.
 */
class TimeEntry extends DateTimeField
{
    static final String NAME = "EXDATE";

    public TimeEntry() {
        super(NAME);
        setDate(new DateTimeWithZone());
    }

    public TimeEntry(ParameterCollection parameters, String rawValue) {
        super(NAME, parameters);
        this.setValue(rawValue);
    }

    public TimeEntry(String rawValue) {
        super(NAME);
        this.setValue(rawValue);
    }

    public TimeEntry(DateTime dateTime) {
        // A DateTime is wrapped in a DateTimeBase and then goes through the same path as a direct
        // DateTimeBase.
        this(new DateTimeBase(dateTime.Clone()));
    }

    public TimeEntry(DateTimeBase dateTime) {
        super(NAME);
        this.setDate(dateTime);
    }
}
