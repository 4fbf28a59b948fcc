/*
 * Declares fourteen int codes, 0 through 13, and registers each one with EnumBase under a name.
 * The shared enum machinery can then convert between names and values for this type.
 */
package com.spire.pdf.packages;

public final class IntegerCodeTable3 extends EnumBase {
	public static final int CODE_12 = 12;
	public static final int CODE_3 = 3;
	public static final int CODE_1 = 1;
	public static final int CODE_9 = 9;
	public static final int CODE_10 = 10;
	public static final int CODE_11 = 11;
	public static final int CODE_2 = 2;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_8 = 8;
	public static final int CODE_4 = 4;
	public static final int CODE_13 = 13;
	public static final int CODE_7 = 7;
	public static final int CODE_0 = 0;
	static {
		// The registration's value type is Integer, and each addValue pairs a name with the long
		// form of a code. The values run 0 to 13 so that they line up with the CODE constants.
		EnumBase.register(new EnumRegistration(IntegerCodeTable3.class, Integer.class) {
			{
				addValue("", 0L);
				addValue(WrappedStateException.unscramble(""), 1L);
				addValue(FormatVersion.decodeString(""), 2L);
				addValue(WrappedStateException.unscramble(""), 3L);
				addValue(FormatVersion.decodeString(""), 4L);
				addValue(WrappedStateException.unscramble(""), 5L);
				addValue(FormatVersion.decodeString(""), 6L);
				addValue(WrappedStateException.unscramble(""), 7L);
				addValue(FormatVersion.decodeString(""), 8L);
				addValue(WrappedStateException.unscramble(""), 9L);
				addValue(FormatVersion.decodeString(""), 10L);
				addValue(WrappedStateException.unscramble(""), 11L);
				addValue(FormatVersion.decodeString(""), 12L);
				addValue(WrappedStateException.unscramble(""), 13L);
			}
		});
	}

	/**
	 * No instances can be made outside the class, so the type is used only through its constants
	 * and registration.
	 */
	private IntegerCodeTable3() {
	}
}
