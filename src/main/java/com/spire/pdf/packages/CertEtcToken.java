package com.spire.pdf.packages;

/**
 * A token of a DVCS target chain (RFC 3029, CertEtcToken): a certificate [0], an ESS certificate
 * identifier [1], a PKI status [2], an assertion [3], a CRL [4], an OCSP certificate status [5],
 * an OCSP certificate id [6], an OCSP response [7] or S/MIME capabilities [8], each under its
 * context tag, or else an extension, untagged. A tagged token keeps its value as read.
 */
public class CertEtcToken extends ASN1Object
{
    public static final int TAG_CERTIFICATE = 0;
    public static final int TAG_ESSCERTID = 1;
    public static final int TAG_PKISTATUS = 2;
    public static final int TAG_ASSERTION = 3;
    public static final int TAG_CRL = 4;
    public static final int TAG_OCSPCERTSTATUS = 5;
    public static final int TAG_OCSPCERTID = 6;
    public static final int TAG_OCSPRESPONSE = 7;
    public static final int TAG_CAPABILITIES = 8;

    // The alternatives tagged explicitly (the CHOICE and ContentInfo ones); the others, all
    // SEQUENCEs, implicitly.
    private static final boolean[] EXPLICIT = new boolean[]
        {
            false, true, false, true, false, true, false, false, true
        };

    private final int tagNo;
    private final PropertyHolder2 value;
    private final CacheEntry extension;

    /**
     * tagNo must be 0 to 8, because toASN1Primitive indexes EXPLICIT with it.
     */
    public CertEtcToken(int tagNo, PropertyHolder2 value)
    {
        this.tagNo = tagNo;
        this.value = value;
        this.extension = null;
    }

    public CertEtcToken(CacheEntry extension)
    {
        // -1 marks an extension. toASN1Primitive checks the extension first, so EXPLICIT is never
        // indexed with -1.
        this.tagNo = -1;
        this.value = null;
        this.extension = extension;
    }

    private CertEtcToken(PdfValueBase choice)
    {
        this.tagNo = choice.getTagNumber();
        // A tag outside the table is rejected before any use.
        if (this.tagNo < 0 || this.tagNo >= EXPLICIT.length)
        {
            throw new IllegalArgumentException("unknown tag: " + this.tagNo);
        }
        // An explicit tag keeps the inner object as it is. An implicit one has its content taken
        // as a SEQUENCE.
        this.value = EXPLICIT[this.tagNo] ? choice.getResolved() : PdfArray7.fromContent(choice, false);
        this.extension = null;
    }

    public static CertEtcToken of(Object obj)
    {
        if (obj instanceof CertEtcToken)
        {
            return (CertEtcToken)obj;
        }
        if (obj instanceof PdfValueBase)
        {
            return new CertEtcToken((PdfValueBase)obj);
        }
        // Any other non-null object is taken as an untagged extension.
        if (obj != null)
        {
            return new CertEtcToken(CacheEntry.getInstance(obj));
        }

        // Null gives null.
        return null;
    }

    /** The tokens of a SEQUENCE OF CertEtcToken. */
    public static CertEtcToken[] fromArray(PdfArray7 seq)
    {
        CertEtcToken[] tokens = new CertEtcToken[seq.size()];
        for (int i = 0; i != tokens.length; i++)
        {
            tokens[i] = of(seq.get(i));
        }

        return tokens;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (this.extension == null)
        {
            // Encoded with the same explicitness used when it was read.
            return new PdfPrimitive(EXPLICIT[this.tagNo], this.tagNo, this.value);
        }

        return this.extension.toASN1Primitive();
    }
}
