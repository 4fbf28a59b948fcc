package com.aspose.email;

/**
 *  Defines compatibility options for MSG file format processing.
 */
public final class FileCompatibilityMode extends com.aspose.email.system.Enum
{
	/**
	 *  No compatibility option
	 */
	public static final int None = 0x0000;
	/**
	 *  Allows to load MB-PS and Exchange One-Off messages.
	 */
	public static final int AllowCROnly = 0x0001;
	/**
	 *  Makes it possible to save messages loaded from MSG endocing with the same Tnef
	 */
	public static final int PreserveTnefAttachments = 0x0002;

	static
	{
            register(new FlaggedEnum(FileCompatibilityMode.class, Integer.class) {{
            
                addConstant(StringDecoder.decode(new byte[]{}), None);
                addConstant(StringDecoder.decode(new byte[]{}), AllowCROnly);
                addConstant(StringDecoder.decode(new byte[]{}), PreserveTnefAttachments);
            }});
	}

	private FileCompatibilityMode()
	{
	}

}
