/*
 * Builds the end date-time property under HeaderField.endTimeKey from nothing, from a raw value
 * with parameters, or from a date.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * The end date-time property of a calendar component.
 */
class ContentHeader extends DateTimeField
{
    public ContentHeader() {
        super(HeaderField.endTimeKey);
        // Starts from an empty DateTimeWithZone rather than leaving the date unset.
        setDate(new DateTimeWithZone());
    }

    public ContentHeader(ParameterCollection parameters, String rawValue) {
        super(HeaderField.endTimeKey, parameters);
        this.setValue(rawValue);
    }

    public ContentHeader(DateTime dateTime) {
        this(new DateTimeBase(dateTime.Clone()));
    }

    public ContentHeader(DateTimeBase dateTime) {
        super(HeaderField.endTimeKey);
        this.setDate(dateTime);
    }
}
