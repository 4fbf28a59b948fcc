/*
 * Pairs a PdfObject2 with an int index that starts at zero; both fields are public and can be
 * changed directly.
 */
package com.spire.pdf.packages;

public class ObjectState {
   public int index;
   public PdfObject2 object;

   public ObjectState(PdfObject2 obj) {
      this.object = obj;
      this.index = 0;
   }
}
