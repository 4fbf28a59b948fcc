package com.spire.pdf.packages;

/**
 * The display a CIE L*a*b* to RGB conversion aims at: the matrix from XYZ to the light output of
 * the three guns, the light output of each gun for black (min) and for the reference white (max),
 * the pixel value of the reference white (scale) and the gamma of each gun. A new one describes
 * an sRGB display.
 */
public class RgbDisplay {
    /**
     * The sRGB matrix from XYZ to linear red, green and blue.
     */
    public float[][] matrix = new float[][] {
            { 3.2410f, -1.5374f, -0.4986f },
            { -0.9692f, 1.8760f, 0.0416f },
            { 0.0556f, -0.2040f, 1.0570f } };
    /**
     * Light output of each gun for the reference white; the min fields hold the output for black.
     */
    public float maxRed = 100.0f;
    public float maxGreen = 100.0f;
    public float maxBlue = 100.0f;
    public int redScale = 255;
    public int greenScale = 255;
    public int blueScale = 255;
    public float minRed = 1.0f;
    public float minGreen = 1.0f;
    public float minBlue = 1.0f;
    public float redGamma = 2.4f;
    public float greenGamma = 2.4f;
    public float blueGamma = 2.4f;
}
