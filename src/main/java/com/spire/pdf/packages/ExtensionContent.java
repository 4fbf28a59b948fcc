/*
 * Holds a decoded TargetInformation. getInstance returns an existing instance as it is, or decodes
 * whatever PdfArray7.cast accepts, turning each element into an ExtensionGroup. toASN1Primitive
 * rebuilds the sequence from those groups in the same order.
 */
package com.spire.pdf.packages;

/**
 * The target information extension of an attribute certificate (RFC 5755 TargetInformation): a
 * SEQUENCE OF Targets.
 */
public class ExtensionContent extends ASN1Object
{
    private final ExtensionGroup[] groups;

    private ExtensionContent(PdfArray7 seq)
    {
        this.groups = new ExtensionGroup[seq.size()];
        // Element order is kept, so encoding gives back the same order.
        for (int i = 0; i != seq.size(); i++)
        {
            this.groups[i] = ExtensionGroup.getInstance(seq.get(i));
        }
    }

    public static ExtensionContent getInstance(Object obj)
    {
        if (obj instanceof ExtensionContent)
        {
            return (ExtensionContent)obj;
        }
        if (obj != null)
        {
            return new ExtensionContent(PdfArray7.cast(obj));
        }
        // A null input gives null instead of an exception.
        return null;
    }

    /** A copy of the targets sequences, in their order. */
    public ExtensionGroup[] toSequence()
    {
        ExtensionGroup[] result = new ExtensionGroup[this.groups.length];
        // Only the array is copied; the ExtensionGroup objects themselves are shared with this
        // instance.
        System.arraycopy(this.groups, 0, result, 0, this.groups.length);
        return result;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        for (int i = 0; i != this.groups.length; i++)
        {
            v.add(this.groups[i]);
        }
        return new EncodedArray(v);
    }
}
