package com.spire.pdf.packages;

public class TextPair extends ASN1Object {
   private TextString first;
   private TextString second;

   public TextPair(String first, String second) {
      this.first = new TextString(first);
      this.second = new TextString(second);
   }

   private TextPair(PdfArray7 seq) {
      if (seq.size() != 2) {
         throw new IllegalArgumentException(TextMessages.get(""));
      } else {
         this.first = TextString.getInstance(seq.get(0));
         this.second = TextString.getInstance(seq.get(1));
      }
   }

   public static TextPair getInstance(Object obj) {
      if (obj instanceof TextPair) {
         return (TextPair) obj;
      } else {
         return obj != null ? new TextPair(PdfArray7.cast(obj)) : null;
      }
   }

   public String getFirst() {
      return this.first.getString();
   }

   public String getSecond() {
      return this.second.getString();
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList v = new ElementList();
      v.add(this.first);
      v.add(this.second);
      return new DerSequence(v);
   }
}
