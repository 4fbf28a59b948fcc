package com.spire.pdf.packages;

/**
 * A ByteVisitor that upsamples one component by whole factors: the largest sampling factors of
 * the frame divided by the component's own. Each sample is repeated across and each row down,
 * as often as its factor says. As with the other upsamplers, the component's plane is laid out
 * with the row length of the upsampled plane, which replaces it.
 */
public class ByteSampler implements ByteVisitor
{
    private final Band band;
    private final int componentIndex;
    private final int horizontalExpand;
    private final int verticalExpand;

    public ByteSampler(Band band, int componentIndex, int maxHorizontal, int maxVertical)
    {
        this.band = band;
        this.componentIndex = componentIndex;
        // The factors are masked to 0..255 and divided as integers: a frame maximum of 2 over a
        // component factor of 1 gives 2. A zero component factor throws ArithmeticException.
        this.horizontalExpand = maxHorizontal / (band.getHorizontal() & 255);
        this.verticalExpand = maxVertical / (band.getVertical() & 255);
    }

    @Override
    public void visit(byte[][][] planes)
    {
        // Row length of the component plane in samples; the rows are read at the upsampled row
        // length below.
        int sourceWidth = this.band.pitch * CodecConstants.SCALE_FACTOR;
        int sourceHeight = this.band.getRows() * CodecConstants.SCALE_FACTOR;
        int width = sourceWidth * this.horizontalExpand;
        byte[] source = planes[0][this.componentIndex];
        byte[] expanded = new byte[width * sourceHeight * this.verticalExpand];
        for (int y = 0; y < sourceHeight; y++)
        {
            // This is the first output row of this source row's group; with verticalExpand 2,
            // source row 3 starts output row 6.
            int row = y * this.verticalExpand;
            int x = 0;
            for (int x1 = 0; x1 < sourceWidth; x1++)
            {
                // Source rows are read at the upsampled row length (width), and only their first
                // sourceWidth samples are used.
                byte b = source[width * y + x1];
                for (int i = 0; i < this.horizontalExpand; i++)
                {
                    expanded[width * row + x++] = b;
                }
            }
            // the further rows of the group repeat the first
            for (int i = 1; i < this.verticalExpand; i++)
            {
                // This copies the row just filled, so it must come after the horizontal loop.
                System.arraycopy(expanded, width * row, expanded, width * (row + i), width);
            }
        }
        planes[0][this.componentIndex] = expanded;
    }
}
