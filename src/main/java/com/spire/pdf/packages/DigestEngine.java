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
        sbox = new SymbolCodec(DecodeTable.TABLE);
        super.reset();
    }

    @Override
    public void setOffset(int value)
    {
        counter = value;
    }

    @Override
    public int getCounter()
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
        int substituted = sbox.substitute(input[pos]);
        buffer.writeByte((byte)substituted);
        super.processByte(pos);
    }



    public DigestEngine(FilterContext context, StreamFilter2 inner) {
        super(context, inner);
        super.setEncrypting(true);

        headerTable = new byte[][]{
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
                CharsetDecoder2.getInstance().encode(WrappedStateException.unscramble("")),
                CharsetDecoder2.getInstance().encode(""),
                CharsetDecoder2.getInstance().encode(GdiTextAlign.decodeXorString("")),
        };
        trailerTable = new byte[][]{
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
    public void doFinal() {
        output = new byte[buffer.getPosition() - getFooterInfo().getSize()];

        System.arraycopy(buffer.getBytes(), getFooterInfo().getSize(),
                output, 0, buffer.getPosition() - getFooterInfo().getSize());

        super.doFinal();
    }

    @Override
    public void setCount(int value)
    {
        digestSize = value;
    }

    @Override
     public void initBuffer()
    {
        super.initBuffer();
        buffer = new ByteWriter(getCount());
    }
}
