package com.spire.pdf.graphics;

import com.spire.pdf.packages.DashStyleType;
import com.spire.pdf.packages.LineCapStyle;
import com.spire.pdf.packages.LineJoinStyle;

/**
 * Defines how lines and outlines are stroked: the color or brush, the width, the dash style and
 * pattern, the line cap, the line join and the miter limit.
 * <br>Predefined pens (see {@link PdfPens}) are shared and read-only: their setters throw.
 */
public class PdfPen
{
	/**
	 * The default is black. A pen made from a non-solid brush keeps this color.
	 */
	private PdfRGBColor color = new PdfRGBColor((byte)0, (byte)0, (byte)0);
	private PdfBrush brush;
	private float width = 1.0f;
	private DashStyleType dashStyle = DashStyleType.SOLID;
	private float[] dashPattern = new float[0];
	private float dashOffset;
	private LineCapStyle lineCap = LineCapStyle.FLAT;
	private LineJoinStyle lineJoin = LineJoinStyle.MITER;
	// The PDF default miter limit (ISO 32000-1, 8.4.1).
	private float miterLimit = 10.0f;
	/**
	 * This is set by every constructor and checked by every setter.
	 */
	private final boolean readOnly;

	public PdfPen(PdfRGBColor color)
	{
		this(color, false);
	}

	/**
	 * @param readOnly true for a shared, predefined pen that must not change
	 */
	public PdfPen(PdfRGBColor color, boolean readOnly)
	{
		this.color = color;
		this.readOnly = readOnly;
	}

	/**
	 * This chains to the color constructor, so the pen is writable.
	 */
	public PdfPen(PdfRGBColor color, float width)
	{
		this(color);
		this.width = width;
	}

	public PdfPen(PdfBrush brush)
	{
		// This must be assigned before setBrush, whose writability check reads it.
		this.readOnly = false;
		setBrush(brush);
	}

	public PdfPen(PdfBrush brush, float width)
	{
		this(brush);
		this.width = width;
	}

	private void checkWritable()
	{
		if (this.readOnly)
		{
			throw new IllegalStateException("A predefined pen cannot be changed.");
		}
	}

	/**
	 * The stroke color; for a pen made from a solid brush, that brush's color.
	 */
	public PdfRGBColor getColor()
	{
		return this.color;
	}

	public void setColor(PdfRGBColor value)
	{
		checkWritable();
		this.color = value;
	}

	/**
	 * The brush lines are stroked with, or null when the pen strokes with its color.
	 */
	public PdfBrush getBrush()
	{
		return this.brush;
	}

	public void setBrush(PdfBrush value)
	{
		checkWritable();
		this.brush = value;
		// Only a solid brush also replaces the color. Other brushes leave the previous color as it
		// was.
		if (value instanceof PdfSolidBrush)
		{
			this.color = ((PdfSolidBrush) value).getRgbColor();
		}
	}

	public float getWidth()
	{
		return this.width;
	}

	public void setWidth(float value)
	{
		checkWritable();
		this.width = value;
	}

	public DashStyleType getDashStyle()
	{
		return this.dashStyle;
	}

	/**
	 * Sets the dash style; a predefined style also sets its dash pattern (in units of the line
	 * width), CUSTOM keeps the pattern set through {@link #setDashPattern}.
	 */
	public void setDashStyle(DashStyleType value)
	{
		checkWritable();
		this.dashStyle = value;
		// For example, DASH with width 2 strokes 6-long dashes and 2-long gaps. CUSTOM and any
		// other style keep the current pattern.
		switch (value)
		{
			case DASH:
				this.dashPattern = new float[] { 3, 1 };
				break;
			case DOT:
				this.dashPattern = new float[] { 1, 1 };
				break;
			case DASH_DOT:
				this.dashPattern = new float[] { 3, 1, 1, 1 };
				break;
			case DASH_DOT_DOT:
				this.dashPattern = new float[] { 3, 1, 1, 1, 1, 1 };
				break;
			case SOLID:
				this.dashPattern = new float[0];
				break;
			default:
				break;
		}
	}

	/**
	 * The lengths of alternating dashes and gaps, in units of the line width.
	 */
	public float[] getDashPattern()
	{
		// The array itself is returned, so changes to it show in the pen.
		return this.dashPattern;
	}

	public void setDashPattern(float[] value)
	{
		checkWritable();
		// The dash style is left as it was. A later predefined setDashStyle replaces this pattern.
		this.dashPattern = value;
	}

	/**
	 * The distance into the dash pattern at which the dashes start.
	 */
	public float getDashOffset()
	{
		return this.dashOffset;
	}

	public void setDashOffset(float value)
	{
		checkWritable();
		this.dashOffset = value;
	}

	public LineCapStyle getLineCap()
	{
		return this.lineCap;
	}

	public void setLineCap(LineCapStyle value)
	{
		checkWritable();
		this.lineCap = value;
	}

	public LineJoinStyle getLineJoin()
	{
		return this.lineJoin;
	}

	public void setLineJoin(LineJoinStyle value)
	{
		checkWritable();
		this.lineJoin = value;
	}

	public float getMiterLimit()
	{
		return this.miterLimit;
	}

	public void setMiterLimit(float value)
	{
		checkWritable();
		this.miterLimit = value;
	}
}
