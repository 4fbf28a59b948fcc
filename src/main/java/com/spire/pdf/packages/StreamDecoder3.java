package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Decodes blocks of data from an input buffer.
 */
public interface StreamDecoder3
{
    BlockStream decode(TlsContext monitor, int callback, int length) throws IOException;
}
