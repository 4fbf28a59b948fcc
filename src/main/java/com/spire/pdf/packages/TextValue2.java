// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class TextValue2 {
    private TextValue2() {
    }

    public static String of(String s) {
        // Private constructor above; only the static of method is used.
        return "";
    }
}
