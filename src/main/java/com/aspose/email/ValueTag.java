/*
 * Carries the value of a PRODID header field: each constructor hands the fixed name to
 * HeaderField, and the overridden getValue and setValue read and write the one string field.
 */
package com.aspose.email;

/**
 * The identifier of the product that created the calendar object (PRODID).
 */
class ValueTag extends HeaderField {
    static final String NAME = "PRODID";

    private String value;

    public ValueTag() {
        super(NAME);
    }

    public ValueTag(String value) {
        super(NAME);
        this.value = value;
    }

    public ValueTag(ParameterCollection parameters, String value) {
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
