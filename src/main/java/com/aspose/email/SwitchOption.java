package com.aspose.email;

class SwitchOption
        extends PropertyKey implements Toggleable {
    public static final SwitchOption OPTION_A = new SwitchOption(MessageDecoder.decode(new byte[]{}));
    public static final SwitchOption OPTION_B = new SwitchOption(MessageDecoder.decode(new byte[]{}));
    public static final SwitchOption OPTION_C = new SwitchOption(MessageDecoder.decode(new byte[]{}));
    public static final SwitchOption OPTION_D = new SwitchOption(MessageDecoder.decode(new byte[]{}));
    /// <summary>
    /// Option value.
    /// </summary>
    private String text;

    /// <summary>
    /// Initializes a new instance of the Option.
    /// </summary>
    public SwitchOption() {
        super(tagAl);
    }

    /**
     * Initializes a new instance of the Option.
     *
     * @param keyTagValue The keyTag value.
     */
    public SwitchOption(String keyTagValue) {
        super(tagAl);
        setValue(keyTagValue);
    }

    /**
     * Initializes a new instance of the Option.
     *
     * @param keyData     the parameter key.
     * @param keyTagValue The keyTag value.
     */
    public SwitchOption(
            ParameterCollection keyData, String keyTagValue) {
        super(tagAl, keyData);
        setValue(keyTagValue);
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
