package com.spire.pdf.packages;

/**
 * The ByteVisitor of a component sampled at full size: its samples already fill the image, so
 * the planes are left as they are.
 */
public class ByteIdentity implements ByteVisitor
{
    @Override
    public void visit(byte[][][] planes)
    {
        // full-size component: nothing to upsample
    }
}
