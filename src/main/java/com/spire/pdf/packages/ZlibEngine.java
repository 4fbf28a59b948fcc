package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;
import java.util.zip.DeflaterInputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.InflaterOutputStream;

/**
 * The engine under a compressing stream: it compresses or decompresses what passes between the
 * caller and the stream it wraps, in one of three formats (RFC 1950 zlib, RFC 1951 raw deflate,
 * RFC 1952 gzip), with java.util.zip doing the work.
 * <p>
 * In compress mode (0) the bytes written are compressed onto the stream, and a read gives the
 * stream's bytes compressed; in decompress mode (1) a read gives the stream's bytes decompressed,
 * and the bytes written are decompressed onto the stream. Level, strategy, buffer size and
 * dictionary apply from the first read or write.
 */
public class ZlibEngine {
    /**
     * Each flavor's value is its RFC number.
     */
    public static final int FLAVOR_ZLIB = 1950;
    public static final int FLAVOR_DEFLATE = 1951;
    public static final int FLAVOR_GZIP = 1952;

    /** Bytes passed in and out. */
    public static final class Counters {
        public long totalIn;
        public long totalOut;
    }

    public final StreamBase stream;
    public final int mode;
    public int level;
    public int strategy;
    /**
     * Read when the first reader or writer is made; later changes have no effect.
     */
    public int bufferSize = 16384;
    public byte[] dictionary;
    public final Counters counters = new Counters();
    private final int flavor;
    private final boolean leaveOpen;
    private InputStream reader;
    private OutputStream writer;
    private Deflater deflater;
    private Inflater inflater;

    public ZlibEngine(StreamBase stream, int mode, int level, int flavor, boolean leaveOpen) {
        this.stream = stream;
        this.mode = mode;
        this.level = level;
        this.flavor = flavor;
        this.leaveOpen = leaveOpen;
    }

    private Deflater newDeflater() {
        // The zlib flavor keeps the header and trailer; raw deflate uses nowrap. Gzip streams make
        // their own deflater, so this is not used for them.
        deflater = new Deflater(level, flavor != FLAVOR_ZLIB);
        // strategy is passed straight to Deflater, so it must be a Deflater strategy constant.
        deflater.setStrategy(strategy);
        if (dictionary != null) {
            deflater.setDictionary(dictionary);
        }
        return deflater;
    }

    private Inflater newInflater() {
        inflater = new Inflater(flavor != FLAVOR_ZLIB);
        return inflater;
    }

    private InputStream source() {
        InputStream raw = stream.toJavaStream();
        return new FilterInputStream(raw) {
            @Override
            public int read() throws IOException {
                int b = super.read();
                if (b >= 0) {
                    // totalIn counts bytes taken from the wrapped stream.
                    counters.totalIn++;
                }
                return b;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Reads from in directly so each byte is counted once.
                int n = in.read(b, off, len);
                if (n > 0) {
                    counters.totalIn += n;
                }
                return n;
            }
        };
    }

    private OutputStream sink() {
        return new FilterOutputStream(stream.toOutputStream()) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Writes the whole range to out at once. FilterOutputStream's default would go
                // byte by byte through write(int) and count each byte twice.
                out.write(b, off, len);
                counters.totalOut += len;
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                counters.totalOut++;
            }
        };
    }

    private InputStream reader() throws IOException {
        if (reader == null) {
            if (mode == 1) {
                // Decompress mode: a read gives the stream's bytes inflated.
                reader = flavor == FLAVOR_GZIP ? new GZIPInputStream(source(), bufferSize)
                        : new InflaterInputStream(source(), newInflater(), bufferSize);
            } else {
                if (flavor == FLAVOR_GZIP) {
                    throw new NotSupportedException2();
                }
                // Compress mode: a read gives the stream's bytes deflated. Gzip is not offered
                // this way.
                reader = new DeflaterInputStream(source(), newDeflater(), bufferSize);
            }
        }
        return reader;
    }

    private OutputStream writer() throws IOException {
        if (writer == null) {
            if (mode == 0) {
                // syncFlush true makes flush() pass on everything compressed so far.
                writer = flavor == FLAVOR_GZIP ? new GZIPOutputStream(sink(), bufferSize, true)
                        : new DeflaterOutputStream(sink(), newDeflater(), bufferSize, true);
            } else {
                if (flavor == FLAVOR_GZIP) {
                    throw new NotSupportedException2();
                }
                // Decompress mode: bytes written are inflated onto the stream. Gzip is not offered
                // this way.
                writer = new InflaterOutputStream(sink(), newInflater(), bufferSize);
            }
        }
        return writer;
    }

    /** Whether reading or writing has begun (level, buffer size and the rest are fixed from then). */
    public boolean isStarted() {
        return reader != null || writer != null;
    }

    /** Reads up to count bytes; 0 at the end. */
    public int read(byte[] buffer, int offset, int count) {
        try {
            int n = reader().read(buffer, offset, count);
            // End of data gives 0 here, not the -1 Java streams use.
            if (n <= 0) {
                return 0;
            }
            // totalOut counts the bytes handed to the caller.
            counters.totalOut += n;
            return n;
        } catch (IOException e) {
            // I/O failures surface as the unchecked InvalidDataException.
            throw new InvalidDataException(e.getMessage());
        }
    }

    public void write(byte[] buffer, int offset, int count) {
        try {
            writer().write(buffer, offset, count);
            if (mode == 0) {
                // Only in compress mode do the caller's bytes count as input.
                counters.totalIn += count;
            }
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage());
        }
    }

    /** Passes on what has been compressed so far. */
    public void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
            stream.flush();
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage());
        }
    }

    /** Ends the compressed data and closes the stream unless it is to be left open. */
    public void finish() {
        try {
            // finish writes the rest of the data and its trailer without closing the sink.
            // GZIPOutputStream is a DeflaterOutputStream, so it is covered too.
            if (writer instanceof DeflaterOutputStream) {
                ((DeflaterOutputStream) writer).finish();
            } else if (writer instanceof InflaterOutputStream) {
                ((InflaterOutputStream) writer).finish();
            }
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage());
        } finally {
            // Runs even when finishing fails, so native zlib memory is always freed.
            if (deflater != null) {
                deflater.end();
            }
            if (inflater != null) {
                inflater.end();
            }
            if (!leaveOpen) {
                stream.close();
            }
        }
    }

    /** All that the stream gives, to its end; the stream is closed after. */
    public static byte[] deflateBytes(byte[] data, StreamBase stream) {
        // data only sizes the buffer. Example: 100 bytes start it at 200, and an empty array at
        // 32.
        ByteArrayOutputStream result = new ByteArrayOutputStream(Math.max(32, data.length * 2));
        byte[] buffer = new byte[8192];
        try {
            int n;
            // Stops at the first read that gives 0 or less.
            while ((n = stream.readBytes(buffer, 0, buffer.length)) > 0) {
                result.write(buffer, 0, n);
            }
        } finally {
            // The stream is closed even when a read fails.
            stream.close();
        }
        return result.toByteArray();
    }

    /** Writes the bytes through the stream and closes it. */
    public static void writeBytes(byte[] data, StreamBase stream) {
        try {
            stream.write(data, 0, data.length);
        } finally {
            // The stream is closed even when the write fails; closing is what ends the compressed
            // data.
            stream.close();
        }
    }

    /** Writes the text as UTF-8 through the stream and closes it. */
    public static void writeString(String text, StreamBase stream) {
        writeBytes(text.getBytes(StandardCharsets.UTF_8), stream);
    }

    /** All that the stream gives, read as UTF-8 text. */
    public static String decodeString(byte[] data, StreamBase stream) {
        return new String(deflateBytes(data, stream), StandardCharsets.UTF_8);
    }
}
