package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.ms.System.Security.Cryptography.SHA1;

/**
 * The MD5 and SHA-1 hashes of the same data side by side (16 bytes of MD5, then 20 of SHA-1), as the
 * TLS 1.0 Finished messages hash the handshake messages (RFC 2246, 7.4.9).
 */
public class HashBase extends HashAlgorithm
{
    private HashAlgorithm md5 = MD5.create();

    private HashAlgorithm sha1 = SHA1.create();

    public HashBase()
    {
        // Sizes are in bits: 128 + 160 = 288, which is the 36 bytes hashFinal returns.
        hashSizeValue = this.md5.getHashSize() + this.sha1.getHashSize();
    }

    @Override
    public void initialize()
    {
        this.md5.initialize();
        this.sha1.initialize();
    }

    @Override
    public void hashCore(byte[] input, int offset, int count)
    {
        // Passing the input as its own output leaves the bytes where they are while both hashes
        // take them in.
        this.md5.transformBlock(input, offset, count, input, offset);
        this.sha1.transformBlock(input, offset, count, input, offset);
    }

    @Override
    public byte[] hashFinal()
    {
        // An empty final block finishes each hash, with no extra data added.
        this.md5.transformFinalBlock(CipherSpec3.EMPTY_BYTES, 0, 0);
        this.sha1.transformFinalBlock(CipherSpec3.EMPTY_BYTES, 0, 0);
        byte[] output = new byte[36];
        // MD5 fills bytes 0–15 and SHA-1 fills bytes 16–35.
        System.arraycopy(this.md5.getHash(), 0, output, 0, 16);
        System.arraycopy(this.sha1.getHash(), 0, output, 16, 20);
        return output;
    }
}
