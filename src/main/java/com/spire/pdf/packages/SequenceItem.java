/*
 * Parses a name-constraint subtree from an ASN.1 sequence of one to three elements and writes it
 * back: the base first, then an optional minimum tagged 0 and an optional maximum tagged 1.
 * getInstance returns null and existing instances unchanged and builds a new one from anything
 * PdfArray7.cast accepts; toASN1Primitive emits the fields in the same order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An X.509 GeneralSubtree of the name constraints ({@link DualItemSequence} holds the permitted
 * and the excluded ones): SEQUENCE { base GeneralName, minimum [0] INTEGER DEFAULT 0,
 * maximum [1] INTEGER OPTIONAL }.
 */
public class SequenceItem extends ASN1Object
{
    private static final BigInteger ZERO = BigInteger.valueOf(0);

    private AlgorithmWrapper base;
    private Asn1Integer minimum;
    private Asn1Integer maximum;

    private SequenceItem(PdfArray7 seq)
    {
        base = AlgorithmWrapper.getInstance(seq.get(0));

        // The size decides the layout: one element is the base alone, which leaves both bounds
        // null; more than three elements are rejected.
        switch (seq.size())
        {
        case 1:
            break;
        // With two elements only one bound is present, so its tag number says which field it
        // fills; any tag other than 0 or 1 throws.
        case 2:
        {
            PdfValueBase o = PdfValueBase.fromObject(seq.get(1));
            switch (o.getTagNumber())
            {
            case 0:
                minimum = Asn1Integer.getInstance(o, false);
                break;
            case 1:
                maximum = Asn1Integer.getInstance(o, false);
                break;
            default:
                throw new IllegalArgumentException("Bad tag number: " + o.getTagNumber());
            }
            break;
        }
        // With three elements both bounds must appear in order, minimum tagged 0 and then maximum
        // tagged 1; a swapped pair throws.
        case 3:
        {
            PdfValueBase oMin = PdfValueBase.fromObject(seq.get(1));
            if (oMin.getTagNumber() != 0)
            {
                throw new IllegalArgumentException("Bad tag number for 'minimum': " + oMin.getTagNumber());
            }
            minimum = Asn1Integer.getInstance(oMin, false);

            PdfValueBase oMax = PdfValueBase.fromObject(seq.get(2));
            if (oMax.getTagNumber() != 1)
            {
                throw new IllegalArgumentException("Bad tag number for 'maximum': " + oMax.getTagNumber());
            }
            maximum = Asn1Integer.getInstance(oMax, false);
            break;
        }
        default:
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
    }

    public static SequenceItem getInstance(Object obj)
    {
        if (obj == null || obj instanceof SequenceItem)
        {
            return (SequenceItem)obj;
        }
        return new SequenceItem(PdfArray7.cast(obj));
    }

    /** The minimum is left out when it is the default, zero. */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(base);

        // A minimum equal to zero is dropped, so a parsed sequence of the base plus a [0] zero
        // re-encodes as the base alone.
        if (minimum != null && !minimum.getValue().equals(ZERO))
        {
            v.add(new PdfPrimitive(false, 0, minimum));
        }

        if (maximum != null)
        {
            v.add(new PdfPrimitive(false, 1, maximum));
        }

        return new EncodedArray(v);
    }
}
