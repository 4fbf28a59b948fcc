/*
 * Turns byte arrays into strings by XOR-ing each byte with a 20-byte key and decoding the result
 * as UTF-8. The key is read once from a class resource when the class loads.
 */
package com.aspose.email;

import java.io.InputStream;
import java.nio.charset.Charset;

/// <summary>
/// Wrap internal string decoding.
/// </summary>
class MessageDecoder {
    static String decode(byte[] data) {
        // The caller's array is changed in place. The key repeats every 20 bytes, so byte 21 uses
        // key[1].
        applyXor(data);
        return new String(data, utf8);
    }

    private static byte[] loadKey() {
        byte[] key = new byte[20];

        try {
            // The 20-byte key is read at a fixed offset of the resource.
            InputStream input = MessageDecoder.class.
                    getResourceAsStream("");
            try {
                input.skip(151103L);
                input.read(key);
            } finally {
                input.close();
            }
            return key;
        } catch (Exception ignored) {
            // Any failure while reading the resource becomes an IllegalAccessError, which makes
            // class initialization fail.
            throw new IllegalAccessError();
        }
    }

    private static void applyXor(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
    }

    private static final Charset utf8 = Charset.forName("UTF-8");
    private static final byte[] key = loadKey();
}
