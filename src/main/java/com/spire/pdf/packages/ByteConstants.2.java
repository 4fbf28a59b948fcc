/*
 * Holds fixed integer constants and registers the values 0 to 6 and 255 with EnumBase as
 * Integer-typed entries. Each entry gets a name produced at class load by one of two string
 * helpers. This lets the EnumBase machinery map between those names and the numeric values.
 */
package com.spire.pdf.packages;

public final class ByteConstants extends EnumBase {
	public static final int ZERO = 0;
	public static final int MAX_BYTE = 255;
	public static final int THREE = 3;
	public static final int FIVE = 5;
	public static final int TWO = 2;
	public static final int ONE = 1;
	public static final int FOUR = 4;
	public static final int SIX = 6;

	/**
	 * Private so the class is used only through its static constants and registration.
	 */
	private ByteConstants() {
	}

	static {
		// Runs once when the class loads, so the name-value pairs exist before any EnumBase lookup
		// on this type.
		register(new EnumRegistration(ByteConstants.class,
				Integer.class) {
			{
				add(DocxConverter.decodeStrings(""), 0L);
				add(TextCodec.encode(""), 1L);
				add(DocxConverter.decodeStrings(""), 2L);
				add(TextCodec.encode(""), 3L);
				add(DocxConverter.decodeStrings(""), 4L);
				add(TextCodec.encode(""), 5L);
				add(DocxConverter.decodeStrings(""), 6L);
				add(TextCodec.encode(""), 255L);
			}
		});
	}

}
