package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * PdfDocument: wraps a parsed document and writes it out through a data filter.
 */
public class PdfDocument {

   private ResponseReader document;

   /**
    * Gets the wrapped document.
    * 
    * @return the wrapped <code>ResponseReader</code>
    */
   public ResponseReader getDocument() {
      return document;
   }

   public TransformData getPageTree() {
      return document.getInner().getTransform();
   }

   /**
    * Creates instance of PdfDocument, based on an already parsed document
    * 
    * @param document
    *            the parsed document
    */
   public PdfDocument(ResponseReader document) {
      this.document = document;
   }

   /**
    * Writes the document to the filter's output stream and passes the
    * document data to the filter
    * 
    * @param sendFilter
    *            filter receiving the document
    * @return the result of the filter's processing
    * @throws SendException
    *             if the output fails
    */
   public boolean saveTo(DataFilter sendFilter)
           throws SendException {
      OutputStream outputStream = null;
      try {
         outputStream = sendFilter.getOutputStream();
         outputStream.write( document. getInner().getEncoded(""));
         outputStream.close();
         return sendFilter.processBytes(document.getData());
      } catch (Exception ex) {
         throw new SendException(ResourceStrings
                 .decodeString("")
                 + ex.getMessage(), ex);
      }
   }

   private static ResponseReader parseDocument(byte[] data) throws IOException {
      try {
         return ResponseReader.getInstance(data);
      } catch (ClassCastException cce) {
         throw new PdfIOException(MessageText.decode("")
                 + cce.getMessage(), cce);
      } catch (IllegalArgumentException iae) {
         throw new PdfIOException(ResourceStrings.decodeString("")
                 + iae.getMessage(), iae);
      } catch (ContentException pe) {
         if (pe.getCause() instanceof IOException)
            throw ((IOException) pe.getCause());
         throw new PdfIOException(MessageText.decode("")
                 + pe.getMessage(), pe);
      }
   }

   /**
    * Parses the document from the given bytes.
    * 
    * @param data
    *            encoded document content
    * @throws IOException
    *             if the data cannot be parsed or read
    */
   public PdfDocument(byte[] data) throws IOException {
      this(parseDocument(data));
   }
}
