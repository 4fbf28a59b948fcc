package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A shape that holds other shapes: it renders each child into the container its subclass creates.
 */
public abstract class RenderElement extends DmlShape
{
	/**
	 * Children are kept in the order they were added; render draws them in that order.
	 */
	private ArrayList children = new ArrayList();

	/** Creates the element the children's rendered nodes are added to. */
	public abstract PathElementBase createContainer();

	public void addChild(DmlShape node)
	{
		// A null child is ignored, so render never meets a null entry.
		if (node == null)
		{
			return;
		}
		msArrayList.add(children, node);
		node.setParent(this);
	}

	public ArrayList getChildren()
	{
		return children;
	}

	@Override
	public ContentNode render(SeriesStatistics renderParams)
	{
		PathElementBase element = createContainer();
		for (Iterator iterator = children.iterator(); iterator.hasNext();)
		{
			DmlShape child = (DmlShape) iterator.next();
			// Every child is rendered with the same parameters.
			element.addChild(child.render(renderParams));
		}
		return element;
	}
}
