package com.aspose.email;

/**
 * An attendee of a calendar component (ATTENDEE): the calendar address (mailto:) with the role, status and name parameters.
 */
class AttendeeProperty extends HeaderField {
    static final String NAME = "ATTENDEE";

    /**
     * The value lives here, not in HeaderField, and is reached through the overridden getValue and
     * setValue.
     */
    private String value;

    /**
     * The value is null until it is set.
     */
    public AttendeeProperty() {
        super(NAME);
    }

    public AttendeeProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public AttendeeProperty(ParameterCollection parameters, String value) {
        super(NAME, parameters);
        this.value = value;
    }

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return value;
    }
}
