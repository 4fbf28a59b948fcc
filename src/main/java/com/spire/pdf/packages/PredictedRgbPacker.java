/*
 * Holds the four previous-pixel bytes that the predicted RGB and RGBA packers subtract from each
 * channel, and clears them at the end of a row.
 */
package com.spire.pdf.packages;

public abstract class PredictedRgbPacker extends SampleRowEncoder
{
    public PredictedRgbPacker(int width, int height, int bufferSize) {
        super(width, height, 1, bufferSize);
        this.width = width;
    }

    // clears the predictors when a whole row was packed
    public void resetPredictors(int length) {
        // Only a call covering exactly width pixels counts as a full row: with width 100, a length
        // of 100 resets the predictors, while a length of 40 leaves them as they are.
        int remainingInRow = width - length;
        if( remainingInRow == 0 ) {
            predR = 0;
            predB = 0;
            predA = 0;
            predG = 0;
        }
    }

    public byte predR;

    public byte predG;

    public byte predB;

    public byte predA;
}
