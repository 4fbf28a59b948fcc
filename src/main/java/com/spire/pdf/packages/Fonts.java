package com.spire.pdf.packages;

/**
 * Draws the metafile images a page holds for a content visitor (Image2.drawWithVisitor): each
 * image is played into a canvas of its own, in the playback context the visitor gives.
 */
public class Fonts
{
	/** The canvas of the metafile image; isAllOn in the context marks an image of the document itself. */
	public LayoutNode drawImage(Image2 image, OptionalContentProperties context)
	{
		// Only isAllOn of the context reaches the renderer; its other properties are not used
		// here.
		return image.render(context.isAllOn());
	}
}
