package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfComplexColor;

/**
 * A colour in an ICC-based space (ICCBased, ISO 32000-1 8.6.5.5): one value per component of the
 * profile; readers that cannot use the profile convert it through the space's alternate.
 */
public class ComponentColor extends PdfComplexColor {
	private double[] components;

	public ComponentColor(IccBasedColorSpace colorspace) {
		super(colorspace);
	}

	public IccBasedColorSpace getColorSpaceWrapper() {
		return (IccBasedColorSpace) getColorSpace();
	}

	/**
	 * Null until components are set.
	 */
	public double[] getComponents() {
		return this.components;
	}

	public void setComponents(double[] value) {
		if (value == null)
			throw new NullPointerException("value");
		// The length must equal the profile's component count, e.g. 3 for an RGB profile.
		if (value.length != getColorSpaceWrapper().getComponents())
			throw new IllegalArgumentException("The number of components does not match the colour space.");
		// The array is kept, not copied: later changes to it change the colour.
		this.components = value;
	}
}
