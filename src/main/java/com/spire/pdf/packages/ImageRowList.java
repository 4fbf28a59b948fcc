/*
 * Adapts a list of ImageRow objects to ImageRowSource: the height is the list size, and the width,
 * component count and bit depth are taken from the first row.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * An image source over the rows an image data holds.
 */
public class ImageRowList implements ImageRowSource {
    private final List<ImageRow> rows;
    private final ColorSpace3 colorSpace;

    public ImageRowList(List<ImageRow> rows, ColorSpace3 colorSpace) {
        this.rows = rows;
        this.colorSpace = colorSpace;
    }

    @Override
    public int getWidth() {
        // Width, component count and bit depth all come from row 0, so the list needs at least one
        // row and every row is taken to share these values.
        return rows.get_Item(0).getWidth();
    }

    @Override
    public int getHeight() {
        return rows.size();
    }

    @Override
    public ColorSpace3 getColorSpace() {
        return colorSpace;
    }

    @Override
    public int getComponentCount() {
        return rows.get_Item(0).getComponentCount();
    }

    @Override
    public int getBitsPerComponent() {
        return rows.get_Item(0).getBitsPerComponent();
    }

    @Override
    public short[] getRow(int y) {
        // Builds a new array on each call by copying every pixel's components in order, so
        // changing the result leaves the row untouched.
        ImageRow row = rows.get_Item(y);
        int count = row.getComponentCount();
        short[] samples = new short[row.getWidth() * count];
        for (int x = 0; x < row.getWidth(); x++) {
            ComponentInfo pixel = row.getComponent(x);
            for (int c = 0; c < count; c++) {
                samples[x * count + c] = pixel.getValue(c);
            }
        }
        return samples;
    }
}
