/*
 * A byte buffer with one shared cursor: readByte and writeByte each use position and then advance
 * it by one, while skip advances it by pitch.
 */
package com.spire.pdf.packages;

public class PixelSink {

    public byte data[];
    public int rowWidth;
    public int pitch;
    public int position;

    public PixelSink(int rowWidth, int pitch, byte data[]) {
        this.rowWidth = rowWidth;
        this.pitch = pitch;
        this.data = data;
    }

    public byte readByte() {
        return data[position++];
    }

    public void skip() {
        position += pitch;
    }

    public void writeByte(byte data) {
        this.data[position++] = data;
    }
}
