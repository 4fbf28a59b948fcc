package com.spire.pdf.packages;

/**
 * Replaces an algorithm identifier by another, or returns it unchanged.
 */
public interface Substitution
{
    /**
     * Returns obj itself when no substitution applies.
     */
    AlgorithmId2 substitute(AlgorithmId2 obj);
}

