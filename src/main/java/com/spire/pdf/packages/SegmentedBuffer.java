/*
 * Assembles a fixed-size byte array from pieces written at arbitrary offsets. The segments vector
 * records the ranges still unfilled. Each write copies only the bytes that fall inside those
 * ranges and trims or splits them. getCompleteData returns the array only after every range has
 * been filled.
 */
package com.spire.pdf.packages;

import java.util.Vector;

public class SegmentedBuffer
{
    /**
     * Holds Range objects in ascending order. The code uses each Range's second value as its end
     * position, not its length.
     */
    private Vector segments;
    private final byte[] data;
    private final short flags;

    public short getFlags() {
        return flags;
    }

    /**
     * Marks the whole array unfilled again without clearing the bytes already copied.
     */
    public void clear() {
        segments.removeAllElements();
        segments.addElement(new Range(0, data.length));
    }

    public SegmentedBuffer(short flags, int dataLen) {
        this.segments = new Vector();
        this.flags = flags;
        this.data = new byte[dataLen];
        segments.addElement(new Range(0, dataLen));
    }

    public void write(short flags, int dataLen, byte[] data, int dataOffset, int offset, int length) {

        int rangeStart, rangeEnd;
        Range range;
        int commonStart;
        int commonEnd;
        int newLen;

        rangeStart = offset;
        rangeEnd = offset + length;

        // A write whose flags or array size differ from this buffer's, or that runs past the end,
        // is ignored without notice.
        if (this.flags != flags || this.data.length != dataLen || rangeEnd > dataLen) return;

        // A zero-length write copies nothing. At offset 0 it only drops a leading range that is
        // empty.
        if (length == 0)
        {
            if (offset == 0 && !segments.isEmpty() && ((Range)segments.firstElement()).getLength() == 0)
                segments.removeElementAt(0);
            return;
        }

        int rangePtr = 0;
        while (rangePtr < segments.size())
        {
            range = (Range)segments.elementAt(rangePtr);

            // Because the ranges are sorted, none after this one can overlap the write.
            if (range.getStart() >= rangeEnd)
                break;

            if (range.getLength() > rangeStart)
            {
                commonStart = Math.max(range.getStart(), rangeStart);
                commonEnd = Math.min(range.getLength(), rangeEnd);
                newLen = commonEnd - commonStart;

                // Copies only the overlap. For example, a write of 5 bytes at offset 10 against
                // the unfilled range 12 to 20 copies source bytes 2 to 5 into positions 12 to 15,
                // leaving 15 to 20 unfilled.
                System.arraycopy(data, dataOffset + commonStart - offset, this.data, commonStart, newLen);

                if (commonStart == range.getStart())
                {
                    if (commonEnd == range.getLength())
                    {
                        segments.removeElementAt(rangePtr);
                        // Cancels the increment below, so the element shifted into this slot is
                        // still checked.
                        rangePtr--;
                    }
                    else
                    {
                        range.setStart(commonEnd);
                    }
                }
                else
                {
                    if (commonEnd == range.getLength())
                    {
                        range.setLength(commonStart);
                    }
                    else
                    {
                        // An overlap in the middle splits the range. The tail goes in after it and
                        // is skipped, since it begins where the write ends.
                        segments.insertElementAt(new Range(commonEnd, range.getLength()), ++rangePtr);
                        range.setLength(commonStart);
                    }
                }
            }

            rangePtr++;
        }
    }

    public byte[] getCompleteData()
    {
        return (segments.isEmpty()) ? this.data : null;
    }
}
