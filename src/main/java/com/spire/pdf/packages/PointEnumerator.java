package com.spire.pdf.packages;

import java.util.Iterator;

/** Steps through the points of a chart series' data ({@link PageTreeNode}) in index order. */
public class PointEnumerator
{
	private final Iterator<AbstractTextItem> iterator;
	private AbstractTextItem current;

	public PointEnumerator(Iterator<AbstractTextItem> iterator)
	{
		this.iterator = iterator;
	}

	/** Moves to the next point; false when there is none. */
	public boolean moveNext()
	{
		if (!iterator.hasNext())
		{
			// current is cleared at the end, so getCurrent gives null after the last point, as it
			// does before the first moveNext.
			current = null;
			return false;
		}
		current = iterator.next();
		return true;
	}

	public AbstractTextItem getCurrent()
	{
		return current;
	}
}
