package com.spire.pdf.packages;

/**
 * Turns a PDF font's style flags (1 bold, 2 italic, as the font works them out from its
 * name) into the style a font match is made with.
 */
public final class FontStyleHelper {

    private FontStyleHelper() {
    }

    public static ClassRef<Integer> fromFlags(int flags) {
        // Only the two low bits, bold and italic, are kept; e.g. flags 7 give 3.
        return new ClassRef<Integer>(Integer.valueOf(flags & 3));
    }
}
