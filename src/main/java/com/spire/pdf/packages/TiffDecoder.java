/*
 * Base TIFF codec holding its TiffUtil, a name and the compression scheme it handles. Its setup
 * hooks succeed by default, while every row, strip and tile decode or encode and seek reports an
 * error through TiffUtil.reportError and returns false until a subclass overrides them. The error
 * paths look up the codec registered for the current directory's compression, so the message names
 * that codec, or gives the raw compression number when none is registered. normalizeTileSize and
 * computeBufferSize supply default tile and buffer sizes.
 */
package com.spire.pdf.packages;

public class TiffDecoder
{
    public TiffUtil tiff;
    public String name;
    /** The TIFF compression this codec handles (a {@link TiffCompression} value). */
    public int scheme;

    public TiffDecoder(final TiffUtil t, final int c, final String n) {
        this.scheme = c;
        this.tiff = t;
        this.name = n;
    }

    public void reset() {
    }

    public boolean init() {
        return true;
    }

    public boolean needsFlush() {
        return true;
    }

    public boolean canDecode() {
        return false;
    }

    public boolean isReversible() {
        return true;
    }

    public boolean canEncode() {
        return false;
    }

    /**
     * The default has no seek support, so it reports an error and fails.
     */
    public boolean seek(final int size) {
        TiffUtil.reportError(this.tiff, this.tiff.clientData, this.tiff.name, StringDecoder.decodeString(""));
        return false;
    }

    /**
     * Single-element arrays act as in/out parameters. A size below 1 becomes 256, and a size that
     * is not a multiple of 16 goes to TiffUtil.roundUp with a step of 16, while sizes already a
     * multiple of 16 stay as they are.
     */
    public void normalizeTileSize(final int[] width, final int[] height) {
        if (width[0] < 1) {
            width[0] = 256;
        }
        if (height[0] < 1) {
            height[0] = 256;
        }
        if ((width[0] & 0xF) != 0x0) {
            width[0] = TiffUtil.roundUp(width[0], 16);
        }
        if ((height[0] & 0xF) != 0x0) {
            height[0] = TiffUtil.roundUp(height[0], 16);
        }
    }

    /**
     * A positive request is returned unchanged; otherwise the result is how many scanlines fit in
     * 8192 bytes, so a 1000-byte scanline gives 8.
     */
    public int computeBufferSize(int bufferSize) {
        if (bufferSize < 1) {
            final int scanlineSize = this.tiff.getScanlineSize();
            // A scanline size of 0 is treated as 1 to avoid division by zero.
            bufferSize = 8192 / ((scanlineSize == 0) ? 1 : scanlineSize);
            // A scanline longer than 8192 bytes gives 0 rows, which is raised to 1.
            if (bufferSize == 0) {
                bufferSize = 1;
            }
        }
        return bufferSize;
    }

    public boolean isSequential() {
        return true;
    }

    /**
     * Reports the named operation as unsupported, passing the registered codec's name, or the
     * compression value when no codec is found; always returns false.
     */
    private boolean reportStripError(final String type) {
        final TiffDecoder codec = this.tiff.findCodec(this.tiff.directory.compression);
        if (codec != null) {
            TiffUtil.reportError(this.tiff, this.tiff.clientData, this.tiff.name, StringDecoder.decodeString(""), codec.name, type);
        }
        else {
            TiffUtil.reportError(this.tiff, this.tiff.clientData, this.tiff.name, TextDecoder.decodeText(""), this.tiff.directory.compression, type);
        }
        return false;
    }

    /**
     * Same as reportStripError but with different message texts; encode paths and tile encoding
     * use it.
     */
    private boolean reportTileError(final String type) {
        final TiffDecoder codec = this.tiff.findCodec(this.tiff.directory.compression);
        if (codec != null) {
            TiffUtil.reportError(this.tiff, this.tiff.clientData, this.tiff.name, TextDecoder.decodeText(""), codec.name, type);
        }
        else {
            TiffUtil.reportError(this.tiff, this.tiff.clientData, this.tiff.name, StringDecoder.decodeString(""), this.tiff.directory.compression, type);
        }
        return false;
    }

    /**
     * Each decode and encode entry below returns the result of an error report, which is false,
     * until a subclass overrides it.
     */
    public boolean decodeRow(final byte[] buffer, final int scanline, final int scanLineStride, final short s) {
        return this.reportStripError(StringDecoder.decodeString(""));
    }

    public boolean decodeStrip(final byte[] buffer, final int scanline, final int scanLineStride, final short s) {
        return this.reportStripError(TextDecoder.decodeText(""));
    }

    public boolean encodeRow(final byte[] buffer, final int scanline, final int scanLineStride, final short s) {
        return this.reportTileError(TextDecoder.decodeText(""));
    }

    public boolean encodeStrip(final byte[] buffer, final int scanline, final int scanLineStride, final short s) {
        return this.reportTileError(TextDecoder.decodeText(""));
    }

    public boolean decodeTile(final byte[] buffer, final int scanline, final int scanLineStride, final short s) {
        return this.reportStripError(TextDecoder.decodeText(""));
    }

    public boolean encodeTile(final byte[] buffer, final int scanline, final int scanLineStride, final short s) {
        return this.reportTileError(StringDecoder.decodeString(""));
    }

    public void finish() {
    }

    public boolean preEncode(final short plane) {
        return true;
    }

    public boolean preDecode(final short plane) {
        return true;
    }
}
