package com.spire.pdf.packages;

/**
 * What holds the bytes of a {@link TypedRange}: the range names a start and a length in it and
 * keeps it as its owner, while the values themselves stay where they are.
 */
public interface ValueContainer {
}
