/*
 * Reads the start of a file once into a 4096-byte buffer, checks two signature values and records
 * three offsets, then hashes the file while leaving out selected header fields. Getters parse
 * lazily while loaded is below 1, and close resets that flag so a newly opened file is parsed
 * again. computeHash opens a path, hashes it with a named algorithm and closes it, returning null
 * on any exception. hashContent relies on the buffer and bytesRead left by parseHeader, and it
 * moves the stream position as it reads.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class PeFileReader {
    public static final String EMPTY_STRING = "";
    private int blockLength;
    private int blockOffset;
    /**
     * Number of bytes held in buffer from the first read; hashContent may lower it to the block or
     * data offset so the buffered hash stops there.
     */
    private int bytesRead;
    private byte[] buffer = new byte[4096];
    private int dataOffset;
    /**
     * Set to 1 by parseHeader even when validation fails, and back to 0 by close; getters check it
     * so the file is parsed only once.
     */
    private int loaded;
    private int peHeaderOffset;
    private FileStream2 stream;

    public int getDataOffset() {
        if (this.loaded < 1) {
            parseHeader();
        }
        return this.dataOffset;
    }

    public byte[] getBlock() {
        if (this.loaded < 1) {
            parseHeader();
        }
        // The block's first 8 bytes are skipped, so a length of 8 or less yields null. For
        // example, blockOffset 1000 with length 20 reads 12 bytes from position 1008.
        if (this.blockLength <= 8) {
            return null;
        }
        byte[] tmp = new byte[(this.blockLength - 8)];
        this.stream.setPosition(this.blockOffset + 8);
        this.stream.readBytes(tmp, 0, tmp.length);
        return tmp;
    }

    public void open(String path) {
        // Closing any stream that is already open also clears loaded, so the new file is parsed
        // afresh.
        if (this.stream != null) {
            close();
        }
        this.stream = new FileStream2(path, 3, 1, 1);
    }

    public void close() {
        if (this.stream != null) {
            this.stream.release();
            this.stream = null;
            this.loaded = 0;
        }
    }

    public byte[] computeHash(String path, String algName) {
        try {
            open(path);
            HashAlgorithm hash = HashAlgorithm.forName(algName);
            byte[] result = hashContent(hash);
            close();
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public int getPeHeaderOffset() {
        if (this.loaded < 1) {
            parseHeader();
        }
        return this.peHeaderOffset;
    }

    public boolean parseHeader() {
        if (this.stream == null) {
            return false;
        }
        this.stream.setPosition(0L);
        this.bytesRead = this.stream.readBytes(this.buffer, 0, this.buffer.length);
        this.loaded = 1;
        // Fewer than 64 bytes, or a 16-bit value at offset 0 that differs from the fixed
        // signature, fails the parse. loaded is still set, so the getters then return whatever the
        // offset fields hold.
        if (this.bytesRead < 64 || ByteConverter2.readUInt16(this.buffer, 0) != 23117) {
            return false;
        }
        this.peHeaderOffset = ByteConverter2.readInt32(this.buffer, 60);
        // The header offset read from byte 60 must fall inside the buffer, or an exception is
        // thrown; an offset beyond the file length, or a different 32-bit signature there, only
        // returns false.
        if (this.peHeaderOffset > this.buffer.length) {
            throw new UnsupportedFeatureException(StringHelper.formatObjects(StringHelper.formatObjects(Messages.lookup("")), this.buffer.length));
        } else if (this.peHeaderOffset > this.stream.getLength() || ByteConverter2.readUInt32(this.buffer, this.peHeaderOffset) != 17744L) {
            return false;
        } else {
            // The block offset and length are read 152 and 156 bytes past the header offset, and
            // the data offset 12 bytes past it.
            this.blockOffset = ByteConverter2.readInt32(this.buffer, this.peHeaderOffset + 152);
            this.blockLength = ByteConverter2.readInt32(this.buffer, this.peHeaderOffset + 156);
            this.dataOffset = ByteConverter2.readInt32(this.buffer, this.peHeaderOffset + 12);
            return true;
        }
    }

    // Decodes text whose characters were XOR-ed, from the end, alternately with two keys.
    public static String unscramble(String text) {
        int unusedKey = (3 ^ 5) << 4 ^ 1 << 1;
        int length = text.length();
        char[] chars = new char[length];
        int otherKey = 4 << 4 ^ 3;
        int lastKey = 4 << 4 ^ 1;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    public byte[] hashContent(HashAlgorithm hash) {
        long chunkSize;
        int padLength = 0;
        if (this.loaded < 1) {
            parseHeader();
        }
        // Reading resumes right after the bytes that are already buffered.
        this.stream.setPosition(this.bytesRead);
        // The hashed range ends at the block offset if one is set, else at the data offset, else
        // at end of file. For example, bytesRead 4096 with blockOffset 10000 leaves a chunkSize of
        // 5904 bytes still to read.
        if (this.blockOffset > 0) {
            if (this.blockOffset < this.bytesRead) {
                this.bytesRead = this.blockOffset;
                chunkSize = 0L;
            } else {
                chunkSize = this.blockOffset - this.bytesRead;
            }
        } else if (this.dataOffset > 0) {
            // The eight buffered bytes from header offset +12 to +19 are zeroed first, so the data
            // offset field itself is hashed as zeros.
            this.buffer[getPeHeaderOffset() + 12] = (byte) 0;
            this.buffer[getPeHeaderOffset() + 13] = (byte) 0;
            this.buffer[getPeHeaderOffset() + 14] = (byte) 0;
            this.buffer[getPeHeaderOffset() + 15] = (byte) 0;
            this.buffer[getPeHeaderOffset() + 16] = (byte) 0;
            this.buffer[getPeHeaderOffset() + 17] = (byte) 0;
            this.buffer[getPeHeaderOffset() + 18] = (byte) 0;
            this.buffer[getPeHeaderOffset() + 19] = (byte) 0;
            if (this.dataOffset < this.bytesRead) {
                this.bytesRead = this.dataOffset;
                chunkSize = 0L;
            } else {
                chunkSize = this.dataOffset - this.bytesRead;
            }
        } else {
            // Hashing the whole file pads it to a multiple of 8. For example, a 1001-byte file
            // gives 1001 & 7 = 1, so 7 zero bytes are hashed after the content.
            padLength = (int) (this.stream.getLength() & 7L);
            if (padLength > 0) {
                padLength = 8 - padLength;
            }
            chunkSize = this.stream.getLength() - this.bytesRead;
        }
        // Bytes before offset are hashed, then the 60 bytes starting at position; jumping position
        // by 68 leaves out the 4 bytes at offset and the 8 bytes that follow the hashed 60.
        int offset = this.peHeaderOffset + 88;
        int position = offset + 4;
        // Skips the checksum field and the certificate table entry of the header
        hash.hashBlock(this.buffer, 0, offset, this.buffer, 0);
        hash.hashBlock(this.buffer, position, 60, this.buffer, position);
        position += 68;
        if (chunkSize != 0) {
            // The rest of the buffered bytes are hashed first. chunkSize then splits into n full
            // 4096-byte reads plus a tail, and a zero tail borrows one full read. For example,
            // 8192 gives n=1 and a 4096-byte tail, while 5904 gives n=1 and a 1808-byte tail.
            hash.hashBlock(this.buffer, position, this.bytesRead - position, this.buffer, position);
            long n = chunkSize >> 12;
            chunkSize -= n << 12;
            int readSize = (int) chunkSize;
            if (readSize == 0) {
                n--;
                readSize = 4096;
            }
            // Performs exactly n full reads and exits at once when n is 0, because the counter is
            // tested before each read.
            do {
                long remaining = n;
                n = remaining - 1;
                if (remaining <= 0) {
                    break;
                }
                this.stream.readBytes(this.buffer, 0, this.buffer.length);
                hash.hashBlock(this.buffer, 0, this.buffer.length, this.buffer, 0);
            } while (n > 0);
            // A short tail read means the file ended early, and the method returns null instead of
            // a hash.
            if (this.stream.readBytes(this.buffer, 0, readSize) != readSize) {
                return null;
            }
            // With padding, the tail is hashed as an ordinary block and the zero padding becomes
            // the final block.
            if (padLength > 0) {
                hash.hashBlock(this.buffer, 0, readSize, this.buffer, 0);
                hash.hashFinalBlock(new byte[padLength], 0, padLength);
            } else {
                hash.hashFinalBlock(this.buffer, 0, readSize);
            }
        } else {
            // When the range ends inside the buffer, hashing finishes with the buffered bytes from
            // position up to bytesRead.
            hash.hashFinalBlock(this.buffer, position, this.bytesRead - position);
        }
        return hash.getHashValue();
    }

    public int getBlockOffset() {
        if (this.loaded < 1) {
            parseHeader();
        }
        return this.blockOffset;
    }
}
