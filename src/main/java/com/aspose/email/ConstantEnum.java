/*
 * Registers 21 named integer constants, with values 0 through 20, under the ConstantEnum type in
 * the shared Enum registry when the class is first loaded. The class declares no members of its
 * own and serves only as the key for that registration.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class ConstantEnum extends
        Enum {
    static {
        // The SimpleEnum is created with Integer as its underlying type. The anonymous subclass's
        // instance initializer adds every constant before the object is passed to register.
        Enum.register(new Enum.SimpleEnum(ConstantEnum.class, Integer.class) {
            {
                // Each name is produced at class load by MessageDecoder.decode, so a failure in
                // that decoder stops this class from initializing.
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 2L);
                addConstant(MessageDecoder.decode(new byte[]{}), 3L);
                addConstant(MessageDecoder.decode(new byte[]{}), 4L);
                addConstant(MessageDecoder.decode(new byte[]{}), 5L);
                addConstant(MessageDecoder.decode(new byte[]{}), 6L);
                addConstant(MessageDecoder.decode(new byte[]{}), 7L);
                addConstant(MessageDecoder.decode(new byte[]{}), 8L);
                addConstant(MessageDecoder.decode(new byte[]{}), 9L);
                addConstant(MessageDecoder.decode(new byte[]{}), 10L);
                addConstant(MessageDecoder.decode(new byte[]{}), 11L);
                addConstant(MessageDecoder.decode(new byte[]{}), 12L);
                addConstant(MessageDecoder.decode(new byte[]{}), 13L);
                addConstant(MessageDecoder.decode(new byte[]{}), 14L);
                addConstant(MessageDecoder.decode(new byte[]{}), 15L);
                addConstant(MessageDecoder.decode(new byte[]{}), 16L);
                addConstant(MessageDecoder.decode(new byte[]{}), 17L);
                addConstant(MessageDecoder.decode(new byte[]{}), 18L);
                addConstant(MessageDecoder.decode(new byte[]{}), 19L);
                addConstant(MessageDecoder.decode(new byte[]{}), 20L);
            }
        });
    }

    /**
     * The constructor is private, so no instances are ever created.
     */
    private ConstantEnum() {
    }
}
