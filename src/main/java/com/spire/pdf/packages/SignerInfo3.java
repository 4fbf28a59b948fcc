package com.spire.pdf.packages;

/**
 * One signer of CMS signed data as read or built: its SignerInfo, the type of the content it
 * signed, the content (null when detached) and, for a signer built over a digest given in
 * advance, that digest.
 */
public class SignerInfo3
{
    private final SignedBlock info;
    private final AlgorithmId contentType;
    private final PdfValueHolder content;
    private final byte[] resultDigest;

    public SignerInfo3(SignedBlock info, AlgorithmId contentType, PdfValueHolder content, byte[] resultDigest)
    {
        this.info = info;
        this.contentType = contentType;
        this.content = content;
        this.resultDigest = resultDigest;
    }

    /** The identifier of the signer. */
    public SignerAlgorithm getSignerId()
    {
        return new SignerAlgorithm(this.info.getSid());
    }

    /** The digest algorithm of the signer. */
    public AlgorithmId2 getDigest()
    {
        return this.info.getDigestAlgorithm();
    }

    /** The OID of the digest algorithm. */
    public String getDigestOid()
    {
        return this.info.getDigestAlgorithm().getAlgorithm().getIdentifier();
    }

    /** The OID of the signature algorithm. */
    public String getSignatureOid()
    {
        return this.info.getSignatureAlgorithm().getAlgorithm().getIdentifier();
    }

    /** The signed attributes, or null when there are none. */
    public EntryMap getSignerAttributes()
    {
        if (this.info.getSignedAttributes() == null)
        {
            return null;
        }
        return new EntryMap(this.info.getSignedAttributes());
    }

    /** A copy of the signature bytes. */
    public byte[] getSourceData()
    {
        return ByteArrays.copy(this.info.getSignature().getOctets());
    }

    /** The SignerInfo structure of the signer. */
    public SignedBlock getSignerValues()
    {
        return this.info;
    }
}
