/*
 * Private key type that also exposes the RSA private exponent as a BigInteger.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface RsaKey extends CryptoKey, PrivateKey{
    public BigInteger getPrivateExponent();
}
