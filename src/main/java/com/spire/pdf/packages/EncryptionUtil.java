/*
 * Helpers for exchanging a 48-byte secret under a TLS context. writeEncryptedKey fills the secret
 * with random bytes, has ByteReader4.copyKey write the protocol version into it at offset 0,
 * encrypts it with BlockCipher3 over CoreEngine and writes the result. decryptKeyBlock reverses
 * this, falling back to fresh random bytes when decryption fails or the first two bytes differ
 * from the version. unscramble turns stored strings back into text, and applyCipher hands bytes to
 * a ByteFilter.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class EncryptionUtil
{
    public static byte[] writeEncryptedKey(final TlsContext cryptoContext, final KeyParameters keyParameters, final OutputStream outputStream) throws IOException {
        final byte[] array = new byte[48];
        cryptoContext.getRandom().nextBytes(array);
        ByteReader4.copyKey(cryptoContext.getVersion(), array, 0);
        final BlockCipher3 blockCipher3 = new BlockCipher3(new CoreEngine());
        blockCipher3.init(true, new SecureRandomParams(keyParameters, cryptoContext.getRandom()));
        try {
            final byte[] process = blockCipher3.process(array, 0, array.length);
            // In raw mode the ciphertext bytes are written as they are; otherwise they go through
            // ByteReader4.writeBlock.
            if (ByteReader4.isRawMode(cryptoContext)) {
                outputStream.write(process);
            }
            else {
                ByteReader4.writeBlock(process, outputStream);
            }
        }
        catch (CryptoException ex) {
            // Cipher failures surface as a protocol alert exception rather than a CryptoException.
            throw new ProtocolAlertException((short)80);
        }
        // Returns the unencrypted secret, not the ciphertext that was written.
        return array;
    }
    
    // Decodes a string by XOR-ing its characters from the end with two alternating keys
    public static String unscramble(final String str) {
        final int n = 5 << 4 ^ 5;
        final int n2 = 4 << 4 ^ 5 << 1;
        final int n3 = (3 ^ 5) << 3 ^ (2 ^ 5);
        final int length = str.length();
        final char[] array = new char[length];
        // Walks backwards from the last character, so the key a character gets depends on its
        // distance from the end: the last uses n3, the one before it n2, and so on alternately.
        int n4 = length - 1;
        while (n4 >= 0) {
            final char c = str.charAt(n4);
            array[n4] = (char)(c ^ n3);
            --n4;
            if (n4 < 0) {
                break;
            }
            array[n4] = (char)(str.charAt(n4) ^ n2);
            --n4;
        }
        return new String(array);
    }
    
    public static byte[] applyCipher(final TlsContext cryptoContext, final ByteFilter byteFilter, final byte[] array) throws IOException {
        return byteFilter.decodeBytes(array);
    }
    
    public static byte[] decryptKeyBlock(final TlsContext cryptoContext, final KeyParameters keyParameters, final byte[] array) {
        final ProtocolVersion spec = cryptoContext.getVersion();
        final boolean b = false;
        final byte[] array2 = new byte[48];
        // These random bytes are the fallback result, used when decryption throws or the version
        // check fails.
        cryptoContext.getRandom().nextBytes(array2);
        byte[] clone = ByteArrays.copy(array2);
        try {
            final BlockCipher3 blockCipher3 = new BlockCipher3(new CoreEngine(), array2);
            blockCipher3.init(false, new SecureRandomParams(keyParameters, cryptoContext.getRandom()));
            clone = blockCipher3.process(array, 0, array.length);
        }
        catch (Exception ex) {
            // a failed decryption leaves the random fallback bytes in place
        }
        if (b && spec.hasFlag(ProtocolVersion.DEFAULT)) {
            return clone;
        }
        // Constant-time choice between the decrypted bytes and the random fallback,
        // depending on whether the first two bytes match the expected values
        final int keyA = spec.getMajorVersion() ^ clone[0] & 0xFF | spec.getMinorVersion() ^ clone[1] & 0xFF;
        final int key = keyA | keyA >> 1;
        final int key2 = key | key >> 2;
        final int key3 = key2 | key2 >> 4;
        // For example, bytes 3,1 against version 3,3 give keyA 2, which folds to 3, so the mask is
        // all ones and the random bytes are returned. Matching bytes give keyA 0 and mask 0, which
        // keeps the decrypted bytes.
        final int mask = ~((key3 & 1) - 1);
        for (int i = 0; i < 48; ++i) {
            clone[i] = (byte)(clone[i] & ~mask | array2[i] & mask);
        }
        return clone;
    }
}
