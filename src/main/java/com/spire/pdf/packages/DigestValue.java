package com.spire.pdf.packages;

/**
 * A stream that feeds what is written to it to a digest.
 */
public class DigestValue extends ByteOutputBase
{
    private final Digest digest;

    public DigestValue(final Digest digest)
    {
        super();
        this.digest = digest;
    }

    @Override
    public void write(final byte[] buf, final int off, final int len)
    {
        // Bytes go straight to the digest and nothing is kept here.
        digest.update(buf, off, len);
    }

    @Override
    public void writeByte(final byte b)
    {
        digest.update(b);
    }
}
