// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

/** The hidden-string holder that the cipher files call TextCodec (a name the codec interface holds). */
public final class TextCodec2 {
    private TextCodec2() {
    }

    /**
     * The argument is never read; null gives the same result as any string.
     */
    public static String decode(String encoded) {
        return "";
    }
}
