/*
 * Signs and verifies messages with discrete-logarithm parameters p, q and g taken from the key's
 * state. Both paths reverse the message bytes and read them as an unsigned integer before any
 * arithmetic. init must run first, because it sets the key and the random source that
 * generateSignature reads.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ElGamalSigner implements DsaEngine
{
  public ContextFlag key;
  public SecureRandom random;

  @Override
  public BigInteger[] generateSignature(byte[] message)
  {
    // reverse input
    message = reverseInput(message);

    BigInteger input = new BigInteger(1, message);
    BigInteger k, r;
    ExceptionMessages3 p = key.getState();

    do
    {
      // Draws numbers of q's bit length and retries until the value is below q, so k is uniform in
      // 0 to q-1.
      k = new BigInteger(p.getQ().bitLength(), random);
    }
    while (k.compareTo(p.getQ()) >= 0);

    r = p.getG().modPow(k, p.getP()).mod(p.getQ());
    // Computes s = (k·m + x·r) mod q, where x is the private value of the signing key and m is the
    // reversed message as an integer.
    k = k.multiply(input).add(((BigIntegerParameter)key).getValue().multiply(r)).mod(p.getQ());

    BigInteger[] sigs=new BigInteger[2];

    sigs[0] = r;
    sigs[1] = k;

    return sigs;
  }

  @Override
  public boolean verifySignature(byte[] message, BigInteger r, BigInteger s)
  {
    message = reverseInput(message);

    BigInteger input = new BigInteger(1, message);

    ExceptionMessages3 p = key.getState();

    // Any r or s outside 1 to q-1 fails at once, before exponentiation.
    if (BigInteger.valueOf(0).compareTo(r) >= 0 || p.getQ().compareTo(r) <= 0)
    {
      return false;
    }
    if (BigInteger.valueOf(0).compareTo(s) >= 0 || p.getQ().compareTo(s) <= 0)
    {
      return false;
    }

    // m^(q-2) mod q is the inverse of m modulo q by Fermat's little theorem when q is prime, so w
    // undoes the factor m in s.
    BigInteger w = input.modPow(p.getQ().subtract(new BigInteger("2")), p.getQ());
    BigInteger u1 = s.multiply(w).mod(p.getQ());
    // Subtracting r from q gives -r modulo q, so v = g^(s/m) · y^(-r/m) mod p mod q, which equals
    // r for a valid signature.
    BigInteger u2 = p.getQ().subtract(r).multiply(w).mod(p.getQ());

    BigInteger v = p.getG().modPow(u1, p.getP()).multiply(
      ((BigIntegerValue)key).getValue().modPow(u2, p.getP())).mod(p.getP()).mod(p.getQ());

    return v.equals(r);
  }

  private byte[] reverseInput(byte[] message)
  {
    byte[] res = new byte[message.length];

    for (int i = 0; i != res.length; i++)
    {
      res[i] = message[res.length - 1 - i];
    }

    return res;
  }

  @Override
  public void init(boolean forSigning, CipherParameters param)
  {
    // A signing key must be a BigIntegerParameter and a verifying key a BigIntegerValue; the casts
    // throw otherwise.
    if (forSigning)
    {
      if (param instanceof ParametersWithRandom)
      {
        ParametersWithRandom rParam = (ParametersWithRandom)param;

        this.random = rParam.getRandom();
        this.key = (BigIntegerParameter)rParam.getSource();
      }
      else
      {
        this.random = new SecureRandom();
        this.key = (BigIntegerParameter)param;
      }
    }
    else
    {
      this.key = (BigIntegerValue)param;
    }
  }

}
