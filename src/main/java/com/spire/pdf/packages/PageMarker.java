package com.spire.pdf.packages;

public final class PageMarker extends IntegerValue2
{
    @Override
    public int getKind()
    {
        return 17;
    }
    @Override
    public void encode(EncoderStream out, EncodingContext context, int tagmode) throws EncodingException
    {
        out.writeRaw(this.value);
        super.encode(out, context, tagmode);
    }
}
