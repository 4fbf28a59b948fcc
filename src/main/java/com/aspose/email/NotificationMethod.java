/*
 * Integer codes for how notifications are delivered, Email 0 and Sms 1, registered with the enum
 * registry so each code has a name.
 */
package com.aspose.email;

/** 
 Enumeration Notification delivery mechanism.
*/
public final class NotificationMethod extends com.aspose.email.system.Enum
{
	/** 
	 Delivery by E-mail.
	*/
	public static final int Email = 0;
	/** 
	 Delivery by SMS.
	*/
	public static final int Sms = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(NotificationMethod.class, Integer.class)
		{
			{
				addConstant(StringDecoder.a(new byte[] {}), Email);
				addConstant(StringDecoder.a(new byte[] {}), Sms);
			}
		});
	}
	
	private NotificationMethod()
	{}
}
