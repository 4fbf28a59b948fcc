/*
 * Declares a byte stream with position, length and capacity queries, block reads and writes, and a
 * transfer into an encoder stream.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface ByteStream2 {
    int getPosition();

    void writeBytes(byte[] source, int start, int count) throws ParseException4, IOException;

    int getCapacity();

    int getLength();

    void transferTo(EncoderStream target, EncodingContext source, int expectedLength) throws ParseException4;

    int readBytes(byte[] target, int length);
}
