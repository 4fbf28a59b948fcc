package com.spire.pdf.packages;

public class TiffByteCodec extends TiffDecoder {
    @Override
    public boolean decodeRow(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    private boolean writeBytes(byte[] pp, int cc, int nsamples, short plane) {
        while (nsamples > 0) {
            int n = nsamples;
            if (tiff.used + n > tiff.limit) {
                n = tiff.limit - tiff.used;
            }
            Preconditions2.require(n > 0);
            System.arraycopy(pp, cc, tiff.bytes, tiff.position, n);
            tiff.position += n;
            tiff.used += n;
            cc += n;
            nsamples -= n;
            if (tiff.used >= tiff.limit && !tiff.canGrow()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean encodeRow(byte[] pp, int cc, int nsamples, short plane) {
        return writeBytes(pp, cc, nsamples, plane);
    }

    @Override
    public boolean encodeStrip(byte[] pp, int cc, int nsamples, short plane) {
        return writeBytes(pp, cc, nsamples, plane);
    }

    @Override
    public boolean canEncode() {
        return true;
    }

    @Override
    public boolean encodeTile(byte[] pp, int cc, int nsamples, short plane) {
        return writeBytes(pp, cc, nsamples, plane);
    }

    @Override
    public boolean decodeTile(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    public TiffByteCodec(TiffUtil tif, int scheme, String algname) {
        super(tif, scheme, algname);
    }

    @Override
    public boolean canDecode() {
        return true;
    }

    @Override
    public boolean init() {
        return true;
    }

    private boolean readBytes(byte[] buffer, int cc, int nsamples, short plane) {
        if (tiff.used < nsamples) {
            TiffUtil.reportError(tiff, tiff.errorCode, tiff.total, TextState2.unscrambleText(""),
                    tiff.source);
            return false;
        }
        System.arraycopy(tiff.bytes, tiff.position, buffer, cc, nsamples);
        tiff.position += nsamples;
        tiff.used -= nsamples;
        return true;
    }

    @Override
    public boolean decodeStrip(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    @Override
    public boolean seek(int nrows) {
        tiff.position += nrows * tiff.rowSize;
        tiff.used -= nrows * tiff.rowSize;
        return true;
    }

}
