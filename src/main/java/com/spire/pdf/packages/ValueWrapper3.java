/*
 * Wraps exactly one delegate in one of three forms. These are a direct NumericValue2, OctetData
 * wrapped under tag 0, or ObjectPair2 wrapped under tag 1. getInstance sends each input type to
 * the matching constructor, and the accessors recover a form by checking the delegate's type and
 * its size(). toASN1Primitive returns the delegate's getResources result.
 */
package com.spire.pdf.packages;

public class ValueWrapper3 extends ASN1Object implements Convertible
{
    private PropertyHolder2 delegate;

    /**
     * Only explicit tagging is handled: the resolved inner object goes to getInstance. An implicit
     * request throws an IllegalArgumentException.
     */
    public static ValueWrapper3 fromTagged(PdfValueBase obj, boolean explicitTaggingOnly)
    {
        if (explicitTaggingOnly)
        {
            return getInstance(obj.getResolved());
        }

        throw new IllegalArgumentException(MessageText.decode(""));
    }

    public ValueWrapper3(AsnPrimitive seq)
    {
        delegate = seq;
    }

    public ValueWrapper3(OctetData os)
    {
        delegate = new PdfPrimitive(false, 0, os);
    }

    public ValueWrapper3(NumericValue2 direct)
    {
        delegate = direct;
    }

    public ValueWrapper3(ObjectPair2 tagged)
    {
        delegate = new PdfPrimitive(false, 1, tagged);
    }

    /**
     * Copies the octets into a new OctetData and then takes the tag-0 path.
     */
    public ValueWrapper3(Asn1OctetString string)
    {
        this(new OctetData(string.getOctets()));
    }

    /**
     * Returns null for null and returns an existing wrapper unchanged. The specific types are
     * tested before PdfValueBase, and any other type throws with its class name in the message.
     */
    public static ValueWrapper3 getInstance(Object obj)
    {
        if (obj == null || obj instanceof ValueWrapper3)
        {
            return (ValueWrapper3)obj;
        }
        if (obj instanceof NumericValue2)
        {
            return new ValueWrapper3(((NumericValue2)obj));
        }
        if (obj instanceof OctetData)
        {
            return new ValueWrapper3(((OctetData)obj));
        }
        if (obj instanceof ObjectPair2)
        {
            return new ValueWrapper3(((ObjectPair2)obj));
        }
        if (obj instanceof PdfValueBase)
        {
            return new ValueWrapper3((PdfValueBase)obj);
        }

        throw new IllegalArgumentException(CertificateSigner3.decodeString("") + obj.getClass().getName());
    }

    /**
     * Returns null unless the delegate is a NumericValue2.
     */
    public NumericValue2 asDirectValue()
    {
        return (delegate instanceof NumericValue2) ? (NumericValue2)delegate : null;
    }

    /**
     * The constructors wrap OctetData with tag 0 and ObjectPair2 with tag 1. This accessor returns
     * a result only for a PdfValueBase delegate whose size() is 0, and getExplicitOctets only for
     * one whose size() is 1. Any other delegate gives null.
     */
    public OctetData getExplicitSequence()
    {
        return delegate instanceof PdfValueBase
                && ((PdfValueBase)delegate).size() == 0
                ? OctetData.fromTagged((PdfValueBase)delegate, false) : null;
    }

    public ObjectPair2 getExplicitOctets()
    {
        return delegate instanceof PdfValueBase
                && ((PdfValueBase)delegate).size() == 1
                ? ObjectPair2.fromReader((PdfValueBase)delegate, false) : null;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return delegate.getResources();
    }

    public PropertyHolder2 getDelegate()
    {
        return delegate;
    }
}
