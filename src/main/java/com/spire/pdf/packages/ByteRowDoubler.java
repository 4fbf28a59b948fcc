/*
 * Widens one plane of a band: visit replaces planes[0][pixelIndex] with a new array in which each
 * copied byte appears twice. Each output row is twice pitch times the scale factor wide, and there
 * are rows times the scale factor rows.
 */
package com.spire.pdf.packages;

public class ByteRowDoubler implements ByteVisitor
{
    private final Band colorQuantizer;
    private final int pixelIndex;

    @Override
    public void visit(byte[][][] planes)
    {
        // With pitch 3 and factor 1, each output row is 6 bytes.
        int length = 2 * this.colorQuantizer.pitch * CodecConstants.SCALE_FACTOR;
        int height = this.colorQuantizer.getRows() * CodecConstants.SCALE_FACTOR;
        byte[] doubled = new byte[length * height];
        int y1 = 0;
        for(int y = 0; y < height; y++)
        {
            int x = 0;
            // each source byte is written twice side by side
            for(int x1 = 0; x1 < this.colorQuantizer.pitch * CodecConstants.SCALE_FACTOR; x1++)
            {
                byte b = planes[0][this.pixelIndex][(length * y1 + x1)];
                doubled[(length * y + x++)] = b;
                doubled[(length * y + x++)] = b;
            }
            y1++;
        }
        planes[0][this.pixelIndex] = doubled;
    }

    public ByteRowDoubler(Band band, int pixelIndex)
    {
        this.colorQuantizer = band;
        this.pixelIndex = pixelIndex;
    }
}
