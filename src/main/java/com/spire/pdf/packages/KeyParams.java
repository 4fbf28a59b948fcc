/*
 * Bundles three big integers with a Digest. Equality and hashing use only the three numbers, and
 * getContext hands out the single shared digest after resetting it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyParams
  implements Parameters
{
  private BigInteger modulus;
  private BigInteger exponent;
  private BigInteger order;
  private Digest context;

  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof KeyParams2)) {
      return false;
    }
    KeyParams params = (KeyParams)other;
    return (params.getModulus().equals(this.modulus)) && (params.getExponent().equals(this.exponent)) && (params.getOrder().equals(this.order));
  }

  public BigInteger getExponent()
  {
    return this.exponent;
  }

  @Override
  public int hashCode()
  {
    return getModulus().hashCode() ^ getExponent().hashCode() ^ getOrder().hashCode();
  }

  public BigInteger getOrder()
  {
    return this.order;
  }

  public BigInteger getModulus()
  {
    return this.modulus;
  }

  public Digest getContext()
  {
    // Reset on every call so that each caller starts from an empty digest state; because the same
    // instance is returned each time, a caller must finish with it before the next getContext
    // call.
    this.context.reset();

    return this.context;
  }

  public KeyParams(BigInteger modulus, BigInteger exponent, BigInteger order, Digest context)
  {
    this.modulus = modulus;
    this.exponent = exponent;
    this.order = order;
    this.context = context;
  }
}
