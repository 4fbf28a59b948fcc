/*
 * Defines a flags enumeration with ten single-bit values, 1 through 512, plus named composites.
 * The static block registers a name for each value with Integer as the underlying type, and
 * ModeSet marks the values as combinable. The registered numbers match the constants, so code can
 * use either form.
 */
package com.spire.pdf.packages;

@ModeSet
public final class PermissionFlags2 extends EnumBase
{
    public static final int NONE = 0;

    public static final int BIT_0 = 1;
    public static final int BIT_1 = 2;
    public static final int BIT_2 = 4;
    public static final int BIT_3 = 8;
    public static final int BIT_4 = 16;
    public static final int BIT_5 = 32;
    public static final int BIT_6 = 64;
    public static final int BIT_7 = 128;
    public static final int BIT_8 = 256;
    public static final int BIT_9 = 512;

    /**
     * 1 + 2 + 512 = 515.
     */
    public static final int BITS_0_1_9 = BIT_0 | BIT_1 | BIT_9;
    /**
     * 1 + 2 + 4 + 8 + 32 + 64 = 111; MASK_167 is 1 + 2 + 4 + 32 + 128 = 167, and MASK_383 adds
     * bits 0 to 6 and bit 8, so 127 + 256 = 383.
     */
    public static final int MASK_111 = BIT_0 | BIT_1 | BIT_2 | BIT_3 | BIT_5 | BIT_6;
    public static final int MASK_167 = BIT_0 | BIT_1 | BIT_2 | BIT_5 | BIT_7;
    public static final int MASK_383 = BIT_0 | BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_6 | BIT_8;
    /**
     * Bits 0 to 8 together make 511; LOW_THREE_BITS makes 7.
     */
    public static final int LOW_NINE_BITS = BIT_0 | BIT_1 | BIT_2 | BIT_3 | BIT_4 | BIT_5 | BIT_6 | BIT_7 | BIT_8;
    public static final int LOW_THREE_BITS = BIT_0 | BIT_1 | BIT_2;

    static
    {
        register(new FlagsRegistration(PermissionFlags2.class, Integer.class)
        {{
            // Zero gets its own name, separate from every bit.
            this.put(FlagStrings.unmaskString(""), 0L);

            this.put(CharTransformer.transformChars(""), 1L);
            this.put(FlagStrings.unmaskString(""), 2L);
            this.put(CharTransformer.transformChars(""), 4L);
            this.put(FlagStrings.unmaskString(""), 8L);
            this.put(CharTransformer.transformChars(""), 16L);
            this.put(FlagStrings.unmaskString(""), 32L);
            this.put(CharTransformer.transformChars(""), 64L);

            this.put(FlagStrings.unmaskString(""), 128L);
            this.put(CharTransformer.transformChars(""), 256L);
            this.put(FlagStrings.unmaskString(""), 512L);

            // The composite entries repeat the masks above: 7, 515, 111, 167, 383 and 511.
            this.put(CharTransformer.transformChars(""), 7L);
            this.put(FlagStrings.unmaskString(""), 515L);
            this.put(CharTransformer.transformChars(""), 111L);
            this.put(FlagStrings.unmaskString(""), 167L);
            this.put(CharTransformer.transformChars(""), 383L);
            this.put(FlagStrings.unmaskString(""), 511L);
        }});
    }
}
