package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Picks out a certificate by its issuer and serial number, or by its subject key identifier: the
 * part that recipient and signer identifiers share.
 */
public class KeyImpl
{
    private Algorithm issuer;
    private BigInteger serialNumber;
    private byte[] subjectKeyId;

    public KeyImpl(Algorithm issuer, BigInteger serialNumber, byte[] subjectKeyId)
    {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.subjectKeyId = subjectKeyId;
    }

    /** Gets the issuer name. */
    public Algorithm getAlgorithm()
    {
        return issuer;
    }

    /** Gets the serial number. */
    public BigInteger getNumber()
    {
        return serialNumber;
    }

    /** Gets the serial number. */
    public BigInteger getValue()
    {
        return serialNumber;
    }

    /** Gets the subject key identifier. */
    public byte[] getEncoded()
    {
        // A copy is returned, so callers cannot change the stored identifier.
        return subjectKeyId == null ? null : subjectKeyId.clone();
    }

    /**
     * Tells whether a certificate (or a subject key identifier given as bytes) is the one picked
     * out: by its subject key identifier extension when this holds one, else by issuer and serial.
     */
    public boolean isEqualTo(Object obj)
    {
        if (obj instanceof CertificateHolder)
        {
            CertificateHolder cert = (CertificateHolder) obj;
            // When a key identifier is held, issuer and serial are not looked at.
            if (subjectKeyId != null)
            {
                CacheEntry ext = cert.findExtension(AlgorithmIds.SUBJECT_KEY_IDENTIFIER);
                // A certificate without the extension never matches by key identifier.
                if (ext == null)
                {
                    return false;
                }
                // The extension value wraps a DER OCTET STRING, so the identifier is unwrapped
                // twice.
                byte[] certKeyId = Asn1OctetString.getInstance(ext.getValue().getOctets()).getOctets();
                return Arrays.equals(subjectKeyId, certKeyId);
            }
            // Without a key identifier, both issuer and serial must be set for anything to match.
            return issuer != null && serialNumber != null
                && issuer.equals(cert.getIssuer()) && serialNumber.equals(cert.getSerialNumber());
        }
        if (obj instanceof byte[])
        {
            // A selector with no key identifier never matches bytes, as null equals no array.
            return Arrays.equals(subjectKeyId, (byte[]) obj);
        }
        return false;
    }

    public boolean matches(Object obj)
    {
        return isEqualTo(obj);
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode gives 0 for null, and the XORs agree with equals.
        int code = Arrays.hashCode(subjectKeyId);
        if (serialNumber != null)
        {
            code ^= serialNumber.hashCode();
        }
        if (issuer != null)
        {
            code ^= issuer.hashCode();
        }
        return code;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof KeyImpl))
        {
            return false;
        }
        KeyImpl other = (KeyImpl) o;
        return Arrays.equals(subjectKeyId, other.subjectKeyId)
            && (serialNumber == null ? other.serialNumber == null : serialNumber.equals(other.serialNumber))
            && (issuer == null ? other.issuer == null : issuer.equals(other.issuer));
    }
}
