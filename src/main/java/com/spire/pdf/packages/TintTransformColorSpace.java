package com.spire.pdf.packages;

/**
 * A Separation or DeviceN colour space (ISO 32000-1, 8.6.6.4 and 8.6.6.5) shown through its
 * alternate space: the tint transform function takes the colour's tints to components of the
 * alternate space, which gives the RGB.
 */
public class TintTransformColorSpace extends ColorSpace {
    private final ColorSpace alternateSpace;
    private final ActivationFunction tintTransform;

    public TintTransformColorSpace(ColorSpace alternateSpace, ActivationFunction tintTransform) {
        super(ColorModel3.COMPOSITE);
        this.alternateSpace = alternateSpace;
        this.tintTransform = tintTransform;
    }

    /** The number of tints, the inputs of the tint transform. */
    @Override
    public int getComponentCount() {
        // The count comes from the function's inputs, not from the alternate space, so a DeviceN
        // space with n colorants reports n.
        return tintTransform.getInputCount();
    }

    /** The colour's blue, green and red, in that order, as {@link ColorSpace#transform} gives them. */
    @Override
    public float[] transform(float[] oldValues) {
        // The tints go through the function first, and its outputs are taken as the alternate
        // space's components without a count check.
        return alternateSpace.transform(tintTransform.evaluate(oldValues));
    }
}
