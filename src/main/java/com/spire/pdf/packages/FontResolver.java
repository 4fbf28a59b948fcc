/*
 * Maps a path and a font name to a FontNames result.
 */
package com.spire.pdf.packages;

public interface FontResolver {
	public FontNames resolve(Uri path, String fontName);
}
