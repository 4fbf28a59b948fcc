package com.spire.pdf.packages;

import java.io.IOException;

/// Decoder that always fails with error code 80.
public class UnsupportedReader implements StreamDecoder3 {
    @Override
    public BlockStream decode(TlsContext stream, int encryptionLevel, int compressionLevel) throws IOException {
        throw new ProtocolAlertException((short) 80);
    }
}
