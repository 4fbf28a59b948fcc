/*
 * Handles the server's key exchange message on the client. processAsTls1 reads three
 * length-prefixed fields and checks the signature before returning, and SSL 3 messages take the
 * same path. update then hands the verified key and signature to the context's signer, so it
 * relies on processAsTls1 having run first.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The server's ServerKeyExchange as the client reads it (RFC 2246, 7.4.3): the temporary RSA key
 * (modulus, exponent) and its signature with the server certificate's key over the client and server
 * randoms and the key, the MD5 and SHA-1 hashes side by side in a PKCS #1 block of type 1.
 */
public class SummaryBlock extends CipherStateBase
{
    private RsaKeyParameters rsaParams;

    private byte[] signedParams;

    public SummaryBlock(PdfSecurityContext context, byte[] data)
    {
        super(context, (byte) 12, data);
    }

    @Override
    public void processAsSsl3()
    {
        processAsTls1();
    }

    @Override
    public void processAsTls1()
    {
        this.rsaParams = new RsaKeyParameters();
        // Masking with 0xFFFF reads each length as unsigned, so lengths above 32767 do not turn
        // negative.
        this.rsaParams.modulus = this.readBytes(this.readShort() & 0xFFFF);
        this.rsaParams.exponent = this.readBytes(this.readShort() & 0xFFFF);
        this.signedParams = this.readBytes(this.readShort() & 0xFFFF);
        verifySignature();
    }

    @Override
    public void update()
    {
        super.update();
        this.getContext().getSigner().setVerified(true);
        this.getContext().getSigner().copySignatureInfo(this.rsaParams);
        this.getContext().getSigner().setSignature(this.signedParams);
    }

    private void verifySignature()
    {
        // The key part of the message is both fields plus their two 2-byte length prefixes: a
        // 128-byte modulus and a 3-byte exponent give 135 bytes.
        int size = this.rsaParams.modulus.length + this.rsaParams.exponent.length + 4;
        ByteStream3 stream = new ByteStream3();
        stream.writeBytes(this.getContext().getEncryptionKey());
        stream.write(this.toByteArray(), 0, size);
        byte[] params = stream.toByteArray();
        byte[] hash = new HashBase().computeHash(params, 0, params.length);

        RsaKeyParameters key = this.getContext().getSigner().getRsaKey().exportParameters(false);
        BigInteger n = new BigInteger(1, key.modulus);
        BigInteger e = new BigInteger(1, key.exponent);
        // This is the modulus size in bytes, for example 128 for a 1024-bit key.
        int length = (n.bitLength() + 7) >> 3;
        byte[] m = new BigInteger(1, this.signedParams).modPow(e, n).toByteArray();
        byte[] block = new byte[length];
        // BigInteger may add a leading sign byte, so only the low bytes are kept; a shorter result
        // is right-aligned after zeros.
        if (m.length > length)
        {
            System.arraycopy(m, m.length - length, block, 0, length);
        }
        else
        {
            System.arraycopy(m, 0, block, length - m.length, m.length);
        }
        // 00 01 FF .. FF 00 hash
        int hashStart = length - hash.length;
        // A hashStart of at least 11 leaves room for 00 01, eight FF bytes and the 00 separator.
        // For example, a 128-byte block with a 36-byte hash gives hashStart 92.
        boolean valid = hashStart >= 11 && block[0] == 0 && block[1] == 1 && block[hashStart - 1] == 0;
        for (int i = 2; valid && i < hashStart - 1; i++)
        {
            valid = block[i] == (byte) 0xFF;
        }
        for (int i = 0; valid && i < hash.length; i++)
        {
            valid = block[hashStart + i] == hash[i];
        }
        if (!valid)
        {
            throw new ProtocolAlertException((short) 50);
        }
    }
}
