/*
 * Keeps the iCalendar VERSION property as raw text: the constructors and setValue store the string
 * unchanged, and getValue hands back that same string.
 */
package com.aspose.email;

/**
 * The version of the iCalendar specification an object follows.
 */
class EnabledTextValue extends HeaderField {
    static final String NAME = "VERSION";

    private String value;

    /**
     * The value stays null until setValue supplies one.
     */
    public EnabledTextValue() {
        super(NAME);
    }

    public EnabledTextValue(String value) {
        super(NAME);
        this.value = value;
    }

    public EnabledTextValue(ParameterCollection parameters, String value) {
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
