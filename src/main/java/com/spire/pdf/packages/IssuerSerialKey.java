/*
 * Identifies a certificate by its issuer's encoded distinguished name and its serial number,
 * either given directly or read from an X509Certificate, and hands both to CryptoKeyWrapper.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class IssuerSerialKey extends CryptoKeyWrapper
{
    public IssuerSerialKey(X500Principal issuer, BigInteger serialNumber) {
        super(Algorithm.getInstance(issuer.getEncoded()), serialNumber);
    }

    public IssuerSerialKey(X509Certificate certificate) {
        this(certificate.getIssuerX500Principal(), certificate.getSerialNumber());
    }
}
