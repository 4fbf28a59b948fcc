/*
 * Pairs a range with an array of values and returns both through the Dataset accessors; the array
 * reference is stored and returned as given.
 */
package com.spire.pdf.packages;

public class ImageMatrix extends ImageElement implements Dataset {
    private Range image;
    private double[] values;

    @Override
    public Range getRange() {
        return image;
    }

    public ImageMatrix(Range image, double[] values) {
        this.image = image;
        this.values = values;
    }

    @Override
    public double[] getValues() {
        return values;
    }
}
