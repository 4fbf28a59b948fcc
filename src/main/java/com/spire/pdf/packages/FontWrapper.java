package com.spire.pdf.packages;

public class FontWrapper
    extends Asn1Encodable
{
    private Asn1Object delegate;

    public FontWrapper()
    {
        this.delegate = NullObject.INSTANCE;
    }

    private FontWrapper(
        Asn1Object o)
    {
        this.delegate = o;
    }

    @Override
    public AsnPrimitive toAsn1Primitive()
    {
        return delegate;
    }

    public static FontWrapper wrap(Object o)
    {
        if (o == null || o instanceof FontWrapper)
        {
            return (FontWrapper)o;
        }

        if (o instanceof Asn1Object)
        {
            return new FontWrapper((Asn1Object)o);
        }

        throw new IllegalArgumentException(SettingsCloneCache.decodeXor("") + o.getClass().getName());
    }
}
