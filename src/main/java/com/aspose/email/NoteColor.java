/*
 * Integer codes 0 to 4 for note colors, registered so each code carries a name.
 */
package com.aspose.email;

/** 
 Enumeration indicates the color of a note.
*/
public final class NoteColor extends com.aspose.email.system.Enum
{
	/** 
	 Blue
	*/
	public static final int Blue = 0;
	/** 
	 Green
	*/
	public static final int Green = 1;
	/** 
	 Pink
	*/
	public static final int Pink = 2;
	/** 
	 Yellow
	*/
	public static final int Yellow = 3;
	/** 
	 White
	*/
	public static final int White = 4;
	
	/**
	 * Each color needs an addConstant entry here alongside its field so that the registry pairs
	 * that int with its name.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(NoteColor.class, Integer.class)
		{
			{
				addConstant(StringDecoder.a(new byte[] {}), Blue);
				addConstant(StringDecoder.a(new byte[] {}), Green);
				addConstant(StringDecoder.a(new byte[] {}), Pink);
				addConstant(StringDecoder.a(new byte[] {}), Yellow);
				addConstant(StringDecoder.a(new byte[] {}), White);
			}
		});
	}
	
	private NoteColor()
	{}
}
