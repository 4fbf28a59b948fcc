package com.spire.pdf.packages;

/**
 * Utility class for working with colors represented as PaletteEntry objects.
 * <p>
 * This class provides parsing from color strings, formatting helpers, and basic
 * color value extraction utilities.
 *
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    private static final StringIndex defaultPalette = new StringIndex(
            LongParser.normalize(""), ByteUtils.xorTransform(""),
            LongParser.normalize(""), ByteUtils.xorTransform(""),
            LongParser.normalize(""), ByteUtils.xorTransform(""),
            LongParser.normalize(""), ByteUtils.xorTransform(""),
            LongParser.normalize(""), ByteUtils.xorTransform(""),
            LongParser.normalize(""), ByteUtils.xorTransform(""));

    /**
     * Parses a color string into a PaletteEntry.
     *
     * @param colorValue the color string to parse
     * @return the resolved PaletteEntry, or the default color when the string is null or empty
     */
    public static PaletteEntry parseColor(String colorValue) {
        if (colorValue == null || colorValue.length() == 0) {
            return PaletteEntry.DEFAULT_ENTRY.Clone();
        }

        switch (defaultPalette.indexOf(StringHelper.toLowerCaseRoot(colorValue))) {
            case 0:
            case 1:
                return ConstantTable2.defaultColor();
            case 2:
            case 3:
                return ConstantTable2.whiteColor();
            case 4:
                return ConstantTable2.lightGrayColor();
            case 5:
                return ConstantTable2.redColor();
            case 6:
                return ConstantTable2.greenColor();
            case 7:
                return ConstantTable2.blueColor();
            case 8:
                return ConstantTable2.cyanColor();
            case 9:
                return ConstantTable2.magentaColor();
            case 10:
                return ConstantTable2.yellowColor();
            case 11:
                return PaletteEntry.black();
            default:
                return new ColorFactory2().parse(ContextHolder.getCachedInvariant(), colorValue);
        }
    }

    /**
     * Converts RGB components to a hexadecimal color string.
     *
     * @param red the red component
     * @param green the green component
     * @param blue the blue component
     * @return the hexadecimal color string
     */
    public static String formatHex(int red, int green, int blue) {
        char[] result = new char[7];

        result[0] = '#';
        result[1] = hexDigit((red >> 4) & 0xF);
        result[2] = hexDigit(red & 0xF);

        result[3] = hexDigit((green >> 4) & 0xF);
        result[4] = hexDigit(green & 0xF);

        result[5] = hexDigit((blue >> 4) & 0xF);
        result[6] = hexDigit(blue & 0xF);

        return new String(result);
    }

    public static char hexDigit(int value) {
        return (char) (value > 9 ? ('A' + value - 10) : ('0' + value));
    }

    /**
     * Converts a single PaletteEntry to its string representation.
     *
     * @param color the PaletteEntry to convert
     * @return the string representation of the color
     */
    public static String toHexString(PaletteEntry color) {
        int colorIndex = 0;

        if (color.isNullColor()) {
            return "";
        }

        if (color.isIndexed()) {
            colorIndex = color.getIndex();

            switch (colorIndex) {
                case 1:
                case 2:
                case 4:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                    return StringHelper.toLower(ColorPalette2.getColorNameByIndex(colorIndex),
                            ContextHolder.getCachedInvariant());
                case 3:
                    return ByteUtils.xorTransform("");
                case 5:
                    return LongParser.normalize("");
                case 6:
                    return ByteUtils.xorTransform("");
                case 7:
                    return LongParser.normalize("");
                case 8:
                    return ByteUtils.xorTransform("");
                case 9:
                    return LongParser.normalize("");
                case 10:
                    return ByteUtils.xorTransform("");
                case 11:
                    return LongParser.normalize("");
                case 15:
                    return ByteUtils.xorTransform("");
                case 19:
                    return LongParser.normalize("");
                default:
                    return "";
            }
        }

        if (color.isSystemColor()) {
            if (PaletteEntry.isSameColor(color, PaletteEntry.black())) {
                return ByteUtils.xorTransform("");
            }
            return color.getSystemName();
        }

        return formatHex(color.getBlue() & 0xFF, color.getGreen() & 0xFF,
                color.getRed() & 0xFF);
    }

    /**
     * Converts a PaletteEntry directly to rgb as integer where bits 16-23 represents Red, bits 8-15 represents G and
     * bits 0-7 represents B.
     *
     * @param color the PaletteEntry to convert
     */
    public static int toRgbInt(PaletteEntry color) {
        return ((color.getRed() & 0xFF) << 16) | ((color.getGreen() & 0xFF) << 8) | (color.getBlue() & 0xFF);
    }

    /**
     * Creates a PaletteEntry object directly from an rgb that consists of 3 components(R, G, B) represented a integer
     * where bits 16-23 represents Red, bits 8-15 represents G and bits 0-7 represents B.
     *
     * @param rgb the RGB integer
     * @return the PaletteEntry
     */
    public static PaletteEntry fromRgbInt(int rgb) {
        return fromRgbChecked(rgb);
    }

    /**
     * Converts a PaletteEntry to an int that consists of 3 components(R, G, B), where
     * bits 16-23 represents Red, bits 8-15 represents G and bits 0-7 represents B.
     *
     * @param color the PaletteEntry to convert
     * @return the int representation of the PaletteEntry
     */
    public static int toRgbValue(PaletteEntry color) {
        return ((color.getRed() & 0xFF) << 16) | ((color.getGreen() & 0xFF) << 8) | (color.getBlue() & 0xFF);
    }

    /**
     * Creates a PaletteEntry object directly from an int that consists of 3 components(R, G, B),
     * where bits 16-23 represents Red, bits 8-15 represents G and bits 0-7 represents B.
     *
     * @param rgb the RGB integer
     * @return the PaletteEntry
     */
    public static PaletteEntry fromRgb(int rgb) {
        return fromRgbChecked(rgb);
    }

    public static PaletteEntry fromRgbChecked(int rgb) {
        PaletteEntry cc = PaletteEntry.fromArgb(255, (rgb >> 0) & 255, (rgb >> 8) & 255, (rgb >> 16) & 255).Clone();
        PaletteEntry result = ColorPalette2.findColor(cc.Clone()).Clone();
        return result.isNullColor() ? cc : result;
    }
}
