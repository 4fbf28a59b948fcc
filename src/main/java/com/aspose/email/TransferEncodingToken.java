package com.aspose.email;

class TransferEncodingToken extends BaseName {
    public static final TransferEncodingToken FIRST_PRESET =
            new TransferEncodingToken(StringDecoder.decode(new byte[]{}));

    public static final TransferEncodingToken SECOND_PRESET =
            new TransferEncodingToken(StringDecoder.decode(new byte[]{}));

    public static final TransferEncodingToken THIRD_PRESET =
            new TransferEncodingToken(StringDecoder.decode(new byte[]{}));

    private final String value;

    @Override
    protected String getValue() {
        return value;
    }

    public TransferEncodingToken(String value) {
        super(TRANSFER_ENCODING_KIND);
        this.value = HeaderTextUtils.unquote(value);
    }
}
