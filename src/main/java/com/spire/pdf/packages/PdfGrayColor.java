package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

/**
 * A colour in a calibrated gray space (CalGray, ISO 32000-1 8.6.5.2): one gray component from 0
 * (black) to 1 (white).
 */
public class PdfGrayColor extends PdfComplexColor {
	private double gray;

	public PdfGrayColor(PdfColorSpaces colorspace) {
		super(colorspace);
	}

	public double getGray() {
		return this.gray;
	}

	public void setGray(double value) {
		// Both ends are inclusive. Until set, the gray is 0, which is black.
		if ((value < 0.0D) || (value > 1.0D))
			throw new IllegalArgumentException("The gray value must be between 0 and 1.");
		this.gray = value;
	}
}
