/*
 * Reads and writes a record made of a fixed magic header followed by a body of items; the header
 * carries the item count and the body's byte length. Writing first emits the header with no
 * length, writes the body, then seeks back to rewrite the header with the measured length. Reading
 * checks the magic first and sizes the body from the header.
 */
package com.spire.pdf.packages;

public class LengthPrefixedSequence extends StreamContent {
   private ItemCollection body;
   private RecordHeader header = new RecordHeader();

   @Override
   public void writeContent(PdfWriter2 writer) {
      // The header is rebuilt from the magic on every write, which replaces any header that was
      // read or set earlier.
      this.setHeader(createMagicHeader().build());
      this.getHeader().setKind((short)this.getBody().getItems().size());
      long start = writer.getStream().getPosition();
      this.getHeader().write(writer);
      this.getBody().writeWith(writer);
      long end = writer.getStream().getPosition();
      // Rewrite the header once the body length is known
      writer.getStream().seek(start);
      // The stored length counts every byte after the first 8 from start; for example, start 100
      // and end 140 store 32.
      this.getHeader().setTimestamp(end - start - 8L);
      this.getHeader().write(writer);
      writer.getStream().seek(end);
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

   public static AttributeMatcher createMagicHeader() {
      AttributeMatcher magic = new AttributeMatcher();
      magic.setSecondaryShort((short)3);
      magic.setIntValue(61451);
      return magic;
   }

   @Override
   public void readContent(ByteStreamReader reader) {
      boolean matched = false;
      try {
         matched = AttributeMatcher.readAndMatch(createMagicHeader(), reader);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // A failure inside readAndMatch is printed and treated as a mismatch, so it still ends in
      // this exception.
      if (!matched) {
         throw new IllegalStateException(FormatStringCatalog.unscramble(""));
      }

      this.getHeader().readWith(reader);
      long length = this.getHeader().getTimestamp();
      int count = this.getHeader().getKind();
      if (length < 0L || length > Integer.MAX_VALUE || count < 0) {
         throw new IllegalStateException("Invalid record length or item count");
      }

      this.setBody(new ItemCollection((int)length, this.getHeader().getKind()));
      this.getBody().readWith(reader);
   }

   public ItemCollection getBody() {
      return this.body;
   }
}
