package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

/**
 * Converts sizes in screen pixels to points.
 */
public final class PdfUnitConvert {
    /**
     * One convertor is shared by every call, and the class keeps no other state.
     */
    private static final PdfUnitConvertor CONVERTOR = new PdfUnitConvertor();

    private PdfUnitConvert() {
    }

    /** The size in points of a size given in pixels at screen resolution. */
    public static float toPointSize(float pixels) {
        // The result depends on the screen resolution the convertor uses.
        return CONVERTOR.convertUnits(pixels, PdfGraphicsUnit.Pixel, PdfGraphicsUnit.Point);
    }
}
