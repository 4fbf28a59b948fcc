/*
 * Holds a page mode value; writing first applies it to the stream's page mode, then lets the base
 * class write the record.
 */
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
        // EMR_SETMAPMODE: the mapping mode (MM_TEXT 1 ... MM_ANISOTROPIC 8)
        out.setPageMode(this.value);
        super.transferTo(out, context, tagmode);
    }
}
