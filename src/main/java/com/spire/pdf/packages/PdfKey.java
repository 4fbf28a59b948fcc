package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Selects a certificate by its issuer and serial number, or by its subject key identifier:
 * the base of the recipient identifiers.
 */
public class PdfKey
{
    private PdfHash issuer;
    private BigInteger serialNumber;
    private byte[] subjectKeyIdentifier;

    public PdfHash getHashAlgorithm()
    {
        // Returns the issuer that setIssuer stored.
        return issuer;
    }

    public void setIssuer(PdfHash value)
    {
        issuer = value;
    }

    public BigInteger getIdentifier()
    {
        // Returns the serial number that setSerialNumber stored.
        return serialNumber;
    }

    public void setSerialNumber(BigInteger value)
    {
        serialNumber = value;
    }

    public byte[] getKeyBytes()
    {
        return ByteArrays2.copyBytes(subjectKeyIdentifier);
    }

    public void setSubjectKeyIdentifier(byte[] value)
    {
        subjectKeyIdentifier = ByteArrays2.copyBytes(value);
    }

    /**
     * Two nulls are equal, while a null and a non-null are not.
     */
    protected boolean hashesEqual(PdfHash a, PdfHash b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
