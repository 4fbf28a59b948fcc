package com.spire.pdf.packages;

/**
 * Wraps a three-element sequence and gives typed access to its elements.
 * Most getters delegate to the first element.
 * (An X.509 certificate: the signed part, the signature algorithm and the signature.)
 */
public class TriadValue extends ASN1Object
{

    public PdfArray7 wrapped;
    public Header first;
    public AlgorithmId2 second;
    public BitStringValue third;

    public DateValue getCreated()
    {
        return first.getEndTime();
    }

    public Algorithm getOutline()
    {
        return first.getSecondOid();
    }

    /**
     * @return the first element
     */
    public Header getFirst()
    {
        return first;
    }

    public Asn1Integer getMatrix()
    {
        return first.getVersionNumber();
    }

    public Algorithm getHeader()
    {
        return first.getFirstOid();
    }

    /**
     * Builds a sequence from the given value and wraps it into a TriadValue.
     */
    public static TriadValue wrap(PdfValueBase value, boolean removeAlgorithm)
    {
        PdfArray7 pdfArray = PdfArray7.fromContent(value, removeAlgorithm);
        return TriadValue.from(pdfArray);
    }

    public DerSequencePair getPaint()
    {
        return first.getDocumentType();
    }

    public Asn1Integer getCoords()
    {
        return first.getPageCount();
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
        return first.getVersion();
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
        return first.getStartTime();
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
            first = Header.getInstance(oldWrapped.get(0));
            second = AlgorithmId2.getInstance(oldWrapped.get(1));
            third = BitStringValue.fromObject(oldWrapped.get(2));
        } else {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
    }

    /** Gets the signed part (the TBS certificate). */
    public Header getTbsCertificate() {
        return first;
    }

    public AlgorithmId2 getSecond() {
        return second;
    }

    public BitStringValue getThird() {
        return third;
    }

}
