/*
 * Wraps another node iterator and passes on only the nodes the filter accepts. The constructor
 * asks the filter once for a match mode, and advanceToMatch uses it on every step to choose a
 * numeric, value or boolean test. Once the base iterator runs out, the exhausted flag keeps later
 * calls from touching it again. A copy gets its own clone of the base iterator but shares the
 * filter object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class FilteredNodeIterator extends EvaluationContext
{
	private EvaluationContext baseIterator;
	private XPathValue filter;
	private int matchMode;
	private boolean exhausted;
	
	@Override
	public XPathNavigator getCurrent()
	{
		// A position of zero means advanceToMatch has not yet accepted a node, so there is no
		// current node to return.
		if (getCurrentPosition() == 0)
		{
			return null;
		}
		else
		{
			return baseIterator.getCurrent();
		}
	}
	
	@Override
	public XPathNodeIterator deepClone()
	{
		return new FilteredNodeIterator(this);
	}
	
	@Override
	public boolean hasChildren()
	{
		return baseIterator.hasChildren();
	}
	
	public FilteredNodeIterator(EvaluationContext baseIterator, XPathValue filter)
	{
		super(baseIterator.getIteratorContext());
		this.baseIterator = baseIterator;
		this.filter = filter;
		matchMode = filter.getTypeFor(baseIterator);
	}
	
	private FilteredNodeIterator(FilteredNodeIterator other)
	{
		super(other);
		// Cloning the base iterator lets the copy and the original advance independently from the
		// same point.
		baseIterator = (EvaluationContext)other.baseIterator.deepClone();
		filter = other.filter;
		matchMode = other.matchMode;
		exhausted = other.exhausted;
	}
	
	// Moves the base iterator forward until the filter accepts its current node;
	// mode 0 compares the filter's number, mode 5 checks the evaluated filter value.
	@Override
	public boolean advanceToMatch()
	{
		// This latch means that once the base iterator reports no more nodes, it is never asked
		// again.
		if (exhausted)
		{
			return false;
		}
		do
		{
			if (!baseIterator.moveNext())
			{
				exhausted = true;
				return false;
			}
			Object match;
			switch (matchMode)
			{
				case 0:
					if (filter.asNumber(baseIterator) == baseIterator.getNumericValue())
					{
						return true;
					}
					continue;

				case 5:
					// A Double result is compared against the base iterator's numeric value. Any
					// other result is judged by ValueBox.isMatchingValue.
					if ((match = filter.evaluate(baseIterator)) instanceof Double)
					{
						if ((Double)match == baseIterator.getNumericValue())
						{
							return true;
						}
						else
						{
							continue;
						}
					}
					else
					{
						if (ValueBox.isMatchingValue(match))
						{
							return true;
						}
						else
						{
							continue;
						}
					}

				// Every mode other than 0 and 5 falls back to the filter's boolean value for the
				// current node.
				default:
					if (filter.asBoolean(baseIterator))
					{
						return true;
					}
					continue;
			}
		} while (true);
	}
	
	@Override
	public String toString()
	{
		return VariantConverter.getType(baseIterator).getFullName();
	}
}
