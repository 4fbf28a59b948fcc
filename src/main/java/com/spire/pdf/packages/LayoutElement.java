package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * 表示布局树中的元素。
 */
public abstract class LayoutElement
       implements IEnumerable, IEnumerator
{
	private LayoutElement parent = null;

	public abstract boolean isActive();

	public abstract float getRotation();

	@Override
	public abstract boolean hasNext();

	public abstract void setPosition(FloatPoint value);

	@Override
	public abstract IEnumerator iterator();

	public abstract void setBounds(FloatRect value);

	// 将绝对坐标转换为相对于元素左上角的坐标
	public FloatPoint toLocal(FloatPoint absolute)
	{
		return new FloatPoint(absolute.getX() - this.getOrigin().getWidth(), absolute.getY() - this.getOrigin().getHeight());
	}

	public abstract float getZOrder();

	public abstract FloatPoint getAnchor();

	@Override
	public abstract Object next();

	public abstract String getText();

	public void setParent(LayoutElement value)
	{
		this.parent = value;
	}

	public FloatPoint getCenter()
	{
		return new FloatPoint(this.getBounds().getWidth() / 2.0f + this.getBounds().getX(), this.getBounds().getHeight() / 2f + this.getBounds().getY());
	}

	public abstract String getKey();

	public void refreshParents()
	{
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

	public abstract FloatRect getBounds();

	public abstract boolean isVisible();

	public abstract void accept(Page2 invoice);

	@Override
	public abstract void reset();

	public abstract FloatPoint getCorner();

	public abstract float getMargin();

	public abstract Alignment3 getStyle();

	private FloatSize getOrigin()
	{
		return new FloatSize(this.getBounds().getX(), this.getBounds().getY());
	}

}
