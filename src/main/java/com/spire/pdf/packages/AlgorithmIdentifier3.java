/*
 * Models an ASN.1 sequence holding an algorithm value followed by optional parameters. It decodes
 * the sequence from a PdfArray7 and encodes it back. getInstance and fromTagged both lead into the
 * private sequence constructor, and toASN1Primitive writes the two fields in the order that
 * constructor reads them.
 */
package com.spire.pdf.packages;

public class AlgorithmIdentifier3 extends ASN1Object {
    private CachedNumberValue parameters;
    private CatalogSpec algorithm;

    public CachedNumberValue getParameters() {
        return parameters;
    }

    public AlgorithmIdentifier3(CatalogSpec algorithmId, CachedNumberValue parameters) {
        this.algorithm = algorithmId;
        this.parameters = parameters;
    }

    /**
     * Returns an existing instance unchanged and returns null for null. Any other object is parsed
     * as a sequence through PdfArray7.cast.
     */
    public static AlgorithmIdentifier3 getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier3) {
            return (AlgorithmIdentifier3) obj;
        }
        else if (obj != null) {
            return new AlgorithmIdentifier3(PdfArray7.cast(obj));
        }
        return null;
    }

    private AlgorithmIdentifier3(PdfArray7 sequence) {
        this.algorithm = CatalogSpec.getInstance(sequence.get(0));
        if (sequence.size() > 1) {
            // The parameters are read by position with the explicit flag, which matches the
            // explicit tag 0 that toASN1Primitive writes. The tag number itself is not checked.
            this.parameters = CachedNumberValue.from(Asn1Integer.getInstance((PdfValueBase) sequence.get(1), true));
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList list;
        (list = new ElementList()).add(this.algorithm);
        if (this.parameters != null) {
            list.add(new PdfPrimitive(true, 0, parameters));
        }
        return new EncodedArray(list);
    }

    public CatalogSpec getAlgorithm() {
        return this.algorithm;
    }

    public static AlgorithmIdentifier3 fromTagged(PdfValueBase taggedObject, boolean explicitly)
    {
        return getInstance(PdfArray7.fromContent(taggedObject, explicitly));
    }
}
