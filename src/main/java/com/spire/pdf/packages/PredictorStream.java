package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads FlateDecode data with its DecodeParms predictor undone: the zlib data is inflated, then
 * rows are unfiltered by the PNG predictors (Predictor 10 to 15, a filter byte before each row)
 * or by TIFF predictor 2 (each sample the difference from the one before it in its row).
 * Predictor 1 leaves the data as inflated.
 */
public class PredictorStream {
    public enum Mode {
        COMPRESS,
        DECOMPRESS
    }

    private final StreamBase source;
    private final int predictor;
    private final int columns;
    private final int colors;
    private final int bitsPerComponent;
    /**
     * read works only in DECOMPRESS; with COMPRESS set it throws.
     */
    private Mode mode = Mode.DECOMPRESS;
    private boolean headerRead;
    private byte[] decoded;
    private int position;

    public PredictorStream(StreamBase source, int predictor, int columns, int colors, int bitsPerComponent) {
        this.source = source;
        this.predictor = predictor;
        this.columns = columns;
        this.colors = colors;
        this.bitsPerComponent = bitsPerComponent;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode value) {
        mode = value;
    }

    /** Reads and checks the two-byte zlib header (deflate method, header check bits). */
    public void readHeader() {
        int cmf = source.readByte();
        int flg = source.readByte();
        // Set even when the check fails, since both header bytes have been consumed either way.
        headerRead = true;
        // A negative byte means end of stream. The method nibble must be 8 (deflate) and the
        // 16-bit header a multiple of 31: 0x78 0x9C is 30876 = 31 x 996.
        if (cmf < 0 || flg < 0 || (cmf & 0x0F) != 8 || ((cmf << 8) + flg) % 31 != 0) {
            throw new PdfException8("Invalid zlib header");
        }
    }

    public int read(byte[] buffer, int offset, int count) {
        if (mode != Mode.DECOMPRESS) {
            throw new IllegalStateException("The stream is not set to decompress");
        }
        // The first read inflates and unfilters the whole stream; later reads copy from that
        // buffer.
        if (decoded == null) {
            decoded = unpredict(inflate(readRemaining()));
        }
        // Once all bytes are handed out, n is 0 or less, and the end of data reads as 0, not -1.
        int n = Math.min(count, decoded.length - position);
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(decoded, position, buffer, offset, n);
        position += n;
        return n;
    }

    private byte[] readRemaining() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        // Stops at the first read that gives 0 or less.
        while ((read = source.read(chunk, 0, chunk.length)) > 0) {
            out.write(chunk, 0, read);
        }
        return out.toByteArray();
    }

    // Inflates the data; a truncated stream gives what could be inflated.
    private byte[] inflate(byte[] data) {
        // nowrap is true once readHeader has consumed the zlib header, so raw deflate data is
        // expected; otherwise the Inflater reads the header itself.
        Inflater inflater = new Inflater(headerRead);
        inflater.setInput(data);
        // Starts at twice the compressed size, at least 64 bytes; the buffer grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length * 2));
        byte[] chunk = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(chunk);
                // No output while input or a dictionary is wanted means the data ended early;
                // breaking keeps the loop from spinning.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(chunk, 0, n);
            }
        } catch (DataFormatException e) {
            // keep what was inflated before the bad data
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private byte[] unpredict(byte[] data) {
        // Every predictor from 10 upward takes the PNG path, where each row's filter byte picks
        // the filter.
        if (predictor >= 10) {
            return PngPredictor2.decodePredictor(data, colors, columns, bitsPerComponent);
        }
        // Any other value, 1 included, returns the data as inflated.
        if (predictor == 2) {
            undoTiffPredictor(data);
        }
        return data;
    }

    // TIFF predictor 2: within a row, each sample is stored as its difference from the sample of
    // the same colour component in the pixel before it.
    private void undoTiffPredictor(byte[] data) {
        // Rows round up to whole bytes: 5 columns x 3 colors x 4 bits = 60 bits, which is 8 bytes.
        int rowBytes = (columns * colors * bitsPerComponent + 7) / 8;
        // A row size of zero or less leaves the data unchanged.
        if (rowBytes <= 0) {
            return;
        }
        int samples = columns * colors;
        // Sums wrap at the sample size: with 8 bits, 200 + 100 gives 44.
        int mask = bitsPerComponent >= 32 ? -1 : (1 << bitsPerComponent) - 1;
        // A partial row at the end is left unchanged.
        for (int rowStart = 0; rowStart + rowBytes <= data.length; rowStart += rowBytes) {
            // The first pixel of each row is stored as is. Going left to right means each sum uses
            // the sample already restored before it.
            for (int k = colors; k < samples; k++) {
                int value = getSample(data, rowStart, k) + getSample(data, rowStart, k - colors);
                setSample(data, rowStart, k, value & mask);
            }
        }
    }

    private int getSample(byte[] data, int rowStart, int index) {
        if (bitsPerComponent == 8) {
            return data[rowStart + index] & 0xFF;
        }
        if (bitsPerComponent == 16) {
            int at = rowStart + index * 2;
            // 16-bit samples are big-endian.
            return (data[at] & 0xFF) << 8 | data[at + 1] & 0xFF;
        }
        // Smaller depths are packed high bits first: at 4 bits, sample 3 starts at bit 12, so byte
        // 1, shift 0.
        int bit = index * bitsPerComponent;
        int shift = 8 - bitsPerComponent - bit % 8;
        return (data[rowStart + bit / 8] >> shift) & ((1 << bitsPerComponent) - 1);
    }

    private void setSample(byte[] data, int rowStart, int index, int value) {
        if (bitsPerComponent == 8) {
            data[rowStart + index] = (byte) value;
            return;
        }
        if (bitsPerComponent == 16) {
            int at = rowStart + index * 2;
            data[at] = (byte) (value >> 8);
            data[at + 1] = (byte) value;
            return;
        }
        int bit = index * bitsPerComponent;
        int shift = 8 - bitsPerComponent - bit % 8;
        // Only the sample's own bits are replaced; the other bits of the byte are kept.
        int mask = ((1 << bitsPerComponent) - 1) << shift;
        int at = rowStart + bit / 8;
        data[at] = (byte) ((data[at] & ~mask) | (value << shift & mask));
    }
}
