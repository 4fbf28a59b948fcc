/*
 * Declares four integer style constants, 0 to 3, and registers each with a name through EnumBase;
 * the private constructor prevents instantiation.
 */
package com.spire.pdf.packages;

public final class StyleType extends EnumBase {
	public static final int NORMAL = 0;
	public static final int EMPTY = 1;
	public static final int SYSTEM = 2;
	public static final int CUSTOM = 3;

	static {
		register(new EnumRegistration(StyleType.class, Integer.class) {
			{
				add("Normal", 0L);
				add(Unscrambler.xorText(""), 1L);
				add("System", 2L);
				add(Messages3.getMessage(""), 3L);
			}
		});
	}

	private StyleType() {
	}
}
