/*
 * Reads and writes a record made of a fixed attribute header, a RecordHeader of entries and an
 * unsigned stream length, in that order.
 */
package com.spire.pdf.packages;

public class PdfLongRecord extends StreamContent {
   public long streamLength;
   public RecordHeader entries = new RecordHeader();

   @Override
   public void readContent(ByteStreamReader reader) {
      try {
         // A header that does not match the default pattern raises an exception here. That
         // exception is caught and printed, and reading then goes on with the entries.
         if (!AttributeMatcher.readAndMatch(createDefault(), reader)) {
            throw new Exception(ExceptionText.getMessage(""));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.entries.read(reader);

      try {
         this.streamLength = AttributeNameTable.readUnsignedInt(reader);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void writeContent(PdfWriter2 writer) {
      // The entries are rebuilt from the default pattern before writing, so whatever was read in
      // is replaced by that fixed header.
      this.entries = createDefault().build();
      this.entries.write(writer);

      try {
         AttributeNameTable.writeUnsignedInt(writer, this.streamLength);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static AttributeMatcher createDefault() {
      AttributeMatcher matcher = new AttributeMatcher();
      matcher.setSecondaryShort((short)0);
      matcher.setPrimaryShort((short)0);
      matcher.setIntValue(61456);
      matcher.setLongValue(4L);
      return matcher;
   }
}
