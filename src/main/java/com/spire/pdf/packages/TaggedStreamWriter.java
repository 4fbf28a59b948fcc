/*
 * Serializes values into a StreamBase, most as a one-byte ValueTag code followed by a payload.
 * Counted values go through writeTypeHeader: the type tag, an INT tag, then the count as a varint.
 * Multi-byte payloads come from ByteConverter2 and pass through writeRaw into writeBytes. Beyond
 * the stream the writer keeps no state, so bytes appear in call order.
 */
package com.spire.pdf.packages;

/*
 * Writes tagged values to a byte sink.
 */
public class TaggedStreamWriter {

    private StreamBase stream;

    public static final int HEADER_LENGTH = 16;

    public TaggedStreamWriter(StreamBase stream) {
        this.stream = stream;
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    /**
     * Unlike writeByte, this prefixes the value with the TAGGED_BYTE tag, so it takes two bytes.
     */
    public void writeCode(byte value) {
        stream.writeByte(ValueTag.TAGGED_BYTE.getCode());
        stream.writeByte(value);
    }

    public void writeIntPair(int left, int right) {
        stream.writeByte(ValueTag.INT_PAIR.getCode());
        writeVarInt(left);
        writeVarInt(right);
    }

    public void writeFloatPair(float left, float right) {
        stream.writeByte(ValueTag.FLOAT_PAIR.getCode());
        writeFloatRaw(left);
        writeFloatRaw(right);
    }

    public void writeShortPair(short left, short right) {
        stream.writeByte(ValueTag.SHORT_PAIR.getCode());
        writeShort(left);
        writeShort(right);
    }

    private void writeShort(short value) {
        writeRaw(ByteConverter2.shortBytes(value));
    }

    public void writeFloat(float value) {
        stream.writeByte(ValueTag.FLOAT.getCode());
        writeFloatRaw(value);
    }

    private void writeFloatRaw(float value) {
        writeRaw(ByteConverter2.floatBytes(value));
    }

    public void writeGroup(CommandGroup value) {
        // A group is a fixed 0xf8 marker byte followed by the group's code cast to a byte.
        stream.writeByte((byte) 0xf8);
        stream.writeByte((byte) value.getCode());
    }

    /**
     * No tag or length is written; each char is cut to its low eight bits, so 'A' gives 0x41 and
     * char 0x20AC gives 0xAC.
     */
    public void writeString(String value) {
        for (int ii = 0; ii < value.length(); ++ii) {
            stream.writeByte((byte) value.charAt(ii));
        }
    }

    public void writeStringValue(String value) {
        writeTypeHeader(ValueTag.STRING, value.length());
        writeString(value);
    }

    /**
     * Framed exactly like writeStringValue, under the STRING tag with the array length as the
     * count.
     */
    public void writeBytesValue(byte[] value) {
        writeTypeHeader(ValueTag.STRING, value.length);
        for (int ii = 0; ii < value.length; ++ii) {
            writeByte(value[ii]);
        }
    }

    /**
     * Unlike writeTypeHeader framing, the length is a fixed four-byte int with no INT tag before
     * it.
     */
    public void writeByteArray(byte[] value) {
        stream.writeByte(ValueTag.BYTE_ARRAY.getCode());
        writeInt(value.length);
        for (int ii = 0; ii < value.length; ++ii) {
            writeByte(value[ii]);
        }
    }

    /**
     * Elements go out as fixed four-byte ints, whereas writeIntArray writes them as varints.
     */
    public void writeIntList(int[] value) {
        writeTypeHeader(ValueTag.INT_LIST, value.length);
        for (int ii = 0; ii < value.length; ++ii) {
            writeInt(value[ii]);
        }
    }

    public void writeInt(int value) {
        writeRaw(ByteConverter2.intBytes(value));
    }

    public void writeIntArray(int[] value) {
        writeTypeHeader(ValueTag.INT_ARRAY, value.length);
        for (int ii = 0; ii < value.length; ++ii) {
            writeVarInt(value[ii]);
        }
    }

    public void writeSize(FloatSize value) {
        // Both dimensions are converted with toInt16 and then cast to short for a SHORT_PAIR;
        // writeSizeInt is the INT_PAIR counterpart.
        int width = Base64Encoder3.toInt16(value.getWidth());
        int height = Base64Encoder3.toInt16(value.getHeight());
        writeShortPair((short) width, (short) height);
    }

    public void writeSizeInt(FloatSize value) {
        int width = Base64Encoder3.toInt32(value.getWidth());
        int height = Base64Encoder3.toInt32(value.getHeight());
        writeIntPair(width, height);
    }

    public void writePoint(FloatPoint value) {
        int x = NumberConverter.clampToShort(value.getX());
        int y = NumberConverter.clampToShort(value.getY());
        writeShortPair((short) x, (short) y);
    }

    public void writeRectangle(FloatRect value) {
        stream.writeByte(ValueTag.RECTANGLE.getCode());
        // The rectangle is written as left, top, right, bottom, with right and bottom computed as
        // edges, so x 10 and width 5 give 10 and 15.
        writeShort(Base64Encoder3.toInt16(value.getX()));
        writeShort(Base64Encoder3.toInt16(value.getY()));
        writeShort(Base64Encoder3
                .toInt16(value.getX() + value.getWidth()));
        writeShort(Base64Encoder3
                .toInt16(value.getY() + value.getHeight()));
    }

    public void writeTaggedInt(int value) {
        stream.writeByte(ValueTag.INT.getCode());
        writeVarInt(value);
    }

    public void writeLongValue(long value) {
        stream.writeByte(ValueTag.LONG.getCode());
        writeLong(value);
    }

    public void writeTaggedShort(short value) {
        stream.writeByte(ValueTag.SHORT.getCode());
        writeShort(value);
    }

    // An unsigned 32-bit value held in a long: the stream's uint32 is four bytes.
    private void writeLong(long value) {
        writeRaw(ByteConverter2.intBytes((int) value));
    }

    private void writeVarInt(int value) {
        writeRaw(ByteConverter2.varIntBytes(value));
    }

    private void writeTypeHeader(ValueTag type, int count) {
        stream.writeByte(type.getCode());
        // The count is itself tagged INT, so a three-char string starts with the STRING code, the
        // INT code and the varint of 3.
        stream.writeByte(ValueTag.INT.getCode());
        writeVarInt(count);
    }

    public StreamBase getStream() {
        return stream;
    }

    public void flush() {
        stream.flush();
    }

    public void writeTrailer() {
        writeByte((byte) ')');
        writeString(" ");
        writeString(ResourceStrings.lookup(""));
        writeString(ArrayLengthMessages.format(""));
        writeString("");
        writeByte((byte) '\n');
    }

    public void writeStream(ByteBuffer2 other) {
        // HEADER_LENGTH (16) is added to the remaining byte count, and the trailer is written
        // between that length and the payload. The payload is the first remaining() bytes of the
        // backing buffer, taken from index 0.
        int length = (int) other.remaining();
        writeByte(ValueTag.BYTE_ARRAY.getCode());
        writeInt(length + HEADER_LENGTH);
        writeTrailer();
        writeBytes(other.getBuffer(), 0, length);
    }

    // Writes source[offset] up to, but not including, source[length].
    public void writeBytes(byte[] source, int offset, int length) {
        for (int ii = offset; ii < length; ++ii) {
            stream.writeByte(source[offset++]);
        }
    }

    public void writeRaw(byte[] data) {
        // Passing offset 0 writes the whole array.
        writeBytes(data, 0, data.length);
    }

    public void writeSuffix(CommandSuffix value) {
        writeByte((byte) value.getCode());
    }
}
