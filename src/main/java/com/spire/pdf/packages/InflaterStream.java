package com.spire.pdf.packages;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads zlib-compressed data (RFC 1950, as in FlateDecode streams) from a stream and gives the
 * bytes it inflates to. A read returns 0 at the end of the data.
 */
public class InflaterStream {
    private final SeekableStream source;
    private final Inflater inflater = new Inflater();
    /**
     * The buffer is refilled only when needsInput says the inflater has used all of it.
     */
    private final byte[] input = new byte[4096];

    public InflaterStream(SeekableStream source) {
        this.source = source;
    }

    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            int inflated;
            // Inflate gives 0 when it needs input, needs a dictionary or has finished, so the loop
            // feeds it until bytes come out.
            while ((inflated = inflater.inflate(buffer, offset, count)) == 0) {
                // A count of 0 would always inflate to 0 bytes, so it returns at once; a needed
                // dictionary also reads as the end.
                if (inflater.finished() || inflater.needsDictionary() || count == 0) {
                    return 0;
                }
                if (inflater.needsInput()) {
                    int read = source.read(input, 0, input.length);
                    // A source that runs out before the zlib end also reads as the end of data.
                    if (read <= 0) {
                        return 0;
                    }
                    inflater.setInput(input, 0, read);
                }
            }
            return inflated;
        } catch (DataFormatException e) {
            // Bad compressed data surfaces as an IOException, with the cause kept.
            throw new IOException(e.getMessage(), e);
        }
    }

    public void close() {
        inflater.end();
        source.close();
    }
}
