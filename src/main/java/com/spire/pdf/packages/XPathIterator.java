/*
 * Adapts an XPathNodeIterator to EvaluationContext: current and movement calls delegate to the
 * wrapped iterator, and namespace resolution goes to the base class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class XPathIterator extends EvaluationContext
{
	private XPathNodeIterator iterator;
	@Override
	public XPathNavigator getCurrent()
	{
		return iterator.getCurrent();
	}
	@Override
	public XPathNodeIterator deepClone()
	{
		return new XPathIterator(this);
	}
	public XPathIterator(XPathNodeIterator iterator, INamespaceResolver options)
	{
		super(options);
		this.iterator = iterator;
	}
	/**
	 * The wrapped iterator is deep-cloned, so the copy advances independently of the original.
	 */
	private XPathIterator(XPathIterator other)
	{
		super(other);
		this.iterator = other.iterator.deepClone();
	}
	@Override
	public boolean moveNextCore()
	{
		return iterator.moveNext();
	}
}
