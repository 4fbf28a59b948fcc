/*
 * Immutable ordered pair of two PairMember values whose equality compares members position by
 * position with isEqual, so a pair (a, b) does not match (b, a).
 */
package com.spire.pdf.packages;

public class ItemPair {
	private final PairMember first;
	private final PairMember second;

	public ItemPair(PairMember first, PairMember second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object arg0) {
		if (arg0 instanceof ItemPair) {
			return matches((ItemPair) arg0);
		}
		return false;
	}

	/**
	 * Dereferences the argument directly, so a null argument throws NullPointerException; equals
	 * avoids this because instanceof rejects null.
	 */
	public boolean matches(ItemPair arg0) {
		if (arg0.getFirst().isEqual(getFirst())
				&& arg0.getSecond().isEqual(getSecond())) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Weights the second hash by 37 so swapped pairs usually hash differently; equal pairs get
		// equal hashes only if PairMember.hashCode agrees with isEqual.
		return first.hashCode() + 37 * second.hashCode();
	}

	public PairMember getFirst() {
		return first;
	}

	public PairMember getSecond() {
		return second;
	}

}
