/*
 * Reads and writes a record made of a short version followed by 12 bytes, which are written as
 * zeros and skipped on reading.
 */
package com.spire.pdf.packages;

public class VersionRecord extends StreamContent {
   private short version;

   public void setVersion(short value) {
      this.version = value;
   }

   public short getVersion() {
      return this.version;
   }

   @Override
   public void writeContent(PdfWriter2 writer) {
      try {
         // If writing the version fails, the error is printed and the reserved bytes are still
         // written.
         PrimitiveIO.writeShort(writer, this.getVersion());
      } catch (Exception e) {
         e.printStackTrace();
      }

      // 12 reserved bytes follow the version
      writer.write(new byte[12]);
   }

   @Override
   public void readContent(ByteStreamReader reader) {
      try {
         // If reading fails, the error is printed and the previous version is kept.
         this.setVersion(PrimitiveIO.readShort(reader));
      } catch (Exception e) {
         e.printStackTrace();
      }

      reader.readBytes(12);
   }
}
