/*
 * Holds the shared buffer state for one zlib session and forwards the compression or decompression
 * work to a ZlibDeflater or ZlibInflater3 created by the init methods. Callers set inputBuffer,
 * inIndex and remainingInput for input, and outputBuffer, outIndex and availOut for output. read
 * copies input out of inputBuffer and updates the Adler-32 checksum when an RFC 1950 header is
 * used, and flushOutput moves the deflater's pending bytes into outputBuffer. The expected order
 * is an init call (or the mode constructor), then repeated deflate or inflate calls, then
 * endDeflate or endInflate.
 */
package com.spire.pdf.packages;

/*
 * Deflate(compress) and Inflate(decompress)モジュールの統合クラス
*/
public final class ZlibStream {
    /**
     * Running count of input bytes that read has consumed; it is never reset here.
     */
    public long totalIn = 0L;

    // Deflate 圧縮で使う入力バイト配列（各ステップでこの配列に入力される）
    public byte[] inputBuffer;

    /**
     * Input bytes still available from inIndex onward; read lowers it and raises inIndex by the
     * same amount.
     */
    public int remainingInput;

    public int inIndex;

    // Deflate 圧縮で使う出力バイト配列（各ステップでこの配列から出力される）
    public byte[] outputBuffer;

    /**
     * Free space left in outputBuffer from outIndex onward; flushOutput never copies more than
     * this.
     */
    public int availOut;

    public int outIndex;

    public long totalOut = 0L;

    // メッセージ
    public String description;

    public ZlibInflater3 inflater;

    public int windowBits;

    /**
     * Running Adler-32 value that read updates only when the deflater writes an RFC 1950 header.
     */
    public long checksum = 0;

    public ZlibDeflater deflater;

    public ZlibStream() {
        // Sets a default window size of 15 bits, which is used by initInflateDefault and by any
        // deflate init that does not pass its own bits.
        windowBits = 15;
        strategy = 0;
    }

    public int endDeflate() {
        if (this.deflater == null) {
            try {
                throw new ZStreamException(TextDecoder.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        int result = this.deflater.end();
        // Clearing the reference means deflate needs a new init before it is called again.
        this.deflater = null;
        return result;
    }

    public int endInflate() {
        if (this.inflater == null) {
            try {
                throw new ZStreamException(TextDecoder.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        int result = this.inflater.end();
        this.inflater = null;
        return result;
    }

    public int initInflateDefault() {
        return initInflate(windowBits);
    }

    public int initInflate(int windowBits) {
        this.windowBits = windowBits;
        // The expectRfc1950Header flag is true here, so the inflater expects the zlib header.
        return initInflateInternal(windowBits, true);
    }

    public int initInflateInternal(int windowBits, boolean expectRfc1950Header) {
        this.windowBits = windowBits;
        if (this.deflater != null) {
            try {
                throw new ZStreamException(Encoders.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        // A new inflater is created on every call, replacing any earlier one.
        this.inflater = new ZlibInflater3(expectRfc1950Header);
        return inflater.initialize(this, windowBits);
    }

     public int initInflateWithHeader(boolean expectRfc1950Header) {
        // Reuses the windowBits value stored by the last init or by the constructor.
        return initInflateInternal(windowBits, expectRfc1950Header);
    }

    /**
     * Used by deflateDefault; the level-taking init methods overwrite it, so later deflateDefault
     * calls use that new level.
     */
    public int level = 6; // default Zlib level
    public int strategy;
    // mode 0: Deflate 初期化, mode 1: Inflate 初期化
    public ZlibStream(int mode) {
        windowBits = 15;
        strategy = 0;
        // Mode 0 starts a compressor and mode 1 a decompressor, each with the default settings.
        if (mode == 0) {
            int status;
            if ((status = deflateDefault()) != 0) {
                try {
                    throw new ZStreamException(Encoders.decode(""));
                } catch (ZStreamException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        else if (mode == 1) {
            int status;
            if ((status = initInflateDefault()) != 0) {
                try {
                    throw new ZStreamException(TextDecoder.decode(""));
                } catch (ZStreamException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        else {
            try {
                throw new ZStreamException(Encoders.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
    }

    public int deflate(int flush) {
        if (this.deflater == null) {
            try {
                throw new ZStreamException(TextDecoder.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        return this.deflater.deflate(flush);
    }

    public int deflateDefault() {
        return deflateInternal(true);
    }

    public int deflateWithHeader(int level, boolean wantRfc1950Header) {
        this.level = level;
        return deflateInternal(wantRfc1950Header);
    }

    public int deflateWithLevel(int level) {
        this.level = level;
        return deflateInternal(true);
    }

    public int deflateWithBitsAndHeader(int level, int bits, boolean wantRfc1950Header) {
        this.level = level;
        this.windowBits = bits;
        return deflateInternal(wantRfc1950Header);
    }

    public int deflateWithBits(int level, int bits) {
        this.level = level;
        this.windowBits = bits;
        return deflateInternal(true);
    }

    private int deflateInternal(boolean wantRfc1950Header) {
        if (inflater != null) {
            try {
                throw new ZStreamException(Encoders.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        deflater = new ZlibDeflater();
        // The header flag is set before init, so init already sees whether an RFC 1950 header is
        // wanted.
        deflater.setRfc1950Header(wantRfc1950Header);
        return deflater.init(this, level, windowBits, strategy);
    }

    public int inflate(int flush) {
        if (inflater == null) {
            try {
                throw new ZStreamException(Encoders.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        return inflater.inflate(flush);
    }

    // Deflater の保留データを出力バッファへ移す
    public void flushOutput() {
        // Copies the smaller of the pending count and availOut; for example, 100 pending bytes
        // with 40 bytes of room copy 40 and leave 60 for a later call.
        int len = deflater.pending;
        if (len > availOut)
            len = availOut;
        if (len == 0)
            return;

        // Checks that both the source range in pendingBuf and the target range in outputBuffer fit
        // inside their arrays before copying.
        if (this.deflater.pendingBuf.length <= this.deflater.pendingOut ||
                this.outputBuffer.length <= this.outIndex ||
                this.deflater.pendingBuf.length < (this.deflater.pendingOut + len) ||
                this.outputBuffer.length < (this.outIndex + len)) {
            try {
                throw new ZStreamException(StringHelper.format(TextDecoder.decode(""), this.deflater.pendingBuf.length, this.deflater.pending));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        System.arraycopy(this.deflater.pendingBuf, this.deflater.pendingOut, this.outputBuffer, this.outIndex, len);

        outIndex += len;
        this.deflater.pendingOut += len;

        totalOut += len;
        availOut -= len;
        this.deflater.pending -= len;
        // Once everything is drained, the read position goes back to the start of pendingBuf so
        // the next pending bytes begin at offset 0.
        if (this.deflater.pending == 0) {
            this.deflater.pendingOut = 0;
        }
    }

    public void resetDeflate() {
        if (this.deflater == null) {
            try {
                throw new ZStreamException(Encoders.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        this.deflater.reset();
    }

    public int deflateWithLevelStrategy(int level, int strategy) {
        if (this.deflater == null) {
            try {
                throw new ZStreamException(Encoders.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        return this.deflater.setParams(level, strategy);
    }

    // 入力バッファから最大 size バイトを buf にコピーし、必要ならチェックサムを更新する
    public int read(byte[] buf, int start, int size) {
        // Copies the smaller of remainingInput and size; for example, 10 bytes left with a size of
        // 4 copies 4 and leaves 6.
        int len = remainingInput;
        if (len > size)
            len = size;
        if (len == 0)
            return 0;

        remainingInput -= len;
        // Needs a non-null deflater. The checksum covers the same range that is about to be
        // copied, so it must run before inIndex advances.
        if (deflater.hasRfc1950Header())
            checksum = Adler32Checksum.update(checksum, inputBuffer, inIndex, len);
        System.arraycopy(inputBuffer, inIndex, buf, start, len);
        inIndex += len;
        totalIn += len;
        return len;
    }

    public int getInflaterResult() {
        if (inflater == null) {
            try {
                throw new ZStreamException(TextDecoder.decode(""));
            } catch (ZStreamException e) {
                e.printStackTrace();
            }
        }
        return inflater.sync();

    }

    public long getChecksum() {
        return checksum;
    }

    public int setDictionary(byte[] dictionary) {
        // If an inflater is present it takes precedence, and the deflater is only used when there
        // is no inflater.
        if (inflater != null)
            return inflater.setDictionary(dictionary);
        if (deflater != null) {
            return deflater.setDictionary(dictionary);
        }

        try {
            throw new ZStreamException(TextDecoder.decode(""));
        } catch (ZStreamException e) {
            e.printStackTrace();
        }
        // Returns 0 when neither engine exists.
        return 0;
    }
}
