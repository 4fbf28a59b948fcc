package com.aspose.email;

/**
 * Represents the optional header field with typed text
 */
class TypedText extends HeaderField {
    public static final TypedText KIND_A = new TypedText(StringDecoder.decode(new byte[]{}));
    public static final TypedText KIND_B = new TypedText(StringDecoder.decode(new byte[]{}));
    public static final TypedText KIND_C = new TypedText(StringDecoder.decode(new byte[]{}));
    public static final TypedText KIND_D = new TypedText(StringDecoder.decode(new byte[]{}));
    public static final TypedText KIND_E = new TypedText(StringDecoder.decode(new byte[]{}));
    public static final TypedText KIND_AP = new TypedText(StringDecoder.decode(new byte[]{}));
    public static final TypedText KIND_AQ = new TypedText(StringDecoder.decode(new byte[]{}));
    public static final TypedText KIND_AR = new TypedText(StringDecoder.decode(new byte[]{}));
    // the status values of an event (RFC 5545 STATUS)
    public static final TypedText TENTATIVE = new TypedText("TENTATIVE");
    public static final TypedText CONFIRMED = new TypedText("CONFIRMED");
    public static final TypedText CANCELLED = new TypedText("CANCELLED");
    // the status a new to-do is written with
    public static final TypedText DEFAULT = new TypedText("NEEDS-ACTION");

    private String text;

    /**
     * Initializes a new instance
     */
    public TypedText() {
        super(HeaderField.TYPED_TEXT_KIND);
    }

    /**
     * Initializes a new instance
     *
     * @param name determines the text
     */
    public TypedText(String name) {
        super(HeaderField.TYPED_TEXT_KIND);
        this.text = name;
    }

    /**
     * Initializes a new instance
     *
     * @param paramters Header parameters
     * @param name      determines the text
     */
    public TypedText(ParameterCollection paramters, String name) {
        super(HeaderField.TYPED_TEXT_KIND, paramters);
        this.text = name;
    }

    /**
     * Sets the HeaderField Text
     *
     * @param value string value
     */
    @Override
    protected void setValue(String value) {
        this.text = value;
    }

    /**
     * Gets HeaderField Text
     *
     * @return string value
     */
    @Override
    protected String getValue() {
        return this.text;
    }
}
