/*
 * Compresses with java.util.zip Deflater and decompresses with Inflater; the byte, string and
 * stream entry points all route to encode or decode. Strings become bytes through the ASCII
 * encoding first. Streams are read whole into an array, and the result comes back in a new buffer
 * positioned at 0. Each Deflater or Inflater is ended in finally, so its native memory is freed
 * even when an error is thrown.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;
import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The FlateDecode filter (ISO 32000-1, 7.4.4): zlib/deflate compression of stream data, at the
 * document's compression level.
 */
public class FlateEncoder implements PdfFilter {
    private final int level;

    public FlateEncoder() {
        this(PdfCompressionLevel.Normal);
    }

    public FlateEncoder(PdfCompressionLevel level) {
        // This number goes straight to the Deflater in encode, which rejects any level outside -1
        // to 9.
        this.level = level.getValue();
    }

    /** The data compressed in the zlib format. */
    public byte[] encode(byte[] data) {
        Deflater deflater = new Deflater(level);
        try {
            deflater.setInput(data);
            // finish marks the input complete, so deflate keeps emitting until finished turns
            // true, including the zlib trailer.
            deflater.finish();
            // The starting capacity is only a guess that the stream grows past as needed; for
            // example, 1000 input bytes start it at 500.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                int count = deflater.deflate(buffer);
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    /** The data decompressed; data cut short yields what could be inflated before the cut. */
    public byte[] decode(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 64);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A zero count while the inflater wants more input or a preset dictionary means no
                // further output can come; breaking here stops the loop from spinning on truncated
                // data.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            // Corrupt data surfaces as an unchecked exception carrying the inflater's message,
            // rather than the checked DataFormatException.
            throw new IllegalStateException("FlateDecode data is damaged: " + e.getMessage(), e);
        } finally {
            inflater.end();
        }
    }

    @Override
    public byte[] compressBytes(byte[] value) {
        return encode(value);
    }

    @Override
    public byte[] decompressBytes(byte[] value) {
        return decode(value);
    }

    @Override
    public String getEncodingName() {
        return "FlateDecode";
    }

    @Override
    public StreamBase compressStream(StreamBase inputStream) {
        return transform(inputStream, true);
    }

    @Override
    public StreamBase decompressStream(StreamBase inputStream) {
        return transform(inputStream, false);
    }

    private StreamBase transform(StreamBase input, boolean compress) {
        byte[] data = new byte[(int) input.remaining()];
        input.setPosition(0);
        input.readBytes(data, 0, data.length);
        byte[] result = compress ? encode(data) : decode(data);
        ByteBuffer2 output = new ByteBuffer2();
        output.write(result, 0, result.length);
        output.setPosition(0);
        return output;
    }

    @Override
    public byte[] encodeString(String value) {
        return encode(CodePage2.getAsciiEncoding().encode(value));
    }

    @Override
    public byte[] decodeString(String value) {
        return decode(CodePage2.getAsciiEncoding().encode(value));
    }

    @Override
    public CompressionType getCompressionType() {
        return CompressionType.Flate;
    }
}
