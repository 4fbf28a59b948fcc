package com.spire.pdf.packages;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.RC2Engine;
import org.bouncycastle.crypto.engines.RC4Engine;
import org.bouncycastle.crypto.generators.PKCS12ParametersGenerator;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;

/**
 * Decrypts PKCS #12 password-encrypted data (RFC 7292, appendix B and C): the key and IV are
 * derived from the password (BMPString with its terminating zero), the salt and the iteration
 * count with SHA-1; the ciphers are those of the pbeWithSHAAnd... identifiers: RC4 with 128 or 40
 * bit keys, triple DES with 3 or 2 keys and RC2 with 128 or 40 bit keys, the block ciphers in CBC
 * mode with PKCS #5 padding. Done with Bouncy Castle.
 */
public class CertDecryptor
{
    /**
     * The arc prefix of the PKCS #12 PBE identifiers; the last arc picks the cipher.
     */
    private static final String PKCS12_PBE = "1.2.840.113549.1.12.1.";

    private final byte[] password;
    private final String algorithm;
    private final byte[] salt;
    private final int iterations;
    private final byte[] data;

    public CertDecryptor(byte[] password, String algorithm, byte[] salt, int iterations, byte[] data)
    {
        // A null password becomes a zero-length array.
        this.password = password == null ? new byte[0] : password;
        this.algorithm = algorithm;
        this.salt = salt;
        this.iterations = iterations;
        this.data = data;
    }

    public byte[] decrypt() throws Exception
    {
        if (algorithm == null || !algorithm.startsWith(PKCS12_PBE))
        {
            throw new CryptoException("Unsupported PKCS #12 encryption algorithm " + algorithm);
        }
        // SHA-1 is the digest that RFC 7292 appendix B uses for these identifiers.
        PKCS12ParametersGenerator generator = new PKCS12ParametersGenerator(new SHA1Digest());
        // The password bytes go to the generator as given, so they must already be the BMPString
        // with its two terminating zero bytes.
        generator.init(password, salt, iterations);
        // The suffix selects the cipher. Example: ...1.12.1.3 gives "3", which is 3-key triple
        // DES.
        switch (algorithm.substring(PKCS12_PBE.length()))
        {
            case "1":
                // RC4 takes a key only, so no IV is derived.
                return stream(new RC4Engine(), generator.generateDerivedParameters(128));
            case "2":
                return stream(new RC4Engine(), generator.generateDerivedParameters(40));
            case "3":
                // 192 key bits for three DES keys; the 64-bit IV is the block size of DES and RC2.
                return block(new DESedeEngine(), generator.generateDerivedParameters(192, 64));
            case "4":
                // 128 key bits give the two-key form of triple DES.
                return block(new DESedeEngine(), generator.generateDerivedParameters(128, 64));
            case "5":
                return block(new RC2Engine(), generator.generateDerivedParameters(128, 64));
            case "6":
                return block(new RC2Engine(), generator.generateDerivedParameters(40, 64));
            default:
                throw new CryptoException("Unsupported PKCS #12 encryption algorithm " + algorithm);
        }
    }

    private byte[] stream(StreamCipher cipher, CipherParameters key)
    {
        cipher.init(false, key);
        // The stream cipher's output is the same length as its input.
        byte[] out = new byte[data.length];
        cipher.processBytes(data, 0, data.length, out, 0);
        return out;
    }

    private byte[] block(BlockCipher engine, CipherParameters keyAndIv) throws InvalidCipherTextException
    {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(engine));
        cipher.init(false, keyAndIv);
        // getOutputSize is an upper bound, because the padding is taken off only in doFinal.
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int length = cipher.processBytes(data, 0, data.length, out, 0);
        // A wrong password or corrupt data usually ends here with an InvalidCipherTextException
        // for bad padding.
        length += cipher.doFinal(out, length);
        // Trims the output to the bytes actually produced, padding removed.
        return java.util.Arrays.copyOf(out, length);
    }
}
