/*
 * Holds one of three alternative forms and converts it to and from an ASN.1 primitive: an octet
 * string, an algorithm identifier, or a sequence of AttributeEntry2 items. Each constructor fills
 * exactly one of the three fields. toASN1Primitive and toString test the fields in the order
 * primitive, reference, array. fromObject is the entry point for parsed values and picks the form
 * from the runtime type of its argument.
 */
package com.spire.pdf.packages;

public class ByteSource3
    extends ASN1Object
    implements Convertible
{
    private Asn1OctetString primitive;
    private AlgorithmIdentifier2 reference;
    private PdfArray7 array;

    public static ByteSource3 fromObject(
        Object  obj)
    {
        if (obj instanceof ByteSource3)
        {
            return (ByteSource3)obj;
        }

        if (obj instanceof Asn1OctetString)
        {
            return new ByteSource3((Asn1OctetString)obj);
        }

        // Checked before PdfValueBase, so a PdfArray7 becomes the identifier form, even if it
        // would also match the next test.
        if (obj instanceof PdfArray7)
        {
            return new ByteSource3(AlgorithmIdentifier2.getInstance(obj));
        }

        // Any other PdfValueBase has its content read as a sequence by PdfArray7.fromContent with
        // false, and becomes the element array form.
        if (obj instanceof PdfValueBase)
        {
            return new ByteSource3(PdfArray7.fromContent((PdfValueBase)obj, false));
        }

        // Unmatched types fail with their class name in the message. A null argument reaches
        // getClass() and throws NullPointerException instead.
        throw new IllegalArgumentException(RecipientId.decode("") + obj.getClass().getName());
    }

    public ByteSource3(
        Asn1OctetString primitive)
    {
        this.primitive = primitive;
    }

    public ByteSource3(
        AlgorithmIdentifier2 algId)
    {
        this.reference = algId;
    }

    public ByteSource3(
        byte[] publicKeyData)
    {
        this.primitive = new OctetStringValue(publicKeyData);
    }

    private ByteSource3(
        PdfArray7 seq)
    {
        this.array = seq;
    }

    public Asn1OctetString getPrimitive()
    {
        return primitive;
    }

    public AlgorithmIdentifier2 getReference()
    {
        return reference;
    }

    /**
     * Returns null unless this holds the array form. Otherwise it builds a new array on each call,
     * converting every sequence element with AttributeEntry2.from.
     */
    public AttributeEntry2[] getElements()
    {
        if (array == null)
        {
            return null;
        }

        AttributeEntry2[] items = new AttributeEntry2[array.size()];
        for (int ii = 0; ii != items.length; ii++)
        {
            items[ii] = AttributeEntry2.from(array.get(ii));
        }

        return items;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        if (primitive != null)
        {
            return primitive.toAsn1Primitive();
        }
        else if (reference != null)
        {
            return reference.toASN1Primitive();
        }

        // Reached only when neither primitive nor reference is set. The sequence is then wrapped
        // in a PdfPrimitive built with false and 0.
        return new PdfPrimitive(false, 0, array);
    }

    @Override
    public String toString()
    {
        if (primitive != null)
        {
            return LabelDecoder.decode("") + primitive + RecipientId.decode("");
        }
        else if (reference != null)
        {
            return LabelDecoder.decode("") + reference + RecipientId.decode("");
        }

        return LabelDecoder.decode("") + array + RecipientId.decode("");
    }

    public static ByteSource3 fromToken(PdfValueBase obj, boolean isExplicit)
    {
        // Resolves the value first, then uses the same type dispatch as fromObject.
        return ByteSource3.fromObject(obj.getResolved());
    }

    public ByteSource3(AttributeEntry2[] elements)
    {
        this.array = new EncodedArray(elements);
    }

    public ByteSource3(AttributeEntry2 element)
    {
        this.array = new EncodedArray(element);
    }
}
