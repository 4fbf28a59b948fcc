package com.spire.pdf.packages;

public class TiffByteCodec extends TiffDecoder {
    @Override
    public boolean decodeBytes(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    private boolean writeBytes(byte[] pp, int cc, int nsamples, short plane) {
        while (nsamples > 0) {
            int n = nsamples;
            if (context.used + n > context.limit) {
                n = context.limit - context.used;
            }
            Preconditions.checkArgument(n > 0);
            System.arraycopy(pp, cc, context.bytes, context.position, n);
            context.position += n;
            context.used += n;
            cc += n;
            nsamples -= n;
            if (context.used >= context.limit && !context.canGrow()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean encodeBytes(byte[] pp, int cc, int nsamples, short plane) {
        return writeBytes(pp, cc, nsamples, plane);
    }

    @Override
    public boolean encodeChunk(byte[] pp, int cc, int nsamples, short plane) {
        return writeBytes(pp, cc, nsamples, plane);
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean encodeTail(byte[] pp, int cc, int nsamples, short plane) {
        return writeBytes(pp, cc, nsamples, plane);
    }

    @Override
    public boolean decodeTail(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    public TiffByteCodec(TiffContext tif, int scheme, String algname) {
        super(tif, scheme, algname);
    }

    @Override
    public boolean canRewind() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return true;
    }

    private boolean readBytes(byte[] buffer, int cc, int nsamples, short plane) {
        if (context.used < nsamples) {
            TiffContext.reportError(context, context.errorCode, context.total, TextState2.unscrambleText(""),
                    context.source);
            return false;
        }
        System.arraycopy(context.bytes, context.position, buffer, cc, nsamples);
        context.position += nsamples;
        context.used -= nsamples;
        return true;
    }

    @Override
    public boolean decodeChunk(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    @Override
    public boolean skipRows(int nrows) {
        context.position += nrows * context.rowSize;
        context.used -= nrows * context.rowSize;
        return true;
    }

}
