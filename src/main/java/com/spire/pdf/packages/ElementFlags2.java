/*
 * Holds integer flag and code constants and registers a display name for each value with EnumBase
 * when the class loads; the private constructor means the class is used only through its
 * constants. Several constants share a value: BIT_5 and BIT_5_COPY are both 0x20, CODE_7 and
 * CODE_7_COPY are both 7, MASK_16_17 and MASK_16_17_COPY are both 0x30000, and the three CODE_ZERO
 * constants and CODE_0 are all 0.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class ElementFlags2 extends EnumBase
{

    /**
     * The BIT_ constants each set a single bit, while the CODE_ constants are small numbers that
     * overlap those bits and so are not independent of them.
     */
    public static final int BIT_0 = 1;
    public static final int BIT_3 = 8;
    public static final int BIT_4 = 0x10;
    public static final int BIT_5 = 0x20;
    public static final int BIT_5_COPY = 0x20;
    public static final int BIT_7 = 0x80;
    public static final int BIT_8 = 0x100;
    public static final int BIT_10 = 0x400;
    public static final int BIT_11 = 0x800;
    public static final int BIT_12 = 0x1000;
    public static final int BIT_13 = 0x2000;
    public static final int BIT_16 = 0x10000;
    public static final int BIT_17 = 0x20000;
    public static final int BIT_18 = 0x40000;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_0 = 0;
    public static final int CODE_7_COPY = 0x7;

    public static final int CODE_ZERO_A = 0x0;
    public static final int CODE_ZERO_B = 0x0;
    public static final int CODE_ZERO_C = 0x0;
    
    public static final int BIT_20 = 0x100000;

    /**
     * 0xC00000 sets bits 22 and 23 counting from bit 0, 0x18 equals BIT_3 | BIT_4, 0x30000 equals
     * BIT_16 | BIT_17, and 0x41800 equals BIT_18 | BIT_12 | BIT_11.
     */
    public static final int MASK_23_24 = 0xC00000;
    public static final int MASK_16_17_COPY = 0x30000;
    public static final int MASK_24 = 0x18;
    public static final int MASK_16_17 = 0x30000;
    public static final int MASK_18_11 = 0x41800;

    static 
    {
        // The double-brace block defines an anonymous EnumRegistration subclass whose instance
        // initializer makes the add calls, widening each int to long. Thirty-one entries are
        // added, and some values repeat: 0 is added four times, 7, 0x20 and 0x30000 twice each.
        EnumBase.register(new EnumRegistration(ElementFlags2.class, Integer.class)
        {{ 
                add(FlagNames.decode(""), (long)CODE_7);
                add(FlagLabels.decode(""), (long)CODE_ZERO_A);
                add(FlagNames.decode(""), (long)BIT_0);
                add(FlagLabels.decode(""), (long)CODE_2 );
                add(FlagNames.decode(""), (long)CODE_3);
                add(FlagLabels.decode(""), (long)CODE_4);
                add(FlagNames.decode(""), (long)CODE_5);
                add(FlagLabels.decode(""), (long)CODE_6);
                add(FlagNames.decode(""), (long)CODE_7);
                add(FlagLabels.decode(""), (long)MASK_24);
                add(FlagNames.decode(""), (long)CODE_ZERO_B);
                add(FlagLabels.decode(""), (long)BIT_3);
                add(FlagNames.decode(""), (long)BIT_4);
                add(FlagLabels.decode(""), (long)BIT_5);
                add(FlagNames.decode(""), (long)CODE_ZERO_C);
                add(FlagLabels.decode(""), (long)BIT_5_COPY);
                add(FlagNames.decode(""), (long)BIT_7);
                add(FlagLabels.decode(""), (long)BIT_8);
                add(FlagNames.decode(""), (long)BIT_10);
                add(FlagLabels.decode(""), (long)BIT_12);
                add(FlagNames.decode(""), (long)BIT_13);
                add(FlagLabels.decode(""), (long)MASK_16_17_COPY);
                add(FlagNames.decode(""), (long)CODE_ZERO_A);
                add(FlagLabels.decode(""), (long)BIT_16);
                add(FlagNames.decode(""), (long)BIT_17);
                add(FlagLabels.decode(""), (long)BIT_20);
                add(FlagNames.decode(""), (long)MASK_18_11);
                add(FlagLabels.decode(""), (long)BIT_11);
                add(FlagNames.decode(""), (long)BIT_18);
                add(FlagLabels.decode(""), (long)MASK_16_17_COPY);
                add(FlagNames.decode(""), (long)MASK_23_24);
        }}
        );
    }
    private ElementFlags2() {
    }

}
