/*
 * Names a transfer-encoding token of kind TRANSFER_ENCODING_TOKEN. The constructor strips quotes
 * with HeaderTextUtils.unquote, so getValue and the three presets return the unquoted text.
 */
package com.aspose.email;

class TransferEncodingToken extends BaseName {
    public static final TransferEncodingToken BASE64 =
            new TransferEncodingToken(StringDecoder.decode(new byte[]{}));

    public static final TransferEncodingToken QUOTED_PRINTABLE =
            new TransferEncodingToken(StringDecoder.decode(new byte[]{}));

    public static final TransferEncodingToken SEVEN_BIT =
            new TransferEncodingToken(StringDecoder.decode(new byte[]{}));

    private final String value;

    @Override
    protected String getValue() {
        return value;
    }

    public TransferEncodingToken(String value) {
        super(TRANSFER_ENCODING_TOKEN);
        this.value = HeaderTextUtils.unquote(value);
    }
}
