/*
 * Holds a BigInteger key on top of a flagged value whose flag the constructor always sets to true.
 * Equality needs another BigIntegerKey with an equal number and equal base state, and the hash
 * XORs both parts.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerKey extends FlaggedValue {
  private BigInteger key;
  
  public BigInteger getKey() {
    return this.key;
  }
  
  public BigIntegerKey(BigInteger paramBigInteger, DsaDomainParams kind) {
    super(true, kind);
    this.key = paramBigInteger;
  }
  
  @Override
  public int hashCode() {
    return this.key.hashCode() ^ super.hashCode();
  }
  
  @Override
  public boolean equals(Object paramObject) {
    if (!(paramObject instanceof BigIntegerKey)) {
      return false;
    }
    BigIntegerKey key = (BigIntegerKey)paramObject;
    return (key.getKey().equals(this.key) && super.equals(paramObject));
  }
}
