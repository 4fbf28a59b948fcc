/*
 * Transform that hands back the very settings array it receives, unchanged and uncopied.
 */
package com.spire.pdf.packages;

public class IdentityTransform implements Transform2 {

	@Override
	public short[][] transform(short[][] settings) {
		return settings;
	}

}
