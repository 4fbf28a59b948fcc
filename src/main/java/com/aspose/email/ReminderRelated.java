/*
 * Defines two int codes, Start as 0 and End as 1, and registers both with the Enum registry under
 * decoded names when the class loads.
 */
package com.aspose.email;

/**
 * 
 * Reminder relation.
 * 
 */
public final class ReminderRelated extends com.aspose.email.system.Enum
{

		/**
	 Relation begin.
	 
	*/
	public final static int Start = 0;
	/**
	 Relation end.
	 
	*/
	public final static int End = 1;
	
	
	/**
	 * The registered values 0L and 1L must stay equal to Start and End.
	 */
	static
	{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderRelated.class, Integer.class){{
			
			
					
			addConstant(StringDecoder.decode(new byte[]{}), 0L);
			
			
			addConstant(StringDecoder.decode(new byte[]{}), 1L);
			}});
	}

	private ReminderRelated()
	{
	}
}
