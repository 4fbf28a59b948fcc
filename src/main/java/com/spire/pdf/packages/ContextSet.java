/*
 * Abstract sets bound to a shared SetContext, which provides the empty, universe and alternate
 * instances and a factory; intersect and union settle cases involving those instances themselves
 * and delegate all other pairs to the factory.
 */
package com.spire.pdf.packages;

public abstract class ContextSet {
	private SetContext context;
	
	public boolean isUnbounded() {
		return false;
	}

	public SetContext getContext() {
		return context;
	}

	public ContextSet(SetContext context) {
		this.context = context;
	}

	public abstract ContextSet fromName(String s);

	public ContextSet getEmpty() {
		return getContext().getEmpty();
	}

	public ContextSet intersect(ContextSet set) {
		// Compared by reference, so only the context's own empty instance short-circuits here.
		if (this == getContext().getEmpty() || set == getContext().getEmpty())
			return getContext().getEmpty();
		
		if (this == getContext().getUniverse())
			return set;
		
		if (set == getContext().getUniverse())
			return this;
		
		return getContext().getFactory().intersection(this, set);
	}
	
	public ContextSet union(ContextSet set) {
		if (this == getContext().getEmpty())
			return set;

		if (set == getContext().getEmpty())
			return this;

		// If only the argument is the universe, the factory gets it first: x.union(universe) calls
		// union(universe, x).
		if (this == getContext().getUniverse()
				&& set == getContext().getUniverse())
			return this;
		
		else if (this == getContext().getAlternate()
				&& set == getContext().getAlternate())
			return this;
		
		else if (set == getContext().getUniverse())
			return getContext().getFactory().union(set, this);

		else 
			return getContext().getFactory().union(this, set);

	}
}
