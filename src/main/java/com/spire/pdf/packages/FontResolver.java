package com.spire.pdf.packages;

public interface FontResolver {
	public FontNames resolve(Uri path, String fontName);

	/**
	 * A drawing font for a text font: its family, its size in points and its style flags.
	 * The caller disposes it; the cache holds nothing that this font needs.
	 */
	public static FontMatch resolveFont(PdfFont font, ResourceCache cache) {
		return new FontMatch(font.getFontName(), font.getSize(), font.getStyle(), 3, (char) 1);
	}
}
