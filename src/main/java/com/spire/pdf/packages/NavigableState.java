package com.spire.pdf.packages;

/**
 * A position that can be moved along a sequence of states: forward while there are more, back to
 * the start, and copied or released.
 */
public interface NavigableState extends DeepCloneable, Disposable {
    /** Whether a state follows this one. */
    boolean hasMore();

    /** Whether a state comes before this one. */
    boolean hasPrevious();

    /** Moves to the next state, returning it (or null when there is none). */
    NavigableState next();

    /** Moves back to the first state, returning it. */
    NavigableState rewind();
}
