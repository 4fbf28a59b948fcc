/*
 * Immutable holder for a named set of big-integer parameters: a prime, an order and two arrays.
 * Every field is set once in the constructor, and both arrays go through ByteArrays.copyOf at full
 * length when stored and again on each getter call.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyParameters2 {
   private final BigInteger prime;
   private final String name;
   private final BigInteger[] seedValues;
   private final BigInteger order;
   private final BigInteger[] checkValues;

   public BigInteger getPrime() {
      return this.prime;
   }

   public KeyParameters2(String name, BigInteger prime, BigInteger order, BigInteger[] seedValues, BigInteger[] checkValues) {
      // Each argument is checked for null before assignment; the arrays must be non-null anyway
      // because their lengths are read.
      Preconditions.checkNotNull(name, ResourceStrings.decode(""));
      Preconditions.checkNotNull(prime, ErrorMessages28.getMessage(""));
      Preconditions.checkNotNull(order, ResourceStrings.decode(""));
      Preconditions.checkNotNull(seedValues, ErrorMessages28.getMessage(""));
      Preconditions.checkNotNull(checkValues, ResourceStrings.decode(""));
      this.name = name;
      this.prime = prime;
      this.order = order;
      this.seedValues = ByteArrays.copyOf(seedValues, seedValues.length);
      this.checkValues = ByteArrays.copyOf(checkValues, checkValues.length);
   }

   public BigInteger[] getSeedValues() {
      return ByteArrays.copyOf(this.seedValues, this.seedValues.length);
   }

   public String getName() {
      return this.name;
   }

   public BigInteger[] getCheckValues() {
      return ByteArrays.copyOf(this.checkValues, this.checkValues.length);
   }

   public BigInteger getOrder() {
      return this.order;
   }
}
