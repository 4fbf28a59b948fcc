/*
 * Registers the values 0, 1 and 2 with EnumBase under three looked-up names when the class loads;
 * the private constructor prevents any instances.
 */
package com.spire.pdf.packages;

public final class FlagTypeRegistry extends EnumBase
{
	public static final int NONE = 0;
    public static final int SECOND = 2;
    public static final int FIRST = 1;



	static
	{
		EnumBase.register(new EnumRegistration(FlagTypeRegistry.class, Integer.class){{

			put(ColumnView2.lookup(""), 0L);
			put(ValueFactory2.create(""), 1L);
			put(ColumnView2.lookup(""), 2L);
		}});
	}

	private FlagTypeRegistry()
	{
	}
}
