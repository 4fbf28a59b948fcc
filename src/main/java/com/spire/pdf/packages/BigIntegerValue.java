/*
 * Wraps a BigInteger in a ContextFlag built with false and the given state, and exposes it
 * read-only.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerValue extends ContextFlag {
   private BigInteger value;

   public BigIntegerValue(BigInteger value, ExceptionMessages3 state) {
      super(false, state);
      this.value = value;
   }

   public BigInteger getValue() {
      return this.value;
   }
}
