/*
 * Keeps the TRANSP header field's text value, set by a constructor or by setValue and returned
 * unchanged by getValue.
 */
package com.aspose.email;

/**
 * Whether an event takes time on the calendar (OPAQUE or TRANSPARENT).
 */
class TransparencyProperty extends HeaderField {
    static final String NAME = "TRANSP";

    private String value;

    /**
     * Leaves the value null until setValue supplies it.
     */
    public TransparencyProperty() {
        super(NAME);
    }

    public TransparencyProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public TransparencyProperty(ParameterCollection parameters, String value) {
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
