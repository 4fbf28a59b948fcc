package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Receives the records a {@link RecordStream} reads: the content type and the decrypted fragment.
 */
public interface RecordHandler
{
    void handleRecord(short contentType, byte[] data, int offset, int length) throws IOException;
}
