package com.aspose.email;

class ValueOption
        extends PropertyKey {
    private String text;

    /**
     * Initializes a new instance of the Option.
     */
    public ValueOption() {
        super(tagAn);
    }

    /**
     * Initializes a new instance of the Option.
     *
     * @param value the parameter key value.
     */
    public ValueOption(String value) {
        this();
        this.text = value;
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
