/*
 * Defines seventeen int constants and, when the class is first initialized, registers each of them
 * once with EnumRegistry. The registration names alternate between ColorFactory.of and
 * EncodedBlock.unscramble.
 */
package com.spire.pdf.packages;

public final class ColorPalette {

    /**
     * 1 << 30 = 1073741824, registered below as 1073741824L.
     */
    public static final int FLAG_BIT_30 = 1 << 30;
    /**
     * 1 << 31 overflows int to -2147483648, with only the sign bit set; it is registered below as
     * -2147483648L.
     */
    public static final int SIGN_BIT = (1 << 31);

    public static final int COLOR_1 = 16452105;
    public static final int COLOR_2 = 8913094;
    public static final int COLOR_3 = 5898313;
    public static final int COLOR_4 = 15597702;
    public static final int COLOR_5 = 4457256;
    public static final int COLOR_6 = 6684742;
    public static final int COLOR_7 = 13369376;
    public static final int COLOR_8 = 12255782;
    /**
     * 0x42 = 66, the first value registered below.
     */
    public static final int COLOR_9 = 0x42;
    public static final int COLOR_10 = 12583114;
    public static final int COLOR_11 = 15728673;
    public static final int COLOR_12 = 3342344;
    public static final int COLOR_13 = 5570569;
    public static final int COLOR_14 = 1114278;
    public static final int COLOR_15 = 16711778;

    static {
        // The values are passed as long in no numeric order; each one equals one of the int
        // constants above, so a constant and its registration must be changed together.
        EnumRegistry.register(new EnumRegistration(ColorPalette.class, Integer.class) { {
            this.add(ColorFactory.of(""), 66L);
            this.add(EncodedBlock.unscramble(""), 1073741824L);
            this.add(ColorFactory.of(""), 5570569L);
            this.add(EncodedBlock.unscramble(""), 12583114L);
            this.add(ColorFactory.of(""), 12255782L);
            this.add(EncodedBlock.unscramble(""), -2147483648L);
            this.add(ColorFactory.of(""), 3342344L);
            this.add(EncodedBlock.unscramble(""), 1114278L);
            this.add(ColorFactory.of(""), 15728673L);
            this.add(EncodedBlock.unscramble(""), 5898313L);
            this.add(ColorFactory.of(""), 16452105L);
            this.add(EncodedBlock.unscramble(""), 8913094L);
            this.add(ColorFactory.of(""), 13369376L);
            this.add(EncodedBlock.unscramble(""), 4457256L);
            this.add(ColorFactory.of(""), 6684742L);
            this.add(EncodedBlock.unscramble(""), 15597702L);
            this.add(ColorFactory.of(""), 16711778L);
        } });
    }

}
