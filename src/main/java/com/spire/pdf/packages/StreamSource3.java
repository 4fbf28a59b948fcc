package com.spire.pdf.packages;

/**
 * CMS content held as bytes: its value is a copy of the bytes, and writing it puts the bytes on
 * the stream given.
 */
public class StreamSource3 implements PdfValueHolder {
    private final byte[] bytes;

    public StreamSource3(byte[] bytes) {
        // The array is kept as given, so later changes to it show in what setValue writes.
        this.bytes = bytes;
    }

    @Override
    public Object getValue() {
        return ByteArrays.copy(this.bytes);
    }

    @Override
    public void setValue(StreamBase stream) {
        stream.write(this.bytes, 0, this.bytes.length);
    }
}
