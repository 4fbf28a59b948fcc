/*
 * Image size codec of kind 9 that, on transfer, first sets the writer's page size from its size
 * field and then defers to the base transfer.
 */
package com.spire.pdf.packages;

import java.awt.Dimension;

public final class SizedShape
        extends ImageSizeCodec {
    @Override
    public int getKind() {
        return 9;
    }

    public SizedShape() {
    }

    public SizedShape(int width, int height) {
        size = new Dimension(width, height);
    }

    @Override
    public void transferTo(EncoderStream writer, EncodingContext image, int imageIndex) throws ParseException4 {
        writer.setPageSize(size);
        super.transferTo(writer, image, imageIndex);
    }
}
