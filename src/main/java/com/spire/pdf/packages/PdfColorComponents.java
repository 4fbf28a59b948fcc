/*
 * A complex color with two components and a percentage, each checked when set. The component
 * bounds come from the color space's range array when the space is calibrated and has a range.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

public class PdfColorComponents extends PdfComplexColor {
	private double firstComponent;
	private double secondComponent;
	private double percentage;

	public double getPercentage() {
		return this.percentage;
	}

	public void setPercentage(double value) {
		// Both ends are inclusive: 0 and 100 pass, 100.5 throws.
		if ((value < 0.0D) || (value > 100.0D))
			throw new IllegalArgumentException(ScrambledText.unscramble(""));
		this.percentage = value;
	}

	public void setFirstComponent(double firstComponent) {
		CalibratedColorSpace dcs;
		// The first component must lie in range[2]..range[3]; with range {-100, 100, -50, 50}, 60
		// is rejected here while setSecondComponent accepts it.
		if (((dcs = VariantConverter.castTo(super.getColorSpace(),
				CalibratedColorSpace.class)).getRange() != null)
				&& ((firstComponent < dcs.getRange()[2]) || (firstComponent > dcs
						.getRange()[3])))
			throw new IllegalArgumentException(EncodedText.decode(""));
		this.firstComponent = firstComponent;
	}

	public void setSecondComponent(double secondComponent) {
		CalibratedColorSpace dcs;
		// Checks against range[0]..range[1]; a null range skips the check.
		if (((dcs = VariantConverter.castTo(super.getColorSpace(),
				CalibratedColorSpace.class)).getRange() != null)
				&& ((secondComponent < dcs.getRange()[0]) || (secondComponent > dcs
						.getRange()[1])))
			throw new IllegalArgumentException(ScrambledText.unscramble(""));
		this.secondComponent = secondComponent;
	}

	public PdfColorComponents(PdfColorSpaces colorspace) {
		super(colorspace);
	}

	public double getFirstComponent() {
		return this.firstComponent;
	}

	public double getSecondComponent() {
		return this.secondComponent;
	}
}
