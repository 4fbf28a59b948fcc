/*
 * Holds the value of an iCalendar header field named METHOD, kept in a plain field and read and
 * written through the overridden getValue and setValue.
 */
package com.aspose.email;

/**
 * The method of an iCalendar object (PUBLISH, REQUEST, REPLY, CANCEL, COUNTER).
 */
class ClassProperty extends HeaderField {
    static final String NAME = "METHOD";

    private String value;

    public ClassProperty() {
        // The field name is always NAME; the value stays null until it is set.
        super(NAME);
    }

    public ClassProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public ClassProperty(ParameterCollection parameters, String value) {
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
