package com.spire.pdf.packages;

// The fill part of a preset chart style: which level of the theme's fill styles to use, the theme
// colour slots the series cycle through, and the colour modifiers applied to them in turn.
public class FillStyle {
    private int level;
    private int[] indexes;
    private ColorModifier[] modifiers;

    public FillStyle(int level, int index, ColorModifier[] modifiers) {
        // A single colour slot becomes a one-element array, so getIndexes always gives an array.
        this(level, new int[] { index }, modifiers);
    }

    public FillStyle(int level, int[] indexes, ColorModifier[] modifiers) {
        this.level = level;
        this.indexes = indexes;
        this.modifiers = modifiers;
    }

    public int getLevel() {
        return level;
    }

    public int[] getIndexes() {
        // Returns the stored array itself, not a copy, so changing it changes the style.
        return indexes;
    }

    public ColorModifier[] getModifiers() {
        return modifiers;
    }
}
