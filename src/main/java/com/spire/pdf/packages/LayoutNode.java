package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class LayoutNode extends PathElementBase implements Cloneable
{
	/**
	 The parent geometry.
	 */

	private BorderLine parent;

	@Override
	public BorderLine getParent()
	{
		return parent;
	}

	public void setParent(BorderLine value)
	{
		parent = value;
	}

	@Override
	public BorderLine getClip()
	{
		return parent;
	}

	/**
	 The group of the node.
	*/

	private Link group;

	public Link getGroup()
	{
		return group;
	}

	public void setGroup(Link value)
	{
		group = value;
	}

	/**
	 The text replacements whose rectangles start where the node is drawn.
	*/

	private java.util.ArrayList<TextReplacement> replacements;

	public void addReplacement(TextReplacement value)
	{
		if (replacements == null)
		{
			replacements = new java.util.ArrayList<TextReplacement>();
		}
		replacements.add(value);
	}

	/**
	 Clone LayoutNode
	 */

	@Override
	public Object cloneObject()
	{
		try
		{
			return (Object) clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public LayoutNode cloneNode()
	{
		return (LayoutNode)cloneObject();
	}

	public void insertNodes(int index, ContentNode[] childArray)
	{
		if (childArray.length == 0)
			return;
		for (int i = 0; i < childArray.length; index++, i++)
			insertChild(index, childArray[i]);
	}

	/**
	 Accepts a document-order visitor.
	 @param visitor A document-order visitor.
	*/

	@Override
	public void accept(ContentVisitor2 visitor)
	{
		if (getStyle() == null)
		{
			visitor.endCanvas(this);
			super.accept(visitor);
			visitor.visitCanvas(this);
		}
		else if (getStyle().contains(visitor.root))
		{
			visitor.endCanvas(this);
			super.accept(visitor);
			visitor.visitCanvas(this);
		}
		else
		{
			if (getStyle().overlapsWith(visitor.root))
			{
				if (getStyle().startIndex == 0)
				{
					int count = getStyle().countVisibleTiles(visitor.root);
					// Nodes that repeat more than once are queued on the visitor.
					if (count > 1)
					{
						getStyle().startIndex = count;
						getStyle().lastIndex = 1;
						msArrayList.add(visitor.pending, this);
					}
					else
					{
						getStyle().startIndex = 1;
						getStyle().lastIndex = 1;
					}
				}
				visitor.endCanvas(this);
				super.accept(visitor);
				visitor.visitCanvas(this);
			}
		}
	}

	private ClipRegion style;

	public ClipRegion getStyle()
	{
		return style;
	}

	public void setStyle(ClipRegion value)
	{
		style = value;
	}

	private LayoutPolicy metadata;

	@Override
	public LayoutPolicy getTransform()
	{
		return metadata;
	}

	public void setTransform(LayoutPolicy value)
	{
		metadata = value;
	}

	/**
	 Creates a deep copy of the node.
	*/

	@Override
	public ContentNode deepCopy()
	{
		LayoutNode result = (LayoutNode)super.deepCopy();
		if (getTransform() != null)
			result.setTransform(getTransform().clone());
		if (getParent() != null)
			result.setParent((BorderLine)getParent().deepCopy());
		return result;
	}

	/**
	 Returns true when the node has no children and no parent.
	 */

	public boolean isEmpty()
	{
		boolean result = false;
		if (childCount() == 0 && getParent() == null)
			result = true;
		return result;
	}

	/**
	 Makes the image the node's only content.
	 */

	public void setImage(Image2 image)
	{
		clearChildren();
		addChild(image);
	}
}
