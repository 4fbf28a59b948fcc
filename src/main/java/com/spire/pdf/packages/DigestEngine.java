/*
 * Decodes a binary stream by passing each byte through a SymbolCodec built on
 * DecodeTable.CHARSTRING, collecting the results, and then dropping the context's leading lenIV
 * bytes to form the output. Calls must go begin, then processByte for each position, then finish,
 * after which getOutput returns the result. reset clears the buffer and output and makes a fresh
 * codec for the next pass. The count set through setCount sizes the buffer, and the offset is a
 * stored value exposed through the IntAccessor contract.
 */
package com.spire.pdf.packages;

public class DigestEngine extends StreamFilter2 implements IntAccessor
{
    private byte[] output;

    private ByteWriter buffer;

    private SymbolCodec sbox;

    private int counter;

    private int digestSize;

    @Override
    public int getCount()
    {
        return digestSize;
    }

    @Override
    public void reset()
    {
        output = null;
        buffer = null;
        // Each reset builds a new codec instance rather than reusing the one from the previous
        // pass.
        sbox = new SymbolCodec(DecodeTable.CHARSTRING);
        super.reset();
    }

    @Override
    public void setOffset(int value)
    {
        counter = value;
    }

    @Override
    public int getOffset()
    {
        return counter;
    }

    public byte[] getOutput()
    {
        return output;
    }

    @Override
    public void processByte(int pos)
    {
        // Reads the raw byte at pos from the inherited data array; begin must run first, because
        // reset leaves the buffer null.
        int substituted = sbox.decrypt(data[pos]);
        buffer.writeByte((byte)substituted);
        super.processByte(pos);
    }



    public DigestEngine(FilterContext context, StreamFilter2 inner) {
        super(context, inner);
        super.setBinary(true);

        // The four start markers and ten end markers are byte sequences, each produced by encoding
        // a string through the shared CharsetDecoder2 instance.
        startMarkers = new byte[][]{
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
                CharsetDecoder2.getInstance().encode(WrappedStateException.unscramble("")),
                CharsetDecoder2.getInstance().encode(""),
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
        };
        endMarkers = new byte[][]{
                CharsetDecoder2.getInstance().encode(WrappedStateException.unscramble("")),
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
                CharsetDecoder2.getInstance().encode(WrappedStateException.unscramble("")),
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
                CharsetDecoder2.getInstance().encode(WrappedStateException.unscramble("")),
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
                CharsetDecoder2.getInstance().encode(WrappedStateException.unscramble("")),
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
                CharsetDecoder2.getInstance().encode(WrappedStateException.unscramble("")),
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
        };
    }

    @Override
    public void finish() {
        // Example: 20 bytes buffered with lenIV 4 gives a 16-byte output copied from buffer index
        // 4; at least lenIV bytes must have been written, or the length is negative.
        output = new byte[buffer.getPosition() - getContext().getLenIV()];

        System.arraycopy(buffer.getBytes(), getContext().getLenIV(),
                output, 0, buffer.getPosition() - getContext().getLenIV());

        super.finish();
    }

    @Override
    public void setCount(int value)
    {
        digestSize = value;
    }

    @Override
     public void begin()
    {
        super.begin();
        // The buffer is created after super.begin, so its capacity uses the count already set
        // through setCount.
        buffer = new ByteWriter(getCount());
    }
}
