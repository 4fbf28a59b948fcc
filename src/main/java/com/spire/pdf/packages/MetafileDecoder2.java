// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class MetafileDecoder2 {
    private MetafileDecoder2() {
    }

    /**
     * Returns the empty string, whatever the input.
     */
    public static String decodeString(String s) {
        return "";
    }
}
