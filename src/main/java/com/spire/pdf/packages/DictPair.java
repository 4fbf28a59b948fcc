/*
 * Holds a required PdfTypeFont and an optional OtherHash as an ASN.1 object, read from and written
 * as an encoded array of one or two elements. getInstance returns an existing instance as is or
 * reads anything PdfArray7.cast accepts through the private array constructor, which checks the
 * size; toASN1Primitive writes the elements back in the same order.
 */
package com.spire.pdf.packages;

public class DictPair
        extends ASN1Object {
    private PdfTypeFont primary;
    private OtherHash secondary;

    private DictPair(PdfArray7 array)
    {
        // Only one or two elements are accepted; any other count raises IllegalArgumentException
        // with the count appended.
        if (array.size() < 1 || array.size() > 2)
        {
            throw new IllegalArgumentException(
                    EncodedStrings.get("")
                            + array.size());
        }

        primary = PdfTypeFont.getInstance(array.get(0));

        if (array.size() > 1)
        {
            secondary = OtherHash.getInstance(array.get(1));
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();

        elements.add(primary);
        // The second element is written only when present, so a pair built with one argument
        // encodes as a one-element array.
        if (null != secondary)
        {
            elements.add(secondary);
        }

        return new EncodedArray(elements);
    }

    public DictPair(PdfTypeFont primary, OtherHash secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static DictPair getInstance(Object obj)
    {
        if (obj instanceof DictPair)
        {
            return (DictPair)obj;
        }
        else if (obj != null)
        {
            return new DictPair(PdfArray7.cast(obj));
        }

        // A null argument yields null instead of an exception.
        return null;
    }

    public OtherHash getSecondary() {
        return secondary;
    }

    public PdfTypeFont getPrimary() {
        return primary;
    }

    public DictPair(PdfTypeFont primary) {
        this(primary, null);
    }
}
