package com.spire.pdf.packages;

/**
 * CMS content that can be read as a stream: each call opens a new stream over the content.
 */
public interface ReadableContent {
    /**
     * Can be called more than once, each time for a new stream.
     */
    StreamBase createWriter();
}
