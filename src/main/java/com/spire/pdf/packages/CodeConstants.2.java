/*
 * Declares three int constants and, when the class loads, registers the values 3, 5 and 4 with
 * EnumRegistry as Integer-typed entries of this class, each under a decoded name.
 */
package com.spire.pdf.packages;

public final class CodeConstants
{
	public static final int INT_CODE_FOUR = 4;
	public static final int INT_CODE_THREE = 3;
	public static final int INT_CODE_FIVE = 5;

	// register the constant names with their values
	static
	{
		EnumRegistry.register(new EnumRegistration(CodeConstants.class, Integer.class)
		{
			{

				addValue(IndexedByteArray.decodeXorString(""), 3L);

				addValue(TextDecoding.decodeXor(""), 5L);

				addValue(IndexedByteArray.decodeXorString(""), 4L);
			}
		});

	}
}
