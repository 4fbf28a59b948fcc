/*
 * Abstract base for elements of a layout tree. Subclasses supply the geometry, text, key,
 * visibility and iteration. This class stores the parent link, a list of children, and alignment
 * and spacing settings. getPosition and getAnchor both return getCorner. getCenter and toLocal are
 * worked out from getBounds, and getMinWidth from getLayoutBounds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.ArrayList;
import java.util.Iterator;

/**
 * 表示布局树中的元素。
 */
public abstract class LayoutElement implements IEnumerable, IEnumerator {
	/**
	 * Null for a root element; refreshParents climbs these links until it reaches an element with
	 * none.
	 */
	private LayoutElement parent = null;

	public abstract boolean isActive();

	public abstract float getRotation();

	@Override
	public abstract boolean hasNext();

	public abstract void setPosition(FloatPoint value);

	/** Gets the position the element is placed at: its corner (text elements give their origin). */
	public FloatPoint getPosition()
	{
		return getCorner();
	}

	@Override
	public abstract IEnumerator iterator();

	public abstract void setBounds(FloatRect value);

	// 将绝对坐标转换为相对于元素左上角的坐标
	public FloatPoint toLocal(FloatPoint absolute)
	{
		// For example, with bounds at (10, 20), the absolute point (15, 25) becomes (5, 5).
		return new FloatPoint(absolute.getX() - this.getOrigin().getWidth(), absolute.getY() - this.getOrigin().getHeight());
	}

	public abstract float getZOrder();

	/** The point the element is anchored at: its corner (no element of the page analysis gives another). */
	public FloatPoint getAnchor()
	{
		return getCorner();
	}

	@Override
	public abstract Object next();

	public abstract String getText();

	public void setParent(LayoutElement value)
	{
		this.parent = value;
	}

	public FloatPoint getCenter()
	{
		// Each coordinate is half the size added to the bounds' origin, so bounds at (10, 20)
		// sized 100 by 40 give a centre of (60, 40).
		return new FloatPoint(this.getBounds().getWidth() / 2.0f + this.getBounds().getX(), this.getBounds().getHeight() / 2f + this.getBounds().getY());
	}

	public abstract String getKey();

	public void refreshParents()
	{
		// The base does no work at any level; it only forwards the call up the parent chain and
		// stops at the root.
		if (this.parent != null)
		{
			this.parent.refreshParents();
		}
	}

	public LayoutElement getParent()
	{
		return this.parent;
	}

	public abstract float getScale();

	public abstract FloatRect getLayoutBounds();

	/** The least width the element takes when laid out: the width of its layout bounds. */
	public float getMinWidth()
	{
		FloatRect layoutBounds = getLayoutBounds();
		// A null layout rectangle counts as zero width instead of throwing.
		return layoutBounds == null ? 0 : layoutBounds.getWidth();
	}

	public abstract FloatRect getBounds();

	public abstract boolean isVisible();

	public abstract void accept(Page2 invoice);

	@Override
	public abstract void reset();

	public abstract FloatPoint getCorner();

	public abstract float getMargin();

	public abstract Alignment3 getStyle();

	/**
	 * Carries the bounds' x and y as a FloatSize width and height, which is how toLocal reads them
	 * back.
	 */
	private FloatSize getOrigin()
	{
		return new FloatSize(this.getBounds().getX(), this.getBounds().getY());
	}


	public boolean visible = true;

	private Side alignment = Side.DEFAULT;

	private float offset;

	private float paddingLeft;

	private float paddingRight;

	private float spacing;

	private float baseline;

	private float lineSpacing;

	private ArrayList children = new ArrayList();

	public float getLineSpacing()
	{
		return this.lineSpacing;
	}

	public void setLineSpacing(float value)
	{
		this.lineSpacing = value;
	}

	public float getBaseline()
	{
		return this.baseline;
	}

	public void setBaseline(float value)
	{
		this.baseline = value;
	}

	public void setSpacing(float value)
	{
		// Negative spacing is clamped, so -3 stores 0; zero and positive values are kept as given.
		if (value < 0.0F)
		{
			this.spacing = 0.0F;
		}
		else
		{
			this.spacing = value;
		}
	}

	public float getSpacing()
	{
		return this.spacing;
	}

	public void setAlignment(Side alignment)
	{
		this.alignment = alignment;
	}

	public Side getAlignment()
	{
		return this.alignment;
	}

	public float getPaddingRight()
	{
		return this.paddingRight;
	}

	public void setPaddingRight(float value)
	{
		this.paddingRight = value;
	}

	public float getPaddingLeft()
	{
		return this.paddingLeft;
	}

	public void setPaddingLeft(float value)
	{
		this.paddingLeft = value;
	}

	public float getOffset()
	{
		return this.offset;
	}

	public void setOffset(float offset)
	{
		this.offset = offset;
	}

	public void accept(LayoutVisitor visitor)
	{
		visitor.visit(this);
	}

	public ArrayList getChildren()
	{
		return this.children;
	}

	/** The width of the element: that of its bounds (groups measure their lines). */
	public float getWidth()
	{
		return getBounds().getWidth();
	}

	/** Whether the element holds other elements; groups say so. */
	public boolean isContainer()
	{
		return false;
	}

	/** Drops what the element has worked out from its content; the base keeps nothing of that kind. */
	public void invalidate()
	{
	}

	public LayoutElement()
	{
	}

	/**
	 * Copies line spacing, offset, padding, baseline, spacing and visibility. It does not copy
	 * alignment or children, so the copy starts with the default side and an empty list. The
	 * source becomes the new element's parent.
	 */
	public LayoutElement(LayoutElement source)
	{
		this.lineSpacing = source.lineSpacing;
		this.offset = source.offset;
		this.paddingRight = source.paddingRight;
		this.paddingLeft = source.paddingLeft;
		this.baseline = source.getBaseline();
		this.spacing = source.spacing;
		this.visible = source.visible;
		this.parent = source;
	}

	@Override
	public String toString()
	{
		// Joins the string form of each child in list order through
		// ArgumentBuilder.appendNullSafe; the element's own text is not part of the result.
		StringBuilder result = new StringBuilder();
		Iterator iterator = ((Iterable)this.getChildren()).iterator();
		Iterator childIterator = iterator;
		while (iterator.hasNext())
		{
			iterator = childIterator;
			Object child = iterator.next();
			ArgumentBuilder.appendNullSafe(result, child.toString());
		}
		return result.toString();
	}
}
