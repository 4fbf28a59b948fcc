/*
 * Holds either a CertificateInfo2 or a TaggedChoice and turns it into an ASN.1 primitive. When the
 * CertificateInfo2 is present it converts itself; otherwise the TaggedChoice goes into a
 * PdfPrimitive built with false and 0. fromObject routes any input to one of the two constructors.
 */
package com.spire.pdf.packages;

public class PdfValueWrapper2 extends ASN1Object implements Convertible{

    private TaggedChoice rawValue;
    private CertificateInfo2 wrapper;

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (this.wrapper != null)
        {
            return this.wrapper.toASN1Primitive();
        }
        return new PdfPrimitive(false, 0, this.rawValue);
    }

    public PdfValueWrapper2(CertificateInfo2 wrapper)
    {
        this.wrapper = wrapper;
    }

    public PdfValueWrapper2(TaggedChoice value)
    {
        this.rawValue = value;
    }

    /**
     * Each constructor sets only one field, so this returns whichever was given; passing null to
     * the CertificateInfo2 constructor makes isWrapped false and returns the unset, null rawValue.
     */
    public PropertyHolder2 getBase()
    {
        if (this.wrapper != null)
        {
            return this.wrapper;
        }
        return this.rawValue;
    }

    public boolean isWrapped()
    {
        return this.wrapper != null;
    }

    /**
     * An existing wrapper is returned as is, and a PdfValueBase is first made a TaggedChoice with
     * false. Any other object, null included, goes to CertificateInfo2.getInstance.
     */
    public static PdfValueWrapper2 fromObject(Object obj)
    {
        if ((obj instanceof PdfValueWrapper2)) {
            return (PdfValueWrapper2)obj;
        }
        if ((obj instanceof PdfValueBase)) {
            return new PdfValueWrapper2(TaggedChoice.getTagged((PdfValueBase)obj, false));
        }
        if ((obj instanceof CertificateInfo2)) {
            return new PdfValueWrapper2((CertificateInfo2)obj);
        }
        return new PdfValueWrapper2(CertificateInfo2.getInstance(obj));
    }
}
