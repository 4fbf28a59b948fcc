/*
 * Holds RTF helpers: a test for whether a string, once trimmed, starts and ends with fixed
 * markers, and private conversions from inches to twips and from pixel rectangles to inches.
 */
package com.spire.pdf.packages;

public class RtfUtils {
    private RtfUtils() {
    }

    private static final int LANGUAGE_TAG = 1075;
    private static final int DEFAULT_WIDTH_TAG = 1228;
    private static final int LEVEL_ONE = 1081;
    private static final int HEADER_LEVEL = 4;
    private static Class OWNER_CLASS = RtfUtils.class;

    private static Rect sharedCache;

    public static boolean isRtfDocument(String rtf) {
        // 去掉首尾空白字符后检查起止标记
        rtf = StringHelper.trimChars(rtf, new char[]{'\0','\r','\n',' ', '\t' });
        // The trim also removes NUL characters, so text padded with '\0' still passes.
        if (rtf.startsWith(RtfPrefix.decode("")) &&
                rtf.endsWith(WrappedException2.decode(""))) {
            return true;
        } else {
            return false;
        }
    }

    private static int intToTwips(int n) {
        // Uses 1440 twips per inch; for example, 2 becomes 2880.
        return (int) (n * 1440.0F);
    }

    private static int floatToTwips(float f) {
        return (int) (f * 1440.0F);
    }


    private static FloatRect toInches(FloatRect pixelRect, float dpix, float dpiy) {
        // X and width are divided by the horizontal DPI, and Y and height by the vertical DPI; for
        // example, 96 pixels at 96 DPI gives 1.0.
        float x = pixelRect.getX() / dpix;
        float y = pixelRect.getY() / dpiy;
        float width = pixelRect.getWidth() / dpix;
        float height = pixelRect.getHeight() / dpiy;
        return new FloatRect(x, y, width, height);
    }

}
