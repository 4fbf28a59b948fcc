package com.aspose.email;

/**
 * The due date-time property (DUE) of a to-do.
 */
class DueDateHeader extends DateTimeField
{
    static final String NAME = "DUE";

    public DueDateHeader() {
        super(NAME);
        // Starts from an empty date-time, so a date object is present before any value is set.
        setDate(new DateTimeWithZone());
    }

    public DueDateHeader(ParameterCollection parameters, String rawValue) {
        // The parameters go to the base first, so they are in place when the raw value is set.
        super(NAME, parameters);
        this.setValue(rawValue);
    }

    /**
     * Initializes a due date whose dates are given in the time zone.
     */
    public DueDateHeader(IdentityInfo timeZone) {
        super(NAME);
        DateTimeWithZone date = new DateTimeWithZone();
        // The zone is set before setDate, so the stored date already carries it.
        date.setTimeZone(timeZone);
        setDate(date);
    }
}
