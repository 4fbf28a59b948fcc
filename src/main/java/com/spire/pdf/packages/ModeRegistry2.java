/*
 * Registers the six mode constants, 0 to 5, with the shared enum registry under their names.
 */
package com.spire.pdf.packages;

/**
 * Enum-like registry that maps mode names to their integer values.
 */
public final class ModeRegistry2 extends EnumBase
{
	public static final int MODE_0 = 0x0, MODE_1 = 0x1, MODE_2 = 0x2, MODE_3 = 0x3, MODE_4 = 0x4, MODE_5 = 0x5;

	private ModeRegistry2() {}

	static
	{
		// Registration runs once, when the class is first initialized.
		register(new EnumRegistration(ModeRegistry2.class, Integer.class)
		{
			{
				put(MessageText.lookup(""), 0L);
				put(ElementFactory4.lookup(""), 1L);
				put("RGB", 2L);
				put(MessageText.lookup(""), 3L);
				put("", 4L);
				put(ElementFactory4.lookup(""), 5L);
			}
		});

	}
}
