/*
 * Holds a decoded Targets sequence. getInstance returns an existing instance as it is, or decodes
 * a sequence element by element into AttributeTypeAndValue objects; the public constructor takes
 * them directly. toASN1Primitive writes them back in the stored order.
 */
package com.spire.pdf.packages;

/**
 * The targets of an attribute certificate (RFC 5755 Targets): a SEQUENCE OF Target.
 */
public class ExtensionGroup extends ASN1Object
{
    private final AttributeTypeAndValue[] targets;

    private ExtensionGroup(PdfArray7 seq)
    {
        this.targets = new AttributeTypeAndValue[seq.size()];
        for (int i = 0; i != seq.size(); i++)
        {
            this.targets[i] = AttributeTypeAndValue.getInstance(seq.get(i));
        }
    }

    public ExtensionGroup(AttributeTypeAndValue[] targets)
    {
        // Cloning the array means later changes to the caller's array do not reach this object.
        // The targets themselves are shared, and a null array throws.
        this.targets = targets.clone();
    }

    public static ExtensionGroup getInstance(Object obj)
    {
        if (obj instanceof ExtensionGroup)
        {
            return (ExtensionGroup)obj;
        }
        if (obj != null)
        {
            return new ExtensionGroup(PdfArray7.cast(obj));
        }
        // A null input gives null instead of an exception.
        return null;
    }

    /** A copy of the targets, in their order. */
    public AttributeTypeAndValue[] toSequence()
    {
        AttributeTypeAndValue[] result = new AttributeTypeAndValue[this.targets.length];
        System.arraycopy(this.targets, 0, result, 0, this.targets.length);
        // The copy protects the held array, but the elements are the same objects.
        return result;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        for (int i = 0; i != this.targets.length; i++)
        {
            v.add(this.targets[i]);
        }
        return new EncodedArray(v);
    }
}
