/*
 * Decodes the JPEG-compressed strips of a TIFF image directory into ARGB pixels, tile by tile.
 * process builds an inner engine over the result stream, the layout options and the table bytes
 * currently held in data, then lets TileSplitter drive it across the given rectangle. For each
 * tile, the engine reads, decodes and caches whichever strips its rows fall in, the first time
 * each strip is needed. setData therefore has to be called before process for the tables to take
 * effect.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public class ExifReader extends BaseImageCodec
{
    /**
     * Shared JPEG table bytes that are joined in front of every strip's stream; when null, each
     * strip is decoded on its own.
     */
    private byte[] data; 
    
    public ExifReader(TiffImageDirectory dir, int firstStripOffset, int secondStripOffset)
    {
        super(dir, firstStripOffset, secondStripOffset);
    }

    @Override
    public void process(BinaryDataStream result, Rect colorSpace, LayoutOptions options) 
    {
        // A new engine is built on every call, so the strip cache lasts only for one process call.
        Decompressor transform = new ExifEngine(result, options, data);
        TileSplitter.process(colorSpace.Clone(), transform);
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] value)
    {
        data = value;
    }

    /**
     * Decodes the strips of a JPEG-compressed TIFF image (compression 7, TIFF Technical Note 2):
     * each strip is a JPEG stream whose tables may stand apart in JPEGTables (the data given here),
     * joined to it before the JDK's JPEG reader decodes it. Hands each tile's ARGB pixels on.
     */
    private class ExifEngine implements Decompressor
    {
        private final BinaryDataStream stream;
        private final LayoutOptions options;
        private final byte[] tables;
        private final BufferedImage[] strips;

        ExifEngine(BinaryDataStream stream, LayoutOptions options, byte[] tables)
        {
            this.stream = stream;
            this.options = options;
            this.tables = tables;
            // One cache slot per strip offset, filled lazily by strip().
            this.strips = new BufferedImage[getDirectory().getStripOffsets().length];
        }

        private BufferedImage strip(int index)
        {
            if (this.strips[index] == null)
            {
                long offset = getDirectory().getStripOffsets()[index];
                long count = getDirectory().getStripByteCounts()[index];
                // The byte count is clipped to what remains in the stream past the offset and is
                // never negative; for example, a count of 5000 at offset 9000 in a 12000-byte
                // stream reads 3000 bytes.
                byte[] data = new byte[(int) Math.max(0L, Math.min(count, this.stream.getLength() - offset))];
                this.stream.seek(offset, 0);
                this.stream.read(data);

                ByteArrayOutputStream jpeg = new ByteArrayOutputStream(data.length + (this.tables == null ? 0 : this.tables.length));
                // Tables of four bytes or fewer are ignored, and the strip is passed through
                // whole.
                if (this.tables != null && this.tables.length > 4)
                {
                    // the tables' stream without its EOI, then the strip's without its SOI
                    jpeg.write(this.tables, 0, this.tables.length - 2);
                    jpeg.write(data, 2, Math.max(0, data.length - 2));
                }
                else
                {
                    jpeg.write(data, 0, data.length);
                }

                try
                {
                    this.strips[index] = ImageIO.read(new ByteArrayInputStream(jpeg.toByteArray()));
                }
                catch (IOException e)
                {
                    throw new DecodeFailureException(e.getMessage(), e);
                }
                // ImageIO.read returns null when no installed reader accepts the bytes, and that
                // case is raised here as a decode failure.
                if (this.strips[index] == null)
                {
                    throw new DecodeFailureException(ResourceLookup.get(""));
                }
            }
            return this.strips[index];
        }

        @Override
        public void accept(Rect tile)
        {
            int width = tile.getWidth();
            int[] pixels = new int[width * tile.getHeight()];
            // Clamped to at least 1 so the division below never divides by zero.
            int rowsPerStrip = Math.max(getRowCount(), 1);
            for (int y = 0; y < tile.getHeight(); y++)
            {
                int row = tile.getY() + y;
                // Rows past the last strip map to the last strip; with 16 rows per strip, row 40
                // goes to strip 2 at strip row 8.
                int index = Math.min(row / rowsPerStrip, this.strips.length - 1);
                BufferedImage image = strip(index);
                int stripRow = row - index * rowsPerStrip;
                // Columns are clipped to the decoded strip's width, so a tile starting beyond it
                // copies nothing and keeps zero pixels.
                int columns = Math.min(width, image.getWidth() - tile.getX());
                if (stripRow < image.getHeight() && columns > 0)
                {
                    image.getRGB(tile.getX(), stripRow, columns, 1, pixels, y * width, width);
                }
            }
            // Pixels that no strip covered are still 0 when the tile is handed to the options.
            this.options.accept(tile.Clone(), pixels, tile.getRegion().Clone(), new BlockOptions(tile.getRight(), tile.getBottom()));
        }
    }
}
