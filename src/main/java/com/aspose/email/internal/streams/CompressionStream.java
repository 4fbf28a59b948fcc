/*
 * Wraps a Stream as a one-way compressor or decompressor: mode 0 gzip-compresses everything
 * written into the inner stream, and every other mode decompresses what is read from it. The
 * decompressed format is chosen once in the constructor by peeking at the first two bytes, and the
 * chosen Java stream then serves all reads. Seeking and length are not supported, and the position
 * only counts bytes passed through. Disposing finishes the gzip trailer and closes the inner
 * stream unless leaveOpen was given.
 */
package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/// <summary>
/// A compressing or decompressing stream over another (.NET GZipStream / DeflateStream). Mode 0 compresses
/// (gzip), mode 1 decompresses: gzip data is recognised by its magic number, zlib data by its header,
/// anything else is read as raw deflate.
/// </summary>
public class CompressionStream extends Stream {
    private final Stream inner;
    private final boolean leaveOpen;
    private InputStream in;
    private OutputStream out;
    /**
     * Counts uncompressed bytes, read or written, and never moves back.
     */
    private long position;

    public CompressionStream(Stream stream, int mode) {
        this(stream, mode, false);
    }

    public CompressionStream(Stream stream, int mode, boolean leaveOpen) {
        this.inner = stream;
        this.leaveOpen = leaveOpen;
        try {
            if (mode == 0) {
                out = new GZIPOutputStream(Stream.toJavaOutput(stream));
            } else {
                BufferedInputStream source = new BufferedInputStream(Stream.toJava(stream, false));
                // Marks the stream before peeking, so that reset can hand the two bytes back to
                // whichever decompressor is chosen without reading the inner stream twice.
                source.mark(2);
                int b0 = source.read();
                int b1 = source.read();
                source.reset();
                // For example, 0x78 0x9C is taken as zlib: its method nibble is 8, and 0x789C =
                // 30876 = 31 times 996. A short or empty input gives b0 or b1 as -1, fails both
                // checks and falls through to raw deflate.
                if (b0 == 0x1F && b1 == 0x8B) {
                    in = new GZIPInputStream(source);
                } else if (b0 >= 0 && (b0 & 0x0F) == 8 && ((b0 << 8) | b1) % 31 == 0) {
                    in = new InflaterInputStream(source, new Inflater(false));
                } else {
                    in = new InflaterInputStream(source, new Inflater(true));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public boolean canRead() {
        return in != null;
    }

    public boolean canSeek() {
        return false;
    }

    public boolean canWrite() {
        return out != null;
    }

    public long getLength() {
        throw new UnsupportedOperationException("This operation is not supported.");
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long value) {
        throw new UnsupportedOperationException("This operation is not supported.");
    }

    public long seek(long offset, int origin) {
        throw new UnsupportedOperationException("This operation is not supported.");
    }

    public void setLength(long value) {
        throw new UnsupportedOperationException("This operation is not supported.");
    }

    /// <summary>Reads decompressed bytes; 0 at the end of the data.</summary>
    public int read(byte[] buffer, int offset, int count) {
        if (in == null) {
            throw new UnsupportedOperationException("The stream does not support reading.");
        }
        try {
            int total = 0;
            // Loops because one inner read may return fewer bytes than asked for. It stops only
            // when count is reached or the data ends, so a short result means the end was hit.
            while (total < count) {
                int n = in.read(buffer, offset + total, count - total);
                if (n < 0) {
                    break;
                }
                total += n;
            }
            position += total;
            return total;
        } catch (IOException e) {
            throw new IllegalStateException("The compressed data is damaged: " + e.getMessage(), e);
        }
    }

    public void write(byte[] buffer, int offset, int count) {
        if (out == null) {
            throw new UnsupportedOperationException("The stream does not support writing.");
        }
        try {
            out.write(buffer, offset, count);
            position += count;
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void flush() {
        if (out != null) {
            try {
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        // A second dispose finds both streams already cleared and returns, so this class does not
        // close the inner stream twice.
        if (out == null && in == null) {
            return;
        }
        try {
            // finish writes the gzip trailer without closing the inner stream; without it the
            // written data would lack its checksum and length.
            if (out instanceof GZIPOutputStream) {
                ((GZIPOutputStream) out).finish();
                out.flush();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            // Cleared in finally, so that even a failed finish leaves the stream disposed and the
            // inner stream handled as leaveOpen says.
            out = null;
            in = null;
            if (!leaveOpen) {
                inner.close();
            }
        }
    }
}
