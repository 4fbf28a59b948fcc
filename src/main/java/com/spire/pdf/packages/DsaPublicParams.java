/*
 * Holds the public values p, q, g, y and a cofactor, plus a separately set PublicKeyParameters,
 * and defines equality on the five values together with the base class's equality.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class DsaPublicParams extends AsymmetricKeyBase {

   private BigInteger p;
   private BigInteger q;
   private BigInteger g;
   private BigInteger y;
   private BigInteger cofactor;
   /**
    * Set only through setParams and left out of hashCode and equals.
    */
   private PublicKeyParameters params;

   public DsaPublicParams(KeyParams keyParams, BigInteger p, BigInteger q, BigInteger g, BigInteger y, BigInteger cofactor) {
      super(true, keyParams);
      this.p = p;
      this.q = q;
      this.g = g;
      this.y = y;
      this.cofactor = cofactor;
   }

   public PublicKeyParameters getParams() {
      return this.params;
   }

   public BigInteger getP() {
      return this.p;
   }

   public BigInteger getQ() {
      return this.q;
   }

   public BigInteger getG() {
      return this.g;
   }

   public BigInteger getY() {
      return this.y;
   }

   public BigInteger getCofactor() {
      return this.cofactor;
   }

   public void setParams(PublicKeyParameters params) {
      this.params = params;
   }

   /**
    * XORs the five values' hashes with the base hash, so all five must be non-null or this throws
    * NullPointerException.
    */
   public int hashCode() {
      return this.p.hashCode() ^ this.q.hashCode() ^ this.g.hashCode() ^ this.y.hashCode() ^ this.cofactor.hashCode() ^ super.hashCode();
   }

   /**
    * Any object that is not a DsaPublicParams, null included, gives false; otherwise all five
    * values and the base equality must match.
    */
   public boolean equals(Object o) {
      if(!(o instanceof DsaPublicParams)) {
         return false;
      } else {
         DsaPublicParams other = (DsaPublicParams)o;
         return other.getP().equals(this.p) && other.getQ().equals(this.q) && other.getG().equals(this.g) && other.getY().equals(this.y) && other.getCofactor().equals(this.cofactor) && super.equals(o);
      }
   }

}
