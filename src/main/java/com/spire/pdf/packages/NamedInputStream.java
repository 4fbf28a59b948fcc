/*
 * Pairs an AlgorithmId name with a stream that reads through a BufferedInputStream, 32768 bytes
 * unless a size is given. Each read goes through StreamReader2.readChunk. The String constructors
 * wrap the text in a new AlgorithmId; the stream-only constructor uses the identifier of
 * AlgorithmIds.DATA.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NamedInputStream {
    private static final int DEFAULT_BUFFER_SIZE = 32768;
    private final AlgorithmId name;
    private final InputStream stream;

    public NamedInputStream(String name2, InputStream in) {
        this(new AlgorithmId(name2), in, 32768);
    }

    public NamedInputStream(AlgorithmId name2, InputStream in) {
        this(name2, in, 32768);
    }

    public AlgorithmId getName() {
        return this.name;
    }

    public NamedInputStream(AlgorithmId name2, InputStream in, int bufferSize) {
        this.name = name2;
        this.stream = new FilterInputStream(new BufferedInputStream(in, bufferSize)) {
            @Override
            public int read(byte[] buffer, int start, int length) throws IOException {
                int read = StreamReader2.readChunk(this.in, buffer, start, length);
                // Any result of 0 or less, including 0, is reported as -1, the end-of-stream
                // value.
                if (read > 0) {
                    return read;
                }
                return -1;
            }
        };
    }

    public NamedInputStream(String name2, InputStream in, int bufferSize) {
        this(new AlgorithmId(name2), in, bufferSize);
    }

    public void close() throws IOException {
        // closeSource runs on the wrapper first, and the wrapper is closed afterwards.
        StreamReader2.closeSource(this.stream);
        this.stream.close();
    }

    public InputStream getStream() {
        return this.stream;
    }

    public NamedInputStream(InputStream in) {
        this(AlgorithmIds.DATA.getIdentifier(), in, 32768);
    }
}
