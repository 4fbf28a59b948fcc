/*
 * Holds an ASN.1 sequence of an integer, a body, and up to two optional parts: a sequence and an
 * octet string. It is parsed from a sequence through getInstance or built from its parts.
 * toASN1Primitive writes the parts that are present in the order integer, body, optional sequence,
 * octet string.
 */
package com.spire.pdf.packages;

public class PropertyEnvelope extends ASN1Object {
    private Asn1Integer first;
    private EnvelopeBody second;
    private Asn1OctetString octets;
    private OptionalSequence2 optional;

    public OptionalSequence2 getOptional() {
        return optional;
    }

    public EnvelopeBody getSecond() {
        return second;
    }

    public static PropertyEnvelope getInstance(Object obj) {
        if (obj instanceof PropertyEnvelope) {
            return (PropertyEnvelope) obj;
        } else if (obj != null) {
            return new PropertyEnvelope(PdfArray7.cast(obj));
        }
        return null;
    }

    public Asn1Integer getFirst() {
        return this.first;
    }

    /**
     * With three elements, the third is told apart by its type: an octet string fills octets, and
     * anything else fills the optional sequence. With four or more, the third is the sequence and
     * the fourth the octet string; any later elements are ignored.
     */
    private PropertyEnvelope(PdfArray7 seq) {
        this.first = Asn1Integer.getInstance(seq.get(0));
        this.second = EnvelopeBody.getInstance(seq.get(1));
        if (seq.size() < 3) {
            return;
        }

        if (seq.size() == 3) {
            PropertyHolder2 obj = seq.get(2);
            if (obj instanceof Asn1OctetString) {
                this.octets = Asn1OctetString.getInstance(obj);
            } else {
                this.optional = OptionalSequence2.getInstance(obj);
            }
        } else {
            this.optional = OptionalSequence2.getInstance(seq.get(2));
            this.octets = Asn1OctetString.getInstance(seq.get(3));
        }
    }

    public PropertyEnvelope(Asn1Integer first, EnvelopeBody second) {
        this(first, second, null, null);
    }

    /**
     * Both required parts are checked for null. The last two may be null, and are then left out
     * when encoding.
     */
    public PropertyEnvelope(Asn1Integer first, EnvelopeBody extension, OptionalSequence2 optional, Asn1OctetString authenticatedAttributes) {
        if (first == null)
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        if (extension == null)
            throw new IllegalArgumentException(FontTableSet.xorDecodeC(""));
        this.first = first;
        this.second = extension;
        this.optional = optional;
        this.octets = authenticatedAttributes;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(this.first);
        v.add(this.second);
        if (this.optional != null) {
            v.add(this.optional);
        }
        if (this.octets != null) {
            v.add(this.octets);
        }
        return new EncodedArray(v);
    }
}
