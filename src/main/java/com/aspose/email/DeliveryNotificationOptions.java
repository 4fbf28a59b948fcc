package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Specifies the delivery notification options for a sent message.
*/
public final class DeliveryNotificationOptions extends Enum
{
	/** 
	 No notifications are sent.
	*/
	public static final int None = 0;

	/** 
	 Indicates that a notification will be generated if the message is successfully delivered to the recipient.
	*/
	public static final int OnSuccess = 0x00000001;

	/** 
	 Indicates that a notification will be generated if delivery of the message is unsuccessful and the final recipient could not be reached.
	*/
	public static final int OnFailure = 0x00000002;

	/** 
	 Indicates that a notification will be generated if delivery of the message is delayed.
	*/
	public static final int Delay = 0x00000004;

	/** 
	 Indicates that a notification from this recipient should not be returned.
	*/
	public static final int Never = 0x08000000;

    static
    {
        Enum.register(new FlaggedEnum(DeliveryNotificationOptions.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), (long) DeliveryNotificationOptions.None);
                addConstant(StringDecoder.decode(new byte[]{}), (long) DeliveryNotificationOptions.OnSuccess);
                addConstant(StringDecoder.decode(new byte[]{}), (long) DeliveryNotificationOptions.OnFailure);
                addConstant(StringDecoder.decode(new byte[]{}), (long) DeliveryNotificationOptions.Delay);
                addConstant(StringDecoder.decode(new byte[]{}), (long) DeliveryNotificationOptions.Never);
            }
        });
    }

    private DeliveryNotificationOptions() { } 
}
