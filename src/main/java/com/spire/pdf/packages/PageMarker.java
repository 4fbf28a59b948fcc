package com.spire.pdf.packages;

public final class PageMarker extends IntegerValue2
{
    @Override
    public int getKind()
    {
        return 17;
    }
    @Override
    public void transferTo(EncoderStream out, EncodingContext context, int tagmode) throws EncodingException
    {
        out.writeRaw(this.value);
        super.transferTo(out, context, tagmode);
    }
}
