/*
 * Built once from a key array, it stores each key with its array position in a power-of-two bucket
 * array, using linear probing from a spread hash code. indexOf repeats the same probe walk and
 * stops at a matching key or at the first empty bucket, so the table is kept at most half full.
 */
package com.spire.pdf.packages;

// Open-addressing table that maps each key to its position in the key list.
public final class StringIndex {
    private final String[] keys;
    private static final int MAX_TABLE_SIZE = 1073741824;
    private static final int HALF_MAX_TABLE_SIZE = 536870912;
    private final Bucket[] buckets;
    private final int mask;

    private static final class Bucket {
        public final String key;
        public final int index;

        Bucket(String key, int index) {
            assert key != null;
            this.key = key;
            this.index = index;
        }
    }

    public StringIndex(String... keys) {
        this.keys = keys;
        // E.g. 3 keys: highestOneBit(3) is 2, and shifting by two gives 8 buckets; 5 keys give 16.
        int size = tableSizeFor(this.keys.length);
        this.buckets = new Bucket[size];
        this.mask = size - 1;
        int i = 0;
        int index = 0;
        while (i < this.keys.length) {
            String key = this.keys[index];
            assert key != null : ArgumentMessages.decode("");
            int hash = spreadHash(key.hashCode());
            while (true) {
                int i2 = hash & this.mask;
                Bucket slot = this.buckets[i2];
                if (slot == null) {
                    // Empty slot: store the key, then advance both the read position and the
                    // stored index.
                    this.buckets[i2] = new Bucket(key, index);
                    int index2 = index;
                    index++;
                    i = index2 + 1;
                    break;
                } else if (!slot.key.equals(key)) {
                    // Another key holds the slot, so try the next one; the mask wraps the probe
                    // past the end of the array.
                    hash++;
                } else if (key.isEmpty()) {
                    // Keys hidden as empty strings repeat; the first position stands for them.
                    index++;
                    i = index;
                    break;
                } else {
                    // A repeated non-empty key is rejected.
                    throw new IllegalArgumentException(KeyMessages.decode("") + key);
                }
            }
        }
    }

    private static int spreadHash(int code) {
        // Mixes high bits into the low ones, so keys whose hash codes differ only in upper bits
        // still land in different buckets under the mask.
        return (code ^ (code >>> 20) ^ (code >>> 12)) ^ ((code ^ (code >>> 20) ^ (code >>> 12)) >>> 7) ^ ((code ^ (code >>> 20) ^ (code >>> 12)) >>> 4);
    }

    private static int tableSizeFor(int size) {
        if (size < 536870912) {
            // From 2^29 keys upward the size is capped at 2^30.
            return Integer.highestOneBit(size) << 2;
        }
        assert size < 1073741824 : ArgumentMessages.decode("");
        return 1073741824;
    }

    @Override
    public String toString() {
        StringBuilder sbld = new StringBuilder(this.keys.length * 16).append('{');
        String[] strArr = this.keys;
        for (String s : strArr) {
            sbld.append(s).append(KeyMessages.decode("")).append(indexOf(s)).append("\r\n");
        }
        return sbld.append('}').toString();
    }

    public int indexOf(String key) {
        if (key == null) {
            return -1;
        }
        int hash = spreadHash(key.hashCode());
        while (true) {
            Bucket slot = this.buckets[hash & this.mask];
            if (slot == null) {
                // An empty bucket ends the probe: the key is absent.
                return -1;
            }
            if (slot.key.equals(key)) {
                return slot.index;
            }
            hash++;
        }
    }
}
