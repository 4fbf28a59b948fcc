/*
 * Holds a record made of a four-byte element count followed by a nested ColorPalette, parsed from
 * a byte array in writeBytes and serialized back in readBytes; getCapacity gives the byte size
 * that serialized form needs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class EncodedRecord extends BinaryRecord2
{
    public int elementCount = 0;

    public ColorPalette nestedRecord = null;

    /* (non-Javadoc)
     * @see com.spire.pdf.packages.BinaryRecord2#reset(int[])
     */
    @Override
    public void reset(int[] pe)
    {
        // The count is remapped through lookup using the table pe.
        this.elementCount = lookup(pe, this.elementCount);
    }

    /* (non-Javadoc)
     * @see com.spire.pdf.packages.BinaryRecord2#getKind()
     */
    @Override
    public int getKind()
    {
        return 0x31;
    }

    /* (non-Javadoc)
     * @see com.spire.pdf.packages.BinaryRecord2#getCapacity()
     */
    @Override
    public int getCapacity()
    {
        // Four bytes for the count plus the nested palette's size; with no palette only 4 is
        // reported.
        return (4 + (nestedRecord != null ? nestedRecord.getSize() : 0));
    }

    /* (non-Javadoc)
     * @see com.spire.pdf.packages.BinaryRecord2#writeBytes(byte[], int, int)
     */
    @Override
    public void writeBytes(byte[] b, int o, int size)
            throws ParseException4, IOException
    {
        this.elementCount = BinaryCodec.readInt(b, o);
        o+=4;
        nestedRecord = new ColorPalette();
        int rrr = nestedRecord.readFrom(b, o);
        o += rrr;
    }

    /* (non-Javadoc)
     * @see com.spire.pdf.packages.BinaryRecord2#readBytes(byte[], int)
     */
    @Override
    public int readBytes(byte[] b, int o)
    {
        int so = o;
        o += 4;
        // The count is written at the starting offset while o already points past it, so the
        // palette follows directly after; nestedRecord must be set here because it is
        // dereferenced, and the returned value is the offset just past the palette.
        BinaryCodec.writeInt(b, so, this.elementCount);
        o = nestedRecord.writeTo(b, o);
        return o;
    }
}
