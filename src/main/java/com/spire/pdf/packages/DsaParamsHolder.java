package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The parameters a DsaKeyGenerator is set up with: the domain parameters (prime, generator,
 * private value length) keys are made for, and the random source the private value is drawn from.
 * The strength is the bit length of the prime.
 */
public class DsaParamsHolder extends SecurityParameters
{
    /**
     * Kept as given; the strength below is read from its prime, so a null value fails before this
     * field is set.
     */
    private final DsaDomainParams domainParams;

    public DsaParamsHolder(SecureRandom random, DsaDomainParams domainParams)
    {
        // The strength is the bit length of the prime, so a 2048-bit prime gives a strength of
        // 2048.
        super(random, domainParams.getPrime().bitLength());
        this.domainParams = domainParams;
    }

    public DsaDomainParams getDomainParams()
    {
        return domainParams;
    }
}
