package com.spire.pdf.packages;

/**
 * A colour modifier that takes one value (the DrawingML modulations and offsets of a single
 * component, such as redMod, greenMod or alphaOff): a copy is a new modifier of the same kind
 * holding the same value.
 */
public abstract class ColorFilter extends ColorModifier {
    private PercentValue value;

    /** The modifier's value as a fraction (1 for 100%). */
    public PercentValue getValue() {
        // Null until set.
        return value;
    }

    public void setValue(PercentValue value) {
        this.value = value;
    }

    /** A new modifier of the same kind, without its value. */
    public abstract ColorFilter createEmpty();

    @Override
    public ColorModifier copy() {
        ColorFilter result = createEmpty();
        // The copy shares the same PercentValue object; the value is not duplicated.
        result.value = value;
        return result;
    }
}
