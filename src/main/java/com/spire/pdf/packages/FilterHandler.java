package com.spire.pdf.packages;

/**
 * Makes the decoder of one stream filter; the filter registry keeps one
 * handler per filter key and asks it for a fresh decoder each time.
 */
public interface FilterHandler {

    /**
     * Creates a new decoder for the filter.
     */
    DecoderFactory create();
}
