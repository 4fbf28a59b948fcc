/*
 * Holds a label, a modulus and an array of BigInteger coefficients; the constructor passes each
 * argument to Preconditions.checkNotNull before storing it, and the array goes through
 * ByteArrays.copyOf both when stored and on every getCoefficients call.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SignedKeyParams {
   private final String label;
   private final BigInteger modulus;
   private final BigInteger[] coefficients;

   public BigInteger[] getCoefficients() {
      return ByteArrays.copyOf(this.coefficients, this.coefficients.length);
   }

   public BigInteger getModulus() {
      return this.modulus;
   }

   public SignedKeyParams(String label, BigInteger modulus, BigInteger[] coefficients) {
      Preconditions.checkNotNull(label, TagAttributes.xorDecode(""));
      Preconditions.checkNotNull(modulus, "");
      Preconditions.checkNotNull(coefficients, ColorPixels.xorString(""));
      this.label = label;
      this.modulus = modulus;
      this.coefficients = ByteArrays.copyOf(coefficients, coefficients.length);
   }

   public String getLabel() {
      return this.label;
   }
}
