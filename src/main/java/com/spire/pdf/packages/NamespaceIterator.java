/*
 * XPath node iterator that walks namespace nodes by moving the navigator it shares with its base
 * class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

public class NamespaceIterator extends NodeIteratorBase
{
	@Override
	public XPathNodeIterator deepClone()
	{
		// Cloning goes through the private copy constructor, which passes true to the base copy
		// constructor.
		return new NamespaceIterator(this);
	}

	@Override
	public boolean moveNextCore()
	{
		// At position 0 the navigator moves to the first namespace and afterwards to the next one;
		// a failed move ends the iteration.
		if (getCurrentPosition() == 0)
		{
			if (navigator.moveToFirstNamespace())
				return true;
		}
		else if (navigator.moveToNextNamespace())
			return true;
		return false;
	}

	public NamespaceIterator(EvaluationContext navigator)
	{
		super(navigator);
	}

	private NamespaceIterator(NamespaceIterator source)
	{
		super(source, true);
	}
}
