package com.spire.pdf.packages;

/**
 * The compressed strips of a TIFF image (TIFF 6.0, section 3): where each lies in the stream, which
 * rows it holds, and its bytes, a chunk at a time, for the decompressor of the strip last moved to.
 */
public class ScanHeader implements StreamSource {
    private final StreamBase source;
    private final long[] offsets;
    private final long[] byteCounts;
    private final int height;
    private final int stripCount;
    private final int rowsPerStrip;
    private int strip;
    private ChunkReader reader;

    public ScanHeader(StreamBase source, TiffImageDirectory directory, int height, int stripCount, int rowsPerStrip) {
        this.source = source;
        this.offsets = directory.getStripOffsets();
        this.byteCounts = directory.getStripByteCounts();
        this.height = height;
        this.stripCount = stripCount;
        // A rows-per-strip of zero or less is taken as 1, so the divisions below never divide by
        // zero.
        this.rowsPerStrip = Math.max(rowsPerStrip, 1);
    }

    /** Moves to the strip that holds the row, so its bytes are read next, and gives its first row. */
    public int getRowStart(int row) {
        // Rows past the last strip map to the last strip. For example, with 16 rows per strip, row
        // 40 is in strip 2, whose first row is 32.
        strip = Math.min(row / rowsPerStrip, stripCount - 1);
        // A new reader on every move makes reading restart at the strip's first byte.
        reader = new ChunkReader(source, offsets[strip], byteCounts[strip]);
        return strip * rowsPerStrip;
    }

    /** The row after the last one of the strip that holds the row. */
    public int getRowEnd(int row) {
        int next = Math.min(row / rowsPerStrip, stripCount - 1) + 1;
        // The product is computed in long and capped at the image height. For example, height 100
        // and 16 rows: row 99 gives 7 * 16 = 112, capped to 100.
        return (int) Math.min((long) next * rowsPerStrip, (long) height);
    }

    /** The strip last moved to. */
    public int getCapacity() {
        return strip;
    }

    /** The next chunk of the current strip's compressed bytes. */
    @Override
    public StreamSlice openStream() {
        // getRowStart must have been called first, since it creates the reader.
        return reader.read();
    }
}
