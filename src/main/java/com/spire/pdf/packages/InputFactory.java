package com.spire.pdf.packages;

/**
 * Creates inputs of a number of random bits.
 */
public interface InputFactory
{
    /**
     * A new input giving the given number of random bits per call.
     */
    Input createInput(int bits);
}

