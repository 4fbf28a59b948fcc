/*
 * Sorts the nodes an iterator yields by a list of sort keys. Keys are added with addSorted or
 * addNode before sortNodes is called. sortNodes walks the iterator once, copying each node and
 * evaluating every key on it. It then sorts the copies with compare and returns a ListIterator
 * over them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The sort keys of an XPath expression (xsl:sort): sorts the nodes the expression selects by the
 * keys in the order they were added, and nodes with equal keys in document order.
 */
public class NodeSorter implements Comparator<NodeSorter.Element>
{
	/**
	 * Sort keys in priority order; the index of a key here matches the index of its value in each
	 * Element's values.
	 */
	private final List<ResolvedBorder> sorters = new ArrayList<ResolvedBorder>();

	/** A node with the values of its sort keys. */
	static class Element
	{
		XPathNavigator navigator;
		Object[] values;
	}

	public void addSorted(Object expr, Comparator comparer)
	{
		sorters.add(new ResolvedBorder(expr, comparer));
	}

	public void addNode(Object expr, int order, int caseOrder, String lang, int dataType)
	{
		sorters.add(new ResolvedBorder(expr, order, caseOrder, lang, dataType));
	}

	public XPathNodeIterator sortNodes(EvaluationContext iterator)
	{
		List<Element> elements = new ArrayList<Element>();
		while (iterator.moveNext())
		{
			Element element = new Element();
			// The element keeps its own copy, so its node stays fixed however the iterator moves
			// afterwards.
			element.navigator = iterator.getCurrent().deepClone();
			element.values = new Object[sorters.size()];
			for (int i = 0; i < sorters.size(); i++)
			{
				// Each key is evaluated with the iterator still on this node, so the node is the
				// key's context.
				element.values[i] = sorters.get(i).evaluate(iterator);
			}
			elements.add(element);
		}
		// Collections.sort is stable, but compare breaks every tie by document position anyway.
		Collections.sort(elements, this);
		List<XPathNavigator> nodes = new ArrayList<XPathNavigator>(elements.size());
		for (Element element : elements)
		{
			nodes.add(element.navigator);
		}
		return new ListIterator(nodes, iterator.getNamespaceResolver());
	}

	public int compare(Element e1, Element e2)
	{
		// The first key that differs decides the order; later keys only matter on a tie.
		for (int i = 0; i < sorters.size(); i++)
		{
			int result = sorters.get(i).compare(e1.values[i], e2.values[i]);
			if (result != 0)
				return result;
		}
		// comparePosition result 2 counts as equal, 1 puts e1 after e2, and any other value puts
		// e1 before.
		switch (e1.navigator.comparePosition(e2.navigator))
		{
			case 2:
				return 0;
			case 1:
				return 1;
			default:
				return -1;
		}
	}

	/** Iterates over a list of nodes. */
	private static class ListIterator extends EvaluationContext
	{
		private final List<XPathNavigator> nodes;
		/**
		 * Starts at -1, so getCurrent is null until the first moveNext.
		 */
		private int index = -1;

		ListIterator(List<XPathNavigator> nodes, INamespaceResolver resolver)
		{
			super(resolver);
			this.nodes = nodes;
		}

		private ListIterator(ListIterator other)
		{
			// The clone shares the node list and starts at the same position.
			super(other);
			this.nodes = other.nodes;
			this.index = other.index;
		}

		@Override
		public XPathNavigator getCurrent()
		{
			return index < 0 || index >= nodes.size() ? null : nodes.get(index);
		}

		@Override
		public XPathNodeIterator deepClone()
		{
			return new ListIterator(this);
		}

		@Override
		public boolean moveNextCore()
		{
			if (index + 1 >= nodes.size())
				return false;
			index++;
			return true;
		}
	}
}
