package com.spire.pdf.packages;

import java.io.OutputStream;

public class EncodedStreamWriter {
   private ResourceLookup2 streamFactory;

   public KeyDerivationParams writeAndRead(char[] formFieldName, byte[] formFieldValue) throws TransportException {
      StreamHandle streamRef;
      try {
         streamRef = this.streamFactory.resolve(formFieldName);
         OutputStream writer = streamRef.getOutputStream();
         writer.write(formFieldValue);
         writer.close();
      } catch (Exception ex) {
         throw new TransportException(TextTransform.applyMask("") + ex.getMessage(), ex);
      }
      AlgorithmId2 algorithm = streamRef.getAlgorithm();
      AlgorithmIdentifier2 algId = new AlgorithmIdentifier2(this.streamFactory.getEncoding(), streamRef.getParameters());
      ParseRoot parser = ParseRoot.parse(algorithm.getEncoded());
      KeyDerivationParams info = new KeyDerivationParams(algId, parser.getSalt(), parser.getIterations().intValue());
      return info;
   }

   public EncodedStreamWriter(ResourceLookup2 streamFactory) {
      this.streamFactory = streamFactory;
   }
}
