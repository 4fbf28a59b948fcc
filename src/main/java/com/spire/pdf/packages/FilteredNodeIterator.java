package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * Filters nodes based on predicate.
 */
public class FilteredNodeIterator extends EvaluationContext {
	private EvaluationContext baseIterator;
	private NodePredicate predicate;

	/**
	 * Returns the current node, or null before the first move.
	 */
	@Override
	public XPathNavigator getCurrent() {
		if (this.getCurrentPosition() == 0) {
			return null;
		}
		return baseIterator.getCurrent();
	}
	
	/**
	 * Returns deep clone of iterator.
	 */
	@Override
	public XPathNodeIterator deepClone() {
		return new FilteredNodeIterator(this);
	}
	
	/**
	 * Copy constructor.
	 */
	private FilteredNodeIterator(FilteredNodeIterator other) {
		super(other);
		
		this.baseIterator = (EvaluationContext) other.baseIterator.deepClone();
		this.predicate = other.predicate;
	}
	
	/**
	 * Delegates to the base iterator.
	 */
	@Override
	public boolean hasCurrent() {
		return baseIterator.hasCurrent();
	}
	
	/**
	 * Constructor: builds iterator.
	 */
	public FilteredNodeIterator(EvaluationContext baseIterator,
			NodePredicate predicate) {
		super(baseIterator.getNavigator());
		this.baseIterator = baseIterator;
		this.predicate = predicate;
	}

	/**
	 * Advances to the next node accepted by the predicate.
	 */
	@Override
	public boolean moveNextCore() {
		while (baseIterator.moveNext()) {
			if (predicate.matches(getNavigator(), baseIterator.getCurrent())) {
				return true;
			}
		}
		return false;
	}
}
