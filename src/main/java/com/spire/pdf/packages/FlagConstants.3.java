/*
 * Declares twelve single-bit flags from 1 to 2048, plus 0 for no bits and 4095 for all of them,
 * and registers each name and value with EnumBase when the class loads.
 */
package com.spire.pdf.packages;

@FlagSet
public final class FlagConstants extends EnumBase {
    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_2048 = 2048;
    /**
     * 4095 is 2^12 - 1, the sum 1 + 2 + ... + 2048, so it has every flag bit set.
     */
    public static final int FLAG_ALL = 4095;

    /**
     * Only the static constants are used; no instances can be created from outside.
     */
    private FlagConstants() {
    }

    static {
        // The registered values repeat the constants above one for one as longs, so a new flag
        // must be added in both places.
        EnumBase.register((new SpriMbClosure4(FlagConstants.class, Integer.class) {
            {
                this.addConstant(EnumStrings.decode(""), 0L);
                this.addConstant(EnumNames.decode(""), 1L);
                this.addConstant(EnumStrings.decode(""), 2L);
                this.addConstant(EnumNames.decode(""), 4L);
                this.addConstant(EnumStrings.decode(""), 8L);
                this.addConstant(EnumNames.decode(""), 16L);
                this.addConstant(EnumStrings.decode(""), 32L);
                this.addConstant(EnumNames.decode(""), 64L);
                this.addConstant(EnumStrings.decode(""), 128L);
                this.addConstant(EnumNames.decode(""), 256L);
                this.addConstant(EnumStrings.decode(""), 512L);
                this.addConstant(EnumNames.decode(""), 1024L);
                this.addConstant(EnumStrings.decode(""), 2048L);
                this.addConstant(EnumNames.decode(""), 4095L);
            }
        }));
    }
}
