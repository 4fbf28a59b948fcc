package com.spire.pdf.graphics;

import com.spire.pdf.packages.GradientExtend;
import com.spire.pdf.packages.GradientSpread;
import com.spire.pdf.packages.ArrayJoiner;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.TiffImageInfo;
import com.spire.pdf.packages.KeyStrings;
import com.spire.pdf.packages.PdfShadingType;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.ShadingValues;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.GradientColorStops;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfRadialGradientBrush extends PdfGradientBrush implements Cloneable
{
	private FloatPoint centreStart;
	private float radiusStart;
	private FloatPoint centreEnd;
	private float radiusEnd;

	private PdfRGBColor colors[];
	
	private FloatRect rectangle;
	private Float[] positions;
	
	private GradientColorStops shadingFunction;
	private ShadingValues gradientFunction;

	public GradientColorStops getShadingFunction()
	{
		return shadingFunction;
	}

	public FloatRect getRectangle() {
		return rectangle;
	}

	public void setGradientFunction(ShadingValues value)
	{
		if (value == null)
		{
			throw new NullPointerException(KeyStrings.decode(""));
		}
		if (colors == null)
		{
			throw new UnsupportedOperationException(TiffImageInfo.decryptString(""));
		}
		gradientFunction = value;
		this.shadingFunction = gradientFunction.createShading(colors, getColorSpace());
		this.refreshColorSpace();
	}
	
	/**
	 * get the extend of the gradient
	 */
	public GradientExtend getExtend()
	{
		GradientExtend extend = GradientExtend.NONE;
		PdfArray extendArray = null;
		if ((extendArray = VariantConverter.castTo(getShading().get("Extend"), PdfArray.class)) != null)
		{
			PdfBoolean start = VariantConverter.castTo(extendArray.get(0), PdfBoolean.class);
			PdfBoolean end = VariantConverter.castTo(extendArray.get(1), PdfBoolean.class);
			if (start.getValue())
				extend = GradientExtend.fromValue(extend.getValue() | GradientExtend.START.getValue());
			if (end.getValue())
				extend = GradientExtend.fromValue(extend.getValue() | GradientExtend.END.getValue());
		}
		return extend;
	}

	/**
	 * Sets the colour space and the function for the given kind of
	 * colour stops and marks the shading as radial.
	 */
	private void applyShadingType(int type)
	{
		this.setColorSpace(super.getColorSpace());
		switch (type)
		{
			case 0:
				this.setFunction(this.shadingFunction.createSampledFunction(this.getColorSpace()));
				break;
			case 2:
				this.setFunction(this.shadingFunction.createInterpolation(colors[0], colors[1]));
				break;
			case 3:
				this.setFunction(this.shadingFunction.buildShadingFunction(colors, positions));
		}
		this.getShading().setPrimitive("ShadingType", new PdfNumber(PdfShadingType.RADIAL.getValue()));
	}

	private void setCoords(FloatPoint c1, FloatPoint c2, float r1, float r2)
	{
		PdfArray coords = new PdfArray();
		coords.add(new PdfNumber(c1.getX()));
		coords.add(new PdfNumber(PdfCanvas.formatCoordinate(c1.getY())));
		coords.add(new PdfNumber(r1));
		coords.add(new PdfNumber(c2.getX()));
		coords.add(new PdfNumber(PdfCanvas.formatCoordinate(c2.getY())));
		coords.add(new PdfNumber(r2));
		this.getShading().setPrimitive("Coords", coords);
	}

	/**
	 * Creates a two-colour radial gradient between two circles.
	 * 
	 * param c1 centre of the first circle
	 * param r1 radius of the first circle
	 * param c2 centre of the second circle
	 * param r2 radius of the second circle
	 * param color1 color at t=0
	 * param color2 color at t=1
	 */

	public PdfRadialGradientBrush(FloatPoint c1, float r1, FloatPoint c2, float r2, PdfRGBColor color1, PdfRGBColor color2)
	{
		this(color1, color2);
		if (r1 < 0)
			throw new IllegalArgumentException(KeyStrings.decode(""));
		if (r2 < 0)
			throw new IllegalArgumentException(TiffImageInfo.decryptString(""));
		this.centreEnd = c2;
		this.centreStart = c1;
		this.radiusStart = r1;
		this.radiusEnd = r2;
		float[] r1A = {radiusStart};
		float[] r2A = {radiusEnd};
		normalizeRadii(centreStart, centreEnd, r1A, r2A);
		radiusStart = r1A[0];
		radiusEnd = r2A[0];
		setCoords(centreStart, centreEnd, radiusStart, radiusEnd);
	}

	/**
	 * Creates a multi-colour radial gradient between two circles.
	 * 
	 * param c1 centre of the first circle
	 * param r1 radius of the first circle
	 * param c2 centre of the second circle
	 * param r2 radius of the second circle
	 * param colors colors along t=0 to t=1
	 * param bounds positions of the colors
	 */

	public PdfRadialGradientBrush(FloatPoint c1, float r1, FloatPoint c2, float r2, PdfRGBColor[] colors, Float[] bounds)
	{
		super(new PdfDictionary());
		if (r1 < 0)
			throw new IllegalArgumentException(KeyStrings.decode(""));
		if (r2 < 0)
			throw new IllegalArgumentException(TiffImageInfo.decryptString(""));
		this.centreEnd = c2;
		this.centreStart = c1;
		this.radiusStart = r1;
		this.radiusEnd = r2;
		float[] r1A = {radiusStart};
		float[] r2A = {radiusEnd};
		normalizeRadii(centreStart, centreEnd, r1A, r2A);
		radiusStart = r1A[0];
		radiusEnd = r2A[0];
		setCoords(centreStart, centreEnd, radiusStart, radiusEnd);
		this.colors = colors;
		this.shadingFunction = new GradientColorStops(colors.length);
		this.positions = bounds;
		this.shadingFunction.setPositions(ArrayJoiner.unboxFloats(bounds, null));
		this.shadingFunction.setColors(this.colors);
		applyShadingType(3);
	}

	public void normalizeRadiiForPoints(Point2D p1, Point2D p2, float[] r1, float[] r2)
	{
		normalizeRadii(FloatPoint.fromPoint2D(p1), FloatPoint.fromPoint2D(p2), r1, r2);
	}

	/**
	 * Rebuilds the function for the current colour space.
	 */
	@Override
	public void refreshColorSpace()
	{
		this.setFunction(this.shadingFunction.createSampledFunction(this.getColorSpace()));
	}

	/**
	 * Makes a shallow copy of this brush.
	 * 
	 * @return the copy
	 */
	public Object cloneBrush()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Gets the colors to use. */
	public PdfRGBColor[] getColors()
	{
		return this.colors;
	}

	/**
	 * Sets the colors to use
	 * @throws NullPointerException if the 'value' argument is a null
	 * @throws IllegalArgumentException if 'value' has fewer than two elements
	 */
	public void setColors(PdfRGBColor[] value)
	{
		if (value == null) {
			throw new NullPointerException(KeyStrings.decode(""));
		}
		if (value.length < 2) {
			throw new IllegalArgumentException(TiffImageInfo.decryptString(""));
		}
		if (this.colors == null) {
			this.colors = (new PdfRGBColor[] {value[0], value[1]});
		}
		else {
			this.colors[0] = value[0];
			this.colors[1] = value[1];
		}
		if (this.gradientFunction == null) {
			this.shadingFunction = new GradientColorStops(2);
			this.shadingFunction.setColors(this.colors);
			this.shadingFunction.setPositions(new float [] { 0f, 1f });
		}
		else {
			this.shadingFunction = this.gradientFunction.createShading(this.colors, this.getColorSpace());
		}
		this.refreshColorSpace();
	}

	/**
	 * Adjusts the radii according to the direction from the start centre
	 * to the end centre.
	 */
	public void normalizeRadii(FloatPoint p1, FloatPoint p2, float[] r1, float[] r2)
	{
		float length = (float)Math.sqrt((p2.getX() - p1.getX()) * (p2.getX() - p1.getX()) + (p2.getY() - p1.getY()) * (p2.getY() - p1.getY()));
		if (length == 0)
		{
			r1[0] = 0;
			return;
		}
		if ((p2.getX() - p1.getX() < 0) && (p2.getY() - p1.getY() > 0))
		{
			if (r2[0] < r1[0])
			{
				r1[0] = r2[0];
			}
			r2[0] = 0;
		}
		else if (p2.getX() - p1.getX() < 0 && p2.getY() - p1.getY() < 0)
		{
			if (r1[0] > r2[0])
			{
				r2[0] = r1[0];
			}
			r1[0] = 0;
		}
		else if (p2.getX() - p1.getX() > 0 && p2.getY() - p1.getY() < 0)
		{
			if (r1[0] > r2[0])
			{
				r2[0] = r1[0];
			}
			r1[0] = 0;
		}
		else if (p2.getX() - p1.getX() > 0 && p2.getY() - p1.getY() > 0)
		{
			if (r2[0] < r1[0])
			{
				r1[0] = r2[0];
			}
			r2[0] = 0;
		}
	}

	/**
	 * Sets the shading function describing the gradient
	 */
	public void setShadingFunction(GradientColorStops value)
	{
		if (value == null)
		{
			throw new NullPointerException(KeyStrings.decode(""));
		}
		this.shadingFunction = value;
	}
	
	/**
	 * bounding box of the gradient
	 */
	public void setRectangle(FloatRect value)
	{
		this.rectangle = value;
		this.setBoundingBox(PdfArray.fromRectangle(value));
	}

	/**
	 * Creates a two-colour radial gradient between two circles.
	 * 
	 * param c1 centre of the first circle
	 * param r1 radius of the first circle
	 * param c2 centre of the second circle
	 * param r2 radius of the second circle
	 * param color1 color of the first circle
	 * param color2 color of the second circle
	 */

	public PdfRadialGradientBrush(Point2D c1, double r1, Point2D c2, double r2, PdfRGBColor color1, PdfRGBColor color2)
	{
		this(FloatPoint.fromPoint2D(c1), (float) r1, FloatPoint.fromPoint2D(c2), (float) r2, color1, color2);
	}

	/**
	 * Creates a multi-colour radial gradient between two circles.
	 * 
	 * param c1 centre of the first circle
	 * param r1 radius of the first circle
	 * param c2 centre of the second circle
	 * param r2 radius of the second circle
	 * param colors array of color along t=0 to t=1
	 * param bounds positions of the colors
	 */

	public PdfRadialGradientBrush(Point2D c1, double r1, Point2D c2, double r2, PdfRGBColor[] colors, Float[] bounds)
	{
		this(FloatPoint.fromPoint2D(c1), (float) r1, FloatPoint.fromPoint2D(c2), (float) r2, colors, bounds);
	}

	private PdfRadialGradientBrush(PdfRGBColor color1, PdfRGBColor color2)
	{
		super(new PdfDictionary());
		this.colors = new PdfRGBColor[] {color1, color2};
		this.shadingFunction = new GradientColorStops(2);
		this.shadingFunction.setPositions(new float[] { 0f, 1f });
		this.shadingFunction.setColors(this.colors);
		applyShadingType(0);
	}
	/**
	 * the bounding box of the gradient
	 */
	public Rectangle2D getBounds()
	{
		return FloatRect.toRectangle2D(this.getRectangle());
	}

	/**
	 * set the bounding box of the gradient
	 */
	public void setBounds(Rectangle2D value)
	{
		this.setRectangle(FloatRect.fromRectangle2D(value));
	}

	/**
	 * set the extend of the gradient
	 */
	public void setExtend(GradientExtend value)
	{
		PdfArray extendArray = null;
		PdfBoolean start = null;
		PdfBoolean end = null;
		if ((extendArray = VariantConverter.castTo(getShading().get("Extend"), PdfArray.class)) == null)
		{
			start = new PdfBoolean(false);
			end = new PdfBoolean(false);
			extendArray = new PdfArray();
			extendArray.add(start);
			extendArray.add(end);
			getShading().setPrimitive("Extend", extendArray);
		}
		else
		{
			start = VariantConverter.castTo(extendArray.get(0), PdfBoolean.class);
			end = VariantConverter.castTo(extendArray.get(1), PdfBoolean.class);
		}
		start.setValue((value.getValue() & GradientExtend.START.getValue()) > 0);
		end.setValue((value.getValue() & GradientExtend.END.getValue()) > 0);
	}

	/**
	 * How the gradient fills the area beyond its ends (the XPS SpreadMethod). A PDF shading can only
	 * continue its end colours (its Extend entry), so a pad spread extends both ends and a repeating
	 * spread leaves the area beyond them unpainted.
	 */
	public void setSpread(GradientSpread value)
	{
		setExtend(value == GradientSpread.Pad ? GradientExtend.BOTH : GradientExtend.NONE);
	}

	public ShadingValues getGradientFunction()
	{
		return gradientFunction;
	}

	@Override
	public PdfBrush deepClone()
	{
		PdfRadialGradientBrush newBrush = VariantConverter.castTo(this.cloneBrush(), PdfRadialGradientBrush.class);
		newBrush.setPatternDictionary(new PdfDictionary(this.getPatternDictionary()));
		newBrush.setShading(new PdfDictionary());
		newBrush.applyShadingType(VariantConverter.castTo(this.getFunction().getDictionary().get("FunctionType"), PdfNumber.class).intValue());
		newBrush.setCoords(this.centreStart, this.centreEnd, this.radiusStart, this.radiusEnd);
		if (this.getMatrix() != null)
		{
			newBrush.setMatrix(this.getMatrix().deepClone());
		}
		if (this.colors != null)
		{
			newBrush.colors = (VariantConverter.castTo(this.colors.clone(), PdfRGBColor[].class));
		}
		if (this.getGradientFunction() != null)
		{
			newBrush.setGradientFunction(this.getGradientFunction().copy());
		}
		else if (this.getShadingFunction() != null)
			newBrush.setShadingFunction(this.getShadingFunction().copy());
		newBrush.setExtend(this.getExtend());

		this.copyBackgroundTo(newBrush);
		this.copyAntiAliasTo(newBrush);
		return newBrush;
	}
}
