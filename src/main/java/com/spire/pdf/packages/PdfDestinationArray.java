/*
 * Models the ASN.1 sequence of an integer index, a LayoutRecord and an optional ExtentElement, as
 * given in the comment on toASN1Primitive. fromObject returns an existing instance unchanged,
 * parses any other non-null object as a PdfArray7, and returns null for null. The parsing
 * constructor reads elements by position, and toASN1Primitive writes them back in the same order.
 */
package com.spire.pdf.packages;

public class PdfDestinationArray extends ASN1Object
{
    public Asn1Integer getIndex()
    {
        return index;
    }

    public ExtentElement getExtent()
    {
        return extent;
    }

    private Asn1Integer index;
    private LayoutRecord layout;
    private ExtentElement extent;

    public PdfDestinationArray(
        Asn1Integer index,
        LayoutRecord layout,
        ExtentElement extent)
    {
        this.index = index;
        this.layout = layout;
        this.extent = extent;
    }

    private PdfDestinationArray(PdfArray7 seq)
    {
        // The index is re-wrapped in a new Asn1Integer from its value rather than keeping the
        // parsed object.
        this.index = new Asn1Integer(Asn1Integer.getInstance(seq.get(0)).getValue());
        this.layout = LayoutRecord.getInstance(seq.get(1));

        // A two-element sequence leaves extent null, and toASN1Primitive then omits it again.
        if (seq.size() > 2)
        {
            this.extent = ExtentElement.getInstance(seq.get(2));
        }
    }

    public PdfDestinationArray(
        int index,
        LayoutRecord layout,
        ExtentElement extent)
    {
        // Wraps the plain int so both public constructors end with the same field values.
        this(new Asn1Integer(index), layout, extent);
    }

    public LayoutRecord getLayout()
    {
        return layout;
    }

    public static PdfDestinationArray fromObject(
        Object  obj)
    {
        if (obj instanceof PdfDestinationArray)
        {
            return (PdfDestinationArray)obj;
        }
        else if (obj != null)
        {
            return new PdfDestinationArray(PdfArray7.cast(obj));
        }

        return null;
    }

    /**
     * <pre>
     *  PdfDestinationArray ::= SEQUENCE {
     *     index Asn1Integer,
     *     layout LayoutRecord,
     *     extent ExtentElement OPTIONAL
     * }
     * </pre>
     * @return the asn1 primitive representing the sequence.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Element order must match the positions 0, 1 and 2 read by the parsing constructor.
        ElementList afa = new ElementList();

        afa.add(index);
        afa.add(layout);
        if (extent != null)
        {
            afa.add(extent);
        }

        return new EncodedArray(afa);
    }
}
