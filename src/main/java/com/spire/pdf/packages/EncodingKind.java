/*
 * Defines ten integer constants, 0 through 9, used as plain ints rather than instances. The static
 * block registers each constant with the shared enum base, pairing this class with Integer as the
 * value type, under a name produced by a decoder call.
 */
package com.spire.pdf.packages;

public final class EncodingKind extends EnumBase {
	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	public static final int KIND_4 = 4;
	public static final int KIND_5 = 5;
	public static final int KIND_6 = 6;
	public static final int KIND_7 = 7;
	public static final int KIND_8 = 8;
	public static final int KIND_9 = 9;
	
	/**
	 * The private constructor stops instantiation, so callers only ever pass the int constants.
	 */
	private EncodingKind() {
	}

	/**
	 * Runs once when the class is loaded, so registration is in place before any lookup through
	 * the enum base.
	 */
	static 
	{
		// Registers a name for each value.
		register(new EnumRegistration(EncodingKind.class,Integer.class) {
			{
				addName(com.spire.pdf.packages.Encoders.decode(""),KIND_0);
				addName(MessageDecoder.decode(""),KIND_1);
				addName(com.spire.pdf.packages.Encoders.decode(""),KIND_2);
				addName(MessageDecoder.decode(""),KIND_3);
				addName(com.spire.pdf.packages.Encoders.decode(""),KIND_4);
				addName(MessageDecoder.decode(""),KIND_5);
				addName(com.spire.pdf.packages.Encoders.decode(""),KIND_6);
				addName(MessageDecoder.decode(""),KIND_7);
				addName(com.spire.pdf.packages.Encoders.decode(""),KIND_8);
				addName(MessageDecoder.decode(""),KIND_9);
			}
		});
	}
}
