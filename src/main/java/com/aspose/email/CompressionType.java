/*
 * Integer constants for compression, NotDefined -1, None 0 and Deflate 1, registered with
 * FlaggedEnum rather than SimpleEnum.
 */
package com.aspose.email;

public final class CompressionType extends com.aspose.email.system.Enum {


    private CompressionType() {
    }

    public static final int NotDefined = -1;

    public static final int None = 0;

    public static final int Deflate = 1;

    static {
        register(new FlaggedEnum(CompressionType.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), -1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
            }
        });
    }
}
