// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class BlockReader2 {
    /**
     * Holds only a static method and cannot be instantiated.
     */
    private BlockReader2() {
    }

    public static String decode(String s) {
        return "";
    }
}
