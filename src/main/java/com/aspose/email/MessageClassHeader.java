/*
 * Holds one header field named X-MS-OLK-MESSAGECLASS whose text value lives in a plain field;
 * setValue and getValue override the base accessors to store and return it unchanged.
 */
package com.aspose.email;

/**
 * The message class an Outlook item of the calendar component has.
 */
class MessageClassHeader extends HeaderField {
    static final String NAME = "X-MS-OLK-MESSAGECLASS";

    private String value;

    public MessageClassHeader() {
        // The value stays null until setValue is called.
        super(NAME);
    }

    public MessageClassHeader(String value) {
        super(NAME);
        this.value = value;
    }

    public MessageClassHeader(ParameterCollection parameters, String value) {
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
