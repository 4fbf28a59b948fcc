/*
 * Registers an Integer-backed enumeration with three consecutive values, 0, 1 and 2, as a
 * SimpleEnum rather than as flags.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class TriStateEnum extends Enum {
    static {
        Enum.register(new SimpleEnum(TriStateEnum.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
            }
        });

    }

    /**
     * Private, so the type is used only through its registered constants.
     */
    private TriStateEnum() {
    }
}
