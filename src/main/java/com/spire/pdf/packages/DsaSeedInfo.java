/*
 * Wraps the seed and generation counter of X9.42 parameters as a two-element ASN.1 sequence, built
 * from raw values or parsed through getInstance, and encodes seed before counter in the order it
 * reads them.
 */
package com.spire.pdf.packages;

/**
 * How X9.42 domain parameters were generated (ValidationParms): SEQUENCE { seed BIT STRING,
 * pgenCounter INTEGER }.
 */
public class DsaSeedInfo extends ASN1Object {
    private final BitStringValue seed;
    private final Asn1Integer counter;

    public DsaSeedInfo(byte[] seed, int counter) {
        this.seed = new BitStringValue(seed);
        this.counter = new Asn1Integer(counter);
    }

    /**
     * Null input gives null; an existing instance is returned unchanged.
     */
    public static DsaSeedInfo getInstance(Object obj) {
        if (obj instanceof DsaSeedInfo) {
            return (DsaSeedInfo) obj;
        }
        if (obj != null) {
            return new DsaSeedInfo(PdfArray7.cast(obj));
        }
        return null;
    }

    private DsaSeedInfo(PdfArray7 seq) {
        // A sequence must have exactly two elements, seed first and then counter; any other size
        // throws.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.seed = BitStringValue.fromObject(seq.get(0));
        this.counter = Asn1Integer.getInstance(seq.get(1));
    }

    public BitStringValue getSeed() {
        return seed;
    }

    public Asn1Integer getCounter() {
        return counter;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(seed);
        v.add(counter);
        return new EncodedArray(v);
    }
}
