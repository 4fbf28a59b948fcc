/*
 * Integer constants choosing a connection: UseMainOrDefault 0, UseMain 1 and UseDefault 2. A
 * static block registers them with the enum base.
 */
package com.aspose.email;

public final class ConnectionAsgmtType extends com.aspose.email.system.Enum {


    private ConnectionAsgmtType() {
    }

    public static final int UseMainOrDefault = 0;

    public static final int UseMain = 1;

    public static final int UseDefault = 2;

    static {
        register(new SimpleEnum(ConnectionAsgmtType.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
                addConstant(MessageDecoder.decode(new byte[]{}), 2L);
            }
        });
    }
}
