/*
 * A single note save format, Msg with value 0, registered under its name for lookup.
 */
package com.aspose.email;

/** 
 Enumeration file format for notes.
*/
public final class NoteSaveFormat extends com.aspose.email.system.Enum
{
	/** 
	 Msg format.
	*/
	public static final int Msg = 0;
	
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(NoteSaveFormat.class, Integer.class)
		{
			{
				addConstant(StringDecoder.a(new byte[] {}), Msg);
			}
		});
	}
	
	private NoteSaveFormat()
	{}
}
