/*
 * Models an ASN.1 sequence: a required base element, then an optional element tagged 0, then an
 * optional AlgorithmSequence tagged 1. It is built from fields or parsed from a PdfArray7 through
 * getInstance. toASN1Primitive writes the parts back in the same order and leaves out absent ones.
 */
package com.spire.pdf.packages;

public class OptionalSequence2 extends ASN1Object {
    private AsnElement baseValue;
    private AsnElement option;
    private AlgorithmSequence extra;

    public AsnElement getBase() {
        return baseValue;
    }

    public OptionalSequence2(AsnElement baseValue)
    {
        this(baseValue, null, null);
    }

    public AsnElement getOption() {
        return this.option;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(baseValue);
        if (this.option != null) {
            v.add(new PdfPrimitive(true, 0, this.option));
        }

        if (this.extra != null) {
            v.add(new PdfPrimitive(true, 1, this.extra));
        }

        return new EncodedArray(v);
    }

    /**
     * Returns an existing instance unchanged and null for null. Any other input is cast to a
     * sequence and parsed.
     */
    public static OptionalSequence2 getInstance(Object obj) {
        if (obj instanceof OptionalSequence2) {
            return (OptionalSequence2) obj;
        } else {
            return obj != null ? new OptionalSequence2(PdfArray7.cast(obj)) : null;
        }
    }

    public OptionalSequence2(AsnElement baseValue, AsnElement option, AlgorithmSequence extra) {
        // The base is the only required part. Option and extra may be null and are then left out
        // when encoding.
        if (baseValue == null) {
            throw new IllegalArgumentException(ParameterErrors.decode(""));
        } else {
            this.baseValue = baseValue;
            this.option = option;
            this.extra = extra;
        }
    }

    private OptionalSequence2(PdfArray7 seq) {
        this.baseValue = AsnElement.getInstance(seq.get(0));
        // A one-element sequence leaves option and extra null. With three or more elements,
        // positions 1 and 2 are read as option and extra, and any later elements are ignored.
        if (seq.size() >= 2) {
            if (seq.size() == 2) {
                // a single tagged element: tag 0 is the option, any other tag the extra
                PdfValueBase o = PdfValueBase.fromObject(seq.get(1));
                if (o.size() == 0) {
                    this.option = AsnElement.getInstance(o.getResolved());
                } else {
                    this.extra = AlgorithmSequence.getInstance(o.getResolved());
                }
            } else {
                this.option = AsnElement.getInstance(PdfValueBase.fromObject(seq.get(1)));
                this.extra = AlgorithmSequence.getInstance(PdfValueBase.fromObject(seq.get(2)));
            }
        }

    }

    public AlgorithmSequence getExtra() {
        return this.extra;
    }
}
