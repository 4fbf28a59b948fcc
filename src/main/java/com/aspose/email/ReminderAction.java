/*
 * Defines the reminder action codes as int constants from 0 to 4 and registers each one with the
 * Enum registry, paired with a decoded name.
 */
package com.aspose.email;

/**
 * 
 * Reminder actions
 * 
 */
public final class ReminderAction extends com.aspose.email.system.Enum
{

		/**
	 Audioset.
	 
	*/
	public final static int Audio = 0;
	/**
	 Displayset.
	 
	*/
	public final static int Display = 1;
	/**
	 Email to be set.
	 
	*/
	public final static int Email = 2;
	/**
	 Procedureset.
	 
	*/
	public final static int Procedure = 3;
	/**
	 Not set.
	 
	*/
	public final static int None = 4;
	
	
	/**
	 * Runs once, when the class is first used, and each registered long must equal its int
	 * constant; for example, Email is 2 and is registered as 2L.
	 */
	static
	{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderAction.class, Integer.class){{
			
			
					
			addConstant(StringDecoder.decode(new byte[]{}), 0L);
			
			
			addConstant(StringDecoder.decode(new byte[]{}), 1L);
			
			
			addConstant(StringDecoder.decode(new byte[]{}), 2L);
			
			
			addConstant(StringDecoder.decode(new byte[]{}), 3L);
			
			
			addConstant(StringDecoder.decode(new byte[]{}), 4L);
			}});
	}

	/**
	 * Prevents instances, so only the static constants are used.
	 */
	private ReminderAction()
	{
	}
}
