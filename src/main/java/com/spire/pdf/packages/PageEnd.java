/*
 * Holds a record of kind 70 whose body is a 4-byte length followed by that many content bytes, and
 * which may be followed by another chained record. getCapacity gives the encoded size, readBytes
 * writes the record into a caller's array, writeBytes parses it back, and transferTo passes the
 * chained record on before this one.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class PageEnd extends BinaryRecord2
{
    public byte[] content;
    public ChainedRecord next;

    @Override
    public int getKind() {
        return 70;
    }

    /**
     * Despite its name this serializes: the length goes at the original offset, the content right
     * after it, and the returned offset points past the content, so the caller needs getCapacity()
     * bytes free.
     */
    @Override
    public int readBytes(final byte[] data, int offset) {
        final int length = offset;
        offset += 4;
        BinaryCodec.writeInt(data, length, this.content.length);
        System.arraycopy(this.content, 0, data, offset, this.content.length);
        return offset + this.content.length;
    }

    @Override
    public int getCapacity() {
        return this.content.length + 4;
    }

    /**
     * The chained record is transferred first and this record after it, so the output order is
     * next, then this.
     */
    @Override
    public void transferTo(final EncoderStream bin, final EncodingContext obj, final int stream) throws ParseException4 {
        if (this.next != null) {
            this.next.transferTo(bin, obj, stream);
        }
        super.transferTo(bin, obj, stream);
    }

    /**
     * Parses a record: the declared length may be at most size minus the 4 length bytes, otherwise
     * an IOException is thrown before anything is allocated.
     */
    @Override
    public void writeBytes(final byte[] bytes, int offset, final int size) throws ParseException4, IOException {
        final int length = BinaryCodec.readInt(bytes, offset);
        offset += 4;
        if (length > size - 4) {
            throw new IOException(ColorFactory.decodeMessage(""));
        }
        this.content = new byte[length];
        for (int i = 0; i < length; ++i) {
            this.content[i] = bytes[offset + i];
        }
        // With no bytes left over the chain ends here; otherwise the remaining bytes are parsed as
        // the next chained record.
        if (offset + 4 == bytes.length) {
            this.next = null;
        }
        else {
            this.next = ChainedRecord.parse(bytes, offset + 4, bytes.length - offset - 4);
        }
    }
}
