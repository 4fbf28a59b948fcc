/*
 * Defines ten int flag constants and registers each value with a name through EnumBase.register
 * when the class is initialized. Single-bit values 1, 2, 4, 8, 16, 64, 128 and 32768 sit beside
 * two combined masks: 15 is 1|2|4|8, and 32972 is 32768|128|64|8|4.
 */
package com.spire.pdf.packages;

public final class AccessFlags extends EnumBase {
    public static final int FLAG_1 = 1;
    public static final int FLAG_8 = 8;
    public static final int FLAG_128 = 128;
    public static final int FLAG_32972 = 32972;
    public static final int FLAG_15 = 15;
    public static final int FLAG_2 = 2;
    public static final int FLAG_16 = 16;
    public static final int FLAG_4 = 4;
    public static final int FLAG_64 = 64;
    public static final int FLAG_32768 = 32768;

    static {
        // The constants are compile-time constants that are inlined into callers, so reading one
        // never runs this block. Registration goes through the single bits up to 128, then 15,
        // 32768 and 32972, and the names alternate between two lookup sources.
        EnumBase.register(
            new EnumRegistration(AccessFlags.class, Integer.class) {{
                addValue(ErrorMessages2.getString(""), 1L);
                addValue(FlatteningIterator.getString(""), 2L);
                addValue(ErrorMessages2.getString(""), 4L);
                addValue(FlatteningIterator.getString(""), 8L);
                addValue(ErrorMessages2.getString(""), 16L);
                addValue(FlatteningIterator.getString(""), 64L);
                addValue(ErrorMessages2.getString(""), 128L);
                addValue(FlatteningIterator.getString(""), 15L);
                addValue(ErrorMessages2.getString(""), 32768L);
                addValue(FlatteningIterator.getString(""), 32972L);
            }}
        );
    }

    // A class that can't be instantiate.
    private AccessFlags() {
        super();
    }
}
