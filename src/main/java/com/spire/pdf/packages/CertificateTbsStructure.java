/*
 * Holds the fields of a certificate-like ASN.1 sequence of 6 to 9 elements. The sequence has an
 * optional leading integer version, six required fields in a fixed order, and then an optional bit
 * string and an optional tagged set. getInstance parses such a sequence through the private
 * constructor, and toASN1Primitive writes the fields back in the same order, omitting a zero
 * version and absent optional fields.
 */
package com.spire.pdf.packages;

public class CertificateTbsStructure extends ASN1Object
{
	@Override
    public AsnPrimitive toASN1Primitive() {
        final ElementList vec = new ElementList();
        // A zero version is left out, which matches the constructor defaulting a missing version
        // to 0. So a parsed sequence without a version encodes back without one.
        if (this.version.getValue().intValue() != 0) {
            vec.add(this.version);
        }
        vec.add(this.algorithm);
        vec.add(this.signature);
        vec.add(this.flags);
        vec.add(this.serialNumber);
        vec.add(this.extension);
        vec.add(this.payload);
        if (this.uniqueId != null) {
            vec.add(this.uniqueId);
        }
        if (this.attributes != null) {
            vec.add(this.attributes);
        }
        return new EncodedArray(vec);
    }
    public Asn1Integer getSerialNumber() {
        return this.serialNumber;
    }
    
    public PdfSequenceObject getSignature() {
        return this.signature;
    }
    
    public AlgorithmId2 getFlags() {
        return this.flags;
    }
    
    public TaggedSet getAttributes() {
        return this.attributes;
    }
    
    /**
     * The bounds allow 6 elements when there is no version and up to 9 when there is a version,
     * six fields and both optional trailers.
     */
    private CertificateTbsStructure(final PdfArray7 sequence) {
        if (sequence.size() < 6 || sequence.size() > 9) {
            throw new IllegalArgumentException(ResourceStrings.decode("") + sequence.size());
        }
        int seqStart = 0;
        // The version is recognised only by its type: a leading integer shifts every later index
        // by one.
        if (sequence.get(0) instanceof Asn1Integer) {
            this.version = Asn1Integer.fromObject(sequence.get(0));
            seqStart = 1;
        } else {
            this.version = new Asn1Integer(0L);
        }
        this.algorithm = IssuerAndSerialHolder.getInstance(sequence.get(seqStart));
        this.signature = PdfSequenceObject.getInstance(sequence.get(seqStart + 1));
        this.flags = AlgorithmId2.getInstance(sequence.get(seqStart + 2));
        this.serialNumber = Asn1Integer.fromObject(sequence.get(seqStart + 3));
        this.extension = ObjectPair.from(sequence.get(seqStart + 4));
        this.payload = PdfArray7.cast(sequence.get(seqStart + 5));
        // Each trailing element is classified by its type. Unrecognised types are ignored, and a
        // later element of the same kind overwrites an earlier one.
        for (int extras = seqStart + 6, hotstuffState = extras; hotstuffState < sequence.size(); ++hotstuffState) {
            final PropertyHolder2 tst = sequence.get(hotstuffState);
            if (tst instanceof BitStringValue) {
                this.uniqueId = BitStringValue.fromObject(sequence.get(hotstuffState));
            }
            else if (tst instanceof PdfArray7 || tst instanceof TaggedSet) {
                this.attributes = TaggedSet.getInstance(sequence.get(hotstuffState));
            }
        }
    }
    
    /**
     * An existing instance is returned as is and null gives null; anything else must cast to a
     * sequence.
     */
    public static CertificateTbsStructure getInstance(final Object o) {
        if (o instanceof CertificateTbsStructure) {
            return (CertificateTbsStructure)o;
        }
        if (o != null) {
            return new CertificateTbsStructure(PdfArray7.cast(o));
        }
        return null;
    }
    
    public BitStringValue getUniqueId() {
        return this.uniqueId;
    }
    
    public IssuerAndSerialHolder getAlgorithm() {
        return this.algorithm;
    }
    
    /**
     * explicit is passed to PdfArray7.fromContent, which decides how the tagged content is
     * unwrapped before it is parsed.
     */
    public static CertificateTbsStructure getInstance(final PdfValueBase taggedObject, final boolean explicit) {
        return getInstance(PdfArray7.fromContent(taggedObject, explicit));
    }
    
    public ObjectPair getExtension() {
        return this.extension;
    }
    
    public Asn1Integer getVersion() {
        return this.version;
    }
    
    public PdfArray7 getPayload() {
        return this.payload;
    }
    
    private BitStringValue uniqueId;
    private Asn1Integer serialNumber;
    private Asn1Integer version;
    private PdfSequenceObject signature;
    private AlgorithmId2 flags;
    private ObjectPair extension;
    private IssuerAndSerialHolder algorithm;
    private PdfArray7 payload;
    private TaggedSet attributes;
}
