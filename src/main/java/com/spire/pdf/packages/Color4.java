package com.spire.pdf.packages;

/**
 * A fill or stroke colour of {@link ColorSettings}; DEFAULT stands where none is set.
 */
public final class Color4 {
    /** The colour used where none is set. */
    public static final Color4 DEFAULT = new Color4();
}
