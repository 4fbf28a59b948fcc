package com.spire.pdf.packages;

/**
 * The metafile record EMR_BEGINPATH (type 59): starts a path; drawing records add to it until
 * EMR_ENDPATH.
 */
public class EmfBeginPath extends AbstractWriter
{
    @Override
    public int getKind() {
        return 59;
    }

    @Override
    public void transferTo(EncoderStream path, EncodingContext page, int osm) throws ParseException4 {
        // The path is started before the base handling runs, and the parameters pass to it
        // unchanged.
        path.beginPath();
        super.transferTo(path, page, osm);
    }
}
