package com.spire.pdf.packages;

import java.io.IOException;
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

    public void writeTo(OutputStream out) throws IOException
    {
        DsaDomainParams params = publicKey.getDomainParams();
        DhKeyCodec.writeBigInteger(params.getPrime(), out);
        DhKeyCodec.writeBigInteger(params.getGenerator(), out);
        DhKeyCodec.writeBigInteger(publicKey.getY(), out);
    }
}
