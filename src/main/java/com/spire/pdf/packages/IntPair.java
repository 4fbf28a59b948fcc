/*
 * Pairs a start and end index that are serialized as two consecutive 32-bit integers, start first.
 */
package com.spire.pdf.packages;

public class IntPair {
	public int startIndex;
	public int endIndex;


    /**
     * The read order must match writeTo, or a round trip swaps the two fields.
     */
    public IntPair(ByteStreamReader reader) throws Exception
    {
        startIndex = reader.readInt();
        endIndex = reader.readInt();
    }

    public void writeTo(PdfWriter2 writer) throws Exception
    {
        writer.writeInt32(startIndex);
        writer.writeInt32(endIndex);
    }
    public IntPair(int startIndex, int endIndex)
    {
        this.startIndex=startIndex;
        this.endIndex=endIndex;
    }
}
