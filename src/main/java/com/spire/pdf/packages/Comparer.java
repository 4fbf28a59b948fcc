package com.spire.pdf.packages;

/**
 * A style of X.500 names ({@link Algorithm}): how two names compare, how a name hashes and how
 * the text of an attribute value becomes its ASN.1 value.
 */
public interface Comparer
{
	/** The hash of a name, equal for names that the style takes as equal. */
	int signatureHash(Algorithm name);

	/** The value of an attribute of the given type from its escaped text. */
	PropertyHolder2 parseName(AlgorithmId type, String text);

	/** Whether the two names are equal in this style. */
	boolean signaturesEqual(Algorithm name1, Algorithm name2);
}
