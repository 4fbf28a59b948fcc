/*
 * Integer value reporting kind 19 that, during transfer, hands its value to the stream's
 * setFillRule before the parent encodes it.
 */
package com.spire.pdf.packages;

public final class TaggedInteger extends IntegerValue2 {
   @Override
   public int getKind() {
      return 19;
   }

   @Override
   public void transferTo(EncoderStream stream, EncodingContext context, int tagType) throws EncodingException {
      stream.setFillRule(this.value);
      super.transferTo(stream, context, tagType);
   }

   public TaggedInteger() {
   }

   public TaggedInteger(int v) {
      this.value = v;
   }
}
