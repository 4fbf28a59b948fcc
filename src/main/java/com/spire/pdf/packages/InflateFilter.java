/*
 * Supplies decoders that inflate zlib-compressed input through InflaterInputStream, optionally
 * capping how much can be read. A negative limit, which the no-argument constructor sets to -1,
 * means no cap; zero or more wraps the stream in LimitedInputStream.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public class InflateFilter implements ExpanderProvider {
    private final long limit;

    public InflateFilter(long limit2) {
        this.limit = limit2;
    }

    public InflateFilter() {
        this.limit = -1;
    }

    public static long getLimit(InflateFilter filter) {
        return filter.limit;
    }

    @Override
    public InputExpander createDecoder (final AlgorithmId2 algorithm) {
        return new InputExpander() {
            @Override
            public AlgorithmId2 getAlgorithm() {
                return algorithm;
            }

            @Override
            public InputStream decode(InputStream inputStream) {
                FilterInputStream stream = new InflaterInputStream(inputStream);
                // The check is >= 0, so a limit of 0 still adds the wrapper.
                if (InflateFilter.getLimit(InflateFilter.this) >= 0) {
                    stream = new LimitedInputStream(stream, InflateFilter.getLimit(InflateFilter.this));
                }
                return stream;
            }
        };
    }
}
