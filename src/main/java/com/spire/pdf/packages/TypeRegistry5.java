/*
 * Registers two named Integer-backed values, 0 and 1, which the MODE constants mirror, while the
 * private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class TypeRegistry5 extends EnumBase
{

	private TypeRegistry5()
	{
	}
	static
	{
		EnumBase.register(new EnumRegistration(TypeRegistry5.class, Integer.class)
		{
			{
				put(StringDecoder.decode(""), 0L);
				put(TextDecoder.decode(""), 1L);
			}
		});
	}

	public static final int MODE_DEFAULT = 0;
	public static final int MODE_ALTERNATE = 1;
}
