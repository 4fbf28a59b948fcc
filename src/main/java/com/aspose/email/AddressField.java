/*
 * Represents a header field of DATE_KIND whose value is a date. The DateTimeField base gets it
 * from one of four starting points: an empty DateTimeWithZone, a raw string handed to setValue, a
 * given DateTimeBase, or a new DateTimeWithZone that already carries a time zone.
 */
package com.aspose.email;

class AddressField extends DateTimeField
{
    public AddressField() {
        super(DATE_KIND);
        setDate(new DateTimeWithZone());
    }

    public AddressField(ParameterCollection parameters, String rawValue) {
        super(DATE_KIND, parameters);
        this.setValue(rawValue);
    }

    public AddressField(String rawValue) {
        super(DATE_KIND);
        this.setValue(rawValue);
    }

    public AddressField(DateTimeBase dateTime) {
        super(DATE_KIND);
        this.setDate(dateTime);
    }

    /**
     * Initializes a start date whose dates are given in the time zone.
     */
    public AddressField(IdentityInfo timeZone) {
        super(DATE_KIND);
        DateTimeWithZone date = new DateTimeWithZone();
        date.setTimeZone(timeZone);
        setDate(date);
    }

}
