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
        DataInput source = new DataInput(reader, output, flags, count, createSource());
        PixelSink sink = openSink(createTarget());
        TileProcessor tiler = new TileProcessor(reader, output, flags, count, source, sink);
        tiler.forEachTile(createOutput());
    }
}
