package com.spire.pdf.packages;

// The line part of a preset chart style: which level of the theme's line styles to use, the theme
// colour slots the series cycle through, the colour modifiers applied to them, and an optional width.
public class ShapeMarker {
    private int level;
    private int[] indexes;
    private ColorModifier[] colors;
    private float width;

    public ShapeMarker(int level, int index, ColorModifier[] colors) {
        // A single slot index becomes a one-element array; constructors without a width leave it
        // 0.
        this(level, new int[] { index }, colors);
    }

    public ShapeMarker(int level, int index, ColorModifier[] colors, double width) {
        // The double width is narrowed to float.
        this(level, new int[] { index }, colors, (float) width);
    }

    public ShapeMarker(int level, int[] indexes, ColorModifier[] colors) {
        this(level, indexes, colors, 0.0f);
    }

    public ShapeMarker(int level, int[] indexes, ColorModifier[] colors, float width) {
        this.level = level;
        // The arrays are stored as given and the getters return those same arrays, so a caller's
        // later change to one shows here.
        this.indexes = indexes;
        this.colors = colors;
        this.width = width;
    }

    public int getLevel() {
        return level;
    }

    public int[] getIndexes() {
        return indexes;
    }

    public ColorModifier[] getColors() {
        return colors;
    }

    public float getWidth() {
        return width;
    }
}
