package com.spire.pdf.packages;

/**
 * The family a {@link ContextSet} belongs to: its special members (the empty set, the universe and
 * the alternate universe) and the factory that builds unions and intersections of its members.
 */
public interface SetContext {
	ContextSet getEmpty();

	ContextSet getUniverse();

	ContextSet getAlternate();

	Factory getFactory();

	/**
	 * Builds the sets that combine two members of the family.
	 */
	interface Factory {
		/**
		 * The set of members in both left and right, built within this family.
		 */
		ContextSet intersection(ContextSet left, ContextSet right);

		/**
		 * The set of members in either left or right.
		 */
		ContextSet union(ContextSet left, ContextSet right);
	}
}
