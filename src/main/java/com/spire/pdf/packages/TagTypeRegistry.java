/*
 * Declares six short constants, 0 through 5, and in a static block registers each numeric value
 * with a decoded text name in the EnumBase registry, keyed by this class with Short as the value
 * type.
 */
package com.spire.pdf.packages;

public final class TagTypeRegistry extends EnumBase {

	public static final short TYPE_0 = 0;
	public static final short TYPE_1 = 1;
	public static final short TYPE_2 = 2;
	public static final short TYPE_3 = 3;
	public static final short TYPE_4 = 4;
	public static final short TYPE_5 = 5;
	static {
		EnumBase.register(new EnumRegistration(TagTypeRegistry.class, Short.class) {
			{
				// Each entry's number matches the constant of the same value, keeping names and
				// constants aligned.
				addEntry(PixelCodec.decodeText(""), 0x00L);
				addEntry(ImageUtils2.decodeText(""), 0x01L);
				addEntry(PixelCodec.decodeText(""), 0x02L);
				addEntry(ImageUtils2.decodeText(""), 0x03L);
				addEntry(PixelCodec.decodeText(""), 0x04L);
				addEntry(ImageUtils2.decodeText(""), 0x05L);
			}
		});
	}
}
