/*
 * Pairs an image with a size, keeping its own PdfSize instance that is filled from the constructor
 * argument through CloneTo instead of storing the argument itself.
 */
package com.spire.pdf.packages;

public final class ImageEntry {

	private AbstractImage image;

	public AbstractImage getImage() {
		return image;
	}

	private PdfSize size = new PdfSize();

	public PdfSize getSize() {
		return size;
	}

	public ImageEntry(AbstractImage image, PdfSize size) {
		this.image = image;
		size.CloneTo(this.size);
	}

}
