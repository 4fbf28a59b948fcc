package com.spire.pdf.packages;

import java.awt.Dimension;
import java.io.IOException;

/**
 * The WMF record that sets the extent of the window, the logical size that the viewport shows
 * (META_SETWINDOWEXT, 0x020C); the record gives the height before the width.
 */
public class MoveCommand extends AbstractDecoder {
    public Dimension size;

    public MoveCommand() {
    }

    public MoveCommand(int width, int height) {
        this.size = new Dimension(width, height);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // The record stores the height first, then the width, each as a 16-bit value.
        int height = BinaryCodec.readShort(buffer, offset);
        int width = BinaryCodec.readShort(buffer, offset + 2);
        this.size = new Dimension(width, height);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeDimensionShortHW(buffer, offset, this.size);
        // Returns the offset just past the record's four bytes, two for each dimension.
        return offset + 4;
    }

    @Override
    public int getCapacity() {
        return 4;
    }

    @Override
    public int getLength() {
        return CODE_524;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // Playing the record sets the canvas's window extent to the size read.
        canvas.setBoundsSize(this.size.width, this.size.height);
    }
}
