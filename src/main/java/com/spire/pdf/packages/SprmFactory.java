package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the TLS record layer.
 */
public final class SprmFactory
{
    /** The empty byte string, the value of an optional field that is left out. */
    public static final byte[] defaultTag = new byte[0];

    private SprmFactory()
    {
    }

    /** Whether the connection runs SSL 3.0. */
    public static boolean isSsl(TlsContext context)
    {
        return context.getVersion().isSsl();
    }

    /** Writes the version's two bytes at offset. */
    public static void writeVersion(ProtocolVersion version, byte[] buf, int offset)
    {
        // Only the low byte of each version number is written.
        buf[offset] = (byte) version.getMajorVersion();
        buf[offset + 1] = (byte) version.getMinorVersion();
    }

    /** Whether the connection runs TLS 1.2 or later, which the AEAD record ciphers need. */
    public static boolean isValidEndpoint(TlsContext context)
    {
        ProtocolVersion version = context.getVersion();
        // TLS 1.2 is version 3.3; SSL 3.0 is 3.0, TLS 1.0 is 3.1 and TLS 1.1 is 3.2.
        return version.getMajorVersion() == 3 && version.getMinorVersion() >= 3;
    }

    /**
     * The key block of the session (RFC 5246, 6.3): PRF(master_secret, "key expansion",
     * server_random + client_random), length bytes of it.
     */
    public static byte[] readBytes(TlsContext context, int length) throws IOException
    {
        SecurityParametersSession parameters = context.getSecurityParameters();
        // Key expansion puts the server random first, the reverse of the order used to derive the
        // master secret.
        byte[] seed = new byte[parameters.serverRandom.length + parameters.clientRandom.length];
        System.arraycopy(parameters.serverRandom, 0, seed, 0, parameters.serverRandom.length);
        System.arraycopy(parameters.clientRandom, 0, seed, parameters.serverRandom.length, parameters.clientRandom.length);
        try
        {
            // SSL 3.0 has no labelled PRF; its key block comes from its own MD5 and SHA-1
            // construction.
            if (isSsl(context))
            {
                return ssl3KeyBlock(parameters.masterSecret, seed, length);
            }
            byte[] label = "key expansion".getBytes(StandardCharsets.US_ASCII);
            byte[] labelSeed = new byte[label.length + seed.length];
            System.arraycopy(label, 0, labelSeed, 0, label.length);
            System.arraycopy(seed, 0, labelSeed, label.length, seed.length);
            switch (parameters.prfAlgorithm)
            {
                case 0:
                {
                    // TLS 1.0/1.1: P_MD5 over the first half of the secret XOR P_SHA1 over the second
                    byte[] secret = parameters.masterSecret;
                    // For an odd length the halves overlap by one byte: a 5-byte secret gives s1
                    // bytes 0-2 and s2 bytes 2-4; a 48-byte one gives two 24-byte halves.
                    int half = (secret.length + 1) / 2;
                    byte[] s1 = new byte[half];
                    byte[] s2 = new byte[half];
                    System.arraycopy(secret, 0, s1, 0, half);
                    System.arraycopy(secret, secret.length - half, s2, 0, half);
                    byte[] md5 = pHash("HmacMD5", s1, labelSeed, length);
                    byte[] sha1 = pHash("HmacSHA1", s2, labelSeed, length);
                    // Both outputs are exactly length bytes long, so the XOR covers every byte.
                    for (int i = 0; i < length; i++)
                    {
                        md5[i] ^= sha1[i];
                    }
                    return md5;
                }
                // Values 1 and 2 select the TLS 1.2 PRF over SHA-256 or SHA-384.
                case 1:
                    return pHash("HmacSHA256", parameters.masterSecret, labelSeed, length);
                case 2:
                    return pHash("HmacSHA384", parameters.masterSecret, labelSeed, length);
                default:
                    // Alert 80 is internal_error; an unknown PRF value and a missing JCE algorithm
                    // both end here.
                    throw new ProtocolAlertException((short) 80);
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new ProtocolAlertException((short) 80);
        }
    }

    /** P_hash of RFC 5246, 5: HMAC(secret, A(i) + seed) for A(0) = seed, A(i) = HMAC(secret, A(i-1)). */
    private static byte[] pHash(String algorithm, byte[] secret, byte[] seed, int length) throws GeneralSecurityException
    {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secret, algorithm));
        byte[] result = new byte[length];
        // A(0) is the seed.
        byte[] a = seed;
        int pos = 0;
        while (pos < length)
        {
            // doFinal resets the Mac, so the update that follows starts a fresh HMAC of A(i) +
            // seed.
            a = mac.doFinal(a);
            mac.update(a);
            byte[] block = mac.doFinal(seed);
            // The last block is cut to fit: 100 bytes of HMAC-SHA256 output take four 32-byte
            // blocks, and the fourth gives only 4 bytes.
            int n = Math.min(block.length, length - pos);
            System.arraycopy(block, 0, result, pos, n);
            pos += n;
        }
        return result;
    }

    /** The SSL 3.0 key block: MD5(secret + SHA1('A' + secret + seed)) + MD5(secret + SHA1('BB' + secret + seed)) + ... */
    private static byte[] ssl3KeyBlock(byte[] secret, byte[] seed, int length) throws GeneralSecurityException
    {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] result = new byte[length];
        int pos = 0;
        for (int i = 0; pos < length; i++)
        {
            // Round i uses i + 1 copies of the letter 'A' + i: "A", then "BB", then "CCC".
            byte[] prefix = new byte[i + 1];
            java.util.Arrays.fill(prefix, (byte) ('A' + i));
            sha1.update(prefix);
            sha1.update(secret);
            sha1.update(seed);
            // digest resets both MessageDigests, so each round starts clean, and MD5 sees the
            // secret before the SHA-1 result.
            md5.update(secret);
            // Each round gives 16 bytes, so a 104-byte key block takes seven rounds.
            byte[] block = md5.digest(sha1.digest());
            int n = Math.min(block.length, length - pos);
            System.arraycopy(block, 0, result, pos, n);
            pos += n;
        }
        return result;
    }
}
