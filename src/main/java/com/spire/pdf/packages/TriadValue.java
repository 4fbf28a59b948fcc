package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Break;

/**
 * Wraps a three-element sequence and gives typed access to its elements.
 * Most getters delegate to the first element.
 */
public class TriadValue extends ASN1Object
{

    public PdfArray7 wrapped;
    public DerSequencePair first;
    public AlgorithmId2 second;
    public BitStringValue third;

    public DateValue getCreated()
    {
        return first.getCreated();
    }

    public Algorithm getOutline()
    {
        return first.getOutline();
    }

    /**
     * @return the first element
     */
    public DerSequencePair getFirst()
    {
        return first;
    }

    public Rect getMatrix()
    {
        return first.getMatrix();
    }

    public Algorithm getHeader()
    {
        return first.getIdentifier();
    }

    /**
     * Builds a sequence from the given value and wraps it into a TriadValue.
     */
    public static TriadValue wrap(PdfValueBase value, boolean removeAlgorithm)
    {
        PdfArray7 pdfArray = PdfArray7.fromContent(value, removeAlgorithm);
        return TriadValue.from(pdfArray);
    }

    public PaintValue getPaint()
    {
        return first.getPaint();
    }

    public Rect getCoords()
    {
        return first.getCoords();
    }

    /**
     * @param o a TriadValue or an object convertible to a sequence
     * @return a {@link TriadValue} instance, or null if o is null
     */
    public static TriadValue from(Object o)
    {
        if (o instanceof TriadValue)
            return (TriadValue)o;
        else if (o != null)
            return new TriadValue(PdfArray7.cast(o));
        return null;
    }

    public int getIndex()
    {
        return first.getIndex();
    }

    /**
     * @return the wrapped sequence
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return wrapped;
    }


    public DateValue getStart()
    {
        return first.getStart();
    }

    /**
     * @param source the {@link PdfArray7} to wrap
     * @throws IllegalArgumentException if source does not have exactly 3 elements
     */
    private TriadValue(PdfArray7 source)
    {
        PdfArray7 oldWrapped = source;
        wrapped = oldWrapped;

        if (source.size() == 3) {
            first = DerSequencePair.getInstance(oldWrapped.get(0));
            second = AlgorithmId2.getInstance(oldWrapped.get(1));
            third = BitStringValue.fromObject(oldWrapped.get(2));
        } else {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
    }

    public AlgorithmId2 getSecond() {
        return second;
    }

    public BitStringValue getThird() {
        return third;
    }

}
