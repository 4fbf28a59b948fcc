package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.io.OutputStream;

/**
 * Writes a Diffie-Hellman public key as the TLS server key exchange sends it: the prime p, the
 * generator g and the public value Ys, each as a 16-bit length-prefixed unsigned integer
 * ({@link DhKeyCodec#writeBigInteger}).
 */
public class DhPublicKeyWriter
{
    private final DhPublicKeyData publicKey;

    public DhPublicKeyWriter(DhPublicKeyData publicKey)
    {
        this.publicKey = publicKey;
    }

    public DhPublicKeyData getPublicKey()
    {
        return publicKey;
    }

    /** Reads p, g and Ys as {@link #writeTo} writes them. */
    public static DhPublicKeyWriter parse(InputStream in) throws IOException
    {
        // Read in the order writeTo writes them: p, g, then Ys. A change on one side must be made
        // on the other.
        BigInteger p = DhKeyCodec.readUnsigned(in);
        BigInteger g = DhKeyCodec.readUnsigned(in);
        BigInteger y = DhKeyCodec.readUnsigned(in);
        // Only p and g make up the domain parameters here.
        return new DhPublicKeyWriter(new DhPublicKeyData(y, new DsaDomainParams(p, g)));
    }

    public void writeTo(OutputStream out) throws IOException
    {
        DsaDomainParams params = publicKey.getDomainParams();
        // The order is fixed by the message: prime, generator, then the public value.
        DhKeyCodec.writeBigInteger(params.getPrime(), out);
        DhKeyCodec.writeBigInteger(params.getGenerator(), out);
        DhKeyCodec.writeBigInteger(publicKey.getY(), out);
    }
}
