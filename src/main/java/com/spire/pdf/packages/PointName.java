package com.spire.pdf.packages;

/**
 * Holds an identifier and an optional tagged octet value.
 */
public class PointName extends ASN1Object {
    /**
     * The identifier.
     */
    private ObjectPair2 identifier;

    /**
     * The optional extra value.
     */
    private Asn1OctetString extra;

    private PointName(PdfArray7 seq) {
        identifier = ObjectPair2.from(seq.get(0));
        if (seq.size() > 1) {
            PdfValueBase taggedObj = ((PdfValueBase) seq.get(1));
            extra = Asn1OctetString.getOptional(taggedObj, true);
        }

    }

    /**
     * Gets an instance from a tagged object.
     *
     * @param obj The tagged object.
     * @param explicit True if explicit tagging; otherwise false.
     */
    public static PointName getTagged(PdfValueBase obj, boolean explicit) {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    /**
     * Gets an instance from an object.
     *
     * @param obj The object.
     */
    public static PointName getInstance(Object obj) {
        if (obj == null || (obj instanceof PointName)) {
            return (PointName) obj;
        } else if (obj instanceof PdfArray7) {
            return new PointName(((PdfArray7) obj));
        } else {
            throw new IllegalArgumentException(new StringBuilder().insert(0, MessageDecoder.decodeString("")).append(obj.getClass().getName()).toString());
        }

    }

    public Asn1OctetString getExtra() {
        return extra;
    }

    public PointName(ObjectPair2 identifier, Asn1OctetString extra) {
        this.identifier = identifier;
        this.extra = extra;
    }

    /**
     * Converts this object to its primitive form: the identifier, followed by the extra value tagged [0] when present.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(identifier);
        if (extra != null) {
            v.add(new PdfPrimitive(true, 0, extra));
        }

        return new EncodedArray(v);
    }

    public ObjectPair2 getIdentifier() {
        return identifier;
    }

}
