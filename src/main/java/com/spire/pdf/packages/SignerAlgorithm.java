/*
 * Builds a signer identifier from a CMS SignerIdentifier element and uses it to pick out
 * certificates. It keeps either the subject key identifier or the issuer and serial number.
 * matches checks a CertificateEntry against whichever fields are set. equals and hashCode compare
 * all three fields, treating two nulls as equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * The identifier of a CMS signer (RFC 5652 SignerIdentifier) as a certificate selector: the
 * issuer and serial number of the signer's certificate, or its subject key identifier.
 */
public class SignerAlgorithm implements ObjectMatcher
{
    /**
     * Set, with serialNumber, only in the issuer-and-serial form; null when the element is a
     * reference.
     */
    private Algorithm issuerName;
    private BigInteger serialNumber;
    /**
     * Set only when sid.isReference() holds; null in the issuer-and-serial form.
     */
    private byte[] subjectName;

    public SignerAlgorithm(PdfElementWrapper sid)
    {
        if (sid.isReference())
        {
            // The referenced element is read as an octet string whose octets are the key
            // identifier.
            this.subjectName = Asn1OctetString.getInstance(sid.resolveElement()).getOctets();
        }
        else
        {
            NumericValue2 iAndS = NumericValue2.getInstance(sid.resolveElement());
            this.issuerName = iAndS.getAlgorithm();
            PropertyHolder2 number = iAndS.getNumber();
            // Takes the serial's value directly when it is already an Asn1Integer, and converts it
            // through getInstance otherwise.
            this.serialNumber = number instanceof Asn1Integer ? ((Asn1Integer) number).getValue() : Asn1Integer.getInstance(number).getValue();
        }
    }

    private SignerAlgorithm(SignerAlgorithm other)
    {
        this.issuerName = other.issuerName;
        this.serialNumber = other.serialNumber;
        // Shares the field objects with the source rather than copying them.
        this.subjectName = other.subjectName;
    }

    /** The issuer of the signer's certificate, or null. */
    public Algorithm getIssuerName()
    {
        return this.issuerName;
    }

    /** The serial number of the signer's certificate, or null. */
    public BigInteger getSerialNumber()
    {
        return this.serialNumber;
    }

    /** The subject key identifier of the signer's certificate, or null. */
    public byte[] getSubjectName()
    {
        // Returns a copy, so changes a caller makes to the array do not reach the stored
        // identifier.
        return this.subjectName == null ? null : this.subjectName.clone();
    }

    @Override
    public boolean matches(Object value)
    {
        if (!(value instanceof CertificateEntry))
        {
            return false;
        }
        CertificateEntry cert = (CertificateEntry) value;
        // Each set field must match and a null field is skipped, so an identifier with no fields
        // set matches any CertificateEntry.
        if (this.issuerName != null && !this.issuerName.equals(cert.getIssuer()))
        {
            return false;
        }
        if (this.serialNumber != null && !this.serialNumber.equals(cert.getSerial()))
        {
            return false;
        }
        if (this.subjectName != null)
        {
            // The extension's octets hold an encoded octet string, which is decoded to get the
            // certificate's key identifier; a certificate without the extension does not match.
            Asn1OctetString ext = cert.getExtension(AlgorithmIds.SUBJECT_KEY_IDENTIFIER);
            if (ext == null)
            {
                return false;
            }
            try
            {
                byte[] keyId = Asn1OctetString.getInstance(AsnPrimitive.fromBytes(ext.getOctets())).getOctets();
                if (!Arrays.equals(this.subjectName, keyId))
                {
                    return false;
                }
            }
            catch (IOException e)
            {
                // Extension bytes that fail to decode count as no match rather than raising an
                // error.
                return false;
            }
        }
        return true;
    }

    @Override
    public Object deepClone()
    {
        return new SignerAlgorithm(this);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof SignerAlgorithm))
        {
            return false;
        }
        SignerAlgorithm id = (SignerAlgorithm) obj;
        return Arrays.equals(this.subjectName, id.subjectName)
            && (this.serialNumber == null ? id.serialNumber == null : this.serialNumber.equals(id.serialNumber))
            && (this.issuerName == null ? id.issuerName == null : this.issuerName.equals(id.issuerName));
    }

    @Override
    public int hashCode()
    {
        // XORs the hashes of the set fields; Arrays.hashCode gives 0 for a null array, which keeps
        // the result consistent with equals.
        int code = Arrays.hashCode(this.subjectName);
        if (this.serialNumber != null)
        {
            code ^= this.serialNumber.hashCode();
        }
        if (this.issuerName != null)
        {
            code ^= this.issuerName.hashCode();
        }
        return code;
    }
}
