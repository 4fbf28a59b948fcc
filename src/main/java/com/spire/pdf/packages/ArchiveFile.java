/*
 * Packs several PDF objects into one stream. writeObject serializes each object into an internal
 * buffer and records its start position against its object number. writeTo then emits "number
 * position" pairs, stores where the pairs end under "First", appends the buffered bytes and writes
 * the whole as a stream. Every writeObject call must come before writeTo, which builds the body
 * once from the current table and buffer.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.security.PdfSecurity;

public class ArchiveFile extends PdfStream {
   private ByteBuffer2 buffer2;
   /**
    * Keyed by byte position with the object number as value, so the pairs come out in the order
    * the objects sit in the buffer.
    */
   private SortedList2 objectTable;
   private PdfDocumentBase document;
   private PdfWriter stream;
   private BufferedTextWriter compressedStream;

   public int getObjectCount() {
      return this.objectTable.getCount();
   }

   @Override
   public void writeTo(PdfWriter writer) {
      ByteBuffer2 output = new ByteBuffer2((int)this.buffer2.remaining() + 100);
      try {
         BufferedTextWriter textWriter = this.compressedStream = new BufferedTextWriter(output);
         try {
            try {
               // Each of the three steps prints and swallows its own exception, so a failure
               // leaves a partial or empty body but writeTo still completes.
               this.flattenFilter();
            } catch (Exception e) {
               e.printStackTrace();
            }

            this.compressedStream.noOp();
            // Recorded positions count from the start of buffer2, which is appended right after
            // this point, so a reader adds this value to each recorded position.
            this.setItem("First", new PdfNumber(this.compressedStream.getStream().getPosition()));

            try {
               this.removeLzwFilter();
            } catch (Exception e) {
               e.printStackTrace();
            }

            this.compressedStream.noOp();

            try {
               this.setBytes(output.toByteArray());
            } catch (Exception e) {
               e.printStackTrace();
            }
         } finally {
            textWriter.flush();
         }
      } finally {
         output.close();
      }

      this.setItem("", new PdfNumber(this.objectTable.getCount()));
      this.setItem("Type", new PdfName2(TimeKinds.unscrambleText("")));
      super.writeTo(writer);
   }

   public int getObjectOffset(long objNum) {
      // Returns the index in the table of the entry whose value is objNum, which is not a byte
      // position.
      return this.objectTable.indexOfValue(objNum);
   }

   public void writeObject(PdfObject2 obj, XrefEntry2 reference) {
      // The position is read before writing, so it marks where the object's bytes begin.
      long position = this.stream.getPosition();
      this.objectTable.put(position, reference.objectNumber);
      PdfSecurity security = this.document.getSecurity();
      boolean enabled = security.hasCustomPermissions();
      // objects inside the stream are written without their own encryption
      security.setEncryptionEnabled(false);
      obj.writeTo(this.stream);
      security.setEncryptionEnabled(enabled);
      this.stream.setTitle("\r\n");
   }

   // Writes one "objectNumber offset" pair per stored entry.
   private void flattenFilter() {
      Object[] keys = this.objectTable.getKeyArray();
      int count = keys.length;

      for(int i = 0; i < count; ++i) {
         Object key;
         if ((key = keys[i]) != null) {
            long offset = (Long)key;
            this.compressedStream.writeObject(this.objectTable.getValueByKey(offset));
            this.compressedStream.writeString(" ");
            this.compressedStream.printLong(offset);
            this.compressedStream.writeString("\r\n");
         }
      }

   }

   private void removeLzwFilter() {
      byte[] data = this.buffer2.toByteArray();
      this.compressedStream.getStream().write(data, 0, data.length);
   }

   public ArchiveFile(PdfDocumentBase document) {
      if (document == null) {
         throw new NullPointerException("document");
      } else {
         this.document = document;
         this.buffer2 = new ByteBuffer2(1000);
         this.stream = new PdfStreamWriter4(this.buffer2);
         this.stream.setDocument(this.document);
         this.objectTable = new SortedList2(16);
      }
   }
}
