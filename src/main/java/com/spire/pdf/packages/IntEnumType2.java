/*
 * Declares the int constants 0, 1 and 2 and registers each one with EnumBase under a decoded name,
 * with Integer as the value type; the private constructor means the class is never instantiated.
 */
package com.spire.pdf.packages;

public final class IntEnumType2 extends EnumBase
{
	public static final int CODE_1 = 0;

	public static final int CODE_2 = 1;

	public static final int CODE_3 = 2;

	// registers the names of the values
	static
	{
		EnumBase.register
		(
			new EnumRegistration(IntEnumType2.class, Integer.class)
			{
				{
					addValue(NameDecoder.decode(""), 0L);
					addValue(NameResolver.resolve(""), 1L);
					addValue(NameDecoder.decode(""), 2L);
				}
			}
		);
	}

	private IntEnumType2()
	{
	}
}
