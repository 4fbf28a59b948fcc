package com.spire.pdf.packages;

public class GraphicsState implements Cloneable
{
	private boolean dirty;
	private boolean reversed;
	private FilterFactory4 filter;
	private FontStyleKind fontStyle;
	private boolean strokeEnabled;
	private boolean interpolate;
	private boolean antialias;
	private boolean autoFlush;
	private int pageIndex;
	private boolean fillEnabled;
	private float lineWidth;
	private boolean clipEnabled;
	private ColorSpace3 colorSpace;
	private int repeatCount;
	private int bufferSize;
	private boolean closed;
	// The line and transparency parameters an ExtGState dictionary sets (ISO 32000-1, 8.4.5).
	private float[] dashArray;
	private int lineCap;
	private int lineJoin;
	private float miterLimit = 10;
	private float flatness = 1;
	private float strokeAlpha = 1;
	private float fillAlpha = 1;

	public void setClosed(boolean value)
	{
		this.closed = value;
	}

	public void setFontStyle(FontStyleKind value)
	{
		this.fontStyle = value;
	}

	public void setReversed(boolean value)
	{
		this.reversed = value;
	}

	public int getBufferSize()
	{
		return this.bufferSize;
	}

	public FilterFactory4 getFilter()
	{
		return this.filter;
	}

	public boolean isInterpolate()
	{
		return this.interpolate;
	}

	public void setBufferSize(int value)
	{
		this.bufferSize = value;
	}

	public int getRepeatCount()
	{
		return this.repeatCount;
	}

	public void setInterpolate(boolean value)
	{
		this.interpolate = value;
	}

	public void setAntialias(boolean value)
	{
		this.antialias = value;
	}

	public boolean isStrokeEnabled()
	{
		return this.strokeEnabled;
	}

	public boolean isAutoFlush()
	{
		return this.autoFlush;
	}

	public void setFillEnabled(boolean value)
	{
		this.fillEnabled = value;
	}

	public void setPageIndex(int value)
	{
		this.pageIndex = value;
	}

	public boolean isDirty()
	{
		return this.dirty;
	}

	public void setStrokeEnabled(boolean value)
	{
		this.strokeEnabled = value;
	}

	public ColorSpace3 getColorSpace()
	{
		return this.colorSpace;
	}

	public boolean isFillEnabled()
	{
		return this.fillEnabled;
	}

	public boolean isReversed()
	{
		return this.reversed;
	}

	public void setFilter(FilterFactory4 value)
	{
		this.filter = value;
	}

	public void setAutoFlush(boolean value)
	{
		this.autoFlush = value;
	}

	public void setClipEnabled(boolean value)
	{
		this.clipEnabled = value;
	}

	public float getLineWidth()
	{
		return this.lineWidth;
	}

	public boolean isAntialias()
	{
		return this.antialias;
	}

	public void setColorSpace(ColorSpace3 value)
	{
		this.colorSpace = value;
	}

	public int getPageIndex()
	{
		return this.pageIndex;
	}

	public boolean isClipEnabled()
	{
		return this.clipEnabled;
	}

	public FontStyleKind getFontStyle()
	{
		return this.fontStyle;
	}

	public boolean isClosed()
	{
		return this.closed;
	}

	public void setLineWidth(float value)
	{
		this.lineWidth = value;
	}

	public void setDirty(boolean value)
	{
		this.dirty = value;
	}

	public void setRepeatCount(int value)
	{
		this.repeatCount = value;
	}

	public GraphicsState()
	{
		this.colorSpace = ColorSpace3.DEFAULT;
		this.repeatCount = 1;
		this.lineWidth = 1;
		this.filter = FilterFactory4.create(FilterType.DEFAULT.getValue());
		this.fontStyle = FontStyleKind.DEFAULT;
		this.dirty = true;
		this.strokeEnabled = true;
		this.clipEnabled = true;
		this.bufferSize = 256;
	}

	/** The dash lengths (D); null for a solid line. */
	public float[] getDashArray()
	{
		return this.dashArray;
	}

	public void setDashArray(float[] value)
	{
		this.dashArray = value;
	}

	/** The line cap style (LC): 0 butt, 1 round, 2 projecting square. */
	public int getLineCap()
	{
		return this.lineCap;
	}

	public void setLineCap(int value)
	{
		this.lineCap = value;
	}

	/** The line join style (LJ): 0 miter, 1 round, 2 bevel. */
	public int getLineJoin()
	{
		return this.lineJoin;
	}

	public void setLineJoin(int value)
	{
		this.lineJoin = value;
	}

	/** The miter limit (ML); 10 by default. */
	public float getMiterLimit()
	{
		return this.miterLimit;
	}

	public void setMiterLimit(float value)
	{
		this.miterLimit = value;
	}

	/** The flatness tolerance (FL); 1 by default. */
	public float getFlatness()
	{
		return this.flatness;
	}

	public void setFlatness(float value)
	{
		this.flatness = value;
	}

	/** The constant alpha for stroking (CA), 0 to 1. */
	public float getStrokeAlpha()
	{
		return this.strokeAlpha;
	}

	public void setStrokeAlpha(float value)
	{
		this.strokeAlpha = value;
	}

	/** The constant alpha for everything else (ca), 0 to 1. */
	public float getFillAlpha()
	{
		return this.fillAlpha;
	}

	public void setFillAlpha(float value)
	{
		this.fillAlpha = value;
	}

	private BlendMode blendMode = BlendMode.DEFAULT;

	/** The blend mode (BM), NORMAL unless set. */
	public BlendMode getBlendMode()
	{
		return this.blendMode;
	}

	public void setBlendMode(BlendMode value)
	{
		this.blendMode = value;
	}

	private FillPaint fillPaint;

	/** The fill paint an ExtGState names; null until one is set. */
	public FillPaint getFillPaint()
	{
		return this.fillPaint;
	}

	public void setFillPaint(FillPaint value)
	{
		this.fillPaint = value;
	}

	private ColorWrapper strokeBrush;
	private ColorWrapper fillBrush;

	/** The colour brush for stroking, null until one is set. */
	public ColorWrapper getStrokeBrush()
	{
		return this.strokeBrush;
	}

	public void setStrokeBrush(ColorWrapper value)
	{
		this.strokeBrush = value;
	}

	/** The colour brush for everything else, null until one is set. */
	public ColorWrapper getFillBrush()
	{
		return this.fillBrush;
	}

	public void setFillBrush(ColorWrapper value)
	{
		this.fillBrush = value;
	}

	// The text state parameters (ISO 32000-1, 9.3) and the matrices glyphs are drawn with (9.4.4).
	private double charSpacing;
	private double wordSpacing;
	private double horizontalScaling = 100;
	private double textRise;
	private double fontSize;
	private PathGeometry2 textMatrix = new AffineMatrix();
	private PathGeometry2 matrix = new AffineMatrix();

	/** The character spacing (Tc), in unscaled text space units. */
	public double getCharSpacing()
	{
		return this.charSpacing;
	}

	public void setCharSpacing(double value)
	{
		this.charSpacing = value;
	}

	/** The word spacing (Tw), in unscaled text space units. */
	public double getWordSpacing()
	{
		return this.wordSpacing;
	}

	public void setWordSpacing(double value)
	{
		this.wordSpacing = value;
	}

	/** The horizontal scaling (Tz), in percent; 100 by default. */
	public double getHorizontalScaling()
	{
		return this.horizontalScaling;
	}

	public void setHorizontalScaling(double value)
	{
		this.horizontalScaling = value;
	}

	/** The text rise (Ts), in unscaled text space units. */
	public double getTextRise()
	{
		return this.textRise;
	}

	public void setTextRise(double value)
	{
		this.textRise = value;
	}

	/** The text font size (Tfs). */
	public double getFontSize()
	{
		return this.fontSize;
	}

	public void setFontSize(double value)
	{
		this.fontSize = value;
	}

	/** The text matrix (Tm). */
	public PathGeometry2 getTextMatrix()
	{
		return this.textMatrix;
	}

	public void setTextMatrix(PathGeometry2 value)
	{
		this.textMatrix = value;
	}

	/** The current transformation matrix (CTM). */
	public PathGeometry2 getMatrix()
	{
		return this.matrix;
	}

	public void setMatrix(PathGeometry2 value)
	{
		this.matrix = value;
	}

	/** The text rendering matrix: [Tfs*Th 0 0 Tfs 0 Trise] x Tm x CTM. */
	public PathGeometry2 getRenderMatrix()
	{
		PathGeometry2 result = this.matrix.copy();
		result.insertAt(this.textMatrix, AffineMatrix2.PREPEND);
		result.insertAt(new AffineMatrix((float) (this.fontSize * this.horizontalScaling / 100), 0, 0,
				(float) this.fontSize, 0, (float) this.textRise), AffineMatrix2.PREPEND);
		return result;
	}

	/** A copy whose matrices are copies too, so that later changes to this state leave it as it is. */
	public Object deepClone()
	{
		GraphicsState result;
		try
		{
			result = (GraphicsState) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
		result.textMatrix = this.textMatrix.copy();
		result.matrix = this.matrix.copy();
		if (this.dashArray != null)
		{
			result.dashArray = this.dashArray.clone();
		}
		return result;
	}

}
