/*
 * Registers an integer-backed enumeration with five constants, codes 0 through 4;
 * ImapTypedCommand.send looks up the constant name for its type code here and writes it
 * upper-cased after the command name.
 */
package com.aspose.email;

final class ImapMessageRangeType extends com.aspose.email.system.Enum {
    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapMessageRangeType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
                addConstant(StringDecoder.decode(new byte[]{}), 4L);

            }
        });
    }

    private ImapMessageRangeType() {
    }
}
