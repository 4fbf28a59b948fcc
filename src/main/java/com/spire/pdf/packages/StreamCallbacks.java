/*
 * Adapts callback-style stream calls that pass an opaque client object onto a StreamBase. Each of
 * length, close, read, write and seek casts that object with VariantConverter.castTo, throws
 * IllegalArgumentException when the cast returns null, and otherwise forwards to the matching
 * StreamBase method and returns its result. decodeText is a separate static helper that rebuilds a
 * string by XORing each character with one of two fixed keys.
 */
package com.spire.pdf.packages;

/**
 * Stream callbacks that delegate to the StreamBase passed as client data.
 */
public class StreamCallbacks {
    public static String decodeText(String value) {
        int seed = 5 << 4 ^ (2 ^ 5);
        int length = value.length();
        char[] result = new char[length];
        int key2 = 3 << 3 ^ (3 ^ 5);
        int i = length - 1;
        int key1 = 3 << 3;
        // Walks from the end, alternating the two keys.
        while (i >= 0) {
            // The last character always gets key1, so a position's key depends on its distance
            // from the end. For a three-character string, indices 2 and 0 use key1 and index 1
            // uses key2.
            result[i] = (char) (value.charAt(i) ^ key1);
            i--;
            // Stops here when the string has an odd length, so no read falls before index 0.
            if (i < 0) {
                break;
            }
            result[i] = (char) (value.charAt(i) ^ key2);
            i--;
        }
        return new String(result);
    }

    public long length(Object clientData) {
        StreamBase connection;
        // A null cast result is rejected before any stream method is called.
        if ((connection = VariantConverter.castTo(clientData, StreamBase.class)) == null) {
            throw new IllegalArgumentException(ArgumentMessages.text(""));
        }

        return connection.length();
    }

    public void close(Object clientData) {
        StreamBase connection;
        if ((connection = VariantConverter.castTo(clientData, StreamBase.class)) == null) {
            throw new IllegalArgumentException(ArgumentMessages.text(""));
        }

        connection.close();
    }

    public int read(Object clientData, byte[] buffer, int offset, int count) {
        StreamBase connection;
        if ((connection = VariantConverter.castTo(clientData, StreamBase.class)) == null) {
            throw new IllegalArgumentException(CallbackMessages.text(""));
        }

        // Returns the count that StreamBase.read reports, with no loop to fill all count bytes.
        return connection.read(buffer, offset, count);
    }

    public void write(Object clientData, byte[] buffer, int offset, int count) {
        StreamBase connection;
        if ((connection = VariantConverter.castTo(clientData, StreamBase.class)) == null) {
            throw new IllegalArgumentException(ArgumentMessages.text(""));
        }

        connection.write(buffer, offset, count);
    }

    /// An offset of -1 is returned as is without a lookup.
    public long seek(Object clientData, long offset, int origin) {
        // This check comes before the cast, so -1 is returned even when clientData is not a
        // StreamBase.
        if (offset == -1L) {
            return -1L;
        }

        StreamBase connection;
        if ((connection = VariantConverter.castTo(clientData, StreamBase.class)) == null) {
            throw new IllegalArgumentException(CallbackMessages.text(""));
        }

        return connection.seek(offset, origin);
    }
}
