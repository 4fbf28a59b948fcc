/*
 * Compresses data written to a wrapped stream through an inner deflater that is built on the base
 * stream.
 */
package com.spire.pdf.packages;

public class DeflaterStream2 extends CompressingStreamBase
{
   //#region Fields
   private DeflaterStream deflater = new DeflaterStream(baseStream, 0);

   //#endregion

   //#region Constructors
   public DeflaterStream2(StreamBase stream)
   {
      super(stream);
   }
   //#endregion

   //#region Overrides
   @Override
   public void write(byte[] buffer, int offset, int count)
   {
      // Each write is followed at once by a flush and a finish of the inner deflater; an exception
      // from finish is printed and not passed to the caller.
      this.deflater.write(buffer, offset, count);
      this.deflater.flush();
      try {
         this.deflater.finish();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   //#endregion
}
