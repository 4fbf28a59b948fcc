/*
 * Defines byte constants 0 through 22 as an enum-like type and, when the class loads, registers it
 * with EnumBase as a Byte-backed enum whose name table maps one name to each long value from 0 to
 * 22, matching the constants. Each name comes from MessageDecoder.decode for odd values and
 * StringTable2.lookup for even values, while value 0 takes its name directly. The constants carry
 * only their numeric values, so code that needs names goes through the registration. The private
 * constructor means the class is never instantiated and is used only through its static members.
 */
package com.spire.pdf.packages;

public final class ByteTypeRegistry2
	extends EnumBase
{

	public static final byte TYPE_20 = 20;
	public static final byte TYPE_14 = 14;
	public static final byte TYPE_2 = 2;
	public static final byte TYPE_11 = 11;
	public static final byte TYPE_4 = 4;
	public static final byte TYPE_8 = 8;
	public static final byte TYPE_15 = 15;
	public static final byte TYPE_5 = 5;
	public static final byte TYPE_9 = 9;
	public static final byte TYPE_0 = 0;
	public static final byte TYPE_13 = 13;
	public static final byte TYPE_19 = 19;
	public static final byte TYPE_22 = 22;
	public static final byte TYPE_1 = 1;
	public static final byte TYPE_18 = 18;
	public static final byte TYPE_12 = 12;
	public static final byte TYPE_3 = 3;
	public static final byte TYPE_7 = 7;
	public static final byte TYPE_16 = 16;
	public static final byte TYPE_6 = 6;
	public static final byte TYPE_17 = 17;
	public static final byte TYPE_21 = 21;
	public static final byte TYPE_10 = 10;

	static {
		EnumBase.register(new EnumRegistration(ByteTypeRegistry2.class, Byte.class) {
			{

		        this.put("", 0L);
		        this.put(MessageDecoder.decode(""), 1L);
		        this.put(StringTable2.lookup(""), 2L);
		        this.put(MessageDecoder.decode(""), 3L);
		        this.put(StringTable2.lookup(""), 4L);
		        this.put(MessageDecoder.decode(""), 5L);
		        this.put(StringTable2.lookup(""), 6L);
		        this.put(MessageDecoder.decode(""), 7L);
		        this.put(StringTable2.lookup(""), 8L);
		        this.put(MessageDecoder.decode(""), 9L);
		        this.put(StringTable2.lookup(""), 10L);
		        this.put(MessageDecoder.decode(""), 11L);
		        this.put(StringTable2.lookup(""), 12L);
		        this.put(MessageDecoder.decode(""), 13L);
		        this.put(StringTable2.lookup(""), 14L);
		        this.put(MessageDecoder.decode(""), 15L);
		        this.put(StringTable2.lookup(""), 16L);
		        this.put(MessageDecoder.decode(""), 17L);
		        this.put(StringTable2.lookup(""), 18L);
		        this.put(MessageDecoder.decode(""), 19L);
		        this.put(StringTable2.lookup(""), 20L);
		        this.put(MessageDecoder.decode(""), 21L);
		        this.put(StringTable2.lookup(""), 22L);
			}
		});
	}

	private ByteTypeRegistry2() {
	}
}
