package com.spire.pdf.packages;

public final class PathOperator
extends AbstractWriter {
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int hexCharIndex) throws ParseException4 {
        // EMR_ENDPATH: drawing records no longer add to the path
        canvas.endPathMode();
        super.transferTo(canvas, image, hexCharIndex);
    }

    @Override
    public int getKind() {
        return 60;
    }
}
