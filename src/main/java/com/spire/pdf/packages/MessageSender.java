package com.spire.pdf.packages;

import java.io.OutputStream;

public class MessageSender {
   private SecurityPolicy policy;
   private ThreePartText serializer;
   private Channel channel;
   private KeyStore2 keyStore;
   private CompactDate cookieSource;
   private CompactDate tokenSource;
   private static final byte[] ZERO_BYTES = new byte[] { 0 };

   private RequestEncoder buildEncoder() {
      RequestHeader header = new RequestHeader(41, ZERO_BYTES);
      return new RequestEncoder(header, this.channel, this.policy, this.serializer, this.keyStore, this.cookieSource, this.tokenSource);
   }

   public ResponseWrapper sendRequest(Connection connection) throws SendException {
      try {
         RequestEncoder encoder = this.buildEncoder();
         OutputStream stream = connection.getOutputStream();
         stream.write(encoder.encode(""));
         stream.close();
         return new ResponseWrapper(new ResponseReader(encoder, connection.getInputStream()));
      } catch (Exception e) {
         throw new SendException(ErrorMessages36.getPrefix("") + e.getMessage(), e);
      }
   }

   public MessageSender(Channel channel, SecurityPolicy policy, ThreePartText serializer, KeyStore2 keyStore, CompactDate cookieSource, CompactDate tokenSource) {
      this.channel = channel;
      this.policy = policy;
      this.serializer = serializer;
      this.keyStore = keyStore;
      this.cookieSource = cookieSource;
      this.tokenSource = tokenSource;
   }
}
