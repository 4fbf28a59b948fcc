/*
 * Wraps a two-element sequence, parsing element 0 as a DerSequencePair and element 1 as a
 * NameObject2 at construction, and returns the sequence it wraps as its primitive form.
 */
package com.spire.pdf.packages;

public class PairSequence2
    extends ASN1Object
{
    private PdfArray7 sequence;

    public static PairSequence2 getInstance(
        Object  obj)
    {
        if (obj instanceof PairSequence2)
        {
            return (PairSequence2)obj;
        }

        // Null yields null; any other object that is not already an instance is cast to a sequence
        // first.
        if (obj != null)
        {
            return new PairSequence2(PdfArray7.cast(obj));
        }

        return null;
    }

    private DerSequencePair    firstItem;
    private NameObject2           secondItem;

    private PairSequence2(
        PdfArray7  seq)
    {
        this.sequence = seq;
        this.firstItem = DerSequencePair.getInstance(seq.get(0));
        this.secondItem = NameObject2.getInstance(seq.get(1));
    }

    public DerSequencePair getFirstItem()
    {

        return firstItem;
    }

    public NameObject2 getSecondItem()
    {
        
        return secondItem;
    }    
    

    @Override
    public AsnPrimitive toASN1Primitive()
    {

        return sequence;
    }
}
