/*
 * Builds 5x5 color matrices whose last row holds the constant offsets: contrast with brightness, a
 * cached grayscale matrix, alpha scaling, and a linear blend between two theme-resolved colors.
 */
package com.spire.pdf.packages;

public class ColorMatrices {


    //对比度
    public static ColorMatrix contrastBrightness(float contrast, float brightness) {
        float value;
        // Below 0.5 the scale is contrast·2 (0.25 gives 0.5); up to 0.99 it is
        // tan(π(contrast−0.5))·1.1+1, capped at 500 (0.75 gives 2.1); above that it is 500. Both
        // ranges give 1 at 0.5.
        if (contrast < 0.5f)
            value = contrast * 2f;
        else {
            if (contrast <= 0.99f)
                value = Math.min((float) Math.tan(Math.PI * (contrast - 0.5f)) * 1.1f + 1, 500);
            else
                value = 500;
        }
        // Shared channel offset; a scale of 2.1 with brightness 0.5 gives 2.1·(−0.5)+0.5 = −0.55.
        float b = value * (brightness - 1) + brightness;
        float[][] matrixs = new float[][]{
                {value, 0, 0, 0, 0},
                {0, value, 0, 0, 0},
                {0, 0, value, 0, 0},
                {0, 0, 0, 1, 0},
                {b, b, b, 0, 1}};
        return new ColorMatrix(matrixs);
    }

    //灰色
    private static ColorMatrix grayscaleCache;

    public static ColorMatrix grayscale() {
        // Built on the first call and returned as the same instance afterwards. The equal columns
        // give each color channel the same weighted sum.
        if (grayscaleCache == null) {
            float[][] matrixs = new float[][]{
                    {0.2125f, 0.2125f, 0.2125f, 0, 0},
                    {0.7154f, 0.7154f, 0.7154f, 0, 0},
                    {0.0721f, 0.0721f, 0.0721f, 0, 0},
                    {0, 0, 0, 1, 0},
                    {1E-07f, 1E-07f, 1E-07f, 0, 1}
            };
            grayscaleCache = new ColorMatrix(matrixs);
        }

        return grayscaleCache;
    }


    //透明
    public static ColorMatrix alpha(int alpha) {
        float[][] matrixs = new float[][]{
                {1, 0, 0, 0, 0},
                {0, 1, 0, 0, 0},
                {0, 0, 1, 0, 0},
                {0, 0, 0, toUnit(alpha), 0},
                {0, 0, 0, 0, 1}
        };
        return new ColorMatrix(matrixs);
    }

    private static float toUnit(int colorComponent) {
        return colorComponent / 255f;
    }

    public static ColorMatrix blend(ColorModifier additionalColorModifier, ThemeProvider themeProvider, ColorStyle color1, ColorStyle color2) {
        Color3 resolved1 = color1.resolve(themeProvider, additionalColorModifier);
        Color3 resolved2 = color2.resolve(themeProvider, additionalColorModifier);

        // Input 0 yields color1 and input 1 yields color2. For red going from 51 to 255, the scale
        // is 0.8 and the offset 0.2, so 0.5 maps to 0.6.
        float[][] matrixs = new float[][]{
                {toUnit(resolved2.getRed() - resolved1.getRed()), 0, 0, 0, 0},
                {0, toUnit(resolved2.getGreen() - resolved1.getGreen()), 0, 0, 0},
                {0, 0, toUnit(resolved2.getBlue() - resolved1.getBlue()), 0, 0},
                {0, 0, 0, 1, 0}, {toUnit(resolved1.getRed()), toUnit(resolved1.getGreen()), toUnit(resolved1.getBlue()), 0, 1}
        };

        return new ColorMatrix(matrixs);

    }

}
