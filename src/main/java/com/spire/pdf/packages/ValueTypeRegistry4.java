/*
 * Registers the values 0, 1 and 2 with EnumBase, under names produced by CryptoSession and
 * BuilderTag, when the class loads; the class cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class ValueTypeRegistry4 extends EnumBase
{
	public static final int NONE = 0;
    public static final int SECOND = 2;
    public static final int FIRST = 1;



	static
	{
		EnumBase.register(new EnumRegistration(ValueTypeRegistry4.class, Integer.class){{

			put(CryptoSession.decodeXorString(""), 0L);
			put(BuilderTag.create(""), 1L);
			put(CryptoSession.decodeXorString(""), 2L);
		}});
	}

	private ValueTypeRegistry4()
	{
	}
}
