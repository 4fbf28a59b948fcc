package com.spire.pdf.packages;

// The effect part of a preset chart style: which level of the theme's effect styles to use, the theme
// colour slot it takes, and the colour modifiers applied to that colour.
public class EffectSettings {
    private int level;
    private int index;
    private ColorModifier[] colors;

    public EffectSettings(int level, int index, ColorModifier[] colors) {
        this.level = level;
        this.index = index;
        // The array is kept as passed, not copied, and getColors returns that same array, so a
        // change on either side shows through.
        this.colors = colors;
    }

    public int getLevel() {
        return level;
    }

    public int getIndex() {
        return index;
    }

    public ColorModifier[] getColors() {
        return colors;
    }
}
