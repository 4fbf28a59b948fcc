/*
 * Writes a value to the stream resolved for a name, then builds KdfParameters from that stream's
 * handle. The identifier combines the factory's encoding with the handle's MAC, and the digest and
 * serial number come from the parsed algorithm parameters, with the serial number narrowed to int.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class EncodedStreamWriter {
   private ResourceLookup2 streamFactory;

   public KdfParameters writeAndRead(char[] formFieldName, byte[] formFieldValue) throws TransportException {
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
      AlgorithmIdentifier2 algId = new AlgorithmIdentifier2(this.streamFactory.getEncoding(), streamRef.getMac());
      ParseRoot parser = ParseRoot.getInstance(algorithm.getParameters());
      KdfParameters info = new KdfParameters(algId, parser.getDigest(), parser.getSerialNumber().intValue());
      return info;
   }

   public EncodedStreamWriter(ResourceLookup2 streamFactory) {
      this.streamFactory = streamFactory;
   }
}
