package com.spire.pdf.packages;

/**
 * A setting that fixes the number of bits per pixel.
 */
public abstract class BitDepthSetting {
	/**
	 * Bits per pixel; each subclass returns its own value.
	 */
	public abstract int getBitDepth();
}
