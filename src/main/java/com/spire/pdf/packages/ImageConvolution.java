/*
 * Computes one output pixel of a 2-D convolution over int arrays that hold one element per channel
 * and four per pixel, with rows stride elements apart. The orderX by orderY kernel is placed so
 * that its cell (targetX, targetY) lies on pixel (xlen, ylen). Each weighted sum is divided by
 * divisor, offset by bias and clamped to 0..255 before it is stored in targetData. With
 * preserveAlpha only three channels are convolved and alpha is copied from the source.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ImageConvolution {
    private ArrayList entries = new ArrayList();

    private static final int EDGE_MODE_THREE = 3;
    private static final int EDGE_MODE_ONE = 1;
    private static final int EDGE_MODE_TWO = 2;
    private static final int EDGE_MODE_ZERO = 0;

    /**
     * Limits val to 0..max-1: clamp(-3, 10) gives 0 and clamp(12, 10) gives 9.
     */
    public static int clamp(int val, int max) {
        val = Math.max(val, 0);
        int upper = max - 1;
        val = Math.min(val, upper);
        return val;
    }

    public static void convolve(int[] sourceData, int[] targetData, int width, int height, int stride, int xlen, int ylen, int edgeMode, float[] kernel, float divisor, float bias, boolean preserveAlpha, int orderX, int orderY, int targetX, int targetY) {
        float[] sums = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
        bias = 255.0F;
        int[] channelOffsets = new int[]{};
        int channelCount = preserveAlpha ? 3 : 4;

        for(int ky = 0; ky < orderY; ++ky) {
            // With targetY 1 and ylen 5, a three-row kernel reads rows 4, 5 and 6; kernel weights
            // are stored row by row.
            int y = ylen + ky - targetY;
            boolean outsideY = !(y >= 0 && y < height);

            for(int kx = 0; kx < orderX; ++kx) {
                int x = xlen + kx - targetX;
                boolean outsideX = !(x >= 0 && x < width);

                for(int c = 0; c < channelCount; ++c) {
                    if (!outsideY && !outsideX) {
                        sums[c] += sourceData[y * stride + 4 * x + channelOffsets[c]] * kernel[orderX * ky + kx];
                    } else if (edgeMode == EDGE_MODE_ZERO) {
                        sums[c] += sourceData[clamp(y, height) * stride + clamp(x, width) * 4 + channelOffsets[c]] * kernel[orderX * ky + kx];
                    } else if (edgeMode == EDGE_MODE_THREE) {
                        sums[c] += sourceData[height * stride + width * 4 + channelOffsets[c]] * kernel[orderX * ky + kx];
                    }
                }
            }
        }

        for(int c = 0; c < channelCount; ++c) {
            int target = ylen * stride + 4 * xlen + channelOffsets[c];
            // The quotient plus bias is truncated to int before clamping, so 300.7 becomes 255 and
            // -4.2 becomes 0.
            int value = clamp((int)(sums[c] / divisor + bias), 256);
            targetData[target] = value;
        }

        if (preserveAlpha) {
            targetData[ylen * stride + 4 * xlen + 3] = sourceData[ylen * stride + 4 * xlen + 3];
        }

    }
}
