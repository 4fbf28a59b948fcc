package com.spire.pdf.packages;

/**
 * Builds the info of a version 2 attribute certificate (RFC 5755 AttributeCertificateInfo, read as
 * {@link CertificateTbsStructure}): version v2, holder, issuer, signature algorithm, serial number,
 * validity period, attributes, and the extensions when they are set. {@link CryptoSession} (the
 * attribute certificate generator) fills it in and signs what it gives.
 */
public class CertificateTbsGenerator
{
    /**
     * RFC 5755 encodes version v2 as the integer 1.
     */
    private final Asn1Integer version = new Asn1Integer(1L);
    /**
     * Attributes accumulate in the order added and are never cleared, so a reused generator keeps
     * the earlier ones.
     */
    private final ElementList attributes = new ElementList();
    private IssuerAndSerialHolder holder;
    private PdfSequenceObject issuer;
    private AlgorithmId2 signature;
    private Asn1Integer serialNumber;
    private CatalogSpec startDate;
    private CatalogSpec endDate;
    private TaggedSet extensions;

    /** Sets the holder. */
    public void updateData(IssuerAndSerialHolder holder)
    {
        this.holder = holder;
    }

    /** Sets the issuer. */
    public void updateEncoded(PdfSequenceObject issuer)
    {
        this.issuer = issuer;
    }

    /** Adds an attribute. */
    public void putEntry(SchemaEntry attribute)
    {
        attributes.add(attribute);
    }

    /** Sets the serial number. */
    public void putParam(Asn1Integer serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    /** Sets the signature algorithm. */
    public void setCipherParams(AlgorithmId2 signature)
    {
        this.signature = signature;
    }

    /** Sets the start of the validity period. */
    public void addDate(CatalogSpec startDate)
    {
        this.startDate = startDate;
    }

    /** Sets the end of the validity period. */
    public void setDate(CatalogSpec endDate)
    {
        this.endDate = endDate;
    }

    /** Sets the extensions. */
    public void putRaw(TaggedSet extensions)
    {
        this.extensions = extensions;
    }

    /** The certificate info; every field but the extensions must be set. */
    public CertificateTbsStructure getEntries()
    {
        // Extensions are optional. Attributes may be empty, and an empty sequence is still written
        // for them.
        if (holder == null || issuer == null || signature == null || serialNumber == null
                || startDate == null || endDate == null)
        {
            throw new IllegalStateException("not all mandatory fields of the attribute certificate info are set");
        }
        // The order follows the AttributeCertificateInfo sequence; reordering changes the
        // encoding.
        ElementList v = new ElementList();
        v.add(version);
        v.add(holder);
        v.add(issuer);
        v.add(signature);
        v.add(serialNumber);
        // The validity period is one sequence of the two dates, start then end.
        v.add(new ObjectPair(startDate, endDate));
        v.add(new EncodedArray(attributes));
        // Absent extensions are left out entirely rather than written empty.
        if (extensions != null)
        {
            v.add(extensions);
        }
        return CertificateTbsStructure.getInstance(new EncodedArray(v));
    }
}
