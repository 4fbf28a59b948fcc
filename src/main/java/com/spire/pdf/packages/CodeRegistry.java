/*
 * Declares the integer codes 0 to 6 and, when the class is initialized, registers a name for each
 * code with EnumBase so that the names resolve to these numbers.
 */
package com.spire.pdf.packages;

public final class CodeRegistry {
	public static final int CODE_ZERO = 0;
	public static final int CODE_ONE = 1;
	public static final int CODE_TWO = 2;
	public static final int CODE_THREE = 3;
	public static final int CODE_FOUR = 4;
	public static final int CODE_FIVE = 5;
	public static final int CODE_SIX = 6;

	static {
		// The anonymous subclass fills its table in an instance initializer, and the put values 0
		// to 6 match the constants above one for one.
		EnumBase.register(new EnumRegistration(CodeRegistry.class,
				Integer.class) {
			{
				this.put(NameFactory.decodeName(""), 0L);
				this.put(TextFactory.decodeText(""),
						1L);
				this.put(NameFactory.decodeName(""), 2L);
				this.put(TextFactory.decodeText(""),
						3L);
				this.put(NameFactory.decodeName(""), 4L);
				this.put(TextFactory.decodeText(""),
						5L);
				this.put(NameFactory.decodeName(""), 6L);
			}
		});
	}
}
