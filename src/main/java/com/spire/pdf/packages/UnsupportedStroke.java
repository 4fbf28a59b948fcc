package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.Stroke;

/**
 * Any attempt to stroke a shape through this object throws NotSupportedException2.
 */
public final class UnsupportedStroke implements Stroke {

  // Stroking through this object is not supported.
  @Override
  public Shape createStrokedShape(Shape p) {
    NotSupportedException2 notSupported2 = new NotSupportedException2(StringResources.get(""));
    throw notSupported2;
  }
}
