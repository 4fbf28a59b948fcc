/*
 * Adapts a StreamBase so that bytes read from it pass through a block decoder and bytes written to
 * it pass through an encoder. Each direction falls back to direct pass-through when its transform
 * is null. Reads pull one decoder block at a time into a private buffer, and readByte and
 * readBytes share one buffer position. Writes forward whatever output the encoder returns, and
 * flush drains the encoder's finishing bytes. Position, seek, length and remaining all throw.
 */
package com.spire.pdf.packages;

public class CodecStream extends StreamBase {
    /**
     * Decoded bytes not yet handed to callers; null before the first read and after a chunk
     * decodes to nothing.
     */
    private byte[] buffer;
    public BufferedTransform decoder;
    public BufferedTransform encoder;
    public StreamBase source;
    /**
     * Set once a source read returns less than 1; from then on refillBuffer reads no more chunks.
     */
    private boolean endOfStream;
    /**
     * Index of the next unread byte in buffer; refillBuffer resets it to 0.
     */
    private int bufferPos;

    /**
     * A null decoder or encoder leaves that field null, which makes the matching direction direct
     * pass-through to the source.
     */
    public CodecStream(StreamBase source, BufferedTransform decoder, BufferedTransform encoder) {
        this.source = source;
        if (decoder != null) {
            this.decoder = decoder;
            buffer = null;
        }
        if (encoder != null) {
            this.encoder = encoder;
        }
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public final void setLength(long readLimit) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean canWrite() {
        return source.canWrite()
                && encoder != null;
    }

    /**
     * The encoder's finishing bytes are written and the source reset before the source is flushed,
     * so the final encoder output reaches the source first. Without an encoder this is only the
     * source's flush.
     */
    @Override
    public void flush() {
        if (encoder != null) {
            byte[] finishingData = encoder.finish();
            source
                    .write(finishingData, 0, 
                            finishingData.length);
            source.reset();
        }
        source.flush();
    }

    /**
     * Reports open only when a decoder is set as well as the source being open.
     */
    @Override
    public boolean isOpen() {
        return source.isOpen()
                && decoder != null;
    }

    @Override
    public void reset() {
        source.reset();
    }

    public BufferedTransform getDecoder() {
        return decoder;
    }

    @Override
    public final void setPosition(long n) {
        throw new UnsupportedFeatureException();
    }

    public BufferedTransform getEncoder() {
        return encoder;
    }

    @Override
    public final long getPosition() {
        throw new UnsupportedFeatureException();
    }

    /**
     * Returns -1 once refillBuffer finds no more decoded data. Otherwise it converts the next
     * buffered byte through VariantConverter and advances bufferPos.
     */
    @Override
    public int readByte() {
        if (decoder == null) {
            return source.readByte();
        }
        if ((buffer == null || bufferPos >= buffer.length)
                && !refillBuffer()) {
            return -1;
        }
        return VariantConverter.toInt(buffer[bufferPos++],
                6);
    }

    /**
     * Copies decoded data in slices and refills the buffer whenever it runs out, stopping at len
     * bytes or at the end of the data, so it can return fewer than len, even 0. Example: len 10
     * with 4 bytes left copies 4, refills, then copies up to 6 from the new chunk.
     */
    @Override
    public int readBytes(byte[] b, int off, int len) {
        if (decoder == null) {
                return source.read(b, off, len);
        }
        int bytesRead = 0;
        while (bytesRead < len) {
            if ((buffer == null || bufferPos >= buffer.length)
                    && !refillBuffer()) {
                return bytesRead;
            }
            // Each slice is the smaller of what the caller still wants and what the buffer holds,
            // so bufferPos never passes buffer.length.
            int count = MathExtensions.min(len - bytesRead,
                    buffer.length - bufferPos);
            ArrayUtil
                    .copy(ArrayUtil.wrap(buffer),
                            bufferPos, ArrayUtil.wrap(b), off
                                    + bytesRead, count);
            bufferPos += count;
            bytesRead += count;
        }
        return bytesRead;
    }

    /**
     * Repeats readChunk while chunks decode to nothing and the source is not exhausted. The chunk
     * decoded in the same call that sets endOfStream is still returned as true, and only the next
     * call returns false at once.
     */
    private boolean refillBuffer() {
        if (endOfStream) {
            return false;
        }
        bufferPos = 0;
        do {
            buffer = readChunk();
        } while (!endOfStream && buffer == null);
        return buffer != null;
    }

    // Reads one block from the source and decodes it; the last, partial block is finalized.
    private byte[] readChunk() {
        // A block size of 0 falls back to a 256-byte block.
        byte[] source = new byte[decoder.getBlockSize()];
        if (source.length == 0) {
            source = new byte[256];
        }
        int filled = 0;
        int numRead = 0;
        // A source read may return fewer bytes than asked, so reading repeats until the block is
        // full or a read yields less than 1.
        while ((numRead = this.source.read(source, filled,
                source.length - filled)) >= 1) {
            filled += numRead;

            if (filled >= source.length) {
                break;
            }
        }
        // Filling the block leaves endOfStream false even if the source is empty afterwards; the
        // next call then reads 0 bytes and finalizes an empty block. Example: block 16 and source
        // 20 bytes: the first call transforms 16, and the second reads 4, hits the end and
        // finalizes those 4.
        endOfStream = (numRead < 1);
       Assert.isTrue(endOfStream || filled == source.length);

        byte[] result = new byte[0];
        try {
            result = endOfStream ? decoder.transformFinal(source, 0, 
                    filled) : decoder
                            .transform(source, 0, 
                                    source.length);
        } catch (CipherException e) {
            throw new CryptoException(e
                    .getMessage());
        }

        // Empty output becomes null so refillBuffer knows to read another chunk.
        if ((result != null) && (result.length == 0)) {
            result = null;
        }

        return result;
    }

    @Override
    public void write(byte[] b, int off, int len) {
       Assert.isTrue(b != null);
       Assert.isTrue(0 <= off && off <= b.length);
       Assert.isTrue(len >= 0);
       Assert.isTrue(0 <= off + len && off + len <= b.length);

        if (encoder == null) {
            source.write(b, off, len);
            return;
        }

        byte[] result;
        // When the encoder returns null, nothing is written to the source for this call.
        if ((result = encoder.transform(b, off, len)) != null) {
            source.write(result, 0, result.length);
        }
    }

    @Override
    public void writeByte(byte b) {
        if (encoder == null) {
            source.writeByte(b);
            return;
        }

        byte[] result;
        if ((result = encoder.transformByte(b)) != null) {
            source.write(result, 0, result.length);
        }
    }

    /**
     * Throws, consistent with canSeek returning false.
     */
    @Override
    public final long seek(long pos, int origin) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public final long remaining() {
        throw new UnsupportedFeatureException();
    }
}
