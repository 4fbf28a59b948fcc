package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Content that can be read as a stream of bytes.
 */
public interface WritableContent {
    /** The stream the content is read from. */
    InputStream openStream();
}
