package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The hash and signature algorithm pair that heads a signed block: two one-byte codes, the hash
 * algorithm first.
 */
public class SecurityDescriptor
{
    private final short hash;
    private final short signature;

    public SecurityDescriptor(short hash, short signature)
    {
        // Each code is written as one byte, so only 0 to 255 are accepted.
        if (hash < 0 || hash > 255 || signature < 0 || signature > 255)
        {
            throw new IllegalArgumentException("hash and signature must be uint8 values");
        }
        this.hash = hash;
        this.signature = signature;
    }

    /** The hash algorithm code, which picks the digest of the signed data. */
    public short getEncryptionKey()
    {
        return hash;
    }

    /** The hash algorithm code. */
    public short getHashId()
    {
        return hash;
    }

    /** The signature algorithm code. */
    public short getSignatureId()
    {
        return signature;
    }

    /** The signature algorithm code, under the name the RSA signer uses. */
    public short getRounds()
    {
        return signature;
    }

    /** The hash algorithm code, under the name the RSA signer uses. */
    public short getKey()
    {
        return hash;
    }

    public void writeTo(OutputStream output) throws IOException
    {
        // OutputStream.write(int) keeps only the low 8 bits, which here hold the whole value
        // because of the range check.
        output.write(hash);
        output.write(signature);
    }

    public static SecurityDescriptor read(InputStream input) throws IOException
    {
        // Hash first, then signature, the order writeTo uses.
        short hash = readUint8(input);
        short signature = readUint8(input);
        return new SecurityDescriptor(hash, signature);
    }

    private static short readUint8(InputStream input) throws IOException
    {
        int b = input.read();
        // read() gives -1 at the end of the stream. A truncated pair throws EOFException instead
        // of passing -1 on.
        if (b < 0)
        {
            throw new EOFException();
        }
        return (short) b;
    }
}
