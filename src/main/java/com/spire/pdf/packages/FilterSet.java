package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * The validity of a certificate template (RFC 4211 OptionalValidity): notBefore [0] and notAfter
 * [1], each a Time (a CHOICE, so tagged explicitly), each optional.
 */
public class FilterSet extends ASN1Object
{
    private PropertyHolder2 notBefore;
    private PropertyHolder2 notAfter;

    /**
     * Each element is a tagged Time. Tag 0 sets notBefore and any other tag sets notAfter, so a
     * later element with the same tag replaces an earlier one.
     */
    private FilterSet(PdfArray7 seq)
    {
        for (Enumeration e = seq.getEnumeration(); e.hasMoreElements();)
        {
            PdfValueBase tagged = PdfValueBase.fromObject(e.nextElement());
            if (tagged.getTagNumber() == 0)
            {
                this.notBefore = tagged.getResolved();
            }
            else
            {
                this.notAfter = tagged.getResolved();
            }
        }
    }

    /** Gets the validity from a validity or its ASN.1 sequence; null gives null. */
    public static FilterSet getInstance(Object obj)
    {
        if (obj == null || obj instanceof FilterSet)
        {
            return (FilterSet)obj;
        }
        return new FilterSet(PdfArray7.cast(obj));
    }

    /**
     * Absent fields are left out, in tag order 0 then 1. With neither set, the result is an empty
     * sequence.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        if (this.notBefore != null)
        {
            v.add(new PdfPrimitive(true, 0, this.notBefore));
        }
        if (this.notAfter != null)
        {
            v.add(new PdfPrimitive(true, 1, this.notAfter));
        }
        return new EncodedArray(v);
    }
}
