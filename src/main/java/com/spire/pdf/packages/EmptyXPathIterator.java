package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * The empty node set: an iterator that stands on no node and never moves. An expression whose
 * node-set value is missing evaluates to it, in the context it was evaluated against.
 */
public class EmptyXPathIterator extends EvaluationContext
{
	public EmptyXPathIterator(EvaluationContext context)
	{
		// Of the context, only its namespace resolver is kept.
		super(context.getNamespaceResolver());
	}

	private EmptyXPathIterator(EmptyXPathIterator other)
	{
		// Used by deepClone.
		super(other);
	}

	@Override
	public XPathNavigator getCurrent()
	{
		// The iterator never stands on a node.
		return null;
	}

	@Override
	public XPathNodeIterator deepClone()
	{
		return new EmptyXPathIterator(this);
	}

	@Override
	public boolean moveNextCore()
	{
		// Never moves, so the node set is always empty.
		return false;
	}
}
