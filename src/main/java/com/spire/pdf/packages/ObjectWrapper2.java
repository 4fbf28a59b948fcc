/*
 * Holds either an octet string or an Algorithm as one two-way ASN.1 choice. getBytes returns data
 * only for octet content and getObject only for other content, each giving null for the other
 * kind. toASN1Primitive tags the choice 2 or 1, and wrap builds an instance from an arbitrary
 * object by checking its type.
 */
package com.spire.pdf.packages;

public class ObjectWrapper2 extends ASN1Object implements Convertible {
    private PropertyHolder2 content;

    public ObjectWrapper2(Asn1OctetString content)
    {
        this.content = content;
    }

    public ObjectWrapper2(Algorithm content)
    {
        this.content = content;
    }

    public Algorithm getObject()
    {
        if (content instanceof Asn1OctetString)
        {
            return null;
        }

        // Content not stored as an octet string is passed through Algorithm.getInstance on every
        // call.
        return Algorithm.getInstance(content);
    }

    public byte[] getBytes() {
        if (content instanceof Asn1OctetString) {
            return ((Asn1OctetString) content).getOctets();
        }

        return null;
    }

    // Octet content is tagged 2, everything else 1
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (content instanceof Asn1OctetString)
        {
            return new PdfPrimitive(true, 2, content);
        }
        else
        {
            return new PdfPrimitive(true, 1, content);
        }
    }

    /**
     * Delegates to wrap with the value's resolved form.
     */
    public static ObjectWrapper2 fromPrimitive(PdfValueBase value, boolean isExplicit) {
        return wrap(value.getResolved());
    }

    /**
     * Existing wrappers are returned as they are and OctetStringValue is wrapped directly. Another
     * PdfValueBase of size 1 is read as an Algorithm, and any other size as an optional octet
     * string. Everything else goes through Algorithm.getInstance.
     */
    public static ObjectWrapper2 wrap(Object value) {
        if (value instanceof ObjectWrapper2) {
            return (ObjectWrapper2)value;
        } else if (value instanceof OctetStringValue) {
            return new ObjectWrapper2((OctetStringValue)value);
        } else if (value instanceof PdfValueBase) {
            PdfValueBase primitive = (PdfValueBase)value;
            return primitive.size () == 1 ? new ObjectWrapper2(Algorithm.getInstance(primitive, true)) : new ObjectWrapper2(Asn1OctetString.getOptional(primitive, true));
        } else {
            return new ObjectWrapper2(Algorithm.getInstance(value));
        }
    }
}
