package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class LayoutElement implements Visitable
{
	public boolean visible = true;
	private Side alignment = Side.DEFAULT;
	private float offset;
	private float paddingLeft;
	private float paddingRight;
	private float spacing;
	private float baseline;
	private float lineSpacing;
	private ArrayList children = new ArrayList();
	public LayoutElement parent;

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

	@Override
	public void accept(Visitor visitor)
	{
		visitor.visit(this);
	}

	public ArrayList getChildren()
	{
		return this.children;
	}

	public LayoutElement()
	{
	}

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
		StringBuilder result = new StringBuilder();
		Iterator iterator = ((Iterable)this.getChildren()).iterator();
		Iterator childIterator = iterator;
		while (iterator.hasNext())
		{
			iterator = childIterator;
			Object child = iterator.next();
			ArgumentBuilder.appendValue(result, child.toString());
		}
		return result.toString();
	}
}
