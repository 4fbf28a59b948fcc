package com.spire.pdf.packages;

/**
 * The CSS unicode-bidi values.
 */
public enum UnicodeBidiValue {
    NORMAL, EMBED, BIDI_OVERRIDE
}
