package com.spire.pdf.packages;

public class ColorConverter6 {
    private ColorConverter6(int n) {
    }

    private ColorConverter6() {
    }

    public static NativeColor toNativeColor(FillPaint psColor) {
        if (psColor.isTransparent()) {
            return NativeColor.TRANSPARENT.Clone();
        }
        return NativeColor.fromRgb(psColor.getRgb());
    }

    public static FillPaint toPsColor(NativeColor nativeColor) {
        return new FillPaint(nativeColor.getRgbValue());
    }
}
