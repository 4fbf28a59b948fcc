/*
 * Gathers the fields of a certificate body into a V1CertificateBodyBuilder when constructed:
 * serial number, subject, validity dates, issuer and public key info. evaluate then sets the
 * builder's input from the given holder's algorithm and builds the body. It passes the holder and
 * the built body to Processor.finish to get a CertificateHolder.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Date;
import java.util.Locale;

public class SecurityContext
{

    private V1CertificateBodyBuilder builder;

    /**
     * Each call overwrites the builder's input, so one context can be evaluated with different
     * holders.
     */
    public CertificateHolder evaluate(CipherOutput2 credentialsHolder)
    {
        builder.setInput(credentialsHolder.getAlgorithm());
        return Processor.finish(credentialsHolder, builder.build());
    }

    public SecurityContext(Algorithm subjectDn, BigInteger version, Date period, Date toPeriod, Locale locale, Algorithm issuerDn, DerSequencePair publicKeyInfo)
    {
        // Wraps both dates in DateValue with the given locale, then uses the main constructor.
        this(subjectDn, version, new DateValue(period, locale), new DateValue(toPeriod, locale), issuerDn, publicKeyInfo);
    }

    public SecurityContext(Algorithm subjectDn, BigInteger version, Date period, Date toPeriod, Algorithm issuerDn, DerSequencePair publicKeyInfo)
    {
        this(subjectDn, version, new DateValue(period), new DateValue(toPeriod), issuerDn, publicKeyInfo);
    }

    /**
     * Subject and public key info are required and raise IllegalArgumentException when null; the
     * issuer and dates are not checked. The version argument becomes the serial number.
     */
    public SecurityContext(Algorithm subjectDn, BigInteger version, DateValue from, DateValue to, Algorithm issuerDn, DerSequencePair publicKeyInfo)
    {
        if (subjectDn == null) {
            throw new IllegalArgumentException(Messages6.getMessage(""));
        }
        if (publicKeyInfo == null) {
            throw new IllegalArgumentException(ErrorMessages30.getMessage(""));
        }
        this.builder = new V1CertificateBodyBuilder();
        this.builder.setSerialNumber(new Asn1Integer(version));
        this.builder.setSubject(subjectDn);
        this.builder.setNotBefore(from);
        this.builder.setNotAfter(to);
        this.builder.setIssuer(issuerDn);
        this.builder.setPublicKeyInfo(publicKeyInfo);
    }
}
