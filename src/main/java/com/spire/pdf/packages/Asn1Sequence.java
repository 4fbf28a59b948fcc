/*
 * Holds six header parts of a sequence and serializes them behind a 0x30 lead byte. writeContent
 * emits version, extensions, validity, subject, public key and issuer in that fixed order, and
 * readContent consumes them in the same order, so the two methods must change together. Each part
 * is created at construction or at field initialization, so reading into a fresh instance fills
 * existing objects in place.
 */
package com.spire.pdf.packages;

/**
 * Asn1 sequence
 */
public class Asn1Sequence extends StreamContent {
  public void setVersion(StreamHeader2 value) {
    version = value;
  }

  /**
   * Version and extensions are created at their field declarations, and these four fill the rest,
   * so every getter returns a non-null part until a setter replaces it.
   */
  public Asn1Sequence() {
    validity = new StreamHeader2();
    subject = new StreamHeader2();
    publicKey = new StreamHeader2();
    issuer = new StreamHeader2();
  }


  public StreamHeader2 getVersion() {
    return version;
  }

  public void setValidity(StreamHeader2 value) {
    validity = value;
  }

  public StreamHeader2 getPublicKey() {
    return publicKey;
  }

  public void setSubject(StreamHeader2 value) {
    subject = value;
  }

  public StreamHeader2 getSubject() {
    return subject;
  }

  public void setExtensions(StreamHeader2 value) {
    extensions = value;
  }

  @Override
  public void writeContent(PdfWriter2 writer) {
    // 0x30 marks the start of the sequence, and readContent checks for the same byte before it
    // reads the parts.
    writer.writeByte((byte) 0x30);
    getVersion().writeWith(writer);
    getExtensions().writeWith(writer);
    getValidity().writeWith(writer);
    getSubject().writeWith(writer);
    getPublicKey().writeWith(writer);
    getIssuer().writeWith(writer);


  }

  public void setIssuer(StreamHeader2 value) {
    issuer = value;
  }

  public void setPublicKey(StreamHeader2 value) {
    publicKey = value;
  }

  public StreamHeader2 getValidity() {
    return validity;
  }

  @Override
  public void readContent(ByteStreamReader reader) {
    if (reader.readByteRaw() != 0x30)
      try {
        throw new Exception(ErrorMessages.get(""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    getVersion().readWith(reader);
    getExtensions().readWith(reader);
    getValidity().readWith(reader);
    getSubject().readWith(reader);
    getPublicKey().readWith(reader);
    getIssuer().readWith(reader);

  }

  public StreamHeader2 getIssuer() {
    return issuer;
  }

  public StreamHeader2 getExtensions() {
    return extensions;
  }

  private StreamHeader2 version = new StreamHeader2();
  private StreamHeader2 issuer;
  private StreamHeader2 validity;
  private StreamHeader2 subject;
  private StreamHeader2 publicKey;
  private StreamHeader2 extensions = new StreamHeader2();
}
