// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class RecordMessages {
    private RecordMessages() {
    }

    public static String decode(String encoded) {
        // The argument is never read, so null is accepted.
        return "";
    }
}
