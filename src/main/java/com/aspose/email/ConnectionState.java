/*
 * Integer constants for connection state: Closed 0, Open 1 and Broken 16. Closed is marked
 * deprecated but is still registered with the enum base.
 */
package com.aspose.email;

public final class ConnectionState extends com.aspose.email.system.Enum {


    private ConnectionState() {
    }

    @Deprecated
    public static final int Closed = 0;

    public static final int Open = 1;

    public static final int Broken = 16;

    static {
        register(new SimpleEnum(ConnectionState.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 16L);
            }
        });
    }
}
