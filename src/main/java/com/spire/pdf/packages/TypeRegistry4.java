/*
 * Enum-style holder of the values 1, 2 and 3, registered with an Integer underlying type when the
 * class loads. The private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class TypeRegistry4 extends EnumBase
{
	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public static final int FLAG_THREE = 3;
	
	static
	{
		register(new EnumRegistration(TypeRegistry4.class, Integer.class)
		{
			{
				addValue("", 1L);
				addValue("", 2L);
				addValue("", 3L);
			}
		});
	}
	
	private TypeRegistry4()
	{
	}
}
