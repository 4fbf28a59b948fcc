/*
 * Integer constants from -1 to 4, whose class initializer registers each of the six values, boxed
 * as Long, with EnumBase under a name through an EnumRegistration.
 */
package com.spire.pdf.packages;

public final class ValueConstants {

	public static final int MINUS_ONE = -1;
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;
	public static final int THREE = 3;
	public static final int FOUR = 4;

	static {
		EnumBase.register(new EnumRegistration(
				ValueConstants.class, Integer.class) {
			{
				put(StringCodec.decode(""), Long.valueOf(FOUR));
				put("", Long.valueOf(ZERO));
				put(StringCipher.decrypt(""), Long.valueOf(THREE));
				put(StringCodec.decode(""), Long.valueOf(TWO));
				put(StringCipher.decrypt(""), Long.valueOf(ONE));
				put(StringCodec.decode(""), Long.valueOf(MINUS_ONE));
			}
		});
	}

}
