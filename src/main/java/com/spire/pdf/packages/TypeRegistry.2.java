/*
 * Registers, when the class is loaded, an enum-style mapping of three labels to the values 0, 1
 * and 2 with RegistryBase, matching the KIND constants. The private constructor means the class is
 * used only through its constants and registration.
 */
package com.spire.pdf.packages;

public final class TypeRegistry extends RegistryBase
{

	public static final int KIND_ZERO = 0;

	public static final int KIND_ONE = 1;

	public static final int KIND_TWO = 2;

	private TypeRegistry()
	{
	}

	static
	{
		register(new EnumRegistration(TypeRegistry.class,
				Integer.class)
		{

			{
				// Each label is paired with the value of the KIND constant of the same order.
				put(ErrorMessages33
						.get(""), 0L);
				put(IoErrorText
						.get(""), 1L);
				put(ErrorMessages33
						.get(""), 2L);
			}
		});
	}
}
