// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class ImageContext2 {
    /**
     * No instances; the class has only a static member.
     */
    private ImageContext2() {
    }

    public static String get(String s) {
        return "";
    }
}
