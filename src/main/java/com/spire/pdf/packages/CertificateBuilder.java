package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public class CertificateBuilder extends HexCodec  {

    public CertificateBuilder(
            Algorithm issuer,
            BigInteger serialNumber,
            Date notBefore,
            Date notAfter,
            Algorithm subject,
            PublicKey publicKey)
    {
        super(issuer, serialNumber, notBefore, notAfter, subject, DerSequencePair.getInstance(publicKey.getEncoded()));
    }


    public CertificateBuilder(
            Algorithm issuer,
            BigInteger serialNumber,
            DateValue notBefore,
            DateValue notAfter,
            Algorithm subject,
            PublicKey publicKey)
    {
        super(issuer, serialNumber, notBefore, notAfter, subject, DerSequencePair.getInstance(publicKey.getEncoded()));
    }

    /**
     * Uses the subject of another certificate as the issuer.
     *
     * @param issuerCert the certificate whose subject becomes the issuer
     * @param serialNumber the new serial number
     * @param startDate the start of the validity period
     * @param endDate the end of the validity period
     * @param subject this certificates subject
     * @param publicKey this certificates public key
     */
    public CertificateBuilder(
            X509Certificate    issuerCert,
            BigInteger        serialNumber,
            Date            startDate,
            Date            endDate,
            Algorithm        subject,
            PublicKey        publicKey)
    {
        this(Algorithm.getInstance(issuerCert.getSubjectX500Principal().getEncoded()),
                serialNumber, startDate, endDate, subject, publicKey);
    }



    public CertificateBuilder(
            X500Principal    issuer,
            BigInteger        serialNumber,
            Date            startDate,
            Date            endDate,
            X500Principal    subject,
            PublicKey        publicKey)
    {
        super(Algorithm.getInstance(issuer.getEncoded()), serialNumber, startDate, endDate, Algorithm.getInstance(subject.getEncoded()), DerSequencePair.getInstance(publicKey.getEncoded()));
    }

    /**
     * Uses the subject of another certificate as the issuer and an external subject.
     *
     * @param issuerCert the certificate whose subject becomes the issuer
     * @param serialNumber the new serial number
     * @param startDate the start of the validity period
     * @param endDate the end of the validity period
     * @param subject this certificates subject
     * @param publicKey this certificates public key
     */
    public CertificateBuilder(
            X509Certificate    issuerCert,
            BigInteger        serialNumber,
            Date            startDate,
            Date            endDate,
            X500Principal    subject,
            PublicKey        publicKey)
    {
        this(issuerCert.getSubjectX500Principal(), serialNumber, startDate, endDate, subject, publicKey);
    }



    /**
     * Adds an extension whose value is taken from the given certificate.
     *
     * @param oid the extension identifier.
     * @param critical true if it is critical false otherwise.
     * @param cert the certificate supplying the value
     */
    public CertificateBuilder addCertificate(
            AlgorithmId     oid,
            boolean                  critical,
            X509Certificate      cert)
            throws CertificateEncodingException
    {
        writeEntryFrom(oid, critical, new CertificateValue(cert));

        return this;
    }



    }
