/*
 * Defines three integer constants, 0, 1 and 2, and registers the same three values with the
 * library's Enum registry when the class loads. The private constructor keeps the class from being
 * instantiated, so it is used only through these constants.
 */
package com.aspose.email;

/** 
 Different operations during whose export progress is reported.
*/
public final class ProgressEventType extends com.aspose.email.system.Enum
{
	/** 
	 MimeStructure Created.
	*/
	public static final int MimeStructureCreated = 0;
	/** 
	 MimePartSaved
	*/
	public static final int MimePartSaved = 1;
	/** 
	 SavedToStream
	*/
	public static final int SavedToStream = 2;


	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ProgressEventType.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[] {}), 0L);
				addConstant(StringDecoder.decode(new byte[] {}), 1L);
				addConstant(StringDecoder.decode(new byte[] {}), 2L);
			}
		});
	}

	private ProgressEventType()
	{
	}
}
