package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * Diffie-Hellman domain parameters as PKCS #3 encodes them: a sequence of the prime, the
 * generator and, optionally, the length in bits of the private value.
 */
public class DhParamsHolder extends ASN1Object {
   private Asn1Integer prime;
   private Asn1Integer generator;
   private Asn1Integer length;

   public static DhParamsHolder of(Object obj) {
      return obj instanceof DhParamsHolder ? (DhParamsHolder) obj : (obj != null ? new DhParamsHolder(PdfArray7.cast(obj)) : null);
   }

   public DhParamsHolder(BigInteger prime, BigInteger generator, int length) {
      this.prime = new Asn1Integer(prime);
      this.generator = new Asn1Integer(generator);
      this.length = length != 0 ? new Asn1Integer(length) : null;
   }

   private DhParamsHolder(PdfArray7 sequence) {
      Enumeration elements = sequence.getEnumeration();
      this.prime = Asn1Integer.getInstance(elements.nextElement());
      this.generator = Asn1Integer.getInstance(elements.nextElement());
      this.length = elements.hasMoreElements() ? Asn1Integer.getInstance(elements.nextElement()) : null;
   }

   public BigInteger getPrime() {
      return this.prime.getValue();
   }

   public BigInteger getGenerator() {
      return this.generator.getValue();
   }

   /** The private value's length in bits, or null when the parameters leave it out. */
   public BigInteger getLength() {
      return this.length == null ? null : this.length.getValue();
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList elements = new ElementList();
      elements.add(this.prime);
      elements.add(this.generator);
      if (this.length != null) {
         elements.add(this.length);
      }
      return new EncodedArray(elements);
   }
}
