package com.spire.pdf.packages;

public class ExifReader extends BaseImageCodec
{
    private byte[] data; 
    
    public ExifReader(TiffImageDirectory dir, int firstStripOffset, int secondStripOffset)
    {
        super(dir, firstStripOffset, secondStripOffset);
    }

    @Override
    public void apply(BitmapImage result, Rect colorSpace, LayoutOptions2d options) 
    {
        IBlockOperation transform = new ExifEngine(result, options, data);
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
