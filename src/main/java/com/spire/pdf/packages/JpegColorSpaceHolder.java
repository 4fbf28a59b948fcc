package com.spire.pdf.packages;

import java.awt.color.ColorSpace;

/**
 * The Photo YCC colour space of JPEG images coded in YCC, made on first use; null where the JDK
 * does not provide it.
 */
public final class JpegColorSpaceHolder {
    private static ColorSpace ycc;
    private static boolean initialized;

    private JpegColorSpaceHolder() {
    }

    public static synchronized ColorSpace getColorSpace() {
        if (!initialized) {
            try {
                ycc = ColorSpace.getInstance(ColorSpace.CS_PYCC);
            } catch (IllegalArgumentException ex) {
                ycc = null;
            } finally {
                // This is set in finally, so a missing colour space is cached as null and never
                // looked up again.
                initialized = true;
            }
        }
        return ycc;
    }
}
