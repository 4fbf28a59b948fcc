/*
 * Integer constants 0 to 3 that register four name/value pairs with RegisteredEnum when the class
 * loads, each value matching one constant; the private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class FlagConstants extends RegisteredEnum {
	public static final int MODE_NONE = 0;

	public static final int MODE_FIRST = 1;

	public static final int MODE_SECOND = 2;

	public static final int MODE_THIRD = 3;

	private FlagConstants() {
	}

	static {
		RegisteredEnum.register(new EnumRegistration(FlagConstants.class, Integer.class) {
			{
				add(RenderingContext.decode(""), 0L);

				add(StringTable.decode(""), 1L);

				add(RenderingContext.decode(""), 2L);

				add(StringTable.decode(""), 3L);
			}
		});
	}
}
