/*
 * Holds a CATEGORIES header field as one unsplit string: each constructor passes the fixed name,
 * with parameters when given, to HeaderField, and setValue replaces the text.
 */
package com.aspose.email;

/**
 * The categories of a calendar component.
 */
class KeywordsProperty extends HeaderField {
    static final String NAME = "CATEGORIES";

    private String value;

    /**
     * The value starts null until setValue supplies one.
     */
    public KeywordsProperty() {
        super(NAME);
    }

    public KeywordsProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public KeywordsProperty(ParameterCollection parameters, String value) {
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
