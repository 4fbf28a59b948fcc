package com.spire.pdf.packages;

/**
 * The values of the TIFF ExtraSamples tag (338): the meaning of each extra sample of a pixel, as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffExtraSamples {

    public static final int UNSPECIFIED = 0;
    /**
     * Associated alpha is premultiplied into the colour samples; unassociated alpha is not.
     */
    public static final int ASSOCIATED_ALPHA = 1;
    public static final int UNASSOCIATED_ALPHA = 2;

    private TiffExtraSamples() {
    }

    static {
        // Registered by name, as the other TIFF value tables are.
        EnumBase.register(new EnumRegistration(TiffExtraSamples.class, Integer.class) { {
            this.add("UNSPECIFIED", UNSPECIFIED);
            this.add("ASSOCIATED_ALPHA", ASSOCIATED_ALPHA);
            this.add("UNASSOCIATED_ALPHA", UNASSOCIATED_ALPHA);
        } });
    }
}
