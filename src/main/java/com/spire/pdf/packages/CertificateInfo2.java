/*
 * Holds a record of up to five optional values plus one required BitStringValue, and converts it
 * to and from a sequence. Parsing through getInstance walks the leading PdfValueBase entries,
 * assigns each by the number its size() returns, and takes the first entry after them as the
 * checksum. toASN1Primitive writes the optional values that are present, tagged 0 to 4 in that
 * same order, and then the checksum untagged, so the two directions line up.
 */
package com.spire.pdf.packages;

public class CertificateInfo2 extends ASN1Object {
    private AlgorithmId2 serialNumber;
    private AlgorithmId2 issuerUid;
    private BitStringValue extensions;
    private AlgorithmId2 subjectUid;
    private Asn1OctetString timeRange;
    private BitStringValue checksum;

    public AlgorithmId2 getSubjectUid() {
        return subjectUid;
    }

    /**
     * Skips null values, so an absent optional field leaves no element in the output and the
     * checksum stays right after the tagged entries.
     */
    private void addTagged(ElementList elements, int tagNo, PropertyHolder2 obj) {
        if (obj != null) {
            elements.add(new PdfPrimitive(false, tagNo, obj));
        }
    }

    public BitStringValue getExtensions() {
        return extensions;
    }

    public AlgorithmId2 getIssuerUid() {
        return issuerUid;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        addTagged(elements, 0, serialNumber);
        addTagged(elements, 1, issuerUid);
        addTagged(elements, 2, extensions);
        addTagged(elements, 3, subjectUid);
        addTagged(elements, 4, timeRange);
        elements.add(checksum);
        return new EncodedArray(elements);
    }

    public Asn1OctetString getTimeRange() {
        return timeRange;
    }

    private CertificateInfo2(PdfArray7 seq) {
        // Counts the leading tagged entries, because the checksum is the entry right after them:
        // for [tag 0, tag 3, checksum], seqStart ends at 2. An entry whose number is not 0 to 4 is
        // still counted but otherwise ignored.
        int seqStart = 0;
        for (int i = 0; seq.get(i) instanceof PdfValueBase; i++) {
            seqStart++;
            PdfValueBase o = (PdfValueBase) seq.get(i);
            switch (o.size()) {
                case 0:
                    serialNumber = AlgorithmId2.fromTagged(o, false);
                    break;
                case 1:
                    issuerUid = AlgorithmId2.fromTagged(o, false);
                    break;
                case 2:
                    extensions = BitStringValue.getInstance(o, false);
                    break;
                case 3:
                    subjectUid = AlgorithmId2.fromTagged(o, false);
                    break;
                case 4:
                    timeRange = Asn1OctetString.getOptional(o, false);
                    break;
            }
        }
        checksum = BitStringValue.fromObject(seq.get(seqStart));
    }

    public AlgorithmId2 getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns an existing instance unchanged, null for null, and otherwise parses the value as a
     * PdfArray7.
     */
    public static CertificateInfo2 getInstance(Object obj) {
        if (obj instanceof CertificateInfo2) {
            return (CertificateInfo2) obj;
        }

        if (obj != null) {
            return new CertificateInfo2(PdfArray7.cast(obj));
        }

        return null;
    }

    public CertificateInfo2(AlgorithmId2 serialNumber,
                            AlgorithmId2 issuerUid, BitStringValue extensions, AlgorithmId2 subjectUid, Asn1OctetString timeRange,
                            BitStringValue checksum) {
        // Only the checksum is required; every other argument may be null and is then left out
        // when encoding.
        if (checksum == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.serialNumber = serialNumber;
        this.issuerUid = issuerUid;
        this.extensions = extensions;
        this.subjectUid = subjectUid;
        this.timeRange = timeRange;
        this.checksum = checksum;
    }

    public BitStringValue getChecksum() {
        return checksum;
    }

}
