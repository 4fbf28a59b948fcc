/*
 * Encodes the payload through a stream supplied by the KeyWrapper, then packages the captured
 * bytes with the wrapper's key info into an EncryptedPrivateKey.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PayloadSerializer {
  private Payload payload;
  
  public PayloadSerializer(Payload payload) {
    this.payload = payload;
  }
  
  public EncryptedPrivateKey serialize(KeyWrapper transform) {
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      OutputStream outputStream = transform.wrap(byteArrayOutputStream);
      outputStream.write(this.payload.getEncoded());
      // Closing before toByteArray lets the wrapping stream write any pending bytes, so the
      // captured output is complete.
      outputStream.close();
      return new EncryptedPrivateKey(new DigestInfo(transform.getKeyInfo(), byteArrayOutputStream.toByteArray()));
    } catch (IOException e) {
      // An IOException is turned into an unchecked IllegalStateException.
      throw new IllegalStateException(WrappedException3.unscrambleText(""));
    } 
  }
}
