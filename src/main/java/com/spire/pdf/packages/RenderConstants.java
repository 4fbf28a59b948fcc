package com.spire.pdf.packages;

/**
 * Constants of the drawing renderer.
 */
public final class RenderConstants {
    /** The units a rendered drawing's canvas is laid out in: PDF's 72 per inch, as its size is given. */
    public static final Units BASE_UNIT = Units.DEFAULT;

    /**
     * Constants only; the class is not instantiated.
     */
    private RenderConstants() {
    }
}
