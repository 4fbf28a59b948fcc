package com.spire.pdf.packages;

/**
 * A source of entropy for a random bit generator: each call gives fresh seed bytes.
 */
public interface Input
{
    // Fresh entropy, getLength() bits of it.
    byte[] getBytes();

    // The number of bits each call gives.
    int getLength();

    // Whether each call gives fresh entropy, so that generation is prediction resistant.
    boolean isComplete();
}
