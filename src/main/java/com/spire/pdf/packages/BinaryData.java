package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BinaryData implements PdfObjectProvider, WritableContent {
   private final byte[] data;
   private final AlgorithmId contentType;


   public BinaryData(byte[] data_0) {
      this(new AlgorithmId(AlgorithmIds.DATA.getIdentifier()), data_0);
   }

   public BinaryData(AlgorithmId contentType_0, byte[] data_1) {
      this.contentType = contentType_0;
      this.data = data_1;
   }

   @Override
   public Object getValue() {
      return ByteArrays.copy(this.data);
   }

   @Override
   public AlgorithmId getDescriptor() {
      return this.contentType;
   }

   @Override
   public InputStream openStream() {
      return new ByteArrayInputStream(this.data);
   }

   @Override
   public void writeTo(OutputStream output) throws IOException, StreamException {
      output.write(this.data);
   }
}
