package com.aspose.email;

class TextOption
        extends PropertyKey {
    private String text;

    /**
     * Initializes a new instance of the Option.
     */
    public TextOption() {
        super(tagAo);
    }

    /**
     * Initializes a new instance of the Option.
     *
     * @param value   The keyTag value.
     * @param keyData the parameter key.
     */
    public TextOption(ParameterCollection keyData, String value) {
        super(tagAo, keyData);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.text = value;
    }

    @Override
    protected String getValue() {
        return this.text;
    }
}
