/*
 * Registers named values with EnumBase when the class loads and exposes the same numbers as int
 * constants. Every SPRM_ constant equals a registered value and every registered value has a
 * constant; values 15, 32–35 and 37–63 are neither registered nor declared.
 */
package com.spire.pdf.packages;

public final class SprmTable extends EnumBase {

	static {

		// The anonymous EnumRegistration adds its entries in an instance initializer, so they are
		// in place when register runs during class initialization.
		EnumBase.register(new EnumRegistration(SprmTable.class, Integer.class) {
			{
				// Each name comes from a decoder call and is paired with a long value; calls
				// alternate between NamedKey.decodeString and EncodedText.decode.
				this.add(NamedKey.decodeString(""), 0L);
				this.add(EncodedText.decode(""), 1L);
				this.add(NamedKey.decodeString(""), 2L);
				this.add(EncodedText.decode(""), 3L);
				this.add(NamedKey.decodeString(""), 4L);
				this.add(EncodedText.decode(""), 5L);
				this.add(NamedKey.decodeString(""), 6L);
				this.add(EncodedText.decode(""), 7L);
				this.add(NamedKey.decodeString(""), 8L);
				this.add(EncodedText.decode(""), 9L);
				this.add(NamedKey.decodeString(""), 10L);
				this.add(EncodedText.decode(""), 11L);
				this.add(NamedKey.decodeString(""), 12L);
				this.add(EncodedText.decode(""), 13L);
				this.add(NamedKey.decodeString(""), 14L);
				this.add(EncodedText.decode(""), 16L);
				this.add(NamedKey.decodeString(""), 17L);
				this.add(EncodedText.decode(""), 18L);
				this.add(NamedKey.decodeString(""), 19L);
				this.add(EncodedText.decode(""), 20L);
				this.add(NamedKey.decodeString(""), 21L);
				this.add(EncodedText.decode(""), 22L);
				this.add(NamedKey.decodeString(""), 23L);
				this.add(EncodedText.decode(""), 24L);
				this.add(NamedKey.decodeString(""), 25L);
				this.add(EncodedText.decode(""), 26L);
				this.add(NamedKey.decodeString(""), 27L);
				this.add(EncodedText.decode(""), 28L);
				this.add(NamedKey.decodeString(""), 29L);
				this.add(EncodedText.decode(""), 30L);
				this.add(NamedKey.decodeString(""), 31L);
				this.add(EncodedText.decode(""), 36L);
				this.add(NamedKey.decodeString(""), 64L);
				this.add(EncodedText.decode(""), 65L);
				this.add(NamedKey.decodeString(""), 66L);
				this.add(EncodedText.decode(""), 67L);
				this.add(NamedKey.decodeString(""), 68L);
				this.add(EncodedText.decode(""), 69L);
				this.add(NamedKey.decodeString(""), 70L);
				this.add(EncodedText.decode(""), 71L);
				this.add(NamedKey.decodeString(""), 72L);
				// The three highest values, 4096, 8192 and 16384, are single bits, unlike the
				// consecutive runs before them.
				this.add(EncodedText.decode(""), 4096L);
				this.add(NamedKey.decodeString(""), 8192L);
				this.add(EncodedText.decode(""), 16384L);
			}
		});

	}

	/**
	 * These are int constants holding the same numbers that the static block registers as long
	 * values; the registration passes Integer.class.
	 */
	public static final int SPRM_2 = 2;

	public static final int SPRM_29 = 29;

	public static final int SPRM_9 = 9;

	public static final int SPRM_21 = 21;

	public static final int SPRM_19 = 19;

	public static final int SPRM_8192 = 8192;

	public static final int SPRM_12 = 12;

	public static final int SPRM_36 = 36;

	public static final int SPRM_22 = 22;

	public static final int SPRM_16384 = 16384;

	public static final int SPRM_23 = 23;

	public static final int SPRM_24 = 24;

	public static final int SPRM_10 = 10;

	public static final int SPRM_25 = 25;

	public static final int SPRM_27 = 27;

	public static final int SPRM_66 = 66;

	public static final int SPRM_17 = 17;

	public static final int SPRM_67 = 67;

	public static final int SPRM_71 = 71;

	public static final int SPRM_26 = 26;

	public static final int SPRM_4 = 4;

	public static final int SPRM_69 = 69;

	public static final int SPRM_28 = 28;

	public static final int SPRM_31 = 31;

	public static final int SPRM_30 = 30;

	public static final int SPRM_0 = 0;

	public static final int SPRM_11 = 11;

	public static final int SPRM_18 = 18;

	public static final int SPRM_72 = 72;

	public static final int SPRM_14 = 14;

	public static final int SPRM_6 = 6;

	public static final int SPRM_13 = 13;

	public static final int SPRM_70 = 70;

	public static final int SPRM_16 = 16;

	public static final int SPRM_7 = 7;

	public static final int SPRM_3 = 3;

	public static final int SPRM_5 = 5;

	public static final int SPRM_4096 = 4096;

	public static final int SPRM_1 = 1;

	public static final int SPRM_8 = 8;

	public static final int SPRM_65 = 65;

	public static final int SPRM_64 = 64;

	public static final int SPRM_20 = 20;

	public static final int SPRM_68 = 68;
}
