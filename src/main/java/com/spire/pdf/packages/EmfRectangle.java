package com.spire.pdf.packages;

/**
 * The metafile record EMR_RECTANGLE (type 43): a rectangle, filled with the brush and outlined with
 * the pen.
 */
public final class EmfRectangle extends EmfBoundsOnly {
    @Override
    public int getKind() {
        return 43;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Inside a path bracket, the rectangle only becomes part of the path and is not drawn yet.
        if (stream.inPath) {
            stream.appendShape(this.bounds);
        } else {
            // The fill is drawn before the outline so the pen line lies on top of the brush.
            if (stream.isFilled()) {
                stream.fillShape(this.bounds);
            }
            if (stream.isStroked()) {
                stream.strokeShape(this.bounds);
            }
        }
        super.transferTo(stream, context, length);
    }
}
