/*
 * Pairs an accessor for an untyped value with a setter taking a StreamBase.
 */
package com.spire.pdf.packages;

public interface PdfValueHolder {
      Object getValue();
      void setValue(StreamBase stream);
}
