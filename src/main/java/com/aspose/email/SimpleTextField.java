package com.aspose.email;

/**
 * A property whose value is a text, kept as it is read.
 */
class SimpleTextField extends HeaderField {
    private String text;

    protected SimpleTextField(String name) {
        super(name);
    }

    protected SimpleTextField(String name, ParameterCollection parameters) {
        super(name, parameters);
    }

    @Override
    protected void setValue(String value) {
        // The text is stored as read and returned unchanged by getValue.
        this.text = value;
    }

    @Override
    protected String getValue() {
        return this.text;
    }
}
