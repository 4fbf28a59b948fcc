package com.spire.pdf.packages;

/**
 * A segment of a path (a line or a curve) as SegmentList holds them: it splits at a horizontal
 * line into the parts below and above it (ArrayPair), or gives null where it does not cross it.
 */
public interface SvgSegment {
    /**
     * An implementation returns null, not an empty pair, when there is no crossing.
     */
    ArrayPair split(float y);
}
