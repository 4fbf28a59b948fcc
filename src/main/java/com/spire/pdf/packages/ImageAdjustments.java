package com.spire.pdf.packages;

public class ImageAdjustments
{
    private ColorTarget colorMode;
    private float brightness;
    private float contrast;

    /**
     * Creates a default instance of ImageAdjustments class with initialized values.
     */
    public ImageAdjustments()
    {
        this(ColorTarget.GRAYSCALE, 0.5f, 0.5f);
    }

    /**
     * Creates a new instance of ImageAdjustments class using the specified color mode, brightness and contrast.
     *
     * @param colorMode The color mode
     * @param brightness The brightness of the image
     * @param contrast The contrast of the image
     */
    public ImageAdjustments(ColorTarget colorMode, float brightness, float contrast)
    {
        this.colorMode = colorMode;
        this.brightness = (brightness > 1.0f ? 1.0f : (brightness < 0.0f ? 0.0f : brightness));
        this.contrast = (contrast > 1.0f ? 1.0f : (contrast < 0.0f ? 0.0f : contrast));
    }

    /**
     * Gets a value indicating whether the default values of image properties are used.
     */
    public boolean isDefault()
    {
        if (isGrayscale(getColorMode()) && isNeutralBrightness(getBrightness()) && isNeutralContrast(getContrast()))
        {
            return true;
        }
        return false;
    }

    /**
     * Gets the color mode of the image.
     */
    public ColorTarget getColorMode()
    {
        return colorMode;
    }

    /**
     * Gets the brightness of the image.
     */
    public float getBrightness()
    {
        return brightness;
    }

    /**
     * Gets the contrast of the image.
     */
    public float getContrast()
    {
        return contrast;
    }

    /**
     * Indicates whether the specified color mode is grayscale.
     *
     * @param colorMode The color mode
     *
     * @return true if colorMode is grayscale; otherwise false
     */
    public static boolean isGrayscale(ColorTarget colorMode)
    {
        if(colorMode == ColorTarget.GRAYSCALE)
            return true;
        return false;
    }

    /**
     * Indicates whether the specified brightness value is neutral.
     * a neutral brightness value is equal to 0.5
     *
     * @param brightness The brightness of the image
     *
     * @return true if brightness is neutral; otherwise false
     */
    public static boolean isNeutralBrightness(float brightness)
    {
        float offset = 0.01f;
        if (brightness > 0.5f - offset && brightness < 0.5f + offset)
        {
            return true;
        }
        return false;
    }

    /**
     * Indicates whether the specified contrast value is neutral.
     * a neutral contrast value is equal to 0.5
     *
     * @param contrast The contrast of the image
     *
     * @return true if contrast is neutral; otherwise false
     */
    public static boolean isNeutralContrast(float contrast)
    {
        float offset = 0.01f;
        if (contrast > 0.5f - offset && contrast < 0.5f + offset)
        {
            return true;
        }
        return false;
    }

    /**
     * Decodes a string by XOR-ing its characters, from the last one backwards, alternately with 5 and 69.
     */
    public static String xorString(String s)
    {
        int m = (0x05 << 0x4) ^ (0x05 << 0x1);
        int n = s.length();
        char[] p = new char[n];
        int i;
        int k = (0x04 << 0x4) ^ 0x05;
        char n5 = 0x05;
        for (i = n - 1; i >= 0; i--)
        {
            p[i] = (char)(s.charAt(i--) ^ n5);

            if (i < 0)
            {
                break;
            }

            p[i] = (char)(s.charAt(i) ^ k);
        }

        return new String(p);
    }
}
