/*
 * Passes TIFF sample bytes through unchanged. Decoding copies bytes out of the raw buffer held by
 * the TiffUtil, and encoding copies bytes into it, flushing whenever it fills. Row, strip and tile
 * calls all route to the same two copy routines. On the tiff object, rawCp is the shared position,
 * while rawCc counts bytes filled when writing and bytes remaining when reading.
 */
package com.spire.pdf.packages;

public class TiffByteCodec extends TiffDecoder {
    @Override
    public boolean decodeRow(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    private boolean writeBytes(byte[] pp, int cc, int nsamples, short plane) {
        // Copies in chunks no larger than the room left before rawDataSize; with 100 bytes and 30
        // free, 30 are written, the full buffer is flushed, and the loop then takes the rest.
        while (nsamples > 0) {
            int n = nsamples;
            if (tiff.rawCc + n > tiff.rawDataSize) {
                n = tiff.rawDataSize - tiff.rawCc;
            }
            // Each pass must copy at least one byte, so nsamples always shrinks and the loop ends.
            Preconditions2.require(n > 0);
            System.arraycopy(pp, cc, tiff.rawData, tiff.rawCp, n);
            tiff.rawCp += n;
            tiff.rawCc += n;
            cc += n;
            nsamples -= n;
            // A failed flush returns false at once, leaving any remaining input uncopied.
            if (tiff.rawCc >= tiff.rawDataSize && !tiff.flushData()) {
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
        // All nsamples must already be in the buffer; a short buffer is reported with the current
        // row and the call fails without copying anything.
        if (tiff.rawCc < nsamples) {
            TiffUtil.reportError(tiff, tiff.clientData, tiff.name, TextState2.unscrambleText(""),
                    tiff.row);
            return false;
        }
        System.arraycopy(tiff.rawData, tiff.rawCp, buffer, cc, nsamples);
        // The position advances and the remaining count drops by the same amount, so successive
        // calls consume the buffer in order.
        tiff.rawCp += nsamples;
        tiff.rawCc -= nsamples;
        return true;
    }

    @Override
    public boolean decodeStrip(byte[] buffer, int cc, int nsamples, short plane) {
        return readBytes(buffer, cc, nsamples, plane);
    }

    @Override
    public boolean seek(int nrows) {
        // Skipping moves by whole scanlines; two rows of 300 bytes advance the position by 600 and
        // reduce the remaining count by 600.
        tiff.rawCp += nrows * tiff.getScanlineSize();
        tiff.rawCc -= nrows * tiff.getScanlineSize();
        return true;
    }

}
