/*
 * Declares three integer constants, 0 to 2, and registers each value with a name through EnumBase;
 * the class cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class ReferenceType extends EnumBase {
	public static final int KEY = 0;
	public static final int EMPTY = 1;
	public static final int OTHER = 2;

	static {
		register(new EnumRegistration(ReferenceType.class, Integer.class) {
			{
				add("Key", 0L);
				add("", 1L);
				add(ImageDataWriter.unscramble(""), 2L);
			}
		});
	}

	private ReferenceType() {
	}
}
