package com.spire.pdf.packages;

/**
 * Declares converting CurvePointData to a PointPair and accepting CipherParameters.
 */
public abstract interface ElementConverter
{
   public abstract PointPair convert(CurvePointData table);
   public abstract void accept(CipherParameters Visitor);
}
