package com.spire.pdf.packages;

public class ExifReader extends BaseImageCodec
{
    private byte[] data; 
    
    public ExifReader(TiffImageDirectory dir, int firstStripOffset, int secondStripOffset)
    {
        super(dir, firstStripOffset, secondStripOffset);
    }

    @Override
    public void process(BinaryDataStream result, Rect colorSpace, LayoutOptions options) 
    {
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
}
