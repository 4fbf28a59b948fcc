/*
 * Converts colors both ways between Color3 and ArgbColor; a transparent Color3 becomes the
 * transparent ArgbColor, otherwise only its RGB value is carried over.
 */
package com.spire.pdf.packages;

public class ColorConverter6 {
    private ColorConverter6(int n) {
    }

    private ColorConverter6() {
    }

    public static ArgbColor toNativeColor(Color3 psColor) {
        if (psColor.isTransparent()) {
            return ArgbColor.transparent();
        }
        return ArgbColor.fromRgb(psColor.getRgb());
    }

    public static Color3 toPsColor(ArgbColor nativeColor) {
        return new Color3(nativeColor.getArgb());
    }
}
