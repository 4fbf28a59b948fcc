package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A DSA private key: the secret x together with the domain parameters (p, q, g) it belongs to.
 */
public class DsaPrivateKeyParameters extends SchemeHolder
{
    private BigInteger x;

    /**
     * The value x is kept as given. It is not checked against the domain parameters.
     */
    public DsaPrivateKeyParameters(BigInteger x, KeyParams2 parameters)
    {
        super(true, parameters);
        this.x = x;
    }

    public BigInteger getX()
    {
        return x;
    }
}
