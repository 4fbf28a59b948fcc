package com.spire.pdf.packages;

public class IssuerSerial
    extends ASN1Object
{
    private Asn1Wrapper  issuer;
    private Asn1OctetString           serialNumber;

    public static IssuerSerial getInstance(
        PdfValueBase    taggedObject,
        boolean        explicit)
    {
        return getInstance(PdfArray7.fromContent(taggedObject, explicit));
    }

    /**
     * return an IssuerSerial object from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     * <li> null &rarr; null
     * <li> {@link IssuerSerial} object
     * <li> any input accepted by {@link PdfArray7#cast(Object)}
     * </ul>
     *
     * @param obj the object we want converted.
     */
    public static IssuerSerial getInstance(Object obj)
    {
        if (obj instanceof IssuerSerial)
        {
            return (IssuerSerial)obj;
        }
        else if (obj != null)
        {
            return new IssuerSerial(PdfArray7.cast(obj));
        }

        return null;
    }

    private IssuerSerial(
            PdfArray7 seq)
    {
        issuer = Asn1Wrapper.getInstance(seq.get(0));
        serialNumber = (Asn1OctetString) seq.get(1);
    }

    public IssuerSerial(
        Asn1Wrapper      issuer,
        Asn1OctetString  serial)
    {
        this.issuer = issuer;
        this.serialNumber = serial;
    }

    public Asn1Wrapper getIssuer()
    {
        return issuer;
    }

    public Asn1OctetString getSerialNumber()
    {
        return serialNumber;
    }


    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList  v = new ElementList();

        v.add(issuer);
        v.add(serialNumber);

        return new EncodedArray(v);
    }
}
