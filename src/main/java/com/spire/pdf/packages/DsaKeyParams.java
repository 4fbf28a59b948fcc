package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The public half of a Cramer-Shoup key pair: c, d and h, which {@link DsaPublicParams} (the
 * private half) keeps beside its own values.
 */
public class DsaKeyParams extends AsymmetricKeyBase {
    private final BigInteger c;
    private final BigInteger d;
    private final BigInteger h;

    public DsaKeyParams(KeyParams params, BigInteger c, BigInteger d, BigInteger h) {
        super(false, params);
        this.c = c;
        this.d = d;
        this.h = h;
    }

    public BigInteger getC() {
        return c;
    }

    public BigInteger getD() {
        return d;
    }

    public BigInteger getH() {
        return h;
    }

    @Override
    public int hashCode() {
        return c.hashCode() ^ d.hashCode() ^ h.hashCode() ^ super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DsaKeyParams)) {
            return false;
        }
        DsaKeyParams other = (DsaKeyParams) obj;
        return other.getC().equals(c) && other.getD().equals(d) && other.getH().equals(h) && super.equals(obj);
    }
}
