package com.spire.pdf.packages;

/**
 * The places where a curve crosses a horizontal line, as found by {@link CurveShape#findCrossings(float)}.
 */
public class CrossingResult
{
}
