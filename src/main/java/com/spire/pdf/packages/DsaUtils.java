/*
 * Converts between DSA objects and CryptoAPI key blobs. parseKey checks the type byte and hands
 * off to readBlob, which validates the header, reads each little-endian field into a DsaParameters
 * as big-endian bytes and imports them into a new DsaSignature. encodePublic and encodePrivate
 * export the key's parameters and lay them out in the same field order through writeHeader,
 * writeNumber and writeSeed. readNumber and writeNumber reverse the byte order between the blob
 * and the arrays.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.DSA;

/**
 * DSA keys as CryptoAPI key blobs: a PUBLICKEYBLOB ("DSS1") holds P, Q, G and Y, a PRIVATEKEYBLOB
 * ("DSS2") P, Q, G and X; both end with the DSSSEED (counter and seed). Numbers are little-endian,
 * P, G and Y of the key's length, Q and X of 20 bytes.
 */
public final class DsaUtils {
    private static final int PUBLICKEYBLOB = 0x06;
    private static final int PRIVATEKEYBLOB = 0x07;
    private static final int SMALL = 20;

    private DsaUtils() {
    }

    /** The DSA key of a public or private key blob. */
    public static DSA parseKey(byte[] blob) {
        if (blob == null) {
            throw new NullArgumentException("blob");
        }
        // Sixteen bytes cover the header up to and including the bit length at offset 12; the full
        // length check waits until that bit length is known.
        if (blob.length < 16) {
            throw new CryptoException("The key blob is too short.");
        }
        switch (blob[0]) {
            case PUBLICKEYBLOB:
                return readBlob(blob, false);
            case PRIVATEKEYBLOB:
                return readBlob(blob, true);
            default:
                throw new CryptoException("Unknown key blob format.");
        }
    }

    private static DSA readBlob(byte[] blob, boolean isPrivate) {
        int magic = readInt(blob, 8);
        // The magic at offset 8 must match the blob type, so a public blob cannot be read as a
        // private one or the reverse.
        if (magic != (isPrivate ? 0x32535344 : 0x31535344)) {
            throw new CryptoException("The key blob is no DSA key.");
        }
        int bitLength = readInt(blob, 12);
        int length = bitLength >> 3;
        // Total length is the header, then P, Q and G, then Y (key length) or X (20 bytes), then
        // the 4-byte counter and the 20-byte seed; for a 1024-bit key the length is 128, giving
        // 444 bytes for a public blob and 336 for a private one.
        int size = 16 + length + SMALL + length + (isPrivate ? SMALL : length) + 4 + SMALL;
        if (bitLength <= 0 || blob.length < size) {
            throw new CryptoException("The key blob is too short.");
        }
        DsaParameters parameters = new DsaParameters();
        int pos = 16;
        parameters.p = readNumber(blob, pos, length);
        pos += length;
        parameters.q = readNumber(blob, pos, SMALL);
        pos += SMALL;
        parameters.g = readNumber(blob, pos, length);
        pos += length;
        if (isPrivate) {
            parameters.x = readNumber(blob, pos, SMALL);
            pos += SMALL;
        } else {
            parameters.y = readNumber(blob, pos, length);
            pos += length;
        }
        int counter = readInt(blob, pos);
        pos += 4;
        // A counter of -1 marks a blob with no seed, leaving seed null and counter 0 in the
        // parameters; the seed bytes are then ignored.
        if (counter != -1) {
            parameters.counter = counter;
            parameters.seed = readNumber(blob, pos, SMALL);
        }
        DsaSignature key = new DsaSignature(bitLength);
        key.importParameters(parameters);
        return key;
    }

    /** The private key blob of a key. */
    public static byte[] encodePrivate(DSA key) {
        DsaParameters p = key.exportParameters(true);
        int length = p.p.length;
        // Sized like readBlob's private layout, with P's byte length standing for the key length,
        // so the bit length written is that length times 8.
        byte[] blob = new byte[16 + length + SMALL + length + SMALL + 4 + SMALL];
        writeHeader(blob, PRIVATEKEYBLOB, 0x32535344, length << 3);
        int pos = 16;
        writeNumber(p.p, blob, pos);
        pos += length;
        writeNumber(p.q, blob, pos);
        pos += SMALL;
        writeNumber(p.g, blob, pos);
        pos += length;
        writeNumber(p.x, blob, pos);
        pos += SMALL;
        writeSeed(p, blob, pos);
        return blob;
    }

    /** The public key blob of a key. */
    public static byte[] encodePublic(DSA key) {
        DsaParameters p = key.exportParameters(false);
        int length = p.p.length;
        byte[] blob = new byte[16 + length + SMALL + length + length + 4 + SMALL];
        writeHeader(blob, PUBLICKEYBLOB, 0x31535344, length << 3);
        int pos = 16;
        writeNumber(p.p, blob, pos);
        pos += length;
        writeNumber(p.q, blob, pos);
        pos += SMALL;
        writeNumber(p.g, blob, pos);
        pos += length;
        writeNumber(p.y, blob, pos);
        pos += length;
        writeSeed(p, blob, pos);
        return blob;
    }

    private static void writeHeader(byte[] blob, int type, int magic, int bitLength) {
        blob[0] = (byte) type;
        blob[1] = 0x02; // CUR_BLOB_VERSION
        blob[5] = 0x22; // CALG_DSS_SIGN (0x2200)
        writeInt(magic, blob, 8);
        writeInt(bitLength, blob, 12);
    }

    private static void writeSeed(DsaParameters p, byte[] blob, int pos) {
        if (p.seed == null) {
            // no seed: the counter is all ones
            writeInt(-1, blob, pos);
            return;
        }
        // The counter is written before the seed, in the order readBlob reads them.
        writeInt(p.counter, blob, pos);
        writeNumber(p.seed, blob, pos + 4);
    }

    /** Writes a big-endian number little-endian. */
    private static void writeNumber(byte[] value, byte[] blob, int pos) {
        // Bytes go in reverse order from pos, so a value shorter than its field leaves the most
        // significant bytes of that field zero, as the array starts zeroed.
        for (int i = 0; i < value.length; i++) {
            blob[pos + i] = value[value.length - 1 - i];
        }
    }

    /** Reads a little-endian number as big-endian bytes. */
    private static byte[] readNumber(byte[] blob, int pos, int length) {
        byte[] value = new byte[length];
        for (int i = 0; i < length; i++) {
            value[i] = blob[pos + length - 1 - i];
        }
        return value;
    }

    private static int readInt(byte[] blob, int pos) {
        // Assembles four bytes least significant first; each mask stops a negative byte from
        // sign-extending into the higher bits.
        return (blob[pos] & 0xFF) | (blob[pos + 1] & 0xFF) << 8 | (blob[pos + 2] & 0xFF) << 16 | (blob[pos + 3] & 0xFF) << 24;
    }

    private static void writeInt(int value, byte[] blob, int pos) {
        blob[pos] = (byte) value;
        blob[pos + 1] = (byte) (value >> 8);
        blob[pos + 2] = (byte) (value >> 16);
        blob[pos + 3] = (byte) (value >> 24);
    }
}
