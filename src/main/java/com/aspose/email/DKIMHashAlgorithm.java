package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Specifies hash algorithm for DKIM signer.
 */
public final class DKIMHashAlgorithm extends Enum {
    /**
     * Use SHA1 as hash algorithm for DKIM.
     */
    public static final int RSASha1 = 0;

    /**
     * Use SHA256 as hash algorithm for DKIM.
     */
    public static final int RSASha256 = 1;

    static {
        Enum.register(new SimpleEnum(DKIMHashAlgorithm.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), RSASha1);
                addConstant(StringDecoder.decode(new byte[]{}), RSASha256);
            }
        });
    }

    private DKIMHashAlgorithm() {
    }
}
