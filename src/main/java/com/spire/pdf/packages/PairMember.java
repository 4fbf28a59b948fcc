package com.spire.pdf.packages;

/**
 * A member of an {@link ItemPair}; two pairs match when their members are equal one by one.
 */
public interface PairMember {
	/**
	 * Pairs are matched member by member, so this should agree both ways.
	 */
	boolean isEqual(PairMember other);
}
