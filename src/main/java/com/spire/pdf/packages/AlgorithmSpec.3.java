/*
 * Pairs an algorithm identifier with ASN.1 parameters and encodes both as a two-element DER
 * sequence. It can be read back from a sequence, built around one big integer under BIG_ID, or
 * built from size values under DEFAULT_ID. In the last case the parameter layout depends on
 * whether sub-prime values are given.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class AlgorithmSpec extends Asn1Encodable implements DsaSha1Algorithm {
   private AlgorithmId algorithmId;
   private AsnPrimitive parameters;

   public AlgorithmId getAlgorithmId() {
      return this.algorithmId;
   }

   public AsnPrimitive getParameters() {
      return this.parameters;
   }

   public static AlgorithmSpec getInstance(Object obj) {
      if (obj instanceof AlgorithmSpec) {
         return (AlgorithmSpec)obj;
      } else {
         return obj != null ? new AlgorithmSpec(PdfArray7.cast(obj)) : null;
      }
   }

   /**
    * The second element is stored as its primitive form, whatever type it arrived as.
    */
   private AlgorithmSpec(PdfArray7 seq) {
      this.algorithmId = AlgorithmId.getInstance(seq.get(0));
      this.parameters = seq.get(1).toPrimitive();
   }

   public AlgorithmSpec(BigInteger x) {
      this.algorithmId = BIG_ID;
      this.parameters = new Asn1Integer(x);
   }

   public AlgorithmSpec(int lSize, int nSize) {
      // Delegates with both sub-primes zero, which selects the ZERO_TAG layout.
      this(lSize, nSize, 0, 0);
   }

   /**
    * Builds the sequence lSize, then a tag, then either mSize alone (ZERO_TAG) or a nested
    * sequence of mSize, subPrime1 and subPrime2 (NONZERO_TAG). With subPrime1 zero, subPrime2 must
    * be zero too; otherwise the three values must strictly increase, so 3, 5, 9 passes while 3, 3,
    * 9 throws.
    */
   public AlgorithmSpec(int lSize, int mSize, int subPrime1, int subPrime2) {
      this.algorithmId = DEFAULT_ID;
      ElementList v = new ElementList();
      v.add(new Asn1Integer(lSize));
      if (subPrime1 == 0) {
         if (subPrime2 != 0) {
            throw new IllegalArgumentException(AbstractSource.unscramble(""));
         }

         v.add(ZERO_TAG);
         v.add(new Asn1Integer(mSize));
      } else {
         if (subPrime1 <= mSize || subPrime2 <= subPrime1) {
            throw new IllegalArgumentException(Messages.format(""));
         }

         v.add(NONZERO_TAG);
         ElementList v2 = new ElementList();
         v2.add(new Asn1Integer(mSize));
         v2.add(new Asn1Integer(subPrime1));
         v2.add(new Asn1Integer(subPrime2));
         v.add(new DerSequence(v2));
      }

      this.parameters = new DerSequence(v);
   }

   @Override
   public AsnPrimitive toPrimitive() {
      ElementList v = new ElementList();
      v.add(this.algorithmId);
      v.add(this.parameters);
      return new DerSequence(v);
   }
}
