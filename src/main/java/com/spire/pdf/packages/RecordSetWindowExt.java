/*
 * A point record that, when written, first sets the output stream's bounds location to its point
 * and then lets the base class write it. The location is applied before super.transferTo, so the
 * stream already holds it while the base write runs.
 */
package com.spire.pdf.packages;

import java.awt.Point;

public final class RecordSetWindowExt extends PointRecord2 {

    @Override
    public void transferTo(EncoderStream outputStream, EncodingContext encodingContext, int options) throws EncodingException {
        outputStream.setBoundsLocation(point);
        super.transferTo(outputStream, encodingContext, options);
    }

    @Override
    public int getLength() {
        return 0x020B;
    }

    public RecordSetWindowExt() {
    }

    public RecordSetWindowExt(int x, int y) {
        point = new Point(x, y);
    }
}
