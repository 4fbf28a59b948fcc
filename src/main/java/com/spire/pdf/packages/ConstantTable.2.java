/*
 * Declares the integer constants 0 through 20 and registers a name for each with EnumBase when the
 * class is initialized, so the values can be looked up by name; the private constructor keeps the
 * class from being instantiated.
 */
package com.spire.pdf.packages;

public final class ConstantTable extends EnumBase {

	/**
	 * The constants are declared out of numeric order, but each value equals its suffix, and each
	 * of the twenty-one values is registered once below.
	 */
	public static final int CONST_19 = 19;
	public static final int CONST_8 = 8;
	public static final int CONST_3 = 3;
	public static final int CONST_14 = 14;
	public static final int CONST_13 = 13;
	public static final int CONST_11 = 11;
	public static final int CONST_16 = 16;
	public static final int CONST_10 = 10;
	public static final int CONST_4 = 4;
	public static final int CONST_2 = 2;
	public static final int CONST_7 = 7;
	public static final int CONST_15 = 15;
	public static final int CONST_20 = 20;
	public static final int CONST_9 = 9;
	public static final int CONST_1 = 1;
	public static final int CONST_12 = 12;
	public static final int CONST_17 = 17;
	public static final int CONST_5 = 5;
	public static final int CONST_0 = 0;
	public static final int CONST_18 = 18;
	public static final int CONST_6 = 6;

	private ConstantTable() {
		super();
	}

	static {
		// Runs once at class initialization. The anonymous registration's instance initializer
		// fills the mapping before it is passed to register. Names alternate between
		// MessageCatalog2 and XorStringDecoderA, and values are passed as long literals.
		register(new EnumRegistration(ConstantTable.class, Integer.class) {
			{
				put(MessageCatalog2.create(""), 0L);
				put(XorStringDecoderA.decode(""), 1L);
				put(MessageCatalog2.create(""), 2L);
				put(XorStringDecoderA.decode(""), 3L);
				put(MessageCatalog2.create(""), 4L);
				put(XorStringDecoderA.decode(""), 5L);
				put(MessageCatalog2.create(""), 6L);
				put(XorStringDecoderA.decode(""), 7L);
				put(MessageCatalog2.create(""), 8L);
				put(XorStringDecoderA.decode(""), 9L);
				put(MessageCatalog2.create(""), 10L);
				put(XorStringDecoderA.decode(""), 11L);
				put(MessageCatalog2.create(""), 12L);
				put(XorStringDecoderA.decode(""), 13L);
				put(MessageCatalog2.create(""), 14L);
				put(XorStringDecoderA.decode(""), 15L);
				put(MessageCatalog2.create(""), 16L);
				put(XorStringDecoderA.decode(""), 17L);
				put(MessageCatalog2.create(""), 18L);
				put(XorStringDecoderA.decode(""), 19L);
				put(MessageCatalog2.create(""), 20L);
			}
		});
	}
}
