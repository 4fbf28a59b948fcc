package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The adaptive contexts of an arithmetic decoder: for each context, the index of its probability
 * estimate shifted left by one, or'ed with its more probable symbol. Reset sets all to zero.
 */
public class ProbabilityStats {
    private final int[] contexts;

    /**
     * All contexts start at zero, the same state reset gives.
     */
    public ProbabilityStats(int size) {
        contexts = new int[size];
    }

    public int size() {
        return contexts.length;
    }

    public int get(int index) {
        return contexts[index];
    }

    public void set(int index, int value) {
        contexts[index] = value;
    }

    public void reset() {
        Arrays.fill(contexts, 0);
    }

    /** Takes the states of the other table, which has the same size. */
    public void copyFrom(ProbabilityStats other) {
        // Copies exactly this table's length: a shorter other throws, and a longer one has its
        // extra entries ignored.
        System.arraycopy(other.contexts, 0, contexts, 0, contexts.length);
    }

    public ProbabilityStats copy() {
        // The copy is independent, so later changes to either table leave the other unchanged.
        ProbabilityStats result = new ProbabilityStats(contexts.length);
        result.copyFrom(this);
        return result;
    }
}
