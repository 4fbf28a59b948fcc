// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class ImageCodecBase2 {
    /**
     * No instances; the class has only a static member.
     */
    private ImageCodecBase2() {
    }

    public static String getMessage(String s) {
        return "";
    }
}
