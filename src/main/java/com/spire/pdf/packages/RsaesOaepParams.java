/*
 * Holds the three algorithm identifiers of RSAES-OAEP parameters, reads them from a sequence of
 * tagged elements and writes back only those that differ from their defaults. Decoding starts from
 * the defaults through this() and overwrites one field for each tag 0, 1 or 2 it finds, so an
 * empty sequence yields all defaults. Encoding compares each field with its default through
 * equals, so a field whose value equals the default is left out, as DER requires for DEFAULT
 * components.
 */
package com.spire.pdf.packages;

/**
 * The parameters of RSAES-OAEP encryption (RFC 8017, A.2.1):
 * SEQUENCE { hashAlgorithm [0] DEFAULT sha1, maskGenAlgorithm [1] DEFAULT mgf1SHA1,
 * pSourceAlgorithm [2] DEFAULT pSpecifiedEmpty }, each explicitly tagged; a value equal to its
 * default is left out of the encoding.
 */
public class RsaesOaepParams extends ASN1Object {
    public static final AlgorithmId2 DEFAULT_HASH =
            new AlgorithmId2(AlgorithmConstants.SHA1, NullObject.INSTANCE);
    /**
     * The default mask generation is MGF1 whose parameter is the default hash identifier itself,
     * so it equals DEFAULT_MGF only when the inner hash also equals DEFAULT_HASH.
     */
    public static final AlgorithmId2 DEFAULT_MGF =
            new AlgorithmId2(AlgorithmId.MGF1_OID, DEFAULT_HASH);
    /**
     * pSpecified with an empty label, built from a zero-length byte array.
     */
    public static final AlgorithmId2 DEFAULT_P_SOURCE =
            new AlgorithmId2(AlgorithmId.P_SPECIFIED_OID, new OctetStringValue(new byte[0]));

    private AlgorithmId2 hashAlgorithm;
    private AlgorithmId2 maskGenAlgorithm;
    private AlgorithmId2 pSourceAlgorithm;

    public RsaesOaepParams() {
        this(DEFAULT_HASH, DEFAULT_MGF, DEFAULT_P_SOURCE);
    }

    public RsaesOaepParams(AlgorithmId2 hashAlgorithm, AlgorithmId2 maskGenAlgorithm, AlgorithmId2 pSourceAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.pSourceAlgorithm = pSourceAlgorithm;
    }

    /**
     * A tag absent from the sequence keeps the default set by this(). A tag that appears twice
     * leaves the later value in effect. Any tag other than 0, 1 or 2 ends decoding with
     * IllegalArgumentException.
     */
    private RsaesOaepParams(PdfArray7 seq) {
        this();
        for (int i = 0; i != seq.size(); i++) {
            PdfValueBase tagged = PdfValueBase.fromObject(seq.get(i).getResources());
            switch (tagged.getTagNumber()) {
                case 0:
                    hashAlgorithm = AlgorithmId2.fromTagged(tagged, true);
                    break;
                case 1:
                    maskGenAlgorithm = AlgorithmId2.fromTagged(tagged, true);
                    break;
                case 2:
                    pSourceAlgorithm = AlgorithmId2.fromTagged(tagged, true);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in RSAES-OAEP-params: " + tagged.getTagNumber());
            }
        }
    }

    /** The parameters of an RsaesOaepParams, a SEQUENCE or its DER encoding. */
    public static RsaesOaepParams getInstance(Object obj) {
        // A null argument and an existing instance are returned as they are, without copying;
        // anything else goes through PdfArray7.cast.
        if (obj == null || obj instanceof RsaesOaepParams) {
            return (RsaesOaepParams) obj;
        }
        return new RsaesOaepParams(PdfArray7.cast(obj));
    }

    public AlgorithmId2 getHashAlgorithm() {
        return hashAlgorithm;
    }

    public AlgorithmId2 getMaskGenAlgorithm() {
        return maskGenAlgorithm;
    }

    public AlgorithmId2 getPSource() {
        return pSourceAlgorithm;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        // The fields are added in tag order 0, 1, 2, as the SEQUENCE requires. When all three
        // fields equal their defaults, the result is an empty SEQUENCE.
        if (!hashAlgorithm.equals(DEFAULT_HASH)) {
            v.add(new PdfPrimitive(true, 0, hashAlgorithm));
        }
        if (!maskGenAlgorithm.equals(DEFAULT_MGF)) {
            v.add(new PdfPrimitive(true, 1, maskGenAlgorithm));
        }
        if (!pSourceAlgorithm.equals(DEFAULT_P_SOURCE)) {
            v.add(new PdfPrimitive(true, 2, pSourceAlgorithm));
        }
        return new EncodedArray(v);
    }
}
