/*
 * Represents an ASN.1 sequence of up to three optional explicitly tagged fields: a name under tag
 * 0, an integer under tag 1 and a timestamp under tag 2. fromObject either returns an existing
 * instance or parses a sequence element by element, and toASN1Primitive rebuilds the tagged
 * sequence from whichever fields are set.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TaggedTripleSequence extends ASN1Object
{
    private NameObject2 firstElement;

    private Asn1Integer secondElement;

    private Timestamp2 thirdElement;

    public TaggedTripleSequence(NameObject2 firstElement,
            Asn1Integer secondElement, Timestamp2 thirdElement)
    {
        this.firstElement = firstElement;
        this.secondElement = secondElement;
        this.thirdElement = thirdElement;
    }

    /**
     * Elements are dispatched by tag number, so their order in the input does not matter; a
     * repeated tag overwrites the earlier field and an absent tag leaves its field null.
     */
    private TaggedTripleSequence(PdfArray7 elements)
    {
        for (Enumeration enumeration = elements.getEnumeration(); 
            enumeration.hasMoreElements();)
        {
            PdfPrimitive element 
                = (PdfPrimitive)enumeration.nextElement();
            switch (element.getTagNumber())
            {
                case 0:
                    this.firstElement = NameObject2
                        .getInstance(element.getResolved());
                    break;
                case 1:
                    this.secondElement = Asn1Integer
                        .getInstance(element.getResolved());
                    break;
                case 2:
                    this.thirdElement = Timestamp2
                        .getInstance(element.getResolved());
                    break;
                // Any tag other than 0, 1 or 2 rejects the whole input.
                default:
                    throw new IllegalArgumentException(Messages
                            .resolve(""));
            }
        }
    }

    /**
     * Null input gives null, an existing instance is returned as is, and anything else is cast to
     * a sequence and parsed.
     */
    public static TaggedTripleSequence fromObject(Object element)
    {
        if (element instanceof TaggedTripleSequence)
        {
            return (TaggedTripleSequence)element;
        }
        if (element != null)
        {
            return new TaggedTripleSequence(PdfArray7.cast(element));
        }
        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Null fields are skipped, and those present are emitted in tag order 0, 1, 2 with the
        // explicit flag set, so a parse of this output restores the same fields.
        ElementList elements = new ElementList();
        if (null != this.firstElement)
            elements.add(new PdfPrimitive(true, 0, this.firstElement
                    .toPrimitive()));
        if (null != this.secondElement)
            elements.add(new PdfPrimitive(true, 1, this.secondElement
                    .toPrimitive()));
        if (null != this.thirdElement)
            elements.add(new PdfPrimitive(true, 2, this.thirdElement
                    .toPrimitive()));
        return new EncodedArray(elements);
    }

    /**
     * @return the secondElement.
     */
    public Asn1Integer getSecondElement()
    {
        return secondElement;
    }

    /**
     * @return the firstElement.
     */
    public NameObject2 getFirstElement()
    {
        return firstElement;
    }

    /**
     * @return the thirdElement.
     */
    public Timestamp2 getThirdElement()
    {
        return thirdElement;
    }
}
