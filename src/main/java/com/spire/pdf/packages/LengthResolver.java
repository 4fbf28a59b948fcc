package com.spire.pdf.packages;

/**
 * A shape guide formula: it works out its value from the values of the guides it names, which
 * the lookup gives.
 */
public interface LengthResolver {
    /**
     * The values of other guides come through the lookup, not as arguments.
     */
    double resolve(EntryLookup lookup);
}
