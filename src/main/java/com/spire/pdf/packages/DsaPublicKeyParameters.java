/*
 * Stores a key value y, under the name modulus, with shared parameters passed to SchemeHolder
 * along with false.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class DsaPublicKeyParameters extends SchemeHolder
{

    public BigInteger getModulus()
    {
        return modulus;
    }

    public DsaPublicKeyParameters(BigInteger y, KeyParams2 parameters)
    {
        super(false, parameters);
        modulus = y;
    }

    private BigInteger modulus;
}
