/*
 * Registers a flag enumeration of six Integer-backed constants, 0, 1, 2, 4, 8 and 128, so every
 * nonzero value is a single bit and any set of them can be combined with bitwise OR.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class ConnectionFlagsEnum extends Enum {
    static {
        Enum.register(new FlaggedEnum(ConnectionFlagsEnum.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 4L);
                addConstant(StringDecoder.decode(new byte[]{}), 8L);
                addConstant(StringDecoder.decode(new byte[]{}), 128L);
            }
        });

    }

    /**
     * Private, so the type is used only through its registered constants.
     */
    private ConnectionFlagsEnum() {
    }
}
