package com.spire.pdf.packages;

/**
 * A metafile record of function 0x012D (SelectObject): its one operand is the index, in the
 * object table, of the pen, brush, font or region to select; a 16-bit little-endian word.
 */
public final class IntOperandCommand extends AbstractDecoder
{
    public int code;

    public IntOperandCommand()
    {
    }

    public IntOperandCommand(int code)
    {
        this.code = code;
    }

    @Override
    public int getLength() {
        // 301 is 0x012D, the function number named in the class comment.
        return 301;
    }

    @Override
    public int getCapacity() {
        return 2;
    }

    @Override
    public void writeBytes(final byte[] array, final int index, final int length) {
        // Low byte first: bytes 0x05, 0x01 give code 0x0105 (261).
        this.code = (array[index] & 0xFF) | ((array[index + 1] & 0xFF) << 8);
    }

    @Override
    public int readBytes(final byte[] array, final int offset) {
        // Only the low 16 bits of code are stored; higher bits are dropped.
        array[offset] = (byte) this.code;
        array[offset + 1] = (byte) (this.code >> 8);
        // Returns the offset just past the two bytes written.
        return offset + 2;
    }

    /** Makes the table's object the current pen, brush, font or clip region. */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The object is selected before the base class's step runs.
        canvas.loadObject(this.code);
        super.transferTo(canvas, image, index);
    }
}
