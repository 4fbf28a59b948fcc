// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class ColumnView2 {
    /**
     * No instances: the class offers only the static lookup.
     */
    private ColumnView2() {
    }

    public static String lookup(String s) {
        return "";
    }
}
