package com.spire.pdf.packages;

/**
 * The transform an ICC profile gives from its colour space to the profile connection space:
 * either a gray tone curve alone, or three tone curves (red, green, blue) with the XYZ colorant
 * of each channel. The kind is told by getColorSpaceType (0 gray, 1 RGB).
 */
public abstract class FontTable
{
	public static final int RedIndex = 0;
	public static final int GreenIndex = 1;
	public static final int BlueIndex = 2;

	/**
	 * The platform's line separator, so the text differs between Windows and Unix.
	 */
	protected static final String Separator = System.lineSeparator();

	/** Names of the kinds, by getColorSpaceType. */
	protected static final String[] typeNames = { "gray", "rgb" };

	/** The tone curves: one for gray, red/green/blue for RGB. */
	protected final Curve[] Curves;

	/** The colorants of an RGB transform, by channel; empty for gray. */
	protected final FixedTriple[] Colorants;

	/** The separator between the parts of toString. */
	protected String text = Separator;

	/**
	 * Index into typeNames: 0 gray, 1 RGB. It is set by the constructor used and never changed.
	 */
	protected final int typeIndex;

	protected FontTable(Curve grayCurve)
	{
		this.Curves = new Curve[] { grayCurve };
		// A gray transform has no colorants, so Colorants is empty, never null.
		this.Colorants = new FixedTriple[0];
		this.typeIndex = 0;
	}

	protected FontTable(Curve redCurve, Curve greenCurve, Curve blueCurve,
			FixedTriple redColorant, FixedTriple greenColorant, FixedTriple blueColorant)
	{
		// Curves and Colorants keep the channel order of RedIndex, GreenIndex and BlueIndex.
		this.Curves = new Curve[] { redCurve, greenCurve, blueCurve };
		this.Colorants = new FixedTriple[] { redColorant, greenColorant, blueColorant };
		this.typeIndex = 1;
	}

	/** 0 for a gray transform, 1 for an RGB one. */
	public abstract int getColorSpaceType();

	/** A gray transform from the profile's gray tone curve. */
	public static FontTable fromCurve(Curve grayCurve)
	{
		return PdfValue.create(grayCurve);
	}

	/** An RGB transform from the profile's three tone curves and colorants. */
	public static FontTable create(Curve redCurve, Curve greenCurve, Curve blueCurve,
			FixedTriple redColorant, FixedTriple greenColorant, FixedTriple blueColorant)
	{
		return IccRgbTransform.create(redCurve, greenCurve, blueCurve, redColorant, greenColorant, blueColorant);
	}
}
