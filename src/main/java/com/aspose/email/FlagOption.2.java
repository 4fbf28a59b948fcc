package com.aspose.email;

class FlagOption
        extends PropertyKey implements Toggleable {
    public static final FlagOption OPTION_A = new FlagOption(MessageDecoder.decode(new byte[]{}));
    public static final FlagOption OPTION_B = new FlagOption(MessageDecoder.decode(new byte[]{}));
    public static final FlagOption OPTION_C = new FlagOption(MessageDecoder.decode(new byte[]{}));
    public static final FlagOption OPTION_D = new FlagOption(MessageDecoder.decode(new byte[]{}));
    /// <summary>
    /// Option value.
    /// </summary>
    private String text;

    /**
     * Initializes a new instance of the Option.
     */
    public FlagOption() {
        super(tagAm);
    }

    /**
     * Initializes a new instance of the Option.
     *
     * @param value the parameter value.
     */
    public FlagOption(String value) {
        super(tagAm);
        this.setValue(value);
    }

    /**
     * Initializes a new instance of the Option.
     *
     * @param keyData the parameter key.
     * @param value   the parameter value.
     */
    public FlagOption(ParameterCollection keyData,
                       String value) {
        super(tagAm, keyData);
        this.setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.text = value;
    }

    @Override
    protected String getValue() {
        return this.text;
    }

    /**
     * Enabled flag.
     */
    private boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
