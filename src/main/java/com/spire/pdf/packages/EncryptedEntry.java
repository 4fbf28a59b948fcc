/*
 * Models a four-element ASN.1 sequence of an integer, an AlgorithmId2, a ContentEnvelope and an
 * octet string. The private constructor reads the elements at index 0 to 3, and toASN1Primitive
 * writes them back in the same order, so a parsed entry re-encodes in its original order. The
 * public constructor sets the integer to 0 and wraps the raw bytes as the octet string.
 */
package com.spire.pdf.packages;

public class EncryptedEntry extends ASN1Object {
   private Asn1OctetString signature;
   private Asn1Integer serial;
   private ContentEnvelope algorithm;
   private AlgorithmId2 keyInfo;

   public byte[] getSignatureBytes() {
      return this.signature.getOctets();
   }

   public static EncryptedEntry wrap(PdfValueBase value, boolean explicit) {
      return wrap(PdfArray7.fromContent(value, explicit));
   }

   private EncryptedEntry(PdfArray7 sequence) {
      // Element 0 is cast directly, so anything other than an Asn1Integer there throws
      // ClassCastException; the other three go through getInstance.
      this.serial = (Asn1Integer)sequence.get(0);
      this.keyInfo = AlgorithmId2.getInstance(sequence.get(1));
      this.algorithm = ContentEnvelope.getInstance(sequence.get(2));
      this.signature = Asn1OctetString.getInstance(sequence.get(3));
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList elements = new ElementList();
      elements.add(this.serial);
      elements.add(this.keyInfo);
      elements.add(this.algorithm);
      elements.add(this.signature);
      return new EncodedArray(elements);
   }

   public static EncryptedEntry wrap(Object obj) {
      // An existing instance is returned as is and null gives null; anything else is cast to a
      // sequence and parsed.
      return obj instanceof EncryptedEntry?(EncryptedEntry)obj:(obj != null?new EncryptedEntry(PdfArray7.cast(obj)):null);
   }

   public Asn1Integer getSerial() {
      return this.serial;
   }

   public EncryptedEntry(AlgorithmId2 keyInfo, ContentEnvelope algorithm, byte[] signature) {
      this.serial = new Asn1Integer(0L);
      this.keyInfo = keyInfo;
      this.algorithm = algorithm;
      this.signature = new OctetStringValue(signature);
   }

   public ContentEnvelope getAlgorithm() {
      return this.algorithm;
   }

   public AlgorithmId2 getKeyInfo() {
      return this.keyInfo;
   }
}
