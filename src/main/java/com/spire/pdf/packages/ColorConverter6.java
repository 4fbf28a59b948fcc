package com.spire.pdf.packages;

public class ColorConverter6 {
    private ColorConverter6(int n) {
    }

    private ColorConverter6() {
    }

    public static NativeColor toNativeColor(Color3 psColor) {
        if (psColor.isTransparent()) {
            return NativeColor.TRANSPARENT.Clone();
        }
        return NativeColor.fromRgb(psColor.getRgb());
    }

    public static Color3 toPsColor(NativeColor nativeColor) {
        return new Color3(nativeColor.getRgbValue());
    }
}
