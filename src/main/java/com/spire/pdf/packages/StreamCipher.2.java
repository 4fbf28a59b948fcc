/*
 * Runs a byte-wise stream cipher in the manner of traditional ZIP encryption, with three 32-bit
 * keys mixed through a CRC table and a linear multiplier. A cipher starts from fixed keys and
 * takes in a passphrase through initKeys. After that, encrypt and decrypt XOR each byte with a key
 * byte drawn from the third key and feed the plain byte back into the keys. The keys persist
 * across calls, so successive calls continue one stream and must follow the data's order.
 * createDecryptor also consumes and checks a 12-byte header first.
 */
package com.spire.pdf.packages;

public class StreamCipher {

    /**
     * The keys are held in longs but masked to their low 32 bits on each use, so they act as
     * unsigned 32-bit values.
     */
    private long[] keys;
    private CrcTable crcTable;

    private void updateKeys(byte byteValue) {
        // Key 0 runs through the CRC table. Key 1 then adds the low byte of the new key 0 and is
        // multiplied and incremented. Key 2 runs through the CRC table with the top byte of key 1.
        // Each step uses the one before, so this order must stay.
        keys[0] = crcTable.update((int) (keys[0] & 0xffffffffL), byteValue);
        keys[1] = (keys[1] & 0xffffffffL)
                + ((byte) (int) (keys[0] & 0xffffffffL) & 0xff);
        keys[1] = (keys[1] & 0xffffffffL) * 134775813L + 1L;
        keys[2] = crcTable.update((int) (keys[2] & 0xffffffffL),
                (byte) (int) ((keys[1] & 0xffffffffL) >> 24));
    }

    public static StreamCipher createDecryptor(String password, ArchiveEntry entry) {
        SecretKeyInfo secretKeyInfo = entry.keyInfo;
        // The header array is stored on the entry and keeps the bytes fillKey put there, because
        // decrypt writes into a new array.
        entry.header = new byte[12];
        byte[] header = entry.header;
        StreamCipher decodeStream = new StreamCipher();

        if (password == null) {
            throw new PdfSecurityException(GlyphMetrics.xorDecode(""));
        }
        decodeStream.initKeys(password);

        ArchiveEntry.fillKey(secretKeyInfo, header);
        // Decrypting the header advances the keys past it and yields the check byte at index 11.
        byte[] check = decodeStream.decrypt(header, header.length);
        // The check byte has to equal the top byte of checkWord. When flag bit 8 is set, the
        // second-lowest byte of altCheck is also accepted, and any other mismatch throws.
        if (check[11] != (byte) ((entry.checkWord >> 24) & 0xff)) {
            if ((entry.flags & 8) != 8) {
                throw new PdfSecurityException(ByteSource.unscramble(""));
            }
            if (check[11] != (byte) ((entry.altCheck >> 8) & 0xff)) {
                throw new PdfSecurityException(GlyphMetrics.xorDecode(""));
            }
        }

        // The cipher is now positioned after the header, so its next decrypt must start at the
        // entry's first data byte.
        return decodeStream;
    }

    public static StreamCipher fromPassphrase(String password){
        StreamCipher cipherStream = new StreamCipher();
        if (password == null) {
            try {
                throw new PdfSecurityException(ByteSource.unscramble(""));
            } catch (PdfSecurityException e) {
                e.printStackTrace();
            }
        }
        cipherStream.initKeys(password);
        return cipherStream;
    }

    public byte[] encrypt(byte[] data, int length) {
        if (data == null) {
            try {
                throw new PdfException9(GlyphMetrics.xorDecode(""),
                        new IllegalArgumentException(ByteSource.unscramble("")));
            } catch (PdfException9 ex) {
                ex.printStackTrace();
            }
        }
        if (length > data.length) {
            try {
                throw new PdfException9(GlyphMetrics.xorDecode(""),
                        new IllegalArgumentException(ByteSource.unscramble("")));
            } catch (PdfException9 ex) {
                ex.printStackTrace();
            }
        }

        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            // The key byte is taken before the update, and the keys then take in the plain input
            // byte, not the cipher byte.
            byte keyByte = nextKeyByte();
            byte temp = (byte) (data[i] & 0xff);
            temp = (byte) (temp & 0xff ^ keyByte & 0xff);
            result[i] = temp;
            updateKeys(data[i]);
        }
        return result;
    }

    public byte[] decrypt(byte[] data, int dataLength) {
        if (data == null) {
            try {
                throw new PdfException9(GlyphMetrics.xorDecode(""),
                        new IllegalArgumentException(ByteSource.unscramble("")));
            } catch (PdfException9 ex) {
                ex.printStackTrace();
            }
        }
        if (dataLength > data.length) {
            try {
                throw new PdfException9(GlyphMetrics.xorDecode(""),
                        new IllegalArgumentException(ByteSource.unscramble("")));
            } catch (PdfException9 ex) {
                ex.printStackTrace();
            }
        }
        byte[] result = new byte[dataLength];
        // Only the first dataLength bytes are processed, and any bytes past them are ignored.
        for (int i = 0; i < dataLength; i++) {
            byte keyByte = nextKeyByte();
            byte temp = (byte) (data[i] & 0xff);
            temp = (byte) (temp & 0xff ^ keyByte & 0xff);
            temp = (byte) (temp & 0xff);
            // The recovered plain byte feeds the keys, matching what encrypt fed in, and that
            // keeps both sides in step.
            updateKeys(temp);
            result[i] = temp;
        }
        return result;
    }

    private StreamCipher() {
        // These are the fixed starting keys every cipher begins from before a passphrase is taken
        // in.
        this.keys = new long[] { 305419896L, 591751049L, 878082192L };
        this.crcTable = new CrcTable();
    }

    public void initKeys(String passphrase) {
        byte[] letters = PassphraseEncoder.encode(passphrase);
        // One encoded byte is fed in for each character of the passphrase, in order.
        for (int i = 0; i < passphrase.length(); i++) {
            updateKeys(letters[i]);
        }
    }

    private byte nextKeyByte() {
        // With bit 2 forced on, the low 16 bits of key 2 are multiplied by themselves XOR 1,
        // shifted right by 8 and cut to a byte. For low bits 0, temp is 2, and 2 × 3 = 6 shifted
        // right by 8 gives 0. The keys are read and left unchanged.
        int temp = (int) (keys[2] & 0xffffffffL & 0xffffL) & 0xffff | 2;
        return (byte) (((temp & 0xffff) * ((temp & 0xffff ^ 1))) >> 8);
    }
}
