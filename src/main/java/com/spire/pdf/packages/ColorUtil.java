/*
 * Packs 8-bit alpha, red, green and blue values into one 32-bit ARGB int, and converts between
 * ArgbColor arrays and int arrays. argb checks each component first, and rgb delegates to it with
 * alpha fixed at 255. The default color and the white value are resolved once, when the class is
 * initialized, and are returned by their getters.
 */
package com.spire.pdf.packages;

public class ColorUtil
{
    private static final int DEFAULT_COLOR = ArgbColor.getDefaultColor().toArgb();
    private static final int GREEN_SHIFT = 8;
    private static final int ALPHA_SHIFT = 24;
    private static final int RED_SHIFT = 16;
    private static final int BLUE_SHIFT = 0;
    public static final int MIN_COMPONENT = 0;
    private static final int DEFAULT_VALUE = ArgbColor.white().toArgb();

    public static int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    public static int getDefaultValue() {
        return DEFAULT_VALUE;
    }

    /**
     * The shifts place the components at bits 24, 16, 8 and 0. For example, (255, 255, 0, 0) packs
     * to 0xFFFF0000, which is a negative int because alpha sets the sign bit. Values above 255
     * would spill into the next field, so callers must check them first.
     */
    private static int pack(int alpha, int red, int green, int blue)
    {
        return alpha << ALPHA_SHIFT |
            red << RED_SHIFT |
               green << GREEN_SHIFT |
               blue << BLUE_SHIFT;
    }

    private static void checkComponent(int component, String componentName)
    {
        if (component >= 0 && component <= 255) {
            return;
        }
        // The exception carries the name of the failing component, so argb(0, 300, 0, 0) reports
        // "red".
        throw new ArgumentOutOfRangeException2(componentName);
    }

    public static int rgb(int red, int green, int blue)
    {
        return argb(255, red, green, blue);
    }

    public static int argb(int alpha, int red, int green, int blue)
    {
        checkComponent(alpha, "alpha");
        checkComponent(red, "red");
        checkComponent(green, "green");
        checkComponent(blue, "blue");
        // By the time the byte conversions run, every component has already passed checkComponent.
        return pack(VariantConverter.toInt(VariantConverter.toByteChecked(alpha, 9), 6),
            VariantConverter.toInt(VariantConverter.toByteChecked(red, 9), 6),
            VariantConverter.toInt(VariantConverter.toByteChecked(green, 9), 6),
            VariantConverter.toInt(VariantConverter.toByteChecked(blue, 9), 6));
    }

    public static int[] toIntArray(ArgbColor[] colors) {
        if (colors == null) {
            return null;
        }
        int[] values = new int[colors.length];
        int i = 0;
        // i and value advance together. A null input returns null, an empty array returns an empty
        // array, and a null element throws a NullPointerException.
        for (int value = 0; value < values.length; value++) {
            values[value] = colors[i++].toArgb();
        }
        return values;
    }

    public static ArgbColor[] fromIntArray(int[] colors) {
        if (colors == null) {
            return null;
        }
        ArgbColor[] values = new ArgbColor[colors.length];
        int i = 0;
        for (int value = 0; value < values.length; value++) {
            values[value] = ArgbColor.fromArgb(colors[i++]);
        }
        return values;
    }
}
