/*
 * Wraps a two- or three-element PdfArray7 as an ASN.1 object, reading element 0 as an Asn1Integer,
 * element 1 as a DateValue and optional element 2 as a cached TaggedSet.
 */
package com.spire.pdf.packages;

public class TaggedSequence extends ASN1Object {
   public TaggedSet cachedValue;
   public PdfArray7 sequence;

   public DateValue getKey() {
      return DateValue.from(this.sequence.get(1));
   }

   public static TaggedSequence wrap(Object obj) {
      // Returns a TaggedSequence as is and null as null; other objects are cast and size-checked.
      return obj instanceof TaggedSequence?(TaggedSequence)obj:(obj != null?new TaggedSequence(PdfArray7.cast(obj)):null);
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      return this.sequence;
   }

   public TaggedSet getValue() {
      // the optional third element is decoded lazily
      if(this.cachedValue == null && this.sequence.size() == 3) {
         this.cachedValue = TaggedSet.getInstance(this.sequence.get(2));
      }

      return this.cachedValue;
   }

   private TaggedSequence(PdfArray7 sequence) {
      // Sizes outside 2 to 3 throw, so the fixed indexes 0, 1 and 2 used by the getters stay
      // valid.
      if(sequence.size() >= 2 && sequence.size() <= 3) {
         this.sequence = sequence;
      } else {
         throw new IllegalArgumentException(MessageCatalog4.getString("") + sequence.size());
      }
   }

   public Asn1Integer getName() {
      return Asn1Integer.getInstance(this.sequence.get(0));
   }

   public boolean isTagged() {
      return this.sequence.size() == 3;
   }
}
