/*
 * Holds the three parts of a TLS certificate request: certificate type codes, an optional list of
 * signature algorithms, and the distinguished names of accepted authorities. encode writes them in
 * wire order. The type list has a one-byte count, the algorithm list is written only when present,
 * and the names go in a block with a two-byte total length, each name inside it carrying its own
 * two-byte length. parse reads the same layout back and uses the context to decide whether an
 * algorithm list follows.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class CertificateRequest
{
  public short[] certificateTypes;
  public Vector supportedSignatureAlgorithms;
  public Vector certificateAuthorities;

  public CertificateRequest(short[] certificateTypes, Vector supportedSignatureAlgorithms, Vector certificateAuthorities)
  {
    this.certificateTypes = certificateTypes;
    this.supportedSignatureAlgorithms = supportedSignatureAlgorithms;
    this.certificateAuthorities = certificateAuthorities;
  }

  public short[] getCertificateTypes() {
    return this.certificateTypes;
  }

  public Vector getSupportedSignatureAlgorithms() {
    return this.supportedSignatureAlgorithms;
  }

  public Vector getCertificateAuthorities() {
    return this.certificateAuthorities;
  }

  public void encode(OutputStream output)
    throws IOException
  {
    // A null or empty type list is written as a single zero count byte, so parse reads it back as
    // an empty array, not null.
    if ((this.certificateTypes == null) || (this.certificateTypes.length == 0)) {
      ByteReader4.writeUint8(0, output);

    }
    else
    {
      ByteReader4.writeUint8ArrayWithUint8Length(this.certificateTypes, output);
    }

    // Nothing is written for a null list, and parse decides from the context alone whether one
    // follows, so both sides must agree on that context.
    if (this.supportedSignatureAlgorithms != null)
    {
      ByteReader4.encodeSupportedSignatureAlgorithms(this.supportedSignatureAlgorithms, false, output);
    }

    if ((this.certificateAuthorities == null) || (this.certificateAuthorities.isEmpty()))
    {
      ByteReader4.writeUint16(0, output);
    }
    else {
      // The encodings are gathered first because the total length has to be written before any
      // entry.
      Vector derEncodings = new Vector(this.certificateAuthorities.size());
      int totalLength = 0;
      int i = 0; for (int l = this.certificateAuthorities.size(); i < l; i++) {
        Algorithm distinguishedName = (Algorithm)this.certificateAuthorities.elementAt(i);
        byte[] derEncoding = distinguishedName.getEncoded("");
        derEncodings.addElement(derEncoding);
        // each entry carries a 2-byte length prefix
        totalLength += derEncoding.length + 2;
      }

      // The total must fit the 16-bit length field; for example names of 100 and 200 bytes give
      // 102 + 202 = 304.
      ByteReader4.checkUint16(totalLength);
      ByteReader4.writeUint16(totalLength, output);

      int j = 0; for (int l = derEncodings.size(); j < l; j++) {
        byte[] derEncoding = (byte[])(byte[])derEncodings.elementAt(j);
        ByteReader4.writeOpaque16(derEncoding, output);
      }
    }
  }

  public static CertificateRequest parse(TlsContext context, InputStream input)
    throws IOException
  {
    // The count is one unsigned byte, so at most 255 types can be read.
    int numTypes = ByteReader4.readUint8(input);
    short[] certificateTypes = new short[numTypes];
    int i = 0; for (int l = certificateTypes.length; i < l; i++) {
      certificateTypes[i] = ByteReader4.readUint8(input);
    }

    Vector supportedSignatureAlgorithms = null;
    if (ByteReader4.supportsSignatureAlgorithms(context))
    {
      supportedSignatureAlgorithms = ByteReader4.parseSupportedSignatureAlgorithms(false, input);
    }

    Vector certificateAuthorities = new Vector();
    // The whole authorities block is read up front, then split from memory one length-prefixed DER
    // entry at a time until it is drained.
    byte[] certAuthData = ByteReader4.readOpaque16(input);
    ByteArrayInputStream bis = new ByteArrayInputStream(certAuthData);

    while (bis.available() > 0) {
      byte[] derEncoding = ByteReader4.readOpaque16(bis);
      certificateAuthorities.addElement(Algorithm.getInstance(ByteReader4.readDerObject(derEncoding)));
    }

    // The authorities vector is never null here, though it may be empty, while the algorithm list
    // is null whenever the context does not support it.
    return new CertificateRequest(certificateTypes, supportedSignatureAlgorithms, certificateAuthorities);
  }
}
