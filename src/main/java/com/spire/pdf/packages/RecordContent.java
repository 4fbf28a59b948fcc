/*
 * Reads and writes a record made of a RecordHeader followed by one long value. Reading first
 * matches the stream against the pattern from createHeader, then reads the header and the value.
 * Writing emits the header and value in the same order, so both sides must stay in step.
 */
package com.spire.pdf.packages;

public class RecordContent extends StreamContent {
   public RecordHeader header = new RecordHeader();
   public long value;

   /**
    * Builds a new matcher on each call, so separate reads never share matcher state.
    */
   public static AttributeMatcher createHeader() {
      AttributeMatcher settings = new AttributeMatcher();
      settings.setSecondaryShort((short)0);
      settings.addSecondaryShort((short)15);
      settings.setPrimaryShort((short)0);
      settings.setIntValue(61453);
      settings.setLongValue(4L);
      return settings;
   }

   @Override
   public void readContent(ByteStreamReader reader) {
      try {
         // A mismatch is reported only by a printed stack trace, and reading goes on to the header
         // anyway.
         if (!AttributeMatcher.readAndMatch(createHeader(), reader)) {
            throw new Exception(KeyStrings.decode(""));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.header.read(reader);

      try {
         this.value = AttributeNameTable.readValue(reader);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void writeContent(PdfWriter2 writer) {
      this.header.write(writer);

      try {
         AttributeNameTable.write(writer, this.value);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
