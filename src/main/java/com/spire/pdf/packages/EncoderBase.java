package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * The base of the ASN.1 generators that write a structure piece by piece to a stream.
 */
public abstract class EncoderBase
{
    /** Where the encoding goes. */
    protected OutputStream out;

    public EncoderBase(OutputStream out)
    {
        // Keeps the stream as given; the generator writes into it.
        this.out = out;
    }
}
