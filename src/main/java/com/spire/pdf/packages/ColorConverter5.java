/*
 * Turns pixels of four bytes each into one gray byte each. Input rows start at multiples of the
 * base class's rowStride, and output rows start at multiples of the outRowStride argument. Within
 * a row, pixels are read and written back to back.
 */
package com.spire.pdf.packages;

public class ColorConverter5 extends BaseColorConverter {


    public ColorConverter5(int width, int height, int rowStride,
                           DataType dataType,
                           Rect colorSpace,
                           DataType outputType,
                           int outRowStride) {
        super(width, height, rowStride,
                dataType,
                colorSpace.Clone(),
                outputType,
                outRowStride);
    }

    @Override
    public void convert(byte[] inputPixels, int inStart, int inRowStride,
                            int rowCount, int columnCount,
                            byte[] outputPixels, int outStart, int outRowStride) {
        int inIndex, outIndex;
        inIndex = 0;
        for (int r = 0; r < rowCount; ++r) {
            inIndex = inStart + rowStride * r;
            outIndex = outStart + r * outRowStride;
            for (int c = 0; c < columnCount; ++c) {

                // Each byte is inverted into a 0–1 fraction, then the formula 255·(1−c)·(1−k)
                // undoes the inversion, so each channel equals its byte times the fourth byte
                // divided by 255.
                int c1 = 0xff & inputPixels[inIndex++];
                double c2 = 1.0 - (c1 / 255.0);
                c1 = 0xff & inputPixels[inIndex++];
                double m2 = 1.0 - (c1 / 255.0);
                c1 = 0xff & inputPixels[inIndex++];
                double y2 = 1.0 - (c1 / 255.0);
                c1 = 0xff & inputPixels[inIndex++];
                double k = 1.0 - (c1 / 255.0);

                double r1 = 255.0 * (1.0 - c2) * (1.0 - k);
                double g = 255.0 * (1.0 - m2) * (1.0 - k);
                double b = 255.0 * (1.0 - y2) * (1.0 - k);
                // Each channel is clamped to the range 0 to 255 before the weighting.
                r1 = MathExtensions.min(255.0, r1);
                r1 = MathExtensions.max(0.0, r1);
                g = MathExtensions.min(255.0, g);
                g = MathExtensions.max(0.0, g);
                b = MathExtensions.min(255.0, b);
                b = MathExtensions.max(0.0, b);

                // Uses the Rec. 709 luma weights. Example: bytes 255, 0, 0, 255 give r1 = 255 and
                // g = b = 0, so gray is 54.21, which the cast truncates to 54.
                double gray = 0.2126 * r1 + 0.7152 * g + 0.0722 * b;

                outputPixels[outIndex++] = (byte) (int) gray;
            }
        }
    }
}
