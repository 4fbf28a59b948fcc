/*
 * Registers a fixed enumeration with EnumBase. The static initializer adds 41 named codes, 0x00
 * through 0x28 with no gaps, for this class with Integer as the value type. The TYPE_ constants
 * repeat those codes as ints. The constructor is private, so the class is used only through its
 * static members.
 */
package com.spire.pdf.packages;

public final class ValueTypeRegistry6 extends EnumBase {

    static {
        // The anonymous subclass's instance initializer runs while the registration object is
        // being constructed, so every addValue call finishes before EnumBase.register receives it.
        // This block runs once, when the class is initialized.
        EnumBase.register(new EnumRegistration(ValueTypeRegistry6.class, Integer.class) {
            {
                // Codes are passed as long literals, and most names come from
                // ColorPixels.xorString or LogicalConjunction.decode at class initialization, so
                // an exception there surfaces as ExceptionInInitializerError and this class
                // becomes unusable.
                addValue(ColorPixels.xorString(""), 0x00L);
                addValue(LogicalConjunction.decode(""), 0x01L);
                addValue("", 0x02L);

                addValue(ColorPixels.xorString(""), 0x03L);
                addValue(LogicalConjunction.decode(""), 0x04L);

                addValue(ColorPixels.xorString(""), 0x05L);
                addValue(LogicalConjunction.decode(""), 0x06L);

                addValue(ColorPixels.xorString(""), 0x07L);
                addValue(LogicalConjunction.decode(""), 0x08L);

                addValue("", 0x09L);
                addValue(ColorPixels.xorString(""), 0x0AL);
                addValue(LogicalConjunction.decode(""), 0x0BL);

                addValue(ColorPixels.xorString(""), 0x0CL);
                addValue(LogicalConjunction.decode(""), 0x0DL);

                addValue(ColorPixels.xorString(""), 0x0EL);
                addValue(LogicalConjunction.decode(""), 0x0FL);

                addValue(ColorPixels.xorString(""), 0x10L);
                addValue(LogicalConjunction.decode(""), 0x11L);

                addValue(ColorPixels.xorString(""), 0x12L);
                addValue(LogicalConjunction.decode(""), 0x13L);

                addValue(ColorPixels.xorString(""), 0x14L);
                addValue(LogicalConjunction.decode(""), 0x15L);

                addValue(ColorPixels.xorString(""), 0x16L);
                addValue(LogicalConjunction.decode(""), 0x17L);

                addValue(ColorPixels.xorString(""), 0x18L);
                addValue(LogicalConjunction.decode(""), 0x19L);

                addValue(ColorPixels.xorString(""), 0x1AL);
                addValue("", 0x1BL);

                addValue(LogicalConjunction.decode(""), 0x1CL);
                addValue(ColorPixels.xorString(""), 0x1DL);
                addValue(LogicalConjunction.decode(""), 0x1EL);

                addValue(ColorPixels.xorString(""), 0x1FL);
                addValue(LogicalConjunction.decode(""), 0x20L);

                addValue(ColorPixels.xorString(""), 0x21L);
                addValue(LogicalConjunction.decode(""), 0x22L);

                addValue(ColorPixels.xorString(""), 0x23L);
                addValue(LogicalConjunction.decode(""), 0x24L);

                addValue("", 0x25L);
                addValue(ColorPixels.xorString(""), 0x26L);
                addValue(LogicalConjunction.decode(""), 0x27L);
                // 0x28 is the highest registered code, matching TYPE_40.
                addValue(ColorPixels.xorString(""), 0x28L);
            }
        });
    }

    /**
     * Each TYPE_ suffix is its code in decimal, e.g. TYPE_28 is 0x1C, and the 41 constants cover
     * every registered code exactly once. As compile-time constants they are inlined where they
     * are used, so reading one does not initialize this class or run the registration above.
     */
    public static final int TYPE_28 = 0x1C;
    public static final int TYPE_32 = 0x20;
    public static final int TYPE_2 = 0x02;
    public static final int TYPE_17 = 0x11;
    public static final int TYPE_40 = 0x28;
    public static final int TYPE_8 = 0x08;
    public static final int TYPE_13 = 0x0D;
    public static final int TYPE_7 = 0x07;
    public static final int TYPE_34 = 0x22;
    public static final int TYPE_30 = 0x1E;
    public static final int TYPE_14 = 0x0E;
    public static final int TYPE_26 = 0x1A;
    public static final int TYPE_25 = 0x19;
    public static final int TYPE_21 = 0x15;

    /**
     * The constants are not in numeric order; the decimal suffix, not the position, identifies the
     * code.
     */
    public static final int TYPE_16 = 0x10;
    public static final int TYPE_36 = 0x24;
    public static final int TYPE_37 = 0x25;
    public static final int TYPE_3 = 0x03;
    public static final int TYPE_1 = 0x01;
    public static final int TYPE_5 = 0x05;
    public static final int TYPE_15 = 0x0F;
    public static final int TYPE_29 = 0x1D;
    public static final int TYPE_33 = 0x21;
    public static final int TYPE_35 = 0x23;
    public static final int TYPE_19 = 0x13;
    public static final int TYPE_31 = 0x1F;
    public static final int TYPE_22 = 0x16;
    public static final int TYPE_24 = 0x18;
    public static final int TYPE_9 = 0x09;
    public static final int TYPE_23 = 0x17;
    public static final int TYPE_20 = 0x14;
    public static final int TYPE_38 = 0x26;
    public static final int TYPE_39 = 0x27;
    public static final int TYPE_6 = 0x06;
    public static final int TYPE_11 = 0x0B;
    public static final int TYPE_0 = 0x00;
    public static final int TYPE_4 = 0x04;
    public static final int TYPE_27 = 0x1B;
    public static final int TYPE_18 = 0x12;
    public static final int TYPE_10 = 0x0A;
    public static final int TYPE_12 = 0x0C;

    private ValueTypeRegistry6() {
    }
}
