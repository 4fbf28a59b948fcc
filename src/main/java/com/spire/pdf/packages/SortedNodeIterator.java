/*
 * Iterator that drains a node context into a list sorted by NodeOrderComparer, then walks that
 * list by index. When innerIterator is set, current and move calls go to it instead.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class SortedNodeIterator extends EvaluationContext {

	private int position = -1;
	private EvaluationContext innerIterator;
	private ArrayList items;

	@Override
	public XPathNavigator getCurrent() {
		if (innerIterator != null)
			return innerIterator.getCurrent();

		if (position < 0) {
			return null;
		}
		return (XPathNavigator) items.get_Item(position);
	}

	public SortedNodeIterator(EvaluationContext context) {
		super(context.getContext());
		items = new ArrayList();
		EvaluationContext enumerator = context;
		while (enumerator.moveNext()) {
			items.addItem(enumerator.getCurrent());
			enumerator = context;
		}
		items.sort(NodeOrderComparer.INSTANCE);
	}

	/**
	 * Clones share the sorted list but copy the position, so each clone advances independently
	 * from the same point.
	 */
	private SortedNodeIterator(SortedNodeIterator other, boolean deep) {
		super(other);
		if (other.innerIterator != null)
			innerIterator = (EvaluationContext) other.innerIterator.deepClone();
		items = other.items;
		position = other.position;
	}

	@Override
	public XPathNodeIterator deepClone() {
		return new SortedNodeIterator(this, true);
	}

	@Override
	public boolean moveNextCore() {
		if (innerIterator != null)
			return innerIterator.moveNext();

		if (++position < items.size())
			return true;

		// After the last item the index steps back, so getCurrent keeps returning the last node
		// rather than failing.
		--position;
		return false;
	}

}
