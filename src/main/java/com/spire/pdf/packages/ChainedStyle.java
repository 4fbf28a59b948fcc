package com.spire.pdf.packages;

public class ChainedStyle extends Asn1Encodable
{
    public Asn1Primitive primary;

    public Algorithm secondary;

    @Override
    public Asn1Primitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(secondary);
        if (primary != null)
        {
            v.add(primary);
        }

        return new SequenceObject(v);
    }
}
