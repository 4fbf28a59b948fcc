/*
 * Declares a step that evaluates a PointPair into CurvePointData and, separately, applies a
 * CurveSegment.
 */
package com.spire.pdf.packages;

public interface CurveProcessor {
  public abstract CurvePointData evaluate(PointPair pointpair);

  public abstract void apply(CurveSegment curvesegment);
}
