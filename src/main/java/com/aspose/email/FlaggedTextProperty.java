package com.aspose.email;

/**
 * Represents a flagged text property.
 */
class FlaggedTextProperty extends HeaderField implements Toggleable {
    static final String PROPERTY_NAME = StringDecoder.decode(new byte[]{});

    /**
     * Initializes a new instance of the FlaggedTextProperty class.
     */
    public FlaggedTextProperty() {
        super(PROPERTY_NAME);
    }

    /**
     * Initializes a new instance of the FlaggedTextProperty class.
     *
     * @param parameters A list of flags to be assigned to the property.
     * @param text       Property value.
     */
    public FlaggedTextProperty(ParameterCollection parameters, String text) {
        super(PROPERTY_NAME, parameters);
        this.setValue(text);
    }

    /**
     * Sets text value of object.
     *
     * @param value Text value
     */
    @Override
    protected void setValue(String value) {
        this.text = value;
    }

    private String text;

    /**
     * Gets text value of object.
     *
     * @return Text value
     */
    @Override
    protected String getValue() {
        return this.text;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    private boolean enabled = true;

    @Override
    public void setEnabled(boolean value) {
        enabled = value;
    }
}
