package com.spire.pdf.packages;

public final class PathOperator
extends AbstractWriter {
    @Override
    public void write(EncoderStream canvas, EncodingContext image, int hexCharIndex) throws ParseException4 {
        canvas.flush();
        super.write(canvas, image, hexCharIndex);
    }

    @Override
    public int getCode() {
        return 60;
    }
}
