package com.spire.pdf.packages;

import java.util.Enumeration;

public class TaggedTripleSequence extends ASN1Object
{
    private PrimaryValue firstElement;

    private SecondaryValue secondElement;

    private TertiaryValue thirdElement;

    public TaggedTripleSequence(PrimaryValue firstElement,
            SecondaryValue secondElement, TertiaryValue thirdElement)
    {
        this.firstElement = firstElement;
        this.secondElement = secondElement;
        this.thirdElement = thirdElement;
    }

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
                    this.firstElement = PrimaryValue
                        .getInstance(element.getResolved());
                    break;
                case 1:
                    this.secondElement = SecondaryValue
                        .getInstance(element.getResolved());
                    break;
                case 2:
                    this.thirdElement = TertiaryValue
                        .getInstance(element.getResolved());
                    break;
                default:
                    throw new IllegalArgumentException(Messages
                            .resolve(""));
            }
        }
    }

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
    public SecondaryValue getSecondElement()
    {
        return secondElement;
    }

    /**
     * @return the firstElement.
     */
    public PrimaryValue getFirstElement()
    {
        return firstElement;
    }

    /**
     * @return the thirdElement.
     */
    public TertiaryValue getThirdElement()
    {
        return thirdElement;
    }
}
