/*
 * Holds either a CRL issuer alone or a distribution point with a reasons sequence, and converts
 * back to ASN.1. getInstance routes input by type: null or an existing instance passes through, a
 * TextProvider becomes an issuer-only instance, and a PdfArray7 is parsed by the private
 * constructor. Anything else throws IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class DistributionPointInfo2 extends ASN1Object implements Convertible
{
    private ObjectWrapper distributionPoint;

    public ObjectWrapper getDistributionPoint()
    {
        return distributionPoint;
    }

    private PdfArray7 reasons;
    /**
     * Set only by the issuer constructors; when non-null it takes precedence over the other two
     * fields in toASN1Primitive.
     */
    private ObjectWrapper crlIssuer;

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (crlIssuer != null)
        {
            return crlIssuer.toASN1Primitive();
        }

        ElementList elements = new ElementList();

        elements.add(distributionPoint);
        // Point then reasons matches the order the sequence constructor reads elements 0 and 1.
        elements.add(reasons);

        return new EncodedArray(elements);
    }

    public ObjectWrapper[] getGeneralNames()
    {
        // Needs reasons to be set, which only the two-field and sequence constructors do; one
        // entry per element, in enumeration order.
        ObjectWrapper[] gns = new ObjectWrapper[reasons.size()];

        int count = 0;

        Enumeration e = reasons.getEnumeration();
        while (e.hasMoreElements())
        {
            gns[count++] = ObjectWrapper.from(e.nextElement());
        }

        return gns;
    }

    public DistributionPointInfo2(ObjectWrapper distributionPoint, PdfArray7 reasons)
    {
        this.distributionPoint = distributionPoint;
        this.reasons = reasons;
    }

    public ObjectWrapper getCrlIssuer()
    {
        return crlIssuer;
    }
 /**
     * Returns a distribution point instance for the given object.
     * @param obj	the object to convert.
     * @return the distribution point instance.
     * */
    public static DistributionPointInfo2 getInstance(Object obj)
    {
        if (obj == null || obj instanceof DistributionPointInfo2)
        {
            return ((DistributionPointInfo2)obj);
        }

        if (obj instanceof TextProvider)
        {
            return new DistributionPointInfo2(ObjectWrapper.from(obj));
        }

        if (obj instanceof PdfArray7)
        {
            return new DistributionPointInfo2((PdfArray7)obj);
        }

        throw new IllegalArgumentException(PackagePart.describe("") + obj.getClass().getName());
    }

    private DistributionPointInfo2(PdfArray7 seq)
    {
        // Accepts exactly two elements; any other count fails before a field is set.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException(CollectionUtils.xorDecode("") + seq.size());
        }

        if (!(seq.get(0) instanceof TextProvider))
        {
            throw new IllegalArgumentException(PackagePart.describe("") + seq.get(0).getClass());
        }

        this.distributionPoint = ObjectWrapper.from(seq.get(0));
        this.reasons = PdfArray7.cast(seq.get(1));
    }

    public DistributionPointInfo2(ObjectWrapper crlIssuer)
    {
        this.crlIssuer = crlIssuer;
    }

    public DistributionPointInfo2(String alName)
    {
        this(new ObjectWrapper(alName));
    }
}
