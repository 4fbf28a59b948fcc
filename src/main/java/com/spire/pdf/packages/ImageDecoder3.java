/*
 * Decodes compressed TIFF strips into blocks of pixels. process hands the requested bounds to
 * TileSplitter, which passes each block to a RowDecoder. The RowDecoder restarts a session at a
 * strip's first row and pulls compressed bytes through the subclass's applyHeader and readSegment.
 * It undoes the horizontal predictor on each chunk and feeds the result into the session.
 * maxBufferSize is static, so one limit applies to every decoder.
 */
package com.spire.pdf.packages;

public abstract class ImageDecoder3 extends BaseImageCodec {

    /** Largest allowed block size in pixels; 0 means no limit. */
    private static int maxBufferSize = 0;

    public void  setClipped(boolean b) {
        this.clipped = b;
    }

    public boolean isClipped() {
        return this.clipped;
    }

    private boolean     clipped;

    private int bitDepth;

    public int getBitDepth() {
        return this.bitDepth;
    }

    public void  setBitDepth(int b) {
        this.bitDepth = b;
    }

    public static int peekMaxBufferSize() {
        return ImageDecoder3.maxBufferSize;
    }

    private int     width;

    public int getWidth() {
        return this.width;
    }

    public void  setWidth(int b) {
        this.width = b;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int b) {
        this.offset = b;
    }

    private int offset;

    private int     height;

    public int getHeight() {
        return this.height;
    }

    public void  setHeight(int b) {
        this.height = b;
    }

    public static int getMaxBufferSize() {
        return ImageDecoder3.maxBufferSize;
    }

    public static void setMaxBufferSize(int s) {
        ImageDecoder3.maxBufferSize = s;
    }

    private final CodecContext context;

    /** The TIFF Predictor (317) the decoded samples went through: 2 is horizontal differencing. */
    private int predictor = 1;

    /** The samples in one pixel. */
    private int channels = 1;

    /** The samples in one row. */
    private int rowBytes;

    /** The last decoded bytes of the previous chunk, the left neighbours of its successor's first samples. */
    private byte[] predictorTail;

    public int getPredictor() {
        return this.predictor;
    }

    public void setPredictor(int value) {
        this.predictor = value;
    }

    public int getChannels() {
        return this.channels;
    }

    public void setChannels(int value) {
        this.channels = value;
    }

    public int getRowBytes() {
        return this.rowBytes;
    }

    public void setRowBytes(int value) {
        this.rowBytes = value;
    }

    /**
     * Undoes horizontal differencing (TIFF 6.0, section 14) on 8-bit samples: each sample but a row's
     * first pixel's adds the same sample of the pixel before it. position is where the data start in
     * the strip's decoded bytes.
     */
    void undoPredictor(byte[] data, int length, int position) {
        // Does nothing unless the data is horizontally differenced 8-bit samples with a known row
        // size and channel count.
        if (this.predictor != 2 || this.bitDepth != 8 || this.rowBytes <= 0 || this.channels <= 0) {
            return;
        }

        // The tail keeps one byte per channel, so it is reallocated when the channel count
        // changes.
        if (this.predictorTail == null || this.predictorTail.length != this.channels) {
            this.predictorTail = new byte[this.channels];
        }

        // Works forward, so each left neighbour already holds its decoded value. Byte addition
        // wraps mod 256. For example, with channels 3 and rowBytes 12, a chunk starting at
        // position 6 finds i = 0 at row offset 6, so left = -3 and it reads predictorTail[0].
        for (int i = 0; i < length; i++) {
            // Row offsets below channels belong to a row's first pixel, which has no left
            // neighbour and stays as stored.
            if ((position + i) % this.rowBytes >= this.channels) {
                int left = i - this.channels;
                data[i] += left >= 0 ? data[left] : this.predictorTail[this.channels + left];
            }
        }

        // Saves the chunk's last channels bytes for the next chunk. If the chunk is shorter than
        // that, older tail bytes shift down first. For example, with channels 3 and length 1,
        // tail[0] takes tail[1], tail[1] takes tail[2] and tail[2] takes data[0]. Shifting upward
        // in index order reads each source before it is overwritten.
        for (int k = 0; k < this.channels; k++) {
            int i = length - this.channels + k;
            if (i >= 0) {
                this.predictorTail[k] = data[i];
            } else if (k + length < this.channels) {
                this.predictorTail[k] = this.predictorTail[k + length];
            }
        }
    }

    /** Reads the whole of the strip the header last moved to; failure[0] gets the reason if it ended early. */
    static byte[] readStrip(ScanHeader header, String[] failure) {
        java.io.ByteArrayOutputStream strip = new java.io.ByteArrayOutputStream();
        while (true) {
            // Keeps appending slices until a slice reports a nonzero status. Only status 2 records
            // a failure message.
            StreamSlice slice = header.openStream().copy();
            if (slice.status != 0) {
                if (slice.status == 2) {
                    failure[0] = slice.message;
                }
                break;
            }
            strip.write(slice.buffer, 0, slice.count);
        }
        return strip.toByteArray();
    }

    /** Copies up to count of the decoded bytes from position on; a short copy fails with the reason given. */
    static DecodedBlock takeDecoded(byte[] decoded, int[] position, byte[] buffer, int count, String failure) {
        DecodedBlock block = new DecodedBlock();
        // The copy length is clamped to what remains. For example, 10 decoded bytes, position 8
        // and count 4 copy 2 bytes, move position to 10 and report failure.
        int length = Math.max(0, Math.min(count, decoded.length - position[0]));
        System.arraycopy(decoded, position[0], buffer, 0, length);
        position[0] += length;
        block.value = length;
        block.success = length == count;
        block.message = failure;
        return block;
    }

    /**
     * Reads up to count compressed bytes into the buffer.
     */
    public abstract DecodedBlock readSegment(byte[] buffer, int count);

    public abstract void applyHeader(ScanHeader header);

    public ImageDecoder3(TiffImageDirectory dir, final int bands, final int bitDepth2, final CodecContext context) {
        super(dir, bands, bitDepth2);
        this.context = context;
        return;
    }

    @Override
    public void process(BinaryDataStream stream, Rect bounds, LayoutOptions listener) {
        ImageDecoder3.RowDecoder decoder = new ImageDecoder3.RowDecoder(this, stream, listener, bounds.Clone());
        TileSplitter.process(bounds.Clone(), decoder);
        return;
    }

    public static CodecContext getContext(final ImageDecoder3 b) {
        return b.context;
    }

    /**
     * Decodes the pixels of one block, filling rows after a tolerated error with the context's fill value.
     */
    private class RowDecoder implements Decompressor {

        /**
         * Rounds up to whole bytes. For example, 10 columns at 3 bits per pixel give (30 + 7) / 8
         * = 4 bytes.
         */
        private final int bytesPerRow;

        private final int rowCount;

        /**
         * Rows below this index fall in a strip that failed in tolerant mode and are filled rather
         * than decoded. It starts at 0, so no row is filled until a failure.
         */
        private int errorRow;

        /**
         * The count of decoded bytes the current session may consume before a new session is
         * needed.
         */
        private int limit;

        private CodecSession session;

        private final Rect buffer;

        private final ScanHeader header;

        private boolean pendingFlush;

        private final int[][] tables;

        private final ImageDecoder3 owner;

        private final LayoutOptions listener;

        private final CodecContext context;

        public RowDecoder(final ImageDecoder3 img, final BinaryDataStream stream, final LayoutOptions listener2, final Rect bounds) {
            this.buffer = new Rect();
            bounds.CloneTo(this.buffer);
            this.listener = listener2;
            this.owner = img;
            final long[] positions = this.owner.getDirectory().getStripOffsets();
            this.rowCount = img.getRowCount();
            final int bitsPerPixel = this.owner.getDirectory().getTotalBitsPerPixel();
            this.bytesPerRow = (this.owner.getColumns() * bitsPerPixel + 7) / 8;
            this.header = new ScanHeader(stream.getStream(), this.owner.getDirectory(), img.getStartRow(), positions.length, this.rowCount);
            this.tables = BaseImageCodec.buildTables(this.owner.getDirectory());
            this.context = ImageDecoder3.getContext(this.owner);
            return;
        }

        @Override
        public void accept(final Rect bounds) {
            // The block is width × height pixels. It fails early when a positive maxBufferSize is
            // exceeded.
            int max = bounds.getWidth() * bounds.getHeight();
            if(ImageDecoder3.getMaxBufferSize() > 0 && max > ImageDecoder3.getMaxBufferSize()) {
                throw new ProgramMemoryError();
            }
            int[] buffer = ArrayHelper2.allocateIntArray(max);
            int i = 0;

            byte[] chunk = ArrayHelper2.allocateByteArray(this.bytesPerRow * this.rowCount);
            try {
                while(i < max) {
                    int row = i / bounds.getWidth() + bounds.getY();
                    if(row < this.errorRow) {
                        if(this.session != null) {
                            int[] index = new int[]{i};
                            // Uses up pixels the session still holds before filling the rest of
                            // the failed strip.
                            this.session.readPixels(buffer, index);
                            i = index[0];
                            if(i == max) {
                                continue;
                            }
                        }

                        int fillValue = this.context.getFillColor();
                        // Fills up to the failed strip's last row, but never past the block's end.
                        int fillCount = IntMath.min((this.header.getRowEnd(row) - bounds.getY()) * bounds.getWidth() - i, max - i);
                        int filled = 0;
                        while(filled < fillCount) {
                            int nextFilled = filled + 1;
                            buffer[i++] = fillValue;
                            filled = nextFilled;
                        }

                        // Forces a fresh session once decoding leaves the failed strip.
                        this.pendingFlush = true;
                        continue;
                    }

                    int position = 0;
                    boolean finished = false;
                    if(this.session != null) {
                        position = this.session.getBytesRead();
                        finished = this.session.hasBufferedData();
                    }

                    // On the first pass the session is null, so position and limit are both 0 and
                    // a session is created. Later a new session starts after a failure or once the
                    // limit has been consumed with nothing buffered.
                    if(this.pendingFlush || position == this.limit && !finished) {
                        int rowStart = this.header.getRowStart(row);
                        this.owner.applyHeader(this.header);
                        this.session = this.owner.createSession(this.owner.getDirectory(), this.tables, this.buffer.Clone());
                        this.limit = IntMath.min(this.owner.getStartRow() - rowStart, this.rowCount) * this.bytesPerRow;
                        this.session.seekRow(rowStart);
                        this.pendingFlush = false;
                    }

                    int[] index = new int[]{i};
                    this.session.readPixels(buffer, index);
                    i = index[0];
                    if(i < max) {
                        // Reads no more than the limit allows. For example, with 100 bytes read, a
                        // 64-byte chunk and a limit of 130, it reads 30.
                        int readCount = IntMath.min(this.session.getBytesRead() + chunk.length, this.limit) - this.session.getBytesRead();
                        DecodedBlock bl = this.owner.readSegment(chunk, readCount).Clone();
                        int length = bl.value;
                        // Runs before feed, so bytesRead is still the chunk's starting offset,
                        // which is what the predictor needs for row positions.
                        this.owner.undoPredictor(chunk, length, this.session.getBytesRead());
                        index[0] = i;
                        this.session.feed(chunk, length, buffer, index);
                        i = index[0];
                        if(!bl.success) {
                            // With no context or mode 0, a short read is fatal. Otherwise the rest
                            // of the strip is filled with the fill colour.
                            if(this.context == null || this.context.getMode() == 0) {
                                throw new DecodeFailureException(StringHelper.concatAll(LayoutMetrics.decryptText(""), IntegerHelper.toString(this.header.getCapacity()), Encoders.encodeText(""), bl.message));
                            }
                            this.errorRow = this.header.getRowEnd(row);
                            this.pendingFlush = true;
                        }
                    }
                }

                // The listener receives the block only after every pixel has been decoded or
                // filled.
                this.listener.accept(bounds.Clone(), buffer, bounds.getRegion().Clone(), new BlockOptions(bounds.getRight(), bounds.getBottom()));
            } catch(OutOfMemoryError e) {
                throw new ProgramMemoryError(LayoutMetrics.decryptText(""), e);
            }
        }
    }

}
