package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509AttributeCertificateHolder;

/**
 * An attribute certificate (RFC 5755), read by Bouncy Castle from its DER encoding: its holder,
 * serial number, signature algorithm, validity and extensions. Two are equal when their
 * structures are.
 */
public class CertificateData
{
    /**
     * Equality and the hash code come from this holder.
     */
    private final X509AttributeCertificateHolder cert;

    public CertificateData(byte[] encoded) throws IOException
    {
        // Throws IOException when the bytes are not an attribute certificate.
        this.cert = new X509AttributeCertificateHolder(encoded);
    }

    /** The attribute certificate of the given structure (as its generator, CryptoSession, makes it). */
    public CertificateData(AsnChoice certificate)
    {
        try
        {
            // The structure is passed by its encoding. A failure becomes unchecked, so this
            // constructor declares no IOException.
            this.cert = new X509AttributeCertificateHolder(certificate.getEncoded());
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(e.toString(), e);
        }
    }

    public BigInteger getSerialNumber()
    {
        return this.cert.getSerialNumber();
    }

    /** The holder of this certificate. */
    public CertificateHolder2 getSubject()
    {
        try
        {
            // The Bouncy Castle Holder is re-encoded and read again into this package's own ASN.1
            // structures.
            return new CertificateHolder2(PdfArray7.cast(AsnPrimitive.fromBytes(
                    this.cert.toASN1Structure().getAcinfo().getHolder().getEncoded())));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }

    /** The identifier of the algorithm this certificate is signed with. */
    public AlgorithmId getAlgorithm()
    {
        // The identifier is passed on as its dotted string form.
        return new AlgorithmId(this.cert.getSignatureAlgorithm().getAlgorithm().getId());
    }

    public boolean isValidOn(Date date)
    {
        return this.cert.isValidOn(date);
    }

    /** The extension with the given identifier, or null where the certificate has none. */
    public CacheEntry getExtension(AlgorithmId oid)
    {
        // The identifier must be a dotted OID string, or ASN1ObjectIdentifier throws
        // IllegalArgumentException.
        Extension ext = this.cert.getExtension(new ASN1ObjectIdentifier(oid.getIdentifier()));
        if (ext == null)
        {
            return null;
        }
        // getOctets gives the extension value without its OCTET STRING wrapper.
        return new CacheEntry(oid, ext.isCritical(), ext.getExtnValue().getOctets());
    }

    /** The certificate's ASN.1 structure (the AttributeCertificate sequence). */
    public PropertyHolder2 getStream()
    {
        try
        {
            return AsnPrimitive.fromBytes(this.cert.getEncoded());
        }
        catch (IOException e)
        {
            throw new IllegalStateException("certificate cannot be encoded: " + e.getMessage(), e);
        }
    }

    /** The DER encoding of the certificate. */
    public byte[] getEncoded() throws IOException
    {
        return this.cert.getEncoded();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof CertificateData && this.cert.equals(((CertificateData)o).cert);
    }

    @Override
    public int hashCode()
    {
        return this.cert.hashCode();
    }
}
