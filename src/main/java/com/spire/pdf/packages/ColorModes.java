/*
 * Registers two integer-valued modes with EnumBase when the class loads, and exposes them as
 * constants 0 and 1.
 */
package com.spire.pdf.packages;

public final class ColorModes extends EnumBase {
	static {
		EnumBase.register(new EnumRegistration(ColorModes.class, Integer.class) {
			{
				put(AltModeKey.of(""), 0L);
				put(DefaultModeKey.of(""), 1L);
			}
		});
	}
	public static final int MODE_ALT = 0;
	public static final int MODE_DEFAULT = 1;

	private ColorModes() {
	}

}
