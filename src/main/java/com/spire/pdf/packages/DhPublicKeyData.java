package com.spire.pdf.packages;

import java.math.BigInteger;

/** A Diffie-Hellman public key: the public value y = g^x mod p with its domain parameters. */
public class DhPublicKeyData extends FlaggedValue {
  private final BigInteger y;

  public DhPublicKeyData(BigInteger y, DsaDomainParams params) {
    super(false, params);
    this.y = y;
  }

  public BigInteger getY() {
    return this.y;
  }

  /**
   * The same value as getY.
   */
  public BigInteger getPublicValue() {
    return this.y;
  }

  @Override
  public int hashCode() {
    // Mixes y with the parameters' hash, so keys that are equal also hash alike.
    return this.y.hashCode() ^ super.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DhPublicKeyData)) {
      return false;
    }
    DhPublicKeyData other = (DhPublicKeyData)obj;
    // Equal only when both y and the parameters match. y must not be null.
    return other.getY().equals(this.y) && super.equals(obj);
  }
}
