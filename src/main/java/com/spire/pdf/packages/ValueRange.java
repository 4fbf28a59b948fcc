/*
 * ValueRange is an ASN.1 structure made of a name identifier and an integer minimum and maximum.
 * getInstance accepts an existing instance or a three-element sequence. toASN1Primitive encodes
 * the same three elements in the same order that the sequence constructor reads them, so an
 * encoded range decodes back to equal parts.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class ValueRange extends ASN1Object
{
    public ObjectId name;
    public Asn1Integer minValue;
    public Asn1Integer maxValue;

    /**
     * Null and existing instances are returned unchanged; any type other than PdfArray7 throws.
     */
    public static ValueRange getInstance(Object o)
    {
        if ((o == null) || ((o instanceof ValueRange))) {
            return (ValueRange)o;
        }

        if ((o instanceof PdfArray7)) {
            return (new ValueRange(PdfArray7.cast(o)));
        }

        throw new IllegalArgumentException(StringCodec.xorDecode(""));
    }

    private ValueRange(PdfArray7 seq)
    {
        // Exactly three elements are required, read in the order name, min, max.
        if (seq.size() != 3) {
            throw new IllegalArgumentException(SegmentSplitter.xorDecode("") + seq.size());
        }

        Enumeration e = seq.getEnumeration();
        name = ObjectId.cast(e.nextElement());
        minValue = Asn1Integer.getInstance(e.nextElement());
        maxValue = Asn1Integer.getInstance(e.nextElement());
    }

    public ValueRange(String name, int min, int max) {
        this.name = new ObjectId(name, true);
        minValue = new Asn1Integer(min);
        maxValue = new Asn1Integer(max);
    }

    public String getName()
    {
        return name.getText();
    }

    public BigInteger getMinValue() {
        return minValue.getValue();
    }

    public BigInteger getMaxValue() {
        return maxValue.getValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList elements = new ElementList();

        elements.add(name);
        elements.add(minValue);
        elements.add(maxValue);

        return new EncodedArray(elements);
    }
}
