/*
 * Computes a fixed-length digest by chaining rounds of the tweakable block cipher through
 * CipherBuffer, each round tagged by a type number. initialize derives the starting key from
 * optional key data (tag 0), a config header (tag 4) and any table entries below 48, then saves
 * it. update feeds message bytes under tag 48. doFinal closes the message, applies entries of tag
 * 48 and up, writes counter-indexed output blocks under tag 63 and restores the saved key.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DataCipher implements Copyable {
    private static final int TAG_BOUNDARY = 48;
    private static final int TAG_MASK = 63;
    private static final int TAG_NONE = 0;
    private static final int TAG_SHIFT = 4;
    public static final int SIZE_A = 256;
    public static final int SIZE_B = 512;
    private static final Hashtable precomputed = new Hashtable();
    public final TweakableBlockCipher cipher;
    public long[] currentKey;
    private final CipherBuffer buffer;
    private final int length;
    private final byte[] singleByte = new byte[1];
    public static final int DEFAULT_SIZE = 1024;
    private long[] savedKey = null;
    private byte[] initialData = null;
    private IndexedBlock[] lowEntries = null;
    private IndexedBlock[] highEntries = null;

    public void initialize(ParameterTable parameterTable) {
        this.currentKey = null;
        this.initialData = null;
        this.lowEntries = null;
        this.highEntries = null;
        if (parameterTable != null) {
            // A supplied table must have at least 16 bytes in its first slot, or the call fails
            // before any key is derived.
            if (parameterTable.getSlot0().length < 16) {
                throw new IllegalArgumentException(ArgumentMessages.decode(""));
            }
            splitEntries(parameterTable.getTable());
        }
        deriveKey();
        setRound(48);
    }

    public void update(byte[] bArr, int i, int i2) {
        ensureOpen();
        // The current key doubles as the output array, so every flushed block replaces the
        // chaining value.
        this.buffer.write(bArr, i, i2, this.currentKey);
    }

    public int doFinal(byte[] bArr, int i) {
        ensureOpen();
        // The destination needs length bytes from offset i; for example, a 64-byte digest at
        // offset 10 needs an array of at least 74 bytes.
        if (bArr.length < this.length + i) {
            throw new OutputLengthException(ArgumentMessages.decode("") + this.length + ArgumentMessages.decode(""));
        }
        finishBlock();
        IndexedBlock[] indexedBlockArr = this.highEntries;
        if (indexedBlockArr != null) {
            // Entries run in ascending tag order, and each one is its own complete round after the
            // message.
            for (IndexedBlock indexedBlock : indexedBlockArr) {
                processEntry(indexedBlock.getTag(), indexedBlock.getData());
            }
        }
        int blockSize = getBlockSize();
        int i2 = this.length;
        // This rounds up to whole blocks. A 20-byte output with 32-byte blocks gives one block
        // trimmed to 20 bytes, and a 64-byte output gives two full blocks.
        int i3 = ((i2 + blockSize) - 1) / blockSize;
        for (int i4 = 0; i4 < i3; i4++) {
            writeBlock(i4, bArr, i + (i4 * blockSize), Math.min(blockSize, this.length - (i4 * blockSize)));
        }
        // Restores the saved key so the same instance can hash another message without calling
        // initialize again.
        reset();
        return i2;
    }

    public void updateByte(byte b) {
        byte[] bArr = this.singleByte;
        bArr[0] = b;
        update(bArr, 0, 1);
    }

    static {
        // Sizes here are in bits, and register converts both to bytes before building the lookup
        // key.
        register(SIZE_A, 128, new long[]{});
        register(SIZE_A, 160, new long[]{});
        register(SIZE_A, 224, new long[]{});
        register(SIZE_A, 256, new long[]{});
        register(SIZE_B, 128, new long[]{});
        register(SIZE_B, 160, new long[]{});
        register(SIZE_B, 224, new long[]{});
        register(SIZE_B, 384, new long[]{});
        register(SIZE_B, SIZE_B, new long[]{});
    }

    private void setRound(int i) {
        this.buffer.reset(i);
    }

    private void finishBlock() {
        this.buffer.finish(this.currentKey);
    }

    private void deriveKey() {
        long[] jArr = (long[]) precomputed.get(makeKey(getBlockSize(), getLength()));
        // Key data always forces a fresh derivation, and so does a size pair with no stored entry.
        if (this.initialData != null || jArr == null) {
            long[] longArr = new long[getBlockSize() / 8];
            this.currentKey = longArr;
            byte[] bArr = this.initialData;
            if (bArr != null) {
                processEntry(0, bArr);
            }
            // The header carries the output length in bits, for example 512 for a 64-byte digest.
            processEntry(4, new HeaderBuilder(this.length * 8).getHeader());
        } else {
            this.currentKey = ByteArrays.copy(jArr);
        }
        IndexedBlock[] indexedBlockArr = this.lowEntries;
        if (indexedBlockArr != null) {
            for (IndexedBlock indexedBlock : indexedBlockArr) {
                processEntry(indexedBlock.getTag(), indexedBlock.getData());
            }
        }
        // The snapshot is taken after the low entries, so reset returns to this point rather than
        // to the bare key.
        this.savedKey = ByteArrays.copy(this.currentKey);
    }

    public void reset() {
        // Copies in place so currentKey keeps its identity; initialize must have run first,
        // because savedKey starts out null.
        System.arraycopy(this.savedKey, 0, this.currentKey, 0, this.currentKey.length);
        setRound(48);
    }

    private static void sortEntries(IndexedBlock[] indexedBlockArr) {
        if (indexedBlockArr == null) {
            return;
        }
        // Insertion sort on tag, which keeps equal tags in their order and does nothing on an
        // empty array.
        for (int i = 1; i < indexedBlockArr.length; i++) {
            IndexedBlock indexedBlock = indexedBlockArr[i];
            int tag = indexedBlock.getTag();
            int i2 = i;
            while (i2 > 0 && tag < indexedBlockArr[i2 - 1].getTag()) {
                indexedBlockArr[i2] = indexedBlockArr[i2 - 1];
                i2--;
            }
            indexedBlockArr[i2] = indexedBlock;
        }
    }

    private static IndexedBlock[] copyEntries(IndexedBlock[] indexedBlockArr, IndexedBlock[] indexedBlockArr2) {
        if (indexedBlockArr == null) {
            return null;
        }
        // The target array is reused only when its length matches, and the elements are shared,
        // not cloned.
        if (indexedBlockArr2 == null || indexedBlockArr2.length != indexedBlockArr.length) {
            indexedBlockArr2 = new IndexedBlock[indexedBlockArr.length];
        }
        System.arraycopy(indexedBlockArr, 0, indexedBlockArr2, 0, indexedBlockArr2.length);
        return indexedBlockArr2;
    }

    @Override // com.spire.pdf.packages.Copyable
    public Copyable copy() {
        return new DataCipher(this);
    }

    @Override // com.spire.pdf.packages.Copyable
    public void copyFrom(Copyable copyable) {
        DataCipher dataCipher = (DataCipher) copyable;
        // State can be shared only between instances with the same block size and output length.
        if (getBlockSize() != dataCipher.getBlockSize() || this.length != dataCipher.length) {
            throw new IllegalArgumentException(ArgumentMessages.decode(""));
        }
        copyFrom(dataCipher);
    }

    private void copyFrom(DataCipher dataCipher) {
        this.buffer.copyFrom(dataCipher.buffer);
        this.currentKey = ByteArrays.copyLongs(dataCipher.currentKey, this.currentKey);
        this.savedKey = ByteArrays.copyLongs(dataCipher.savedKey, this.savedKey);
        this.initialData = ByteArrays.copyBytes(dataCipher.initialData, this.initialData);
        this.lowEntries = copyEntries(dataCipher.lowEntries, this.lowEntries);
        this.highEntries = copyEntries(dataCipher.highEntries, this.highEntries);
    }

    public int getBlockSize() {
        return this.cipher.getBlockSize();
    }

    public int getLength() {
        return this.length;
    }

    private void ensureOpen() {
        if (this.buffer == null) {
            throw new IllegalArgumentException(ArgumentMessages.decode(""));
        }
    }

    /**
     * Produces one output block. The block index j, written as 8 bytes, is hashed in a round of
     * type 63 into a fresh array, keyed by the final chaining value. currentKey itself is not
     * changed, so every index uses the same key.
     */
    private void writeBlock(long j, byte[] bArr, int i, int i2) {
        byte[] bArr2 = new byte[8];
        TweakableBlockCipher.wordToBytes(j, bArr2, 0);
        long[] jArr = new long[this.currentKey.length];
        setRound(63);
        this.buffer.write(bArr2, 0, bArr2.length, jArr);
        this.buffer.finish(jArr);
        // Whole words are copied directly and a trailing partial word goes through the scratch
        // array; for example, 20 bytes gives two full words and 4 bytes of the third.
        int i3 = ((i2 + 8) - 1) / 8;
        for (int i4 = 0; i4 < i3; i4++) {
            int min = Math.min(8, i2 - (i4 * 8));
            if (min == 8) {
                TweakableBlockCipher.wordToBytes(jArr[i4], bArr, i + (i4 * 8));
            } else {
                TweakableBlockCipher.wordToBytes(jArr[i4], bArr2, 0);
                System.arraycopy(bArr2, 0, bArr, i + (i4 * 8), min);
            }
        }
    }

    public DataCipher(DataCipher dataCipher) {
        this(dataCipher.getBlockSize() * 8, dataCipher.getLength() * 8);
        copyFrom(dataCipher);
    }

    public DataCipher(int i, int i2) {
        // The output size must be whole bytes, while the block size argument goes to the cipher in
        // bits.
        if (i2 % 8 != 0) {
            throw new IllegalArgumentException(ArgumentMessages.decode("") + i2);
        }
        this.length = i2 / 8;
        this.cipher = new TweakableBlockCipher(i);
        this.buffer = new CipherBuffer(this, this.cipher.getBlockSize());
    }

    /**
     * Runs one complete round of type i over bArr into currentKey; an empty array still yields one
     * zero-padded final block.
     */
    private void processEntry(int i, byte[] bArr) {
        setRound(i);
        this.buffer.write(bArr, 0, bArr.length, this.currentKey);
        finishBlock();
    }

    /**
     * Tag 0 becomes the key data, tags under 48 run before the message and the rest run after it.
     * Each list is sorted because Hashtable order is unspecified.
     */
    private void splitEntries(Hashtable hashtable) {
        Vector vector = new Vector();
        Vector vector2 = new Vector();
        Enumeration keys = hashtable.keys();
        while (keys.hasMoreElements()) {
            Integer num = (Integer) keys.nextElement();
            byte[] bArr = (byte[]) hashtable.get(num);
            if (num.intValue() == 0) {
                this.initialData = bArr;
            } else if (num.intValue() < 48) {
                vector.addElement(new IndexedBlock(num, bArr));
            } else {
                vector2.addElement(new IndexedBlock(num, bArr));
            }
        }
        this.lowEntries = new IndexedBlock[vector.size()];
        vector.copyInto(this.lowEntries);
        sortEntries(this.lowEntries);
        this.highEntries = new IndexedBlock[vector2.size()];
        vector2.copyInto(this.highEntries);
        sortEntries(this.highEntries);
    }

    private static void register(int i, int i2, long[] jArr) {
        // For example, 256 and 128 bits become 32 and 16 bytes, giving the key 16 << 16 | 32 =
        // 1048608.
        precomputed.put(makeKey(i / 8, i2 / 8), jArr);
    }

    // Packs the block size and the output length into one lookup key.
    private static Integer makeKey(int i, int i2) {
        return new Integer((i2 << 16) | i);
    }
}
