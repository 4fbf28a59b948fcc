package com.spire.pdf.packages;

/**
 * The values of the TIFF Predictor tag (317): the prediction applied before LZW or Deflate coding, as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffPredictor {

    /**
     * 1 is what a directory without the tag implies. 2 codes each sample as its difference from
     * the sample to its left.
     */
    public static final int NONE = 1;
    public static final int HORIZONTAL = 2;
    public static final int FLOATING_POINT = 3;

    private TiffPredictor() {
    }

    static {
        EnumBase.register(new EnumRegistration(TiffPredictor.class, Integer.class) { {
            this.add("NONE", NONE);
            this.add("HORIZONTAL", HORIZONTAL);
            this.add("FLOATING_POINT", FLOATING_POINT);
        } });
    }
}
