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
        setBuffered(true);
        headerEntries = new byte[][]{
                /*0*/CodePage2.getAsciiEncoding().encode(TextCodec.encodeName("")),
                /*1*/CodePage2.getAsciiEncoding().encode(ChartDataHolder.transformText("")),
                /*2*/CodePage2.getAsciiEncoding().encode(""),
                /*3*/CodePage2.getAsciiEncoding().encode(TextCodec.encodeName(""))
        };

        trailerEntries = new byte[][]{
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
    public int getIvLength() {
        return ivLength;
    }

    @Override
    public void init() {
        super.init();
        outputStream = new ByteWriter(getCount());
    }

    @Override
    public int getCount() {
        return this.keyLength;
    }

    @Override
    public void encryptAt(int index) {
        int b = cipher.encode(this.input[index]);
        this.outputStream.writeByte((byte) b);
        super.encryptAt(index);
    }

    @Override
    public void reset() {
        output = null;
        outputStream = null;
        cipher = new SymbolCodec(DecodeTable.DEFAULT_TABLE);
        super.reset();
    }

    @Override
    public void finish() {
        output = new byte[this.outputStream.getPosition() - this.getHeader().getSize()];
        System.arraycopy(outputStream.getBytes(), this.getHeader().getSize(), output, 0, outputStream.getPosition() - this.getHeader().getSize());
        super.finish();
    }

    @Override
    public void setCount(int count) {
        this.keyLength = count;
    }

    @Override
    public void setOffset(int offset) {
        this.ivLength = offset;
    }
}
