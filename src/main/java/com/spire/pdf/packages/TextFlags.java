/*
 * Bit flags: each is a distinct power of two except FLAG_0, which has no bits set, so values can
 * be combined with bitwise OR. The static block registers a decoded name for each of the six
 * values with the enum base.
 */
package com.spire.pdf.packages;

/** 
 Bit flag values, each registered under a name.
*/
@ModeSet
public final class TextFlags extends EnumBase {
	public static final int FLAG_0 = 0;
	public static final int FLAG_1 = 1<<0;
	public static final int FLAG_2 = 1<<1;
	public static final int FLAG_4 = 1<<2;
	public static final int FLAG_8 = 1<<3;
	/**
	 * Still registered below, so its name stays known to the enum base.
	 */
	@Deprecated
	public static final int FLAG_16_LEGACY = 1<<4;

	private TextFlags() {
	}

	static 
	{
		// Registers a name for each value.
		register(new EnumRegistration(TextFlags.class,Integer.class) {
			{
				addName(StringDecoder.decode(""),FLAG_0);
				addName(TextDecoder.decode(""),FLAG_1);
				addName(StringDecoder.decode(""),FLAG_2);
				addName(TextDecoder.decode(""),FLAG_4);
				addName(StringDecoder.decode(""),FLAG_8);
				addName(TextDecoder.decode(""),FLAG_16_LEGACY);
			}
		});
	}
}
