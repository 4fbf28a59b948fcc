/*
 * Defines integer constants 0 to 5 and, in a static initializer, registers with EnumBase a mapping
 * from decoded names to those same values for this class.
 */
package com.spire.pdf.packages;

/*
 * Auto register on static initialization.
 */
public final class ValueTypeConstants {
	public static final int TYPE_ONE = 1;

	public static final int TYPE_ZERO = 0;

	public static final int TYPE_THREE = 3;

	public static final int TYPE_FOUR = 4;

	public static final int TYPE_TWO = 2;

	public static final int TYPE_FIVE = 5;

	static {
		// This runs only when the class is initialised. The constants are compile-time values that
		// are inlined where they are used, so reading them alone does not trigger the
		// registration.
		EnumBase.register(new EnumRegistration(ValueTypeConstants.class, Integer.class) {
			{
				addMapping(ErrorMessages34.decode(""), 0L);

				addMapping(StringTableDash.decode(""), 1L);

				addMapping(ErrorMessages34.decode(""), 2L);

				addMapping(StringTableDash.decode(""), 3L);

				addMapping(ErrorMessages34.decode(""), 4L);

				addMapping(StringTableDash.decode(""), 5L);
			}
		});
	}
}
