/*
 * Value whose text is unquoted once at construction by HeaderTextUtils and returned unchanged by
 * getValue. Every instance passes ENUMERATED_VALUE to the base. Four shared instances are built in
 * the static initializer.
 */
package com.aspose.email;

class UnquotedValue extends BaseName {
    public static final UnquotedValue EMPTY_A;
    public static final UnquotedValue EMPTY_B;
    public static final UnquotedValue EMPTY_C;
    public static final UnquotedValue EMPTY_D;
    private final String value;

    @Override
    protected String getValue() {
        return this.value;
    }

    static {
        EMPTY_A = new UnquotedValue(MessageDecoder.decode(new byte[]{}));
        EMPTY_B = new UnquotedValue(MessageDecoder.decode(new byte[]{}));
        EMPTY_C = new UnquotedValue(MessageDecoder.decode(new byte[]{}));
        EMPTY_D = new UnquotedValue(MessageDecoder.decode(new byte[]{}));
    }

    public UnquotedValue(String text) {
        super(ENUMERATED_VALUE);
        this.value = HeaderTextUtils.unquote(text);
    }
}
