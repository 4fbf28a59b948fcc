/*
 * Wraps an IssuerAndSerialHolder built from a digest description, a name with or without a serial,
 * an ASN.1 sequence, or a certificate's principal and serial. Getters read the holder's subject
 * part, issuer set or body and return null (or -1 for the version) when that part is absent.
 * matchesCertificate checks a CertificateEntry against the subject part by serial and issuer when
 * present, otherwise against the issuer set and then the body's digest description. Names count
 * only in entries tagged 4, each turned into a PdfHash by PdfHash.decode before comparison.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Identifies certificates by issuer and serial number, by entity name or by an object digest,
 * and matches certificates against that identification.
 */
public class CertificateHolder2
        implements ObjectMatcher
{
    /**
     * Sole state, and the basis for equals, hashCode and deepClone.
     */
    public final IssuerAndSerialHolder content;

    /**
     * Create a <tt>CertificateHolder2</tt> identifying a certificate by a digest of it.
     */
    public CertificateHolder2(int version, String issuer, String serial, byte[] signature)
    {
        // The version later picks what matchesCertificate hashes: 0 hashes the DER encoding of the
        // certificate's context, 1 its getEncoded bytes.
        this.content = new IssuerAndSerialHolder(new CertificateBody(version, new AlgorithmId(serial), new AlgorithmId2(new AlgorithmId(issuer)), ByteArrays2.copyBytes(signature)));
    }

    /**
     * Create a <tt>CertificateHolder2</tt> from the passed in PdfArray7.
     */
    public CertificateHolder2(PdfArray7 seq)
    {
        this.content = IssuerAndSerialHolder.getInstance(seq);
    }

    /**
     * The principal goes into a one-entry set through toAttributeSet, paired with the serial as an
     * ASN.1 integer.
     */
    public CertificateHolder2(PdfHash principal, BigInteger serial)
    {
        this.content = new IssuerAndSerialHolder(new RsaKeyStructure(toAttributeSet(principal), new Asn1Integer(serial)));
    }

    public CertificateHolder2(PdfHash principal)
    {
        this.content = new IssuerAndSerialHolder(toAttributeSet(principal));
    }

    public CertificateHolder2(CertificateEntry cert)
    {
        PdfHash genIssuer;

        // A runtime failure while reading the principal is rethrown as IllegalCertificateException
        // with the same message.
        try
        {
            genIssuer = StringHelperA2.toPrincipal(cert);
        }
        catch (RuntimeException e)
        {
            throw new IllegalCertificateException(e.getMessage());
        }

        this.content = new IssuerAndSerialHolder(new RsaKeyStructure(toAttributeSet(genIssuer), new Asn1Integer(cert.getSerial())));
    }

    private AlgorithmSet toAttributeSet(PdfHash principal)
    {
        return new AlgorithmSet(new AlgorithmWrapper(principal));
    }

    /**
     * Bytes stored in the body, compared in matchesCertificate against the computed digest; null
     * when there is no body.
     */
    public byte[] getEncoded()
    {
        CertificateBody subject = this.content.getBody();
        if (subject == null)
        {
            return null;
        }

        return subject.getSerial().getContents();
    }

    /**
     * Version of the body, or -1 without one; matchesCertificate switches on it.
     */
    public int getVersion()
    {
        CertificateBody body = this.content.getBody();
        if (body == null)
        {
            return -1;
        }

        return body.getVersionNumber().getValue().intValue();
    }

    /**
     * Two passes: count entries tagged 4, size the array exactly, then decode each such entry;
     * e.g. tags {4, 1, 4} give two values. Decode failures are not caught here.
     */
    private Object[] extractObjects(AlgorithmWrapper[] algs)
    {
        int count = 0;
        for (int i = 0; i != algs.length; i++)
        {
            if (algs[i].getTag() == 4)
            {
                count++;
            }
        }

        Object[] values = new Object[count];

        count = 0;
        for (int i = 0; i != algs.length; i++)
        {
            if (algs[i].getTag() == 4)
            {
                values[count++] = PdfHash.decode(algs[i].getValue());
            }
        }

        return values;
    }

    /**
     * Keeps only the decoded values that are PdfHash instances, with the same count-then-fill
     * pattern.
     */
    private PdfHash[] toCertificateArray(AlgorithmSet algs)
    {
        Object[] objects = extractObjects(algs.getIssuers());
        int count = 0;
        for (int i = 0; i != objects.length; i++)
        {
            if (VariantConverter.isInstanceOf(objects[i], PdfHash.class))
            {
                count++;
            }
        }

        PdfHash[] hashes = new PdfHash[count];
        count = 0;
        for (int i = 0; i != objects.length; i++)
        {
            if (VariantConverter.isInstanceOf(objects[i], PdfHash.class))
            {
                hashes[count++] = (PdfHash)objects[i];
            }
        }

        return hashes;
    }

    /**
     * The value compared with the certificate's serial in matchesCertificate; null without a
     * subject part.
     */
    public BigInteger getSerialNumber()
    {
        if (this.content.getSubject() != null)
        {
            return this.content.getSubject().getPublicKey().getContents();
        }

        return null;
    }

    /**
     * Its identifier names the digest created in matchesCertificate.
     */
    public String getSubjectName()
    {
        CertificateBody po = content.getBody();
        if (po == null)
        {
            return null;
        }

        return po.getIssuer().getContents().getIdentifier();
    }

    public String getSerialString()
    {
        CertificateBody po = content.getBody();
        if (po == null)
        {
            return null;
        }

        return po.getSignatureAlgorithm().getIdentifier();
    }

    public PdfHash[] getIssuers()
    {
        if (this.content.getSubject() != null)
        {
            return toCertificateArray(content.getSubject().getSignatureAlgorithm());
        }

        return null;
    }

    public PdfHash[] getChain()
    {
        if (this.content.getIssuerArray() != null)
        {
            return toCertificateArray(content.getIssuerArray());
        }

        return null;
    }


    /**
     * True once any tag-4 entry decodes to a name equal to issuer; entries that fail to decode are
     * skipped rather than ending the search.
     */
    private boolean matchesIssuer(PdfHash issuer, AlgorithmSet ids)
    {
        AlgorithmWrapper[] directoryNames = ids.getIssuers();
        for (int i = 0; i != directoryNames.length; i++)
        {
            AlgorithmWrapper id = directoryNames[i];
            if (id.getTag() == 4)
            {
                try
                {
                    if (PdfHash.decode(id.getValue()).equals(issuer))
                    {
                        return true;
                    }
                }
                catch (RuntimeException ex)
                {
                    // ignore
                }
            }
        }

        return false;
    }

    @Override
    public boolean matches(Object arg0)
    {
        if (VariantConverter.isInstanceOf(arg0, CertificateEntry.class))
        {
            return matchesCertificate((CertificateEntry)arg0);
        }

        return false;
    }

    public boolean matchesCertificate(CertificateEntry cert)
    {
        try
        {
            // Subject part present: both the serial and the issuer must match.
            if (this.content.getSubject() != null)
            {
                if (!this.content.getSubject().getPublicKey().getContents().equals(cert.getSerial()))
                {
                    return false;
                }

                if (!matchesIssuer(StringHelperA2.toPrincipal(cert), this.content.getSubject().getSignatureAlgorithm()))
                {
                    return false;
                }

                return true;
            }
            else
            {
                // Otherwise a match in the issuer set is enough.
                if (this.content.getIssuerArray() != null && matchesIssuer(StringHelperA2.toIssuer(cert), this.content.getIssuerArray()))
                {
                    return true;
                }

                // The digest name comes from getSubjectName, and an unknown name gives false; any
                // version other than 0 or 1 hashes nothing before the comparison.
                if (this.content.getBody() != null)
                {
                    com.spire.pdf.packages.Digest va;
                    try
                    {
                        String digName = getSubjectName();
                        va = DigestRegistry.createDigest(digName);
                    }
                    catch (RuntimeException e)
                    {
                        return false;
                    }

                    switch (this.getVersion())
                    {
                        case 0:
                            byte[] encCert = DerEncoder2.encode(cert.getContext()).getEncodedForm();
                            va.update(encCert, 0, encCert.length);
                            break;
                        case 1:
                            byte[] raw = cert.getEncoded();
                            va.update(raw, 0, raw.length);
                            break;
                        default:

                    }

                    if (!ByteArrays2.bytesEqual(SecureBytes.encode(va), this.getEncoded()))
                    {
                        return false;
                    }

                }

                return false;
            }
        }
        catch (CertificateParseException e)
        {
            // Parse and I/O failures while reading the certificate count as no match.
            return false;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        // Both equality and hashing use content alone, so holders with equal content are equal
        // whichever constructor built them.
        if (o == this)
        {
            return true;
        }

        if (!VariantConverter.isInstanceOf(o, CertificateHolder2.class))
        {
            return false;
        }

        CertificateHolder2 other = (CertificateHolder2)o;

        return this.content.equals(other.content);
    }

    @Override
    public int hashCode()
    {
        return this.content.hashCode();
    }

    @Override
    public Object deepClone() {
        // Copies by turning content into its ASN.1 object and parsing that through the PdfArray7
        // constructor.
        return new CertificateHolder2((PdfArray7)this.content.toAsn1Object());
    }
}
