// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class PlatformDetector {
    /**
     * No instances; the class has a static method only.
     */
    private PlatformDetector() {
    }

    /**
     * Gives the empty string for any argument, null included.
     */
    public static String decodeString(String s) {
        return "";
    }
}
