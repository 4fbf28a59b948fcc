/*
 * Walks two node iterators in step and returns their nodes as one sequence in document order,
 * taking whichever current node comes first and returning a node both sides share only once. The
 * two flags record which side holds a fetched node not yet returned, and current is a navigator
 * reused across moves.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class UnionNodeIterator extends EvaluationContext
	{ 
		private EvaluationContext left, right;
		private boolean leftDone, rightDone; 
		private XPathNavigator current; 
	
		@Override
		public  XPathNavigator getCurrent()
	{
		if(getCurrentPosition() > 0)
		{
			return current;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Moves the existing navigator when moveTo succeeds and clones only when it fails, so the
	 * returned node is never the source iterator's own navigator.
	 */
	private void  updateCurrent(XPathNodeIterator newContext)
	{ 
		if (current == null)
		{
			current = newContext.getCurrent().deepClone();
		}
		
		else if (!current.moveTo(newContext.getCurrent()))
		{
			current = newContext.getCurrent().deepClone();
		}
	} 
	
	public UnionNodeIterator(EvaluationContext baseContext, EvaluationContext left, EvaluationContext right)
	{ 
		super(baseContext.getNavigator());
		this.left = left; 
		this.right = right;
	}
	
	@Override
	public boolean moveNextCore()
	{ 
		// A true flag means a node is already waiting, so that side is not advanced again until
		// its node has been returned.
		if (!leftDone)
		{
			leftDone = left.moveNext();
		}
		
		if (!rightDone)
		{
			rightDone = right.moveNext();
		}
		
		if (!leftDone && !rightDone)
		{
			return false;
		}
	
		if(!rightDone)
		{
			leftDone = false;
			updateCurrent(left);
			return true;
		}
	
		if(!leftDone)
		{
			rightDone = false;
			updateCurrent(right);
			return true;
		}
		
		// node order: 0 before, 1 after, 2 same, 3 unknown
		switch (left.getCurrent().comparePosition(right.getCurrent()))
		{ 
			case 1: 
				rightDone = false;
				updateCurrent(right);
				return true;
				
			// The same node is on both sides: both flags are cleared so both sides advance on the
			// next call, and the node is returned once.
			case 2:
				rightDone = false;
				leftDone = false;
				updateCurrent(right);
				return true;
			case 0:
			case 3:
				leftDone = false;
				updateCurrent(left);
				return true;
		}
		
		throw new XPathException(ErrorReporter3.message(""));
	} 
	
	
	private UnionNodeIterator(UnionNodeIterator other)
	{ 
		super(other); 
		this.left = (EvaluationContext) other.left.deepClone();
		this.right = (EvaluationContext) other.right.deepClone();
		this.leftDone = other.leftDone; 
		this.rightDone = other.rightDone; 
		
		if (other.current != null)
		{
			this.current = other.current.deepClone();
		}
	} 
	
	
	@Override
	public XPathNodeIterator deepClone()
	{ 
		return new UnionNodeIterator(this);
	}
}
