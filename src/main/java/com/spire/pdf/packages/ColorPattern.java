package com.spire.pdf.packages;

/**
 * A theme paint as an effect of a drawn image: the paint, with a further color modifier applied
 * on top of its own, applied to the brushes of the paths and to the pixels of the images.
 */
public class ColorPattern extends RenderedEffect {
    private final AbstractPaint paint;
    private final ColorModifier modifier;

    /**
     * Neither argument is checked. A null paint fails only when the effect is applied.
     */
    public ColorPattern(AbstractPaint paint, ColorModifier modifier) {
        this.paint = paint;
        this.modifier = modifier;
    }

    @Override
    public void replaceBrushes(BorderLine path) {
        // This effect's modifier is passed in and applied on top of the paint's own modifiers.
        this.paint.transformBrushes(path, this.modifier);
    }

    /** The image is already decoded into the processor's bitmap, so its original type is not known. */
    @Override
    public void apply(ImageProcessor imageProcessor) {
        this.paint.processImage(imageProcessor, null, this.modifier);
    }
}
