/*
 * Holds one ASN.1 object and hands it back as its primitive form; the no-argument constructor
 * holds the null instance, and wrap adapts arbitrary inputs.
 */
package com.spire.pdf.packages;

public class FontWrapper
    extends ASN1Object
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
    public AsnPrimitive toASN1Primitive()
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

        // Any input that is not null, not a FontWrapper and not an Asn1Object is rejected, with
        // its class name in the message.
        throw new IllegalArgumentException(SettingsCloneCache.decodeXor("") + o.getClass().getName());
    }
}
