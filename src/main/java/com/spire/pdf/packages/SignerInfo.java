/*
 * Models an ASN.1 sequence of a version, two algorithm identifiers and up to nine optional tagged
 * fields, converting from a parsed sequence and back. fromObject is the parsing entry point: it
 * passes existing instances through and builds new ones from a sequence, while the public
 * constructor sets only the three required fields. toASN1Primitive writes the required fields
 * first, then each non-null optional field under the same tag numbers 0 to 8 that parsing reads.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class SignerInfo extends ASN1Object {
    /**
     * Shared constant wrapping an algorithm built from an empty encoded sequence.
     */
    public static final AlgorithmWrapper EMPTY_DATA = new AlgorithmWrapper(Algorithm.getInstance(new EncodedArray()));
    public static final int FIELD_VERSION = 1;
    public static final int FORMAT_V2 = 2;

    private AlgorithmId2 algorithm;
    private Asn1OctetString issuerName;
    private Asn1OctetString keyInfo;
    private Asn1OctetString notBefore;
    private Asn1OctetString serialNumber;
    private Asn1OctetString subjectName;
    private PdfArray7 certificates;
    private PdfNameArray extraData;
    private Timestamp2 signer;
    private AlgorithmId2 payload;
    private Asn1Integer version;
    private AlgorithmId2 digest;


    /**
     * Sets only the required fields; every optional field stays null and is left out on encoding.
     */
    private SignerInfo(Asn1Integer version, AlgorithmId2 payload, AlgorithmId2 digest) {
        this.version = version;
        this.payload = payload;
        this.digest = digest;
    }

    public SignerInfo(int version, AlgorithmId2 payload, AlgorithmId2 digest) {
        this(new Asn1Integer(version), payload, digest);
    }

    /**
     * Required fields are taken in fixed order from the first three elements; a shorter sequence
     * fails on nextElement.
     */
    private SignerInfo(PdfArray7 seq) {
        Enumeration e = seq.getEnumeration();
        version = Asn1Integer.fromObject(e.nextElement());
        payload = AlgorithmId2.fromObject(e.nextElement());
        digest = AlgorithmId2.fromObject(e.nextElement());
        while (e.hasMoreElements()) {
            PdfValueBase o = (PdfValueBase) e.nextElement();
            // Each remaining element is assigned by the number its size() returns, which matches
            // the tag numbers used by addOptional; a repeated number overwrites the earlier field.
            switch (o.size()) {
                case 0: {
                    signer = Timestamp2.fromTagged(o, true);
                    break;
                }
                case 1: {
                    algorithm = AlgorithmId2.fromTagged(o, true);
                    break;
                }
                case 2: {
                    serialNumber = Asn1OctetString.getOptional(o, true);
                    break;
                }
                case 3: {
                    notBefore = Asn1OctetString.getOptional(o, true);
                    break;
                }
                case 4: {
                    subjectName = Asn1OctetString.getOptional(o, true);
                    break;
                }
                case 5: {
                    keyInfo = Asn1OctetString.getOptional(o, true);
                    break;
                }
                case 6: {
                    issuerName = Asn1OctetString.getOptional(o, true);
                    break;
                }
                case 7: {
                    extraData = PdfNameArray.getTagged(o, true);
                    break;
                }
                case 8: {
                    certificates = PdfArray7.fromContent(o, true);
                    break;
                }
                default: {
                    // Any number outside 0 to 8 rejects the whole sequence, with the number
                    // appended to the message.
                    throw new IllegalArgumentException(
                            ErrorStrings.decode("") + o.size());
                }
            }
        }
    }

    /**
     * Returns null for null input and the same instance for a SignerInfo; anything else must be
     * castable to a sequence.
     */
    public static SignerInfo fromObject(Object obj) {
        if (obj instanceof SignerInfo) {
            return (SignerInfo) obj;
        } else if (obj != null) {
            return new SignerInfo(PdfArray7.cast(obj));
        }

        return null;
    }

    /**
     * Optional fields are wrapped as explicitly tagged objects; null fields are skipped, so absent
     * values leave no trace in the encoding.
     */
    private void addOptional(ElementList v, int tagNo, PropertyHolder2 obj) {
        if (obj != null) {
            v.add(new PdfPrimitive(true, tagNo, obj));
        }
    }

    public Asn1Integer getVersion() {
        return version;
    }

    public AlgorithmId2 getPayload() {
        return payload;
    }

    public AlgorithmId2 getDigest() {
        return digest;
    }

    public Timestamp2 getSigner() {
        return signer;
    }

    public AlgorithmId2 getAlgorithm() {
        return algorithm;
    }

    public Asn1OctetString getIssuerName() {
        return issuerName;
    }

    public Asn1OctetString getSerialNumber() {
        return serialNumber;
    }

    public Asn1OctetString getNotBefore() {
        return notBefore;
    }

    public Asn1OctetString getKeyInfo() {
        return keyInfo;
    }

    public Asn1OctetString getSubjectName() {
        return subjectName;
    }

    public PdfNameArray getExtraData() {
        return extraData;
    }

    /**
     * Builds a fresh array on each call by converting every element of the certificates sequence;
     * returns null, not an empty array, when the field was never set.
     */
    public FilterSpec[] getCertificates() {
        if (certificates == null) {
            return null;
        }

        FilterSpec[] certBytes = new FilterSpec[certificates.size()];

        for (int i = 0; i != certBytes.length; i++) {
            certBytes[i] = FilterSpec.fromObject(certificates.get(i));
        }

        return certBytes;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(version);
        v.add(payload);
        v.add(digest);
        addOptional(v, 0, signer);
        addOptional(v, 1, algorithm);
        addOptional(v, 2, serialNumber);
        addOptional(v, 3, notBefore);
        addOptional(v, 4, subjectName);
        addOptional(v, 5, keyInfo);
        addOptional(v, 6, issuerName);
        addOptional(v, 7, extraData);
        addOptional(v, 8, certificates);
        return new EncodedArray(v);
    }
}
