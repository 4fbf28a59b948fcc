package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Elliptic-curve Diffie-Hellman with cofactor (SEC 1, 3.3.2): like {@link BasicAgreement}, but the
 * private value is first multiplied by the curve's cofactor h, so the shared value is the x
 * coordinate of the other party's public point multiplied by h*d mod n.
 */
public class DhKeyFactory extends BasicAgreement
{
    @Override
    protected BigInteger privateValue(DomainParameters params, BigInteger d)
    {
        // Reducing mod n keeps the scalar below the order. For example, h = 4 and d = n - 1 give n
        // - 4.
        return params.getH().multiply(d).mod(params.getN());
    }
}
