package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * The JPEG 2000 main header encoder as a code-stream writer takes it: the header's length in bytes, and
 * the header written to the writer's output.
 */
public interface StreamProcessor {
    int size();

    /**
     * Writes the header whose length in bytes size gives.
     */
    void fill(OutputStream out);
}
