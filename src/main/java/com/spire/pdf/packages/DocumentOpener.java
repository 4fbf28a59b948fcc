/*
 * Opens a document by taking the source's buffered bytes, pairing them with its descriptor as
 * BinaryData and passing that to the loader. Parse and I/O failures are rethrown as PdfException7
 * with the cause kept.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class DocumentOpener {
   private final DocumentLoader loader;

   public PdfDocument3 open(InputSource source) throws PdfException7 {
      try {
         byte[] rawData = source.getChunks().getBuffer().getBytes("");
         BinaryData byteWrap = new BinaryData(source.getDescriptor(), rawData);
         return this.loader.load(byteWrap, true);
      } catch (ParseFailure e) {
         throw new PdfException7(ChunkBuffer.decodeXor(""), e);
      } catch (IOException e) {
         throw new PdfException7(IoErrorText.decode(""), e);
      }
   }

   public DocumentOpener(DocumentLoader loader) {
      this.loader = loader;
   }
}
