package com.spire.pdf.packages;

/**
 * The resolution a renderer draws at, in units (dots) per inch. Renderers scale
 * by DEFAULT / their units (see ImageRenderer.getScale), so at DEFAULT, PDF's
 * 72 user-space units per inch, the page is drawn at its own size.
 */
public final class Units {

    /** PDF user space: 72 units per inch. */
    public static final Units DEFAULT = new Units(72);

    private final int value;

    /**
     * The constructor is private, so DEFAULT is the only instance.
     */
    private Units(int value) {
        this.value = value;
    }

    /** Units per inch. */
    public int getValue() {
        return value;
    }
}
