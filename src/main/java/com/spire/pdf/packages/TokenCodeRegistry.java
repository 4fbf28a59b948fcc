/*
 * Defines 37 int constants with values from 0 to 30 and, when the class is initialized, registers
 * 37 entries for it with EnumBase. Several constants share a value: 1 twice, 16 three times, 20
 * four times and 30 twice, and no constant holds 25. The registered values cover each distinct
 * value once in ascending order, followed by one extra entry for each repeat, so the entries and
 * the constants match in number.
 */
package com.spire.pdf.packages;

public final class TokenCodeRegistry {
    /**
     * Each constant is a compile-time constant, so code that reads it gets the value inlined and
     * does not trigger the static block below.
     */
    public final static int CODE_10_01 = (int) 10L;

    public final static int CODE_16_02 = (int) 16L;

    public final static int CODE_27_03 = (int) 27L;

    public final static int CODE_28_04 = (int) 28L;

    public final static int CODE_9_05 = (int) 9L;

    public final static int CODE_4_06 = (int) 4L;

    public final static int CODE_21_07 = (int) 21L;

    public final static int CODE_6_08 = (int) 6L;

    public final static int CODE_17_09 = (int) 17L;

    /**
     * Same value as CODE_16_02 and CODE_16_21, so a comparison by value cannot tell these three
     * apart.
     */
    public final static int CODE_16_10 = (int) 16L;

    public final static int CODE_23_11 = (int) 23L;

    public final static int CODE_11_12 = (int) 11L;

    public final static int CODE_14_13 = (int) 14L;

    public final static int CODE_3_14 = (int) 3L;

    public final static int CODE_2_15 = (int) 2L;

    public final static int CODE_13_16 = (int) 13L;

    public final static int CODE_20_17 = (int) 20L;

    public final static int CODE_24_18 = (int) 24L;

    public final static int CODE_29_19 = (int) 29L;

    public final static int CODE_12_20 = (int) 12L;

    public final static int CODE_16_21 = (int) 16L;

    public final static int CODE_0_22 = (int) 0L;

    public final static int CODE_18_23 = (int) 18L;

    public final static int CODE_5_24 = (int) 5L;

    public final static int CODE_15_25 = (int) 15L;

    public final static int CODE_22_26 = (int) 22L;

    public final static int CODE_19_27 = (int) 19L;

    public final static int CODE_30_28 = (int) 30L;

    public final static int CODE_30_29 = (int) 30L;

    public final static int CODE_26_30 = (int) 26L;

    public final static int CODE_20_31 = (int) 20L;

    public final static int CODE_7_32 = (int) 7L;

    /**
     * Shares value 1 with CODE_1_34.
     */
    public final static int CODE_1_33 = (int) 1L;

    public final static int CODE_1_34 = (int) 1L;

    public final static int CODE_8_35 = (int) 8L;

    public final static int CODE_20_36 = (int) 20L;

    public final static int CODE_20_37 = (int) 20L;

    // Registers the names of the constants together with their values.
    static {
        // The anonymous subclass calls addEntry from its instance initializer, so every entry is
        // added before register receives the object.
        EnumBase.register(new EnumRegistration(TokenCodeRegistry.class, Integer.class) {{
            addEntry(ByteArrayKey.xorString(""), 0L);
            addEntry(ExceptionText.xorString(""), 1L);
            addEntry(ByteArrayKey.xorString(""), 2L);
            addEntry(ExceptionText.xorString(""), 3L);
            addEntry(ByteArrayKey.xorString(""), 4L);
            addEntry(ExceptionText.xorString(""), 5L);
            addEntry(ByteArrayKey.xorString(""), 6L);
            addEntry(ExceptionText.xorString(""), 7L);
            addEntry(ByteArrayKey.xorString(""), 8L);
            addEntry(ExceptionText.xorString(""), 9L);
            addEntry(ByteArrayKey.xorString(""), 10L);
            addEntry(ExceptionText.xorString(""), 11L);
            addEntry(ByteArrayKey.xorString(""), 12L);
            addEntry(ExceptionText.xorString(""), 13L);
            addEntry(ByteArrayKey.xorString(""), 14L);
            addEntry(ExceptionText.xorString(""), 15L);
            addEntry(ByteArrayKey.xorString(""), 16L);
            addEntry(ExceptionText.xorString(""), 17L);
            addEntry(ByteArrayKey.xorString(""), 18L);
            addEntry(ExceptionText.xorString(""), 19L);
            addEntry(ByteArrayKey.xorString(""), 20L);
            addEntry(ExceptionText.xorString(""), 21L);
            addEntry(ByteArrayKey.xorString(""), 22L);
            addEntry(ExceptionText.xorString(""), 23L);
            addEntry(ByteArrayKey.xorString(""), 24L);
            // Value 25 is skipped, since no constant holds it.
            addEntry(ExceptionText.xorString(""), 26L);
            addEntry(ByteArrayKey.xorString(""), 27L);
            addEntry(ExceptionText.xorString(""), 28L);
            addEntry(ByteArrayKey.xorString(""), 29L);
            addEntry(ExceptionText.xorString(""), 30L);
            // From here the entries repeat values already registered: one more for 1, two for 16,
            // three for 20 and one for 30.
            addEntry(ByteArrayKey.xorString(""), 1L);
            addEntry(ExceptionText.xorString(""), 16L);
            addEntry(ByteArrayKey.xorString(""), 16L);
            addEntry(ExceptionText.xorString(""), 20L);
            addEntry(ByteArrayKey.xorString(""), 20L);
            addEntry(ExceptionText.xorString(""), 20L);
            addEntry(ByteArrayKey.xorString(""), 30L);
        }});
    }
}
