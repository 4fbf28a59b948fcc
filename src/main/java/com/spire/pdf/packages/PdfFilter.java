package com.spire.pdf.packages;

/**
 * A PDF stream filter: encodes (compresses) and decodes (decompresses) a stream's data, as bytes,
 * strings or streams.
 */
public interface PdfFilter {
    byte[] compressBytes(byte[] value);

    byte[] decompressBytes(byte[] value);

    /** The filter's name, as the stream's Filter entry gives it. */
    String getEncodingName();

    StreamBase compressStream(StreamBase inputStream);

    StreamBase decompressStream(StreamBase inputStream);

    byte[] encodeString(String value);

    /**
     * Takes a string but returns bytes, as encodeString does; only the byte and stream forms work
     * on raw data.
     */
    byte[] decodeString(String value);

    /**
     * Reported next to the Filter name, which is the form written into the stream dictionary.
     */
    CompressionType getCompressionType();
}
