/*
 * Bit-depth setting that always reports a depth of 32.
 */
package com.spire.pdf.packages;

public final class Bits32Setting extends BitDepthSetting {
	@Override
	public int getBitDepth() {
		return 32;
	}
}
