package com.spire.pdf.packages;

public class ContentWriter extends AbstractWriter
{
    @Override
    public int getTypeCode() {
        return 59;
    }

    @Override
    public void write(EncoderStream path, EncodingContext page, int osm) throws ParseException4 {
        path.endStream();
        super.write(path, page, osm);
    }
}
