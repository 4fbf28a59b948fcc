/*
 * Parses a record that must carry no payload: a non-zero length fails, otherwise a new MagicHeader
 * is returned.
 */
package com.spire.pdf.packages;

public class EmptyCodec extends ByteRecord2 {
   @Override
   public BaseHeader parse(BinaryStream stream) {
      if(this.length != 0) {
         throw new DecodeFailureException(ImageDataWriter.unscramble(""));
      } else {
         return new MagicHeader();
      }
   }

   @Override
   public int getSize() {
      return 1229278788;
   }
}
