/*
 * Integer constants for why a connection failed, from None 0 through UserBusy, NoAnswer and
 * Unavailable to Other 4. A static block registers all five with the enum base so names and values
 * map to each other.
 */
package com.aspose.email;

public final class ConnectionFailureCause extends com.aspose.email.system.Enum {


    private ConnectionFailureCause() {
    }

    public static final int None = 0;

    public static final int UserBusy = 1;

    public static final int NoAnswer = 2;

    public static final int Unavailable = 3;

    public static final int Other = 4;

    static {
        register(new SimpleEnum(ConnectionFailureCause.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 2L);
                addConstant(MessageDecoder.decode(new byte[]{}), 3L);
                addConstant(MessageDecoder.decode(new byte[]{}), 4L);
            }
        });
    }
}
