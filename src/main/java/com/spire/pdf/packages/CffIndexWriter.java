/*
 * Writes a CFF-style index at a given output position. It writes a 16-bit count and then, only for
 * a non-empty index, a flags byte that serves as the offset size, the count+1 offsets, and the
 * data items.
 */
package com.spire.pdf.packages;

public class CffIndexWriter {

    /** Output stream. */
    private BinaryOutput output;

    public CffIndexWriter(BinaryOutput output) {
        this.output = output;
    }

    public void writeIndex(CffIndex item, long position) throws Exception {

        output.seek(position);

        output.writeUInt16(item.getCount());

        if (item.getCount() > 0)
        {
            output.writeByte(item.getFlags());
            // The loop runs up to count inclusive, so getOffsets() must hold at least count+1
            // entries.
            for (int i = 0; i <= item.getCount(); i++)
            {
                output.writeOffset(item.getFlags() & 0xFF, item.getOffsets()[i]);
            }

            // the item data follows the offsets
            for (int i = 0; i < item.getData().length; i++)
            {
                output.writeItem(item.getData()[i]);
            }
        }
    }
}
