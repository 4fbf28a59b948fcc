/*
 * Registers a byte-backed enumeration of ten constants, valued -1 through 8, whose names come from
 * MessageDecoder. The values cover the -1 that SocksV5ConnectRequest holds before any reply and
 * the codes 0 through 8 a reply can carry.
 */
package com.aspose.email;

final class SocksV5ResponseStatus extends com.aspose.email.system.Enum
{
    static
    {
        register(new SimpleEnum(SocksV5ResponseStatus.class, Byte.class)
        {
            {
                addConstant(MessageDecoder.decode(new byte[] {}), (long) -1);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 0);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 1);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 2);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 3);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 4);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 5);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 6);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 7);
                addConstant(MessageDecoder.decode(new byte[] {}), (long) 8);
            }
        });
    }

    /**
     * The constructor is private, so no instances are made outside the class; values are reached
     * through the registered constants.
     */
    private SocksV5ResponseStatus()
    {
    }
}
