package com.aspose.email;

/**
 * 
 * Describes reminder method.
 * 
 */
public final class ReminderMethods extends com.aspose.email.system.Enum
{

		/**
	 Reminder method equals email.
	 
	*/
	public final static int email = 0;
	/**
	 Reminder method equals sms.
	 
	*/
	public final static int sms = 1;
	/**
	 Reminder method equals popup.
	 
	*/
	public final static int popup = 2;
	
	
	static
	{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderMethods.class, Integer.class){{
			
			
					
			addConstant(StringDecoder.decode(new byte[]{}), 0L);
			
			
			addConstant(StringDecoder.decode(new byte[]{}), 1L);
			
			
			addConstant(StringDecoder.decode(new byte[]{}), 2L);
			}});
	}

	private ReminderMethods()
	{
	}
}
