/*
 * Wraps a single Asn1Integer as an ASN1Object and returns the integer itself as its primitive
 * form. The getInstance overloads accept an existing wrapper, a raw Asn1Integer, or a tagged value
 * that Asn1Integer.getInstance unwraps first.
 */
package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

public class WrappedObject
    extends ASN1Object
{
    private Asn1Integer wrapped;

    /**
     * Rejects null, so toASN1Primitive and getObject always have a value to return.
     */
    public WrappedObject(
        Asn1Integer wrapped)
    {
        if (wrapped == null)
        {
            throw new IllegalArgumentException(TextTransform.applyMask(""));
        }

        this.wrapped = wrapped;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return wrapped;
    }

    public static WrappedObject getInstance(
        PdfValueBase      obj,
        boolean       explicit)
    {
        return getInstance(Asn1Integer.getInstance(obj, explicit));
    }

    public static WrappedObject getInstance(
        Object             obj)
    {
        // Null passes through as null, and an existing wrapper is returned as is. Any other type
        // throws, with its class name appended to the message.
        if (obj == null || obj instanceof WrappedObject)
        {
            return (WrappedObject)obj;
        }
        else if (obj instanceof Asn1Integer)
        {
            return new WrappedObject((Asn1Integer)obj);
        }

        throw new IllegalArgumentException(CharsetProvider.decodeString("")
                + obj.getClass().getName());
    }

    public Asn1Integer getObject()
    {
        return wrapped;
    }
}
