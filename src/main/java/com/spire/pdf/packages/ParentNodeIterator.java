/*
 * Yields at most one node: the parent of the navigator's position. The EvaluationContext
 * constructor moves the navigator there and records success in atParent, which moveNextCore
 * consumes once. The other public constructor leaves the flag false, so that iterator yields
 * nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class ParentNodeIterator extends NodeIteratorBase
{
  private boolean atParent;

	public ParentNodeIterator(XPathNavigator navigator, INamespaceResolver resolver)
	{
		super(navigator, resolver);
	}

	private ParentNodeIterator(ParentNodeIterator other, boolean cloning)
	{
		super(other, true);
		// Copies the flag, so a clone still yields the parent if the original had not yet consumed
		// it.
		this.atParent = other.atParent;
	}

	@Override
	public boolean moveNextCore()
	{
		if (!this.atParent)
			return false;
		this.atParent = false;

		return true;
	}

	public ParentNodeIterator(EvaluationContext context)
	{
		super(context);
		this.atParent = this.navigator.moveToParent();
	}

	@Override
	public XPathNodeIterator deepClone()
	{
		return new ParentNodeIterator(this, true);
	}
}
