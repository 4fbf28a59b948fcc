/*
 * Runs each byte the base stream filter hands over through a SymbolCodec built on the CHARSTRING
 * decode table, collects the results, and exposes them through getOutput with the first lenIV
 * bytes dropped. The calls must come in order: reset builds the codec and clears old output, begin
 * sizes the buffer from the count given to setCount, processByte decrypts and appends one byte
 * before passing it on to the base filter, and finish copies the result into output.
 */
package com.spire.pdf.packages;

public class EncryptingStream extends StreamFilter2 implements IntAccessor {
    private SymbolCodec cipher ;
    private ByteWriter outputStream;
    private byte[] output;
    private int        keyLength;
    private int                ivLength;

    public byte[] getOutput() {
        return output;
    }

    public EncryptingStream(FilterContext context, StreamFilter2 source) {
        super(context, source);
        setBinary(true);
        // The start and end marker tables are not read anywhere in this class; they are only
        // filled in here for the base filter.
        startMarkers = new byte[][]{
                /*0*/CodePage2.getAsciiEncoding().encode(TextCodec.encodeName("")),
                /*1*/CodePage2.getAsciiEncoding().encode(ChartDataHolder.transformText("")),
                /*2*/CodePage2.getAsciiEncoding().encode(""),
                /*3*/CodePage2.getAsciiEncoding().encode(TextCodec.encodeName(""))
        };

        endMarkers = new byte[][]{
                CodePage2.getAsciiEncoding().encode(ChartDataHolder.transformText("")),
                CodePage2.getAsciiEncoding().encode(TextCodec.encodeName("")),
                CodePage2.getAsciiEncoding().encode(ChartDataHolder.transformText("")),
                CodePage2.getAsciiEncoding().encode(TextCodec.encodeName("")),
                CodePage2.getAsciiEncoding().encode(ChartDataHolder.transformText("")),
                CodePage2.getAsciiEncoding().encode(TextCodec.encodeName("")),
                CodePage2.getAsciiEncoding().encode(ChartDataHolder.transformText("")),
                CodePage2.getAsciiEncoding().encode(TextCodec.encodeName("")),
                CodePage2.getAsciiEncoding().encode(ChartDataHolder.transformText("")),
                CodePage2.getAsciiEncoding().encode(TextCodec.encodeName("")),
        };
    }

    @Override
    public int getOffset() {
        return ivLength;
    }

    @Override
    public void begin() {
        super.begin();
        // The count is only the buffer's starting size, so setCount must run before begin for it
        // to take effect.
        outputStream = new ByteWriter(getCount());
    }

    @Override
    public int getCount() {
        return this.keyLength;
    }

    @Override
    public void processByte(int index) {
        // Needs cipher from reset and outputStream from begin; without either, this line fails
        // with a null reference.
        int b = cipher.decrypt(this.data[index]);
        this.outputStream.writeByte((byte) b);
        super.processByte(index);
    }

    @Override
    public void reset() {
        output = null;
        outputStream = null;
        cipher = new SymbolCodec(DecodeTable.CHARSTRING);
        super.reset();
    }

    @Override
    public void finish() {
        // For example, with 10 bytes written and a lenIV of 4, output gets 6 bytes copied from
        // buffer index 4 on. At least lenIV bytes must have been written, or the array size is
        // negative.
        output = new byte[this.outputStream.getPosition() - getContext().getLenIV()];
        System.arraycopy(outputStream.getBytes(), getContext().getLenIV(), output, 0, outputStream.getPosition() - getContext().getLenIV());
        super.finish();
    }

    @Override
    public void setCount(int count) {
        // Only stored here; getCount returns it and begin uses it as the buffer size.
        this.keyLength = count;
    }

    @Override
    public void setOffset(int offset) {
        this.ivLength = offset;
    }
}
