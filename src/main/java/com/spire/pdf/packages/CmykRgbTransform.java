/*
 * Converts a packed 4-byte-per-pixel colour buffer into 4-byte CMYK output, one row at a time. In
 * each pixel the third byte drives cyan, the second magenta and the first yellow, and the fourth
 * byte is skipped. Black is the smallest of the three inverted components, and it is then removed
 * from each of them.
 */
package com.spire.pdf.packages;

/**
 * RGB 到 CMYK 颜色转换过滤器
 * 
 * <p>每个输入像素占 4 字节，前 3 字节为颜色分量，第 4 字节被跳过；
 * 每个输出像素写入 4 字节（C、M、Y、K）</p>
 */
public class CmykRgbTransform extends BaseColorConverter {
    private static final int CHANNEL_COUNT = 4;

    public CmykRgbTransform(int inputStride, int width, int height,
            DataType inputType, Rect colorSpace, DataType outputType,
            int outputDepth) {
        super(inputStride, width, height, inputType, colorSpace.Clone(),
            outputType, outputDepth);
    }

    /**
     * 逐像素执行 RGB 到 CMYK 的颜色转换
     */
    @Override
    public void convert(byte[] input, int inputOffset, int inputStride, int width,
        int height, byte[] output, int outputOffset, int outputStride) {
        int j = 0;

        while (j < height) {
            // Input rows are located with the rowStride field and output rows with the
            // outputStride argument; each adds its own offset.
            int rowStart = inputOffset + rowStride * j;
            int outIndex = j * outputStride + outputOffset;
            int inIndex = rowStart;
            int pixel;
            int i;
            // i and pixel advance together, so the loop runs width times per row, and inIndex and
            // outIndex each move 4 bytes per pixel.
            for (i = (pixel = 0); i < width; i = ++pixel) {
                byte b = input[inIndex++];
                byte b2 = input[inIndex++];
                byte b3 = input[inIndex++];
                inIndex++;
                double scale = 255.0;
                // Each component is the inverted byte read as unsigned: byte 0xFF gives 0.0 and
                // byte 0 gives 1.0.
                double c = 1.0 - (double)(b3 & 255) / scale;
                double m = 1.0 - (double)(b2 & 255) / scale;
                double y = 1.0 - (double)(b & 255) / scale;
                double k;
                double magenta;
                double cyan;
                double yellow;
                byte[] target;
                int firstIndex;
                // k is the minimum of the three inverted components. When it is within 0.001 of 1,
                // the division by 1 - k below would blow up, so C, M and Y are forced to 0.
                // Example: bytes 0,0,0 give c = m = y = 1 and k = 1, so the output is 0,0,0,255.
                if (ColorMath.abs((k = ColorMath.min(ColorMath.min
                    (ColorMath.min(1.0, c), m), y)) - 1.0) < 0.001) {
                    cyan = (magenta = (yellow = 0.0));
                    target = output;
                    firstIndex = outIndex++;
                }
                else {
                    // k is removed and the rest rescaled. Example: b=0, b2=0, b3=255 give c=0,
                    // m=1, y=1 and k=0, so the output is 0,255,255,0.
                    cyan = (c - k) / (1.0 - k);
                    magenta = (m - k) / (1.0 - k);
                    yellow = (y - k) / (1.0 - k);
                    target = output;
                    firstIndex = outIndex++;
                }
                // Values are clamped to 0..255 and truncated; the int-to-byte cast stores 128..255
                // as their two's-complement bit pattern.
                target[firstIndex] = (byte)(int)
                    ColorMath.max(0.0, ColorMath.min(255.0, 255.0 * cyan));
                output[outIndex++] = (byte)(int)
                    ColorMath.max(0.0, ColorMath.min(255.0, 255.0 * magenta));
                output[outIndex++] = (byte)(int)
                    ColorMath.max(0.0, ColorMath.min(255.0, 255.0 * yellow));
                int blackIndex = outIndex++;
                double limit = 255.0;
                double factor = 255.0;
                output[blackIndex] = (byte)(int)
                    ColorMath.max(0.0, ColorMath.min(limit, factor * k));
            }

            j++;
        }
    }
}
