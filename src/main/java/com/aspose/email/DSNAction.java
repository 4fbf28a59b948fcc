package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 // Summary:
 // Specifies an action taken by a Mail Transfer Agent (MTA).
 */
public final class DSNAction extends Enum {
    /**
     // Summary:
     // Used by default when the MTA does not specified action in the MDN message.
     */
    public static final int None = 0;
    /**
     // Summary:
     // Indicates that delivery of the message is delayed.
     */
    public static final int Delayed = 1;
    /**
     // Summary:
     // Indicates that message is delivered.
     */
    public static final int Delivered = 2;
    /**
     // Summary:
     // Indicates that the message is delivered to multiple recipients by the MTA.
     */
    public static final int Expanded = 3;
    /**
     // Summary:
     // Indicates that delivery of the message failed.
     */
    public static final int Failed = 4;
    /**
     // Summary:
     // Indicates that a message is relayed by a non-delivering gateway.
     */
    public static final int Relayed = 5;

    static {
        Enum.register(new SimpleEnum(DSNAction.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), None);
                addConstant(StringDecoder.decode(new byte[]{}), Delayed);
                addConstant(StringDecoder.decode(new byte[]{}), Delivered);
                addConstant(StringDecoder.decode(new byte[]{}), Expanded);
                addConstant(StringDecoder.decode(new byte[]{}), Failed);
                addConstant(StringDecoder.decode(new byte[]{}), Relayed);
            }
        });
    }

    private DSNAction() {
    }
}
