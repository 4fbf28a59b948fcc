package com.spire.pdf.packages;

/**
 * An effect kept with a drawn image (its data blocks): what it does to the pen brush and the
 * shading of each path drawn, and to the pixels of each image drawn.
 */
public abstract class RenderedEffect {

    /** Changes the pen brush and the shading of the path. */
    public abstract void replaceBrushes(BorderLine path);

    /** Changes the pixels of the image the processor works on. */
    public abstract void apply(ImageProcessor imageProcessor);
}
