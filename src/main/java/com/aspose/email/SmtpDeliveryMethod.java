package com.aspose.email;

/**
 * Enumeration of delivery methods.
 */
public final class SmtpDeliveryMethod extends com.aspose.email.system.Enum {
    /**
     * Email messages are sent via SMTP servers.
     */
    public static final int Network = 0;
    /**
     * Email messages are saved to disk at the specified pickup directory location.
     */
    public static final int SpecifiedPickupDirectory = 1;
    /**
     * Email messages are saved to disk in the IIS pickup directory.
     */
    public static final int PickupDirectoryFromIis = 2;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SmtpDeliveryMethod.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), Network);
                addConstant(StringDecoder.decode(new byte[]{}), SpecifiedPickupDirectory);
                addConstant(StringDecoder.decode(new byte[]{}), PickupDirectoryFromIis);
            }
        });
    }

    private SmtpDeliveryMethod() {
    }
}
