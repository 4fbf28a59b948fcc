package com.spire.pdf.packages;

import java.awt.geom.Dimension2D;

@AnnotationMarker
public class SizeF extends AbstractNumeric<SizeF>
{
	private Dimension2D size = new FloatDimension(0, 0);
	public static SizeF empty = new SizeF();

	public static boolean sameSize(SizeF size1, SizeF size2)
	{
		if (size1.getWidth() == size2.getWidth() && size1.getHeight() == size2.getHeight())
		{
			return true;
		}
		return false;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	/**
	 * Wraps the given dimension; a null dimension gives a zero size.
	 * @param dimension
	 */
	public static SizeF fromDimension(Dimension2D dimension)
	{
		if (dimension == null)
		{
			return new SizeF(0, 0);
		}
		return new SizeF(dimension);
	}

	public SizeF()
	{
	}

	public static SizeF newZero()
	{
		return new SizeF();
	}

	public static boolean areEqual(SizeF a, SizeF b)
	{
		return a.equals(b);
	}

	public static SizeF add(SizeF a, SizeF b)
	{
		return new SizeF(a.getWidth() + b.getWidth(), a.getHeight() + b.getHeight());
	}

	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;

		if (AnnotationMatcher.identical(null, obj))
		{
			return false;
		}

		if (AnnotationMatcher.identical(this, obj))
		{
			return true;
		}

		if (!(obj instanceof SizeF))
		{
			return false;
		}

		return matches((SizeF)((obj instanceof SizeF) ? obj : null));
	}

	public static boolean notEqual(SizeF a, SizeF b)
	{
		if (a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight())
		{
			return false;
		}
		return true;
	}

	private SizeF(Dimension2D size)
	{
		this.size = size;
	}

	/**
	 * @param width
	 * @param height
	 */
	public SizeF(float width, float height)
	{
		size.setSize(width, height);
	}

	public static SizeF subtract(SizeF a, SizeF b)
	{
		return new SizeF(a.getWidth() - b.getWidth(), a.getHeight() - b.getHeight());
	}

	@Override
	public int hashCode()
	{
		return (int)(getWidth()) ^ (int)(getHeight());
	}

	@Override
	public void CloneTo(SizeF target)
	{
		target.setWidth(getWidth());
		target.setHeight(getHeight());
	}

	/**
	 * @return FloatPoint
	 */
	public FloatPoint toPoint()
	{
		return new FloatPoint((float)(size.getWidth()), (float)(size.getHeight()));
	}

	/**
	 * @return Dimension2D
	 * @param value
	 */
	public static Dimension2D toDimension(SizeF value)
	{
		if (value == null)
		{
			return null;
		}
		return value.size;
	}

	/**
	 * returns true if width and height are both 0
	 * @return boolean
	 */
	@Flagged(value = false)
	public boolean isZero()
	{
		if (getWidth() == 0f && getHeight() == 0f)
			return true;
		return false;
	}

	public SizeF(SizeF src)
	{
		size.setSize(src.getWidth(), src.getHeight());
	}

	/**
	 * @return SizeF
	 */
	@Override
	public SizeF Clone()
	{
		SizeF copy = new SizeF();
		CloneTo(copy);
		return copy;
	}

	/**
	 * return the width of the size
	 * @return float
	 */
	public float getWidth()
	{
		return (float)(size.getWidth());
	}

	/**
	 * set the height of the size
	 * @param value
	 */
	public void setHeight(float value)
	{
		size.setSize((size.getWidth()), value);
	}

	/**
	 * adds two sizes
	 */
	public static SizeF sum(SizeF a, SizeF b)
	{
		return new SizeF(a.getWidth() + b.getWidth(), a.getHeight() + b.getHeight());
	}

	/**
	 * return a PdfSize out of the SizeF
	 * @return PdfSize
	 */
	public PdfSize toIntPoint()
	{
		int x = (int)getWidth();
		int y = (int)getHeight();
		return new PdfSize(x,y);
	}

	/**
	 * return the height of the size
	 * @return float
	 */
	public float getHeight()
	{
		return (float)(size.getHeight());
	}

	public static SizeF minus(SizeF a, SizeF b)
	{
		return new SizeF(a.getWidth() - b.getWidth(), a.getHeight() - b.getHeight());
	}

	/**
	 * make a SizeF out of a FloatPoint
	 * @param point
	 */
	public SizeF(FloatPoint point)
	{
		size.setSize(point.getX(), point.getY());
	}

	@Override
	public String toString()
	{
		return StringFormatter.formatObjects("{{Width={0}, Height={1}}}", FloatUtil.format(getWidth(), ContextHolder.getThreadCulture()), FloatUtil.format(getHeight(), ContextHolder.getThreadCulture()));
	}

	private boolean matches(SizeF other)
	{
		if (other.getWidth() == getWidth() && other.getHeight() == getHeight())
			return true;
		return false;
	}

	/**
	 * Converts the specified size to a {@link FloatPoint}.
	 * @param size
	 * @return FloatPoint
	 */
	public static FloatPoint toPointOf(SizeF size)
	{
		return new FloatPoint(size.getWidth(), size.getHeight());
	}

	/**
	 * set the width of the size
	 * @param value
	 */
	public void setWidth(float value)
	{
		size.setSize(value, (size.getHeight()));
	}
}
