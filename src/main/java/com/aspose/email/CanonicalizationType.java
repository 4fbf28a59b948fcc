/*
 * Integer constants for two canonicalization modes, Simple 0 and Relaxed 1. A static block
 * registers them with the enum base so names and values map to each other.
 */
package com.aspose.email;

public final class CanonicalizationType extends com.aspose.email.system.Enum {


    private CanonicalizationType() {
    }

    public static final int Simple = 0;

    public static final int Relaxed = 1;

    static {
        register(new SimpleEnum(CanonicalizationType.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
            }
        });
    }
}
