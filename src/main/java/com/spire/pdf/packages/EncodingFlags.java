/*
 * Int flag constants; the static block registers each of them with EnumBase as a long value paired
 * with a key produced by one of two string helpers.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class EncodingFlags extends EnumBase {
    public static final int FLAG_2 = 2;
    public static final int FLAG_48 = 48;
    public static final int FLAG_64 = 64;
    public static final int FLAG_8 = 8;
    /**
     * Not every value is a single bit: 132 is 128|4, 134 is 128|4|2, 13 is 8|4|1, 61 is
     * 32|16|8|4|1, 48 is 32|16, and 127 sets bits 0 to 6.
     */
    public static final int FLAG_132 = 132;
    public static final int FLAG_134 = 134;
    public static final int FLAG_128 = 128;
    public static final int FLAG_16 = 16;
    public static final int FLAG_SIGN_BIT = -2147483648;    // 0x80000000
    public static final int FLAG_1 = 1;
    public static final int FLAG_13 = 13;
    public static final int FLAG_BIT30 = 1073741824;        // 0x40000000
    public static final int FLAG_4 = 4;
    public static final int FLAG_127 = 127;
    public static final int FLAG_61 = 61;
    public static final int FLAG_32 = 32;

    static {
        // Registers all sixteen constants against Integer.class, each exactly once, with the two
        // key helpers alternating line by line.
        EnumBase.register(new EnumRegistration(EncodingFlags.class, Integer.class) {
            {
                addMapping(LowBitKeyTable.encodeKey(""), 1L);
                addMapping(FieldsXmlWriter.xorString(""), 2L);
                addMapping(LowBitKeyTable.encodeKey(""), 4L);
                addMapping(FieldsXmlWriter.xorString(""), 8L);
                addMapping(LowBitKeyTable.encodeKey(""), 16L);
                addMapping(FieldsXmlWriter.xorString(""), 32L);
                addMapping(LowBitKeyTable.encodeKey(""), 64L);
                addMapping(FieldsXmlWriter.xorString(""), 128L);
                addMapping(LowBitKeyTable.encodeKey(""), 1073741824L);
                addMapping(FieldsXmlWriter.xorString(""), 132L);
                addMapping(LowBitKeyTable.encodeKey(""), 134L);
                addMapping(FieldsXmlWriter.xorString(""), 127L);
                addMapping(LowBitKeyTable.encodeKey(""), 48L);
                addMapping(FieldsXmlWriter.xorString(""), 61L);
                addMapping(LowBitKeyTable.encodeKey(""), 13L);
                // Written as -2147483648L so that the registered long equals FLAG_SIGN_BIT widened
                // from int; 2147483648L would not match it.
                addMapping(FieldsXmlWriter.xorString(""), -2147483648L);
            }
        });
    }

    /**
     * The private constructor leaves only the static constants for use.
     */
    private EncodingFlags() {
    }
}
