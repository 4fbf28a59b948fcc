/*
 * Sink that takes byte writes, returns encoded output and exposes its stream.
 */
package com.spire.pdf.packages;

public interface ByteSink2 {
    void write(byte[] key);

    byte[] getEncoded(boolean flag);

    StreamBase getStream();
}
