/*
 * Pairs a required element with an optional second one and converts between that pair and a one-
 * or two-element encoded sequence.
 */
package com.spire.pdf.packages;

public class DualValueSequence2 extends ASN1Object
{
    private AsnElement primary;
    private AsnElement secondary;
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(this.primary.toPrimitive());
        // A null secondary is left out, so the output has one element; the parsing constructor
        // accepts that form back.
        if (null != this.secondary)
        {
            v.add(this.secondary.toPrimitive());
        }
        return new EncodedArray(v);
    }
    public AsnElement getSecondary()
    {
        return this.secondary;
    }
    /**
     * Returns an existing instance unchanged, null for null, and otherwise casts the input to a
     * sequence and parses it.
     */
    public static DualValueSequence2 getInstance(Object o)
    {
        if (o instanceof DualValueSequence2)
        {
            return (DualValueSequence2) o;
        }
        if (o != null)
        {
            return new DualValueSequence2(PdfArray7.cast(o));
        }
        return null;
    }
    private DualValueSequence2(PdfArray7 seq)
    {
        // Sizes other than 1 or 2 are rejected with the size appended to the message; with size 1
        // the secondary stays null.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException(Errors.message("") + seq.size());
        }
        this.primary = AsnElement.getInstance(seq.get(0));
        if (seq.size() > 1)
        {
            this.secondary = AsnElement.getInstance(seq.get(1));
        }
    }
    public DualValueSequence2(AsnElement algId, AsnElement curveId)
    {
        this.primary = algId;
        this.secondary = curveId;
    }
    public AsnElement getPrimary()
    {
        return this.primary;
    }
    public DualValueSequence2(AsnElement algId)
    {
        this(algId, null);
    }
}
