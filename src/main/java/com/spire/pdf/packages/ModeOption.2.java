/*
 * Registers ModeOption's two flag constants, values 0 and 1, with EnumBase when the class loads.
 */
package com.spire.pdf.packages;

@FlagSet
public final class ModeOption extends EnumBase
{
	public static final int DEFAULT_VALUE = (int)0;
	public static final int CUSTOM_VALUE = (int)1;

	private ModeOption()
	{

	}

	static
	{
		EnumBase.register(new SpriMbClosure4(ModeOption.class, Integer.class){{
		add("Default", 0L);
		add(TextDecoder.decode(""), 1L);
		}});
	}
}
