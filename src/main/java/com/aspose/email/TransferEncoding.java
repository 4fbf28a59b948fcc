package com.aspose.email;

/**
 * Enum describes encoding algorithm to encode binary items or text parts of message.
 */
public final class TransferEncoding extends com.aspose.email.system.Enum {
    /**
     * Unknown encoding type.
     */
    public static final int Unknown = -1;

    /**
     * 7bit encoding.
     */
    public static final int SevenBit = 2;

    /**
     * 8bit encoding.
     */
    public static final int EightBit = 3;

    /**
     * Binary encoding.
     */
    public static final int Binary = 4;

    /**
     * Quoted-Printable encoding.
     */
    public static final int QuotedPrintable = 0;

    /**
     * Base64 encoding.
     */
    public static final int Base64 = 1;

    /**
     * UUEncoding.
     */
    public static final int UUEncode = 5;

    /**
     * BinHex encoding.
     */
    public static final int BinHex = 6;
    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TransferEncoding.class, Integer.class) {{
            addConstant(zbit.a(new byte[]{}), -1L);
            addConstant(zbit.a(new byte[]{}), 2L);
            addConstant(zbit.a(new byte[]{}), 3L);
            addConstant(zbit.a(new byte[]{}), 4L);
            addConstant(zbit.a(new byte[]{}), 0L);
            addConstant(zbit.a(new byte[]{}), 1L);
            addConstant(zbit.a(new byte[]{}), 5L);
            addConstant(zbit.a(new byte[]{}), 6L);
        }});
    }

    private TransferEncoding() {
    }
}
