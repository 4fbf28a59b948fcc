/*
 * Fixed four-byte record that holds one Color; writeBytes fills the field from a buffer and
 * readBytes copies it back out.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.io.IOException;

public abstract class ColorEntry extends AbstractDecoder {
    public Color color;

    @Override
    public int getCapacity() {
        return 4;
    }

    public ColorEntry() {
    }

    public ColorEntry(Color color) {
        this.color = color;
    }

    @Override
    public void writeBytes(byte[] source, int pos, int length) throws ParseException4,IOException {
        // The length argument is ignored, since a color always takes exactly four bytes starting
        // at pos.
        color = BinaryCodec.readColor(source, pos);
    }

    @Override
    public int readBytes(byte[] target, int pos) {
        BinaryCodec.writeColor(target, pos, color);
        // The returned value is the position just past the four bytes written.
        return pos + 4;
    }
}
