/*
 * Registers two Integer-backed entries for this class at class load, with values 0 and 1. The
 * class cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class ValueTypeRegistry3 extends EnumBase {

	private ValueTypeRegistry3() {
	}

	static {
		register(new EnumRegistration(ValueTypeRegistry3.class,
				Integer.class) {
			{
				addEntry(NameDecoder.decode(""),
						0L);

				addEntry(XorStringDecoderA.decode(""),
						1L);
			}
		});
	}

	/**
	 * These constants carry the same values, 0 and 1, as the two registered entries.
	 */
	public static final int DEFAULT_MODE = 0;
	public static final int ALT_MODE = 1;
}
