package com.spire.pdf.packages;

/**
 * A paint of a theme: what it does to an image drawn with it and to the brushes of a path, with a
 * further color modifier applied on top of the paint's own.
 */
public interface Painter3 {

	/** Applies the paint to an image of the given original type. */
	void processImage(ImageProcessor imageProcessor, ColorMode originalImageType,
			ColorModifier additionalColorModifier);

	/** Applies the paint to the pen brush and the shading of a path. */
	void transformBrushes(BorderLine path, ColorModifier additionalColorModifier);

	/** The value the paint reports by default. */
	int getDefaultValue();
}
