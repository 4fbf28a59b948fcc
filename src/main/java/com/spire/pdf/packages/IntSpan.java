/*
 * Maps a run of consecutive integer indices, beginning at start, to values stored in an array. It
 * writes itself to a PDF array as the start number followed by an array of the widths.
 */
package com.spire.pdf.packages;

public class IntSpan extends Span implements Cloneable {
   public Object duplicate() {
      return this.clone();
   }

   @Override
   public int getStart() {
      return this.start;
   }

   @Override
   public void writeTo(PdfArray destrgd) {
      destrgd.add(new PdfNumber(this.getStart()));
      destrgd.add(new PdfArray(this.widths));
   }

   @Override
   public int valueAt(int index) {
      // The range is inclusive. With start 32 and three widths, getEnd gives 34 and valueAt(33)
      // returns widths[1].
      if(index < this.getStart() || index > this.getEnd()) {
         throw new IllegalArgumentException(StringDecoder.decodeString(""));
      } else {
         return this.widths[index - this.getStart()];
      }
   }

   @Override
   public Span clone() {
      return null;
   }

   @Override
   public int getEnd() {
      // An empty array gives an end one below start, so valueAt rejects every index.
      return this.getStart() + this.widths.length - 1;
   }

   public IntSpan(int start, int[] widths) {
      if(widths == null) {
         throw new NullPointerException(NamedValue4.xorString(""));
      } else {
         this.start = start;
         this.widths = widths;
      }
   }

   private int start;
   private int[] widths;

   @Override
   public Span deepClone() {
      IntSpan span = VariantConverter.castTo(this.duplicate(),IntSpan.class);
      // The widths array is replaced with a copy so the result does not share it with this span.
      span.widths = (int[])this.widths.clone();
      return span;
   }
}
