package com.spire.pdf.packages;

import java.awt.geom.Dimension2D;

@AnnotationMarker
public class FloatSize extends AbstractNumeric<FloatSize>
{
	private Dimension2D size = new FloatDimension(0, 0);
	public static FloatSize empty = new FloatSize();

	public static boolean sameSize(FloatSize size1, FloatSize size2)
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
	public static FloatSize fromDimension(Dimension2D dimension)
	{
		if (dimension == null)
		{
			return new FloatSize(0, 0);
		}
		return new FloatSize(dimension);
	}

	public FloatSize()
	{
	}

	public static FloatSize newZero()
	{
		return new FloatSize();
	}

	public static boolean areEqual(FloatSize a, FloatSize b)
	{
		return a.equals(b);
	}

	public static FloatSize add(FloatSize a, FloatSize b)
	{
		return new FloatSize(a.getWidth() + b.getWidth(), a.getHeight() + b.getHeight());
	}

	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;

		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}

		if (!(obj instanceof FloatSize))
		{
			return false;
		}

		return matches((FloatSize)((obj instanceof FloatSize) ? obj : null));
	}

	public static boolean notEqual(FloatSize a, FloatSize b)
	{
		if (a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight())
		{
			return false;
		}
		return true;
	}

	private FloatSize(Dimension2D size)
	{
		this.size = size;
	}

	/**
	 * @param width
	 * @param height
	 */
	public FloatSize(float width, float height)
	{
		size.setSize(width, height);
	}

	public static FloatSize subtract(FloatSize a, FloatSize b)
	{
		return new FloatSize(a.getWidth() - b.getWidth(), a.getHeight() - b.getHeight());
	}

	@Override
	public int hashCode()
	{
		return (int)(getWidth()) ^ (int)(getHeight());
	}

	@Override
	public void CloneTo(FloatSize target)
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
	public static Dimension2D toDimension(FloatSize value)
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

	public FloatSize(FloatSize src)
	{
		size.setSize(src.getWidth(), src.getHeight());
	}

	/**
	 * The size of the path's bounds (zero for an empty path).
	 * @param path
	 */
	public FloatSize(PdfPath2 path)
	{
		FloatRect bounds = path.getBounds();
		size.setSize(bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * @return FloatSize
	 */
	@Override
	public FloatSize Clone()
	{
		FloatSize copy = new FloatSize();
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
	public static FloatSize sum(FloatSize a, FloatSize b)
	{
		return new FloatSize(a.getWidth() + b.getWidth(), a.getHeight() + b.getHeight());
	}

	/**
	 * return a PdfSize out of the FloatSize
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

	public static FloatSize minus(FloatSize a, FloatSize b)
	{
		return new FloatSize(a.getWidth() - b.getWidth(), a.getHeight() - b.getHeight());
	}

	/**
	 * make a FloatSize out of a FloatPoint
	 * @param point
	 */
	public FloatSize(FloatPoint point)
	{
		size.setSize(point.getX(), point.getY());
	}

	@Override
	public String toString()
	{
		return StringFormatter.formatObjects("{{Width={0}, Height={1}}}", FloatUtil.format(getWidth(), ContextHolder.getThreadCulture()), FloatUtil.format(getHeight(), ContextHolder.getThreadCulture()));
	}

	private boolean matches(FloatSize other)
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
	public static FloatPoint toPointOf(FloatSize size)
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

	public FloatSize(float size)
	{
		this(size, size);
	}

	/**
	 * The scale matrix of this size: x scaled by the width, y by the height.
	 */
	public AffineMatrix2 toMatrix()
	{
		AffineMatrix2 result = new AffineMatrix2();
		result.setScale(getWidth(), getHeight());
		return result;
	}

	public static final FloatSize ZERO = new FloatSize();

	public boolean isEmpty()
	{
		return isZero();
	}

	public FloatPoint toPointF()
	{
		return toPoint();
	}

	public static FloatSize fromDimension2D(Dimension2D dimension)
	{
		return fromDimension(dimension);
	}

	public static Dimension2D toDimension2D(FloatSize value)
	{
		return toDimension(value);
	}

	public static Dimension2D toSize(FloatSize value)
	{
		return toDimension(value);
	}

	public static Dimension2D toIntSize(FloatSize value)
	{
		return toDimension(value);
	}

	public static Dimension2D toFloatDimension(FloatSize value)
	{
		return toDimension(value);
	}

	public static Dimension2D fromRectSize(FloatSize value)
	{
		return toDimension(value);
	}

	public static Dimension2D normalize(FloatSize value)
	{
		return toDimension(value);
	}
}
