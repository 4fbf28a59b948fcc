/*
 * Holds an event's intended busy status as a header field under the fixed name NAME, keeping the
 * value as plain text behind the overridden accessors.
 */
package com.aspose.email;

/**
 * The intended busy status of an event (FREE, TENTATIVE, BUSY, OOF).
 */
class IntendedStatusProperty extends HeaderField {
    static final String NAME = "X-MICROSOFT-CDO-INTENDEDSTATUS";

    private String value;

    /**
     * The value stays null until it is set.
     */
    public IntendedStatusProperty() {
        super(NAME);
    }

    public IntendedStatusProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public IntendedStatusProperty(ParameterCollection parameters, String value) {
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
