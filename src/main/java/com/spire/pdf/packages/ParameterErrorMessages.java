// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class ParameterErrorMessages {
    /**
     * No instances; callers use the static method only.
     */
    private ParameterErrorMessages() {
    }

    public static String unscrambleText(String encoded) {
        return "";
    }
}
