// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class Context3 {
    /**
     * Only the static method is used; the class is never instantiated.
     */
    private Context3() {
    }

    public static String message(String s) {
        return "";
    }
}
