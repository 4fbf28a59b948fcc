/*
 * Declares integer type codes and, when the class is initialized, registers a name for each code
 * with the enum registry, using Integer as the underlying type. The codes run from -1 to 29, with
 * no code for 20 or 27, and 6 and 7 each have two constants and two registered names. The names
 * are produced at runtime by two string helpers used in turn.
 */
package com.spire.pdf.packages;

public final class TypeCodeRegistry extends EnumBase {
	public static final int TYPE_23 = 23;
	public static final int TYPE_29 = 29;
	public static final int TYPE_2 = 2;
	public static final int TYPE_4 = 4;
	public static final int TYPE_16 = 16;
	public static final int TYPE_22 = 22;
	public static final int TYPE_0 = 0;
	public static final int TYPE_26 = 26;
	public static final int TYPE_8 = 8;
	public static final int TYPE_19 = 19;
	public static final int TYPE_11 = 11;
	public static final int TYPE_7_A = 7;
	public static final int TYPE_7_B = 7;
	public static final int TYPE_21 = 21;
	public static final int TYPE_1 = 1;
	public static final int TYPE_3 = 3;
	public static final int TYPE_MINUS_1 = -1;
	public static final int TYPE_17 = 17;
	public static final int TYPE_9 = 9;
	public static final int TYPE_12 = 12;
	public static final int TYPE_14 = 14;
	public static final int TYPE_25 = 25;
	public static final int TYPE_10 = 10;
	public static final int TYPE_6_A = 6;
	public static final int TYPE_28 = 28;
	public static final int TYPE_24 = 24;
	public static final int TYPE_6_B = 6;
	public static final int TYPE_15 = 15;
	public static final int TYPE_13 = 13;
	public static final int TYPE_18 = 18;
	public static final int TYPE_5 = 5;

	/**
	 * Never instantiated; only the constants and the static registration are used.
	 */
	private TypeCodeRegistry() {
	}

	static {
		// Runs once when the class is initialized; each put pairs a name with a long value that
		// matches one of the constants above.
		register(new EnumRegistration(TypeCodeRegistry.class, Integer.class) {
			{
				this.put(StringCodec.decode(""), -1L);

				this.put(StringScrambler.unscrambleString(""), 0L);
				this.put(StringCodec.decode(""), 1L);
				this.put(StringScrambler.unscrambleString(""), 2L);
				this.put(StringCodec.decode(""), 3L);
				this.put(StringScrambler.unscrambleString(""), 4L);
				this.put(StringCodec.decode(""), 5L);
				// Two names map to 6 here, and two more map to 7 just below, matching the paired
				// constants TYPE_6_A/TYPE_6_B and TYPE_7_A/TYPE_7_B.
				this.put(StringScrambler.unscrambleString(""), 6L);
				this.put(StringCodec.decode(""), 6L);
				this.put(StringScrambler.unscrambleString(""), 7L);
				this.put(StringCodec.decode(""), 7L);
				this.put(StringScrambler.unscrambleString(""), 8L);
				this.put(StringCodec.decode(""), 9L);
				this.put(StringScrambler.unscrambleString(""), 10L);
				this.put(StringCodec.decode(""), 11L);
				this.put(StringScrambler.unscrambleString(""), 12L);
				this.put(StringCodec.decode(""), 13L);
				this.put(StringScrambler.unscrambleString(""), 14L);
				this.put(StringCodec.decode(""), 15L);
				this.put(StringScrambler.unscrambleString(""), 16L);
				this.put(StringCodec.decode(""), 17L);

				this.put(StringScrambler.unscrambleString(""), 18L);
				this.put(StringCodec.decode(""), 19L);
				// The values jump from 19 to 21 here and later from 26 to 28, since no constant is
				// declared for 20 or 27.
				this.put(StringScrambler.unscrambleString(""), 21L);
				this.put(StringCodec.decode(""), 22L);
				this.put(StringScrambler.unscrambleString(""), 23L);
				this.put(StringCodec.decode(""), 24L);
				this.put(StringScrambler.unscrambleString(""), 25L);
				this.put(StringCodec.decode(""), 26L);

				this.put(StringScrambler.unscrambleString(""), 28L);
				this.put(StringCodec.decode(""), 29L);
			}
		});
	}
}
