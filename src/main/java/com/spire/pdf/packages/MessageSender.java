/*
 * Sends one encoded request over a connection and wraps the reply. sendRequest builds a fresh
 * RequestEncoder from the stored collaborators, writes its encoding to the connection's output
 * stream and closes that stream. It returns a PdfDocument that reads the response with the same
 * encoder and the connection's signature.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class MessageSender {
   private TransformData policy;
   private ThreePartText serializer;
   private IdArray channel;
   private ResourceData keyStore;
   private CompactDate cookieSource;
   private CompactDate tokenSource;
   private static final byte[] ZERO_BYTES = new byte[] { 0 };

   private RequestEncoder buildEncoder() {
      // Each call builds a new encoder, so no encoder state is shared between requests.
      TaggedObject header = new TaggedObject(41, ZERO_BYTES);
      return new RequestEncoder(header, this.channel, this.policy, this.serializer, this.keyStore, this.cookieSource, this.tokenSource);
   }

   public PdfDocument sendRequest(CipherOutput2 connection) throws SendException {
      try {
         RequestEncoder encoder = this.buildEncoder();
         OutputStream stream = connection.getOutputStream();
         stream.write(encoder.getEncoded(""));
         stream.close();
         return new PdfDocument(new ResponseReader(encoder, connection.getSignature()));
      } catch (Exception e) {
         // Any failure, from encoding, writing or reading setup, is rethrown as SendException with
         // the prefixed message and the original as cause.
         throw new SendException(ErrorMessages36.getPrefix("") + e.getMessage(), e);
      }
   }

   public MessageSender(IdArray channel, TransformData policy, ThreePartText serializer, ResourceData keyStore, CompactDate cookieSource, CompactDate tokenSource) {
      this.channel = channel;
      this.policy = policy;
      this.serializer = serializer;
      this.keyStore = keyStore;
      this.cookieSource = cookieSource;
      this.tokenSource = tokenSource;
   }
}
