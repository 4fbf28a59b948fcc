/*
 * Defines two integer kind constants and registers a name for each with EnumBase in a static
 * initializer.
 */
package com.spire.pdf.packages;

public final class TypeRegistry
{
	public static final int KIND_FIRST = 0;
	public static final int KIND_SECOND = 1;

	// registers the names of the constants above
	static
	{
		EnumBase.register(new EnumRegistration(TypeRegistry.class, Integer.class)
		{
			{
				addConstant(FormatTokens.decode(""), 0L);
				addConstant(ErrorText.decode(""), 1L);
			}
		});
	}
}
