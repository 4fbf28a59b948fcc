/*
 * The DER bytes of a TripleSequence are parsed once by the JDK's X.509 CertificateFactory when the
 * object is made, and both the bytes and the parsed X509CRL are kept. Every X509CRL method is
 * passed on to the parsed list. getValidFrom, getValidUntil, getIssuer and getExtension convert
 * its answers into the library's own types. A list that fails to encode or parse is refused at
 * construction, as a CRLException, or as an IllegalArgumentException when made through of.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.util.Date;
import java.util.Set;

/**
 * An X.509 CRL (RFC 5280, 5.1) over its CertificateList structure: the JDK reads the DER encoding,
 * and each query is answered from what it read.
 */
public class CrlObject extends X509CRL
{
    /**
     * The bytes the JDK parsed; getEncoded hands out copies of them.
     */
    private final byte[] encoded;
    /**
     * The JDK's parse of encoded, which answers each X509CRL query.
     */
    private final X509CRL crl;

    public CrlObject(TripleSequence certificateList) throws CRLException
    {
        try
        {
            // getEncoded can throw IOException; both catches turn a failure into a CRLException
            // holding only the exception's text, with no cause attached.
            this.encoded = certificateList.getEncoded();
            this.crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(new ByteArrayInputStream(this.encoded));
        }
        catch (IOException e)
        {
            throw new CRLException(e.toString());
        }
        catch (CertificateException e)
        {
            throw new CRLException(e.toString());
        }
    }

    /** The CRL of the given certificate list, as its generator (CmsEnvelopeBuilder) makes it; a list the JDK cannot read is refused. */
    public static CrlObject of(TripleSequence certificateList)
    {
        try
        {
            return new CrlObject(certificateList);
        }
        catch (CRLException e)
        {
            // Here the CRLException stays attached as cause, so callers need not declare a checked
            // exception.
            throw new IllegalArgumentException(e.toString(), e);
        }
    }

    @Override
    public byte[] getEncoded() throws CRLException
    {
        // clone makes a new array per call, so a caller's changes never reach the stored encoding.
        return this.encoded.clone();
    }

    @Override
    public void verify(PublicKey key) throws CRLException, NoSuchAlgorithmException, InvalidKeyException,
        NoSuchProviderException, SignatureException
    {
        // Checks the list's signature with the key, passing the JDK's exceptions through.
        this.crl.verify(key);
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CRLException, NoSuchAlgorithmException,
        InvalidKeyException, NoSuchProviderException, SignatureException
    {
        this.crl.verify(key, sigProvider);
    }

    @Override
    public int getVersion()
    {
        return this.crl.getVersion();
    }

    @Override
    public Principal getIssuerDN()
    {
        // Both issuer getters return the same X500Principal.
        return this.crl.getIssuerX500Principal();
    }

    @Override
    public javax.security.auth.x500.X500Principal getIssuerX500Principal()
    {
        return this.crl.getIssuerX500Principal();
    }

    @Override
    public Date getThisUpdate()
    {
        return this.crl.getThisUpdate();
    }

    @Override
    public Date getNextUpdate()
    {
        return this.crl.getNextUpdate();
    }

    @Override
    public X509CRLEntry getRevokedCertificate(BigInteger serialNumber)
    {
        // The lookup by serial number is done by the JDK, which returns null when that serial is
        // not listed.
        return this.crl.getRevokedCertificate(serialNumber);
    }

    @Override
    public Set<? extends X509CRLEntry> getRevokedCertificates()
    {
        return this.crl.getRevokedCertificates();
    }

    @Override
    public byte[] getTBSCertList() throws CRLException
    {
        return this.crl.getTBSCertList();
    }

    @Override
    public byte[] getSignature()
    {
        return this.crl.getSignature();
    }

    @Override
    public String getSigAlgName()
    {
        return this.crl.getSigAlgName();
    }

    @Override
    public String getSigAlgOID()
    {
        return this.crl.getSigAlgOID();
    }

    @Override
    public byte[] getSigAlgParams()
    {
        return this.crl.getSigAlgParams();
    }

    @Override
    public String toString()
    {
        return this.crl.toString();
    }

    @Override
    public boolean isRevoked(Certificate cert)
    {
        return this.crl.isRevoked(cert);
    }

    @Override
    public boolean hasUnsupportedCriticalExtension()
    {
        return this.crl.hasUnsupportedCriticalExtension();
    }

    @Override
    public Set<String> getCriticalExtensionOIDs()
    {
        return this.crl.getCriticalExtensionOIDs();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs()
    {
        return this.crl.getNonCriticalExtensionOIDs();
    }

    @Override
    public byte[] getExtensionValue(String oid)
    {
        return this.crl.getExtensionValue(oid);
    }

    /** The thisUpdate time: from when this list holds. */
    public com.spire.ms.System.DateTime getValidFrom()
    {
        // The Date of thisUpdate is converted to the library's DateTime.
        return com.spire.ms.System.DateTime.fromJava(this.crl.getThisUpdate());
    }

    /** The nextUpdate time, or null where the list gives none. */
    public TimeSnapshot getValidUntil()
    {
        Date next = this.crl.getNextUpdate();
        // nextUpdate is optional in a CRL, so its absence yields null rather than a TimeSnapshot.
        return next == null ? null : new TimeSnapshot(com.spire.ms.System.DateTime.fromJava(next));
    }

    /** The name of the issuer of this list. */
    public IssuerName getIssuer()
    {
        return new IssuerName(this.crl.getIssuerX500Principal());
    }

    /** The extnValue of the extension with the given identifier, or null where the list has none. */
    public Asn1OctetString getExtension(AlgorithmId oid)
    {
        // The JDK returns the extension as the DER encoding of an OCTET STRING, or null when the
        // list lacks it; those bytes go to Asn1OctetString.getInstance as they are.
        byte[] value = this.crl.getExtensionValue(oid.getIdentifier());
        return value == null ? null : Asn1OctetString.getInstance(value);
    }
}
