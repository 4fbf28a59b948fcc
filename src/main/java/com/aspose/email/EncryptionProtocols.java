/*
 * Integer codes for SSL and TLS protocol versions, registered as a flagged enumeration so that one
 * value can hold several versions.
 */
package com.aspose.email;

public final class EncryptionProtocols extends com.aspose.email.system.Enum {

    public static final int NotSpecified = 0;
    @Deprecated
    public static final int Ssl2 = 12;
    @Deprecated
    public static final int Ssl3 = 48;
    /**
     * After NotSpecified, each code is four times the one before (12, 48, 192, 768, 3072, 12288),
     * so each holds its own pair of bits. For example, Tls12 | Tls13 = 3072 + 12288 = 15360.
     */
    public static final int Tls = 192;
    public static final int Tls11 = 768;
    public static final int Tls12 = 3072;
    public static final int Tls13 = 12288;

    static {
        // The registered values repeat the fields above in the same order, so a new protocol needs
        // both a field and a matching addConstant entry.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(EncryptionProtocols.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), 0L);
                addConstant(StringDecoder.decode(new byte[] {}), 12L);
                addConstant(StringDecoder.decode(new byte[] {}), 48L);
                addConstant(StringDecoder.decode(new byte[] {}), 192L);
                addConstant(StringDecoder.decode(new byte[] {}), 768L);
                addConstant(StringDecoder.decode(new byte[] {}), 3072L);
                addConstant(StringDecoder.decode(new byte[] {}), 12288L);
            }
        });
    }

    private EncryptionProtocols() {
    }
}
