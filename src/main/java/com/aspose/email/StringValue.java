/*
 * Holds one string as a HeaderField value, read and replaced through the getValue and setValue
 * overrides; every constructor passes fieldKey to the base class.
 */
package com.aspose.email;

class StringValue extends HeaderField {
    private String value;

    /**
     * Leaves value null until setValue is called.
     */
    public StringValue() {
        super(fieldKey);
    }

    public StringValue(String value) {
        super(fieldKey);
        this.value = value;
    }

    public StringValue(ParameterCollection parameters, String value) {
        super(fieldKey, parameters);
        this.value = value;
    }

	/**
	 * These shared instances are created once at class load; a setValue call on one is seen by
	 * every holder of it.
	 */
	public static final StringValue Primary = new StringValue(StringDecoder.fromBytes(new byte[] {}));
	public static final StringValue Secondary = new StringValue(StringDecoder.fromBytes(new byte[] {}));
	public static final StringValue Tertiary = new StringValue(StringDecoder.fromBytes(new byte[] {}));
	public static final StringValue Quaternary = new StringValue(StringDecoder.fromBytes(new byte[] {}));
	public static final StringValue Quinary = new StringValue(StringDecoder.fromBytes(new byte[] {}));

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {

        return value;
    }
}
