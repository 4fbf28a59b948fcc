package com.spire.pdf.packages;

/**
 * The values of the TIFF FillOrder tag (266): the order of the pixels within a byte, as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffFillOrder {

    /**
     * 1, the default, puts the first pixel in a byte's high-order bits; 2 in its low-order bits.
     */
    public static final int MSB2LSB = 1;
    public static final int LSB2MSB = 2;

    private TiffFillOrder() {
    }

    static {
        EnumBase.register(new EnumRegistration(TiffFillOrder.class, Integer.class) { {
            this.add("MSB2LSB", MSB2LSB);
            this.add("LSB2MSB", LSB2MSB);
        } });
    }
}
