/*
 * Holds an ordered pair of name objects. It can be built from two strings or from a two-element
 * sequence, and encodes back to a two-element sequence with the first item before the second, so
 * parsing and encoding use the same order.
 */
package com.spire.pdf.packages;

public class TextPair extends ASN1Object {
   private NameObject first;
   private NameObject second;

   public TextPair(String first, String second) {
      this.first = new NameObject(first);
      this.second = new NameObject(second);
   }

   private TextPair(PdfArray7 seq) {
      // A sequence of any other size throws IllegalArgumentException before either field is set.
      if (seq.size() != 2) {
         throw new IllegalArgumentException(TextMessages.get(""));
      } else {
         this.first = NameObject.getInstance(seq.get(0));
         this.second = NameObject.getInstance(seq.get(1));
      }
   }

   /**
    * Returns the same instance when given one, null for null, and otherwise casts the input to a
    * sequence and parses it.
    */
   public static TextPair getInstance(Object obj) {
      if (obj instanceof TextPair) {
         return (TextPair) obj;
      } else {
         return obj != null ? new TextPair(PdfArray7.cast(obj)) : null;
      }
   }

   public String getFirst() {
      return this.first.getText();
   }

   public String getSecond() {
      return this.second.getText();
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList v = new ElementList();
      v.add(this.first);
      v.add(this.second);
      return new EncodedArray(v);
   }
}
