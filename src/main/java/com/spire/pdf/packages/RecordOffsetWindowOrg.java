package com.spire.pdf.packages;

/**
 * A metafile record of function 0x020E (SetViewportExt): its body is the height and the width of
 * the viewport, in 16-bit words, which become the viewport's extent.
 */
public final class RecordOffsetWindowOrg extends PointRecord2 {

    public RecordOffsetWindowOrg() {
    }

    public RecordOffsetWindowOrg(int width, int height) {
        super(width, height);
    }

    @Override
    public int getLength() {
        // 526 is function 0x020E in decimal, not a length.
        return 526;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // point.x holds the width and point.y the height, as the constructor passes them.
        canvas.setClipSize(point.x, point.y);
        super.transferTo(canvas, image, index);
    }
}
