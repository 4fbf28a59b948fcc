/*
 * Yields, in order, every node that a selector expression produces for each node of an outer
 * iterator, as a nested loop. moveNextCore drains the inner iterator, then advances the outer one
 * and rebuilds the inner from it. deepClone clones both iterators so the copy advances on its own.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class JoinedNodeIterator extends EvaluationContext
{
	private BooleanExpression selector;
	private EvaluationContext outer;
	private EvaluationContext inner;
	private XPathNavigator current;
	private JoinedNodeIterator(JoinedNodeIterator other)
	{
		
		super(other);
		
		this.selector = other.selector;
		// The clone's current stays null, so its first move allocates a fresh navigator.
		this.outer = (EvaluationContext)other.outer.deepClone();
		if (other.inner != null)
			this.inner = (EvaluationContext)other.inner.deepClone();
	}
	@Override
	public XPathNavigator getCurrent()
	{
		return current;
	}
	public @Override
	XPathNodeIterator deepClone()
	{
		return new JoinedNodeIterator(this);
	}
	// Moves to the next node selected from the outer nodes, advancing the outer iterator whenever the inner one runs out.
	public @Override
	boolean moveNextCore()
	{
		JoinedNodeIterator self = this;
		for (;;)
		{
			// inner is null before the first call, which forces the outer iterator to advance
			// first.
			while (self.inner == null || !self.inner.moveNext())
			{
				if (!self.outer.moveNext())
					return false;
				self = this;
				self.inner = self.selector.asNodeIterator(self.outer);
			}
			// Reuses one navigator via moveTo where it succeeds, cloning only when it fails.
			if (self.current == null)
				self.current = self.inner.getCurrent().deepClone();
			else if (!self.current.moveTo(self.inner.getCurrent()))
				self.current = self.inner.getCurrent().deepClone();

			return true;
		}
	}

	public JoinedNodeIterator(EvaluationContext outerNode,BooleanExpression selector)
	{
		super(outerNode.getContext());
		this.outer = outerNode;
		this.selector = selector;
	}
}
