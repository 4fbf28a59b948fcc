/*
 * Wraps one shared static DefaultStreamEncoder in static helpers that write strings and byte
 * ranges either into a caller's OutputStream or into a fresh in-memory buffer returned as a byte
 * array. The stream variants return the encoder's int result and let IOException through. The
 * in-memory variants turn any failure into a runtime exception that carries the original as its
 * cause. decodeToString and decodeRangeToString read decodeRange's output as UTF-8 through
 * Utf8Codec.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ByteCodec {
    private static final StreamEncoder encoder = new DefaultStreamEncoder();

    public static byte[] encodeString(String value) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            encoder.writeString(value, stream);
        } catch (Exception exception) {
            // Any exception from the encoder becomes CompressionException, with the original kept
            // as the cause.
            throw new CompressionException(StringTableDash.withPrefix("") + exception.getMessage(), exception);
        }
        return stream.toByteArray();
    }

    public static byte[] encodeBytes(byte[] data) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // data.length is evaluated inside the try, so null data ends up as a
            // CompressionException wrapping the NullPointerException.
            encoder.writeBytes(data, 0, data.length, stream);
        } catch (Exception exception) {
            throw new CompressionException(StringTableDash.withPrefix("") + exception.getMessage(), exception);
        }
        return stream.toByteArray();
    }

    public static int encodeTo(byte[] data, OutputStream stream) throws IOException {
        // Unlike encodeBytes, IOException is not wrapped, and null data throws
        // NullPointerException directly.
        return encoder.writeChunk(data, 0, data.length, stream);
    }

    public static int encodeRangeTo(byte[] data, int offset, int length, OutputStream stream) throws IOException {
        return encoder.writeChunk(data, offset, length, stream);
    }

    public static int encodeStringTo(String value, OutputStream stream) throws IOException {
        return encoder.writeString(value, stream);
    }

    public static String decodeToString(byte[] data) {
        return decodeRangeToString(data, 0, data.length);
    }

    public static String decodeRangeToString(byte[] data, int offset, int length) {
        return Utf8Codec.decodeUtf8(decodeRange(data, offset, length));
    }

    public static byte[] decodeRange(byte[] data, int offset, int length) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // Passes the range to writeChunk, the same call encodeRangeTo makes, but into memory.
            // writeChunk's int result is dropped, and failures become WrappedStateException.
            encoder.writeChunk(data, offset, length, stream);
        } catch (Exception exception) {
            throw new WrappedStateException(StringTableDash.withPrefix("") + exception.getMessage(), exception);
        }
        return stream.toByteArray();
    }

    public static byte[] decode(byte[] data) {
        return decodeRange(data, 0, data.length);
    }
}
