/*
 * Packs ARGB pixels as four difference bytes in R, G, B, A order, each channel minus the previous
 * pixel's channel. It then advances by stride bytes and resets the predictors after a full row.
 */
package com.spire.pdf.packages;

public class PredictedRgbaPacker extends PredictedRgbPacker
{
    public PredictedRgbaPacker(int width, int height, int bufferSize, int screenBpc) {
        super(width, height, bufferSize);
        this.stride = screenBpc;
    }

    private final int stride;

    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        int k = 0;
        while (k < length) {
            int argb = pixels[pos++];
            byte a = (byte) (argb >> 24);
            byte r = (byte) ((argb >> 16) & 0xFF);
            byte g = (byte) ((argb >> 8) & 0xFF);
            byte b = (byte) ((argb) & 0xFF);
            // predB, predA, predG and predR hold the previous red, green, blue and alpha, in that
            // order; on a new packer or after a reset they are 0.
            buffer[insertionPoint] = (byte) ((r & 0xFF) - (predB & 0xFF));
            buffer[insertionPoint + 1] = (byte) ((g & 0xFF) - (predA & 0xFF));
            buffer[insertionPoint + 2] = (byte) ((b & 0xFF) - (predG & 0xFF));
            buffer[insertionPoint + 3] = (byte) ((a & 0xFF) - (predR & 0xFF));
            insertionPoint += stride;
            k++;
            predR = a;
            predB = r;
            predA = g;
            predG = b;
        }
        resetPredictors(length);
    }
}
