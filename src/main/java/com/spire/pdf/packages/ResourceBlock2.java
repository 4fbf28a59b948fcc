/*
 * Serializes the record as header then property table; writing emits the header, the body, then
 * seeks back to rewrite the header with the body length, while reading checks the header's fixed
 * fields before sizing the body from it.
 */
package com.spire.pdf.packages;

/**
 * The drawing group's tertiary property table (OfficeArt record type 0xF122, version 3): a header
 * whose instance is the number of properties, then the property table.
 */
public class ResourceBlock2 extends StreamContent {
   private ItemCollection body;
   private RecordHeader header = new RecordHeader();

   public static AttributeMatcher createHeader() {
      AttributeMatcher matcher = new AttributeMatcher();
      matcher.setSecondaryShort((short)3);
      matcher.setIntValue(0xF122);
      return matcher;
   }

   @Override
   public void writeContent(PdfWriter2 writer) {
      this.setHeader(createHeader().build());
      // The property count goes in the header's kind, which readContent hands back to the
      // ItemCollection, so it must be set before the first header write.
      this.getHeader().setKind((short)this.getBody().getItems().size());
      long start = writer.getStream().getPosition();
      this.getHeader().write(writer);
      this.getBody().writeWith(writer);
      long end = writer.getStream().getPosition();
      // Rewrite the header once the body length is known
      writer.getStream().seek(start);
      // end - start spans the 8-byte header plus the body, so subtracting 8 leaves the body alone:
      // a 24-byte body gives 32 - 8 = 24.
      this.getHeader().setTimestamp(end - start - 8L);
      this.getHeader().write(writer);
      // Without this the stream would sit just past the rewritten header, and the next write would
      // overwrite the body.
      writer.getStream().seek(end);
   }

   @Override
   public void readContent(ByteStreamReader reader) {
      if (!AttributeMatcher.readAndMatch(createHeader(), reader)) {
         throw new IllegalStateException(FormatStringCatalog.unscramble(""));
      }
      this.getHeader().read(reader);
      this.setBody(new ItemCollection((int)this.getHeader().getTimestamp(), this.getHeader().getKind()));
      this.getBody().readWith(reader);
   }

   public ItemCollection getBody() {
      return this.body;
   }

   public void setBody(ItemCollection value) {
      this.body = value;
   }

   public RecordHeader getHeader() {
      return this.header;
   }

   public void setHeader(RecordHeader value) {
      this.header = value;
   }
}
