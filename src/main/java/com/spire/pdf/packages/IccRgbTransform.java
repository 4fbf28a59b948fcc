/*
 * Holds an RGB transform made of one curve and one colorant triple per channel, stored by the
 * FontTable base. It reports color space type 1, offers a factory typed as FontTable, and renders
 * its curves and colorants as labeled text.
 */
package com.spire.pdf.packages;

public class IccRgbTransform extends FontTable
{
	public IccRgbTransform(Curve rCurve, Curve gCurve, Curve bCurve,
			FixedTriple redColorants, FixedTriple greenColorants,
			FixedTriple blueColorants)
	{
		super(rCurve, gCurve, bCurve, redColorants, greenColorants, blueColorants);
	}

	@Override
	public int getColorSpaceType()
	{
		return 1;
	}

	/**
	 * Returns the base type, so callers depend only on FontTable; the arguments go on in red,
	 * green, blue order.
	 */
	public static FontTable create(Curve redCurve, Curve greenCurve,
			Curve blueCurve, FixedTriple redColorantXyz,
			FixedTriple greenColorantXyz, FixedTriple blueColorantXyz)
	{
		return new IccRgbTransform(redCurve, greenCurve, blueCurve,
				redColorantXyz, greenColorantXyz, blueColorantXyz);
	}

	@Override
	public String toString()
	{
		// Each appendNullSafe call returns a builder that the enclosing call appends to, so nested
		// calls write innermost first. The header, then each curve and colorant entry, follow in
		// red, green, blue order, using the base class arrays indexed by the channel constants.
		StringBuilder sb = ArgumentBuilder.appendNullSafe(
				new StringBuilder(CertificateSigner2.xorDecode("")), Separator);

		// curves: label, separator, value, separator
		ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(
				ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(sb,
						TextDecoder.decode("")), Separator),
				Curves[RedIndex]), Separator);
		ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(
				ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(sb,
						CertificateSigner2.xorDecode("")), Separator),
				Curves[GreenIndex]), Separator);
		ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(
				ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(sb,
						TextDecoder.decode("")), Separator),
				Curves[BlueIndex]), Separator);

		// colorants: label, value, separator
		ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(
				ArgumentBuilder.appendNullSafe(sb,
						CertificateSigner2.xorDecode("")),
				Colorants[RedIndex]), Separator);
		ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(
				ArgumentBuilder.appendNullSafe(sb,
						TextDecoder.decode("")),
				Colorants[GreenIndex]), Separator);
		ArgumentBuilder.appendNullSafe(ArgumentBuilder.appendNullSafe(
				ArgumentBuilder.appendNullSafe(sb,
						CertificateSigner2.xorDecode("")),
				Colorants[BlueIndex]), Separator);

		return ArgumentBuilder.appendNullSafe(sb, "").toString();
	}
}
