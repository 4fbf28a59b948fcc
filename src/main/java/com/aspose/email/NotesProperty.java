/*
 * Stores the value of an X-ALT-DESC header field as a plain string; each constructor passes the
 * fixed name, with or without parameters, to HeaderField.
 */
package com.aspose.email;

/**
 * The alternative (HTML) description of a calendar component (X-ALT-DESC).
 */
class NotesProperty extends HeaderField {
    static final String NAME = "X-ALT-DESC";

    private String value;

    /**
     * The value stays null until setValue is called.
     */
    public NotesProperty() {
        super(NAME);
    }

    public NotesProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public NotesProperty(ParameterCollection parameters, String value) {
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
