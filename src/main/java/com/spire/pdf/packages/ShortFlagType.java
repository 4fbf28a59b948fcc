package com.spire.pdf.packages;

@ReflectionSafe
public final class ShortFlagType extends EnumBase {
	/**
	 * Represents the "Zero" enumeration value
	 */
	public static final short ZERO = 0;
	/**
	 * Represents the "One" enumeration value
	 */
	public static final short ONE = 1;

	static {
		register(new EnumRegistration(ShortFlagType.class, Short.class) {
			{
				add(ImageContext2.get(""), 0L);
				add(Messages8.get(""), 1L);
			}
		});
	}
}
