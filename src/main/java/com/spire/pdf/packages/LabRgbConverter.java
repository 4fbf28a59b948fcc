/*
 * Converts CIE L*a*b* samples to display RGB in two stages. initialize has to run first. It stores
 * the white point and fills lookup tables that apply each channel's inverse gamma and scale.
 * labToXyz maps a 0–255 lightness plus a* and b* to XYZ relative to that white point. xyzToRgb
 * multiplies by the display matrix, clamps to the channel range, indexes the tables and caps each
 * result at its scale. Results are returned in the first element of arrays supplied by the caller.
 */
package com.spire.pdf.packages;

public class LabRgbConverter {
    /**
     * Each table holds TABLE_SIZE + 1 entries, so index TABLE_SIZE, reached at the top of a range,
     * is valid.
     */
    public static final int TABLE_SIZE = 1500;
    private float[] greenTable;
    private float redStep;
    private RgbDisplay colorSpace;
    private float blueStep;
    private float whiteX;
    private float[] blueTable;
    private int tableSize;
    private float[] redTable = new float[TABLE_SIZE + 1];
    private float whiteZ;
    private float greenStep;
    private float whiteY;

    public void labToXyz(int lStar, int aStar, int bStar, float[] X, float[] Y, float[] Z) {
        // L* arrives on a 0–255 scale and is rescaled to 0–100. For example, 128 gives 50.196, so
        // temp = 66.196 / 116 = 0.5707 and Y = whiteY * 0.1858.
        float scaledL = lStar * 100.0f / 255.0f;
        float temp;
        // Below 8.856 the linear segment is used instead of the cube, yet temp still receives the
        // f(Y) value that the a* and b* terms are added to.
        if (scaledL < 8.856f) {
            Y[0] = scaledL * whiteY / 903.292f;
            temp = 7.787f * (Y[0] / whiteY) + 0.13793103f;
        } else {
            temp = (scaledL + 16.0f) / 116.0f;
            Y[0] = whiteY * temp * temp * temp;
        }
        float sa = (aStar / 500.0f) + temp;
        // 0.2069 is the f value where the cube meets the linear segment; below it X is recovered
        // linearly.
        if (sa < 0.2069f) {
            X[0] = whiteX * (sa - 0.13793f) / 7.787f;
        } else {
            X[0] = whiteX * sa * sa * sa;
        }
        float sb = temp - (bStar / 200.0f);
        if (sb < 0.2069f) {
            Z[0] = whiteZ * (sb - 0.13793f) / 7.787f;
        } else {
            Z[0] = whiteZ * sb * sb * sb;
        }
    }

    private static int round(float x) {
        // Rounds half away from zero, so 2.5 gives 3 and -2.5 gives -3.
        return (int) (x > 0.0f ? x + 0.5 : x - 0.5);
    }

    public void xyzToRgb(float X, float Y, float Z, int[] Pr, int[] Pg, int[] Pb) {
        float red = (colorSpace.matrix[0][0] * X) + (colorSpace.matrix[0][1] * Y) + (colorSpace.matrix[0][2] * Z);
        float green = (colorSpace.matrix[1][0] * X) + (colorSpace.matrix[1][1] * Y) + (colorSpace.matrix[1][2] * Z);
        float blue = (colorSpace.matrix[2][0] * X) + (colorSpace.matrix[2][1] * Y) + (colorSpace.matrix[2][2] * Z);

        red = Math.max(red, colorSpace.minRed);
        green = Math.max(green, colorSpace.minGreen);
        blue = Math.max(blue, colorSpace.minBlue);

        red = Math.min(red, colorSpace.maxRed);
        green = Math.min(green, colorSpace.maxGreen);
        blue = Math.min(blue, colorSpace.maxBlue);

        // The clamps above keep the offset at zero or more. Math.min keeps the top of the range on
        // the last entry, since red equal to maxRed gives an index of exactly 1500.
        int idx = (int) ((red - colorSpace.minRed) / redStep);
        idx = Math.min(tableSize, idx);
        Pr[0] = round(redTable[idx]);

        idx = (int) ((green - colorSpace.minGreen) / greenStep);
        idx = Math.min(tableSize, idx);
        Pg[0] = round(greenTable[idx]);

        idx = (int) ((blue - colorSpace.minBlue) / blueStep);
        idx = Math.min(tableSize, idx);
        Pb[0] = round(blueTable[idx]);

        Pr[0] = Math.min(Pr[0], colorSpace.redScale);
        Pg[0] = Math.min(Pg[0], colorSpace.greenScale);
        Pb[0] = Math.min(Pb[0], colorSpace.blueScale);
    }

    public void initialize(RgbDisplay colorSpace, float[] whitePoint) {
        tableSize = TABLE_SIZE;
        this.colorSpace = colorSpace;
        int i;
        double x;
        x = 1.0 / this.colorSpace.redGamma;
        // The step is the width of one table cell; a 0–1 range gives 1/1500.
        redStep = (this.colorSpace.maxRed - this.colorSpace.minRed) / tableSize;
        for (i = 0; i <= tableSize; ++i) {
            // Entry i holds scale * (i / 1500)^(1 / gamma). With gamma 2.2 and scale 255, entry
            // 750 is 255 * 0.5^0.4545 ≈ 186.
            redTable[i] = this.colorSpace.redScale * (float) Math.pow((double) i / tableSize, x);
        }
        x = 1.0 / this.colorSpace.greenGamma;
        greenStep = (this.colorSpace.maxRed - this.colorSpace.minRed) / tableSize;
        for (i = 0; i <= tableSize; ++i) {
            greenTable[i] = this.colorSpace.greenScale * (float) Math.pow((double) i / tableSize, x);
        }
        x = 1.0 / this.colorSpace.blueGamma;
        blueStep = (this.colorSpace.maxRed - this.colorSpace.minRed) / tableSize;
        for (i = 0; i <= tableSize; ++i) {
            blueTable[i] = this.colorSpace.blueScale * (float) Math.pow((double) i / tableSize, x);
        }
        whiteX = whitePoint[0];
        whiteY = whitePoint[1];
        whiteZ = whitePoint[2];
    }

    public LabRgbConverter() {
        // The red table is sized at its declaration and these two here, so all three have
        // TABLE_SIZE + 1 slots before initialize fills them.
        greenTable = new float[TABLE_SIZE + 1];
        blueTable = new float[TABLE_SIZE + 1];
    }
}
