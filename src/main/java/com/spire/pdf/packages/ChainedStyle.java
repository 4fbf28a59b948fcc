/*
 * Builds its encoded form from an ElementList holding secondary followed by primary; secondary is
 * added unconditionally, and primary is skipped when it is null.
 */
package com.spire.pdf.packages;

public class ChainedStyle extends ASN1Object
{
    public AsnPrimitive primary;

    public Algorithm secondary;

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(secondary);
        if (primary != null)
        {
            v.add(primary);
        }

        return new EncodedArray(v);
    }
}
