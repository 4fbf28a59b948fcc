/*
 * Copies a raster region tile by tile into an output built by the subclass. applyEntry creates one
 * reader over the raster, one writer from createOutput and one sink sized by the pixel bytes. It
 * then lets a TileIterator visit every tile of the region at offsetX, offsetY with the given width
 * and height.
 */
package com.spire.pdf.packages;

public abstract class AbstractRecordWriter extends ImageWriterBase
{

    public AbstractRecordWriter(BitmapImage reader, ImageRequest target, FlagValue options)
    {
        super(reader, target, options);
    }

    public abstract ValueWriter createOutput();

    @Override
    public int mapValue(int index)
    {
        return index;
    }

    @Override
    public void applyEntry()
    {
        final DataInput source = new DataInput(getRaster());
        final ValueWriter writer = createOutput();
        PixelSink sink = createTile(getPixelBytes());
        TileIterator tiler = new TileIterator(offsetX, offsetY, width, height, sink);
        tiler.forEachTile(new TileCallback() {
            @Override
            public void onTile(int currentX, int currentY, int startX, int startY, PixelSink row)
            {
                source.moveTo(startX, startY);
                writer.write(source, row);
            }
        });
    }
}
