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
		StringBuilder sb = StringBuilderHelper.appendText(
				new StringBuilder(CertificateSigner2.xorDecode("")), Separator);

		// curves: label, separator, value, separator
		StringBuilderHelper.appendText(StringBuilderHelper.appendValue(
				StringBuilderHelper.appendText(StringBuilderHelper.appendText(sb,
						TextDecoder.decode("")), Separator),
				Curves[RedIndex]), Separator);
		StringBuilderHelper.appendText(StringBuilderHelper.appendValue(
				StringBuilderHelper.appendText(StringBuilderHelper.appendText(sb,
						CertificateSigner2.xorDecode("")), Separator),
				Curves[GreenIndex]), Separator);
		StringBuilderHelper.appendText(StringBuilderHelper.appendValue(
				StringBuilderHelper.appendText(StringBuilderHelper.appendText(sb,
						TextDecoder.decode("")), Separator),
				Curves[BlueIndex]), Separator);

		// colorants: label, value, separator
		StringBuilderHelper.appendText(StringBuilderHelper.appendValue(
				StringBuilderHelper.appendText(sb,
						CertificateSigner2.xorDecode("")),
				Colorants[RedIndex]), Separator);
		StringBuilderHelper.appendText(StringBuilderHelper.appendValue(
				StringBuilderHelper.appendText(sb,
						TextDecoder.decode("")),
				Colorants[GreenIndex]), Separator);
		StringBuilderHelper.appendText(StringBuilderHelper.appendValue(
				StringBuilderHelper.appendText(sb,
						CertificateSigner2.xorDecode("")),
				Colorants[BlueIndex]), Separator);

		return StringBuilderHelper.appendText(sb, "").toString();
	}
}
