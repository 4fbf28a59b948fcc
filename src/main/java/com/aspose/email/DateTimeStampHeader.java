/*
 * Holds the DTSTAMP property of a calendar component; each constructor fixes the name, then sets
 * the value from raw text or a given date.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * The time stamp property of a calendar component (DTSTAMP): when the calendar object was created.
 */
class DateTimeStampHeader extends DateTimeField
{
    static final String NAME = "DTSTAMP";

    public DateTimeStampHeader() {
        super(NAME);
        setDate(new DateTimeWithZone());
    }

    public DateTimeStampHeader(ParameterCollection parameters, String rawValue) {
        super(NAME, parameters);
        // A null raw value leaves the date null; other text is parsed into a DateTimeWithZone.
        this.setValue(rawValue);
    }

    public DateTimeStampHeader(String rawValue) {
        super(NAME);
        this.setValue(rawValue);
    }

    public DateTimeStampHeader(DateTime dateTime) {
        // Wrapped as a plain DateTimeBase, so isUtc reports false here whatever the kind of the
        // given time.
        this(new DateTimeBase(dateTime.Clone()));
    }

    public DateTimeStampHeader(DateTimeBase dateTime) {
        super(NAME);
        this.setDate(dateTime);
    }
}
