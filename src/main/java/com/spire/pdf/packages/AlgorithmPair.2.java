/*
 * Holds an algorithm identifier paired with a bit string and converts it to and from a two-element
 * DER sequence. getInstance reuses an existing AlgorithmPair or reads element 0 and element 1 of a
 * sequence. fromParts does the same for tagged content. toPrimitive writes the two elements back
 * in that same order.
 */
package com.spire.pdf.packages;

public class AlgorithmPair extends Asn1Encodable {
   private AlgorithmId2 firstValue;
   private Asn1BitString secondValue;

   public AlgorithmId2 getFirst() {
      return this.firstValue;
   }

   public Asn1BitString getSecond() {
      return this.secondValue;
   }

   public static AlgorithmPair getInstance(Object obj) {
      if (obj instanceof AlgorithmPair) {
         return (AlgorithmPair)obj;
      } else {
         // Null input yields null rather than an exception; any other object must be accepted by
         // PdfArray7.cast.
         return obj != null ? new AlgorithmPair(PdfArray7.cast(obj)) : null;
      }
   }

   public static AlgorithmPair fromParts(PdfValueBase source, boolean isExplicit) {
      return getInstance(PdfArray7.fromContent(source, isExplicit));
   }

   private AlgorithmPair(PdfArray7 seq) {
      this.firstValue = AlgorithmId2.fromEncodable(seq.get(0));
      this.secondValue = Asn1BitString.fromObject(seq.get(1));
   }

   public AlgorithmPair(PbeParameters params, Asn1BitString output) {
      // Wraps the PBE parameters in an identifier keyed by Oids.PBE_OID before delegating.
      this((new AlgorithmId2(Oids.PBE_OID, params)), output);
   }

   public AlgorithmPair(AlgorithmId2 first, Asn1BitString second) {
      this.firstValue = first;
      this.secondValue = second;
   }

   @Override
   public AsnPrimitive toPrimitive() {
      ElementList v = new ElementList();
      v.add(this.firstValue);
      v.add(this.secondValue);
      return new DerSequence(v);
   }
}
