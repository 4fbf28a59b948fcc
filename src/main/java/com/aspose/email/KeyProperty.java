/*
 * Holds a TZID header field as plain text: each constructor passes the fixed name, with parameters
 * when given, to HeaderField, and the value stays as given until setValue replaces it.
 */
package com.aspose.email;

/**
 * The identifier of a time zone.
 */
class KeyProperty extends HeaderField {
    static final String NAME = "TZID";

    private String value;

    /**
     * The value starts null.
     */
    public KeyProperty() {
        super(NAME);
    }

    public KeyProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public KeyProperty(ParameterCollection parameters, String value) {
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
