/*
 * Builds the DTSTART property from no value, from raw text with or without parameters, or from a
 * date-time, each time passing the same name to the base.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * The start date-time property of a calendar component (DTSTART).
 */
class StartDateProperty extends DateTimeField
{
    static final String NAME = "DTSTART";

    public StartDateProperty() {
        super(NAME);
        // The no-argument form starts with a default DateTimeWithZone rather than no date.
        setDate(new DateTimeWithZone());
    }

    public StartDateProperty(ParameterCollection parameters, String rawValue) {
        super(NAME, parameters);
        this.setValue(rawValue);
    }

    public StartDateProperty(String rawValue) {
        super(NAME);
        this.setValue(rawValue);
    }

    public StartDateProperty(DateTime dateTime) {
        this(new DateTimeBase(dateTime.Clone()));
    }

    public StartDateProperty(DateTimeBase dateTime) {
        super(NAME);
        this.setDate(dateTime);
    }
}
