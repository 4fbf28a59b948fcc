package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers over java.io streams: read a stream whole or up to a length, read until a buffer is
 * full, copy one stream into another, and drain a stream to its end.
 */
public final class StreamReader2 {
    private static final int BUFFER_SIZE = 4096;

    private StreamReader2() {
    }

    /** Reads and drops the rest of the stream. */
    public static void closeSource(InputStream in) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        // Reads until read returns -1; the stream is left at its end, not closed.
        while (in.read(buffer, 0, buffer.length) >= 0) {
        }
    }

    /** Reads the rest of the stream. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    /** Reads the rest of the stream, at most len bytes of it. */
    public static byte[] readBytes(InputStream in, int len) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int total = 0;
        int n;
        // Each read asks only for what is left of len, so no byte past len is consumed; a zero or
        // negative len reads nothing.
        while (total < len && (n = in.read(buffer, 0, Math.min(buffer.length, len - total))) >= 0) {
            out.write(buffer, 0, n);
            total += n;
        }
        return out.toByteArray();
    }

    /** Reads until buf is full or the stream ends; returns how many bytes were read. */
    public static int readFully(InputStream in, byte[] buf) throws IOException {
        return readChunk(in, buf, 0, buf.length);
    }

    /** Reads until len bytes are read into buf at off or the stream ends; returns how many were read. */
    public static int readChunk(InputStream in, byte[] buf, int off, int len) throws IOException {
        int total = 0;
        // Stops early only at the end of the stream, and then the count returned is below len.
        while (total < len) {
            int n = in.read(buf, off + total, len - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    /** Copies the rest of in into out. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        // Neither stream is closed or flushed here; that stays with the caller.
        while ((n = in.read(buffer, 0, buffer.length)) >= 0) {
            out.write(buffer, 0, n);
        }
    }
}
