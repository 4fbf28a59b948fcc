/*
 * Maps non-null object keys to primitive doubles using parallel slot arrays and chained buckets.
 * Each bucket holds the first slot of its chain, and nextIndex links slots in a chain; removed
 * slots form a free list through the same nextIndex array and are marked with hash -1. get returns
 * missingValue for absent keys, which isMissing recognises. version counts changes, and iterators
 * compare it to notice that the map changed. Static accessors hand out the raw arrays for the
 * iterator and EntryView.
 */
package com.spire.pdf.packages;

public class DoubleHashMap {
    /**
     * Set to -Double.MAX_VALUE, so a stored value equal to it cannot be told apart from an absent
     * key through get.
     */
    private static double missingValue = computeMissingValue();
    /**
     * Incremented by every insert, overwrite and removal, and by clear when the map has used
     * slots.
     */
    private int version;
    /**
     * Holds the first slot of each chain, or -1 for an empty bucket; its length comes from
     * MathUtil3.nextPrime.
     */
    private int[] buckets;
    /**
     * Counts every slot used since the last clear, freed ones included, so live entries are
     * slotCount minus freeCount.
     */
    private int slotCount;
    private int freeCount;
    private int freeHead;
    /**
     * Hash of each slot's key; live hashes are non-negative because hashOf masks the sign bit, so
     * -1 marks a freed slot.
     */
    private int[] hashes;
    private int[] nextIndex;
    private Object[] keys;
    private double[] values;
    private static final int EMPTY_SLOT = -1;
    private EntryView entryIterable;
    private static Object sentinelKey = null;
    private static double sentinelValue = 0.0d;

    public static boolean isMissing(double value) {
        return doubleEquals(value, missingValue);
    }

    /**
     * Linear scan over used slots that skips freed ones; the comparison is ==, so NaN never
     * matches and 0.0 matches -0.0.
     */
    public boolean containsValue(double value) {
        for (int i = 0; i < this.slotCount; i++) {
            if (this.hashes[i] >= 0 && doubleEquals(this.values[i], value)) {
                return true;
            }
        }
        return false;
    }

    private int hashOf(Object key) {
        // Clearing the sign bit keeps hash % length non-negative, e.g. hashCode -5 becomes
        // 2147483643.
        return key.hashCode() & Integer.MAX_VALUE;
    }

    private void fillEmpty(int[] array) {
        int len = array.length;
        for (int i = 0; i < len; i++) {
            array[i] = -1;
        }
    }

    public int size() {
        return this.slotCount - this.freeCount;
    }

    public DoubleHashMap() {
        this(0);
    }

    private static void checkKey(Object key) {
        if (key == null) {
            throw new NullPointerException("key");
        }
    }

    /**
     * Returns the internal array, whose length is the capacity; slots past slotCount and freed
     * slots hold zero.
     */
    public static double[] getValues(DoubleHashMap map) {
        return map.values;
    }

    /**
     * An existing key either throws, when forbidDuplicate is true, or has its value overwritten; a
     * new key takes a freed slot first, otherwise the next unused slot, growing the arrays when
     * all are used.
     */
    private void insert(Object key, double value, boolean forbidDuplicate) {
        checkKey(key);
        if (this.buckets == null) {
            allocate(0);
        }
        int hash = hashOf(key);
        int bucket = hash % this.buckets.length;
        int slot = this.buckets[bucket];
        while (slot >= 0) {
            if (this.hashes[slot] == hash && keysEqual(this.keys[slot], key)) {
                if (forbidDuplicate) {
                    throw new IllegalStateException(StringDecoder.xorDecode(""));
                }
                this.values[slot] = value;
                this.version++;
                return;
            }
            slot = this.nextIndex[slot];
        }
        if (this.freeCount > 0) {
            slot = this.freeHead;
            this.freeHead = this.nextIndex[slot];
            this.freeCount--;
        } else {
            if (this.slotCount == this.hashes.length) {
                grow();
            }
            slot = this.slotCount;
            this.slotCount++;
        }
        // The bucket is recomputed because grow may have replaced buckets with a longer array.
        int targetBucket = hash % this.buckets.length;
        this.hashes[slot] = hash;
        // The new slot becomes the head of its chain, ahead of older entries in that bucket.
        this.nextIndex[slot] = this.buckets[targetBucket];
        this.keys[slot] = key;
        this.values[slot] = value;
        this.buckets[targetBucket] = slot;
        this.version++;
    }

    public static int getSlotCount(DoubleHashMap map) {
        return map.slotCount;
    }

    public boolean containsKey(Object key) {
        return findIndex(key) >= 0;
    }

    public void put(Object key, double value) {
        insert(key, value, false);
    }

    private int findIndex(Object key) {
        checkKey(key);
        if (this.buckets != null) {
            int hash = hashOf(key);
            // The stored hash is compared first, so equals runs only on keys with the same hash.
            for (int slot = this.buckets[hash % this.buckets.length]; slot >= 0; slot = this.nextIndex[slot]) {
                if (this.hashes[slot] == hash && keysEqual(this.keys[slot], key)) {
                    return slot;
                }
            }
        }
        return -1;
    }

    /**
     * Only the first slotCount entries can hold data, so only they are wiped; the capacity is
     * kept.
     */
    public void clear() {
        if (this.slotCount != 0) {
            fillEmpty(this.buckets);
            ArrayFactory.clearInts(this.hashes, 0, this.slotCount);
            ArrayFactory.clearInts(this.nextIndex, 0, this.slotCount);
            ArrayFactory.clearObjects(this.keys, 0, this.slotCount);
            ArrayHelper.zeroFillDoubles(this.values, 0, this.slotCount);
            this.freeHead = EMPTY_SLOT;
            this.slotCount = 0;
            this.freeCount = 0;
            this.version++;
        }
    }

    public static Object[] getKeys(DoubleHashMap map) {
        return map.keys;
    }

    public double get(Object key) {
        int index = findIndex(key);
        if (index >= 0) {
            return this.values[index];
        }
        return missingValue;
    }

    /// A cursor over the map's entries: hasNext moves to the next used slot, next and nextValue
    /// read its key and value; it fails once the map is changed under it.
    public interface EntryIterator {
        Object next();

        boolean hasNext();

        double nextValue();

        void reset();
    }

    /**
     * The iterator records version when created; hasNext and reset throw when the map has changed
     * since, but next and nextValue only check that a current slot exists.
     */
    public EntryIterator iterator() {
        return new EntryIterator() {
            private int expectedModCount;
            private DoubleHashMap map;
            private int index;

            {
                this.map = DoubleHashMap.this;
                this.expectedModCount = DoubleHashMap.getModCount(DoubleHashMap.this);
                this.index = -1;
            }

            private void checkModCount() {
                if (this.expectedModCount != DoubleHashMap.getModCount(this.map)) {
                    throw new IllegalStateException(SegmentSplitter.xorDecode(""));
                }
            }

            private void checkIndex() {
                if (this.index == -1) {
                    throw new IllegalStateException(XPathNames.xorDecode(""));
                }
            }

            public Object next() {
                checkIndex();
                return DoubleHashMap.getKeys(this.map)[this.index];
            }

            public boolean hasNext() {
                checkModCount();
                while (true) {
                    // Index starts at -1, so the first step examines slot 0; past the last slot it
                    // returns to -1, and next then throws.
                    int i = this.index + 1;
                    this.index = i;
                    if (i >= DoubleHashMap.getSlotCount(this.map)) {
                        this.index = -1;
                        return false;
                    } else if (DoubleHashMap.getHashes(this.map)[this.index] >= 0) {
                        return true;
                    }
                }
            }

            public double nextValue() {
                checkIndex();
                return DoubleHashMap.getValues(this.map)[this.index];
            }

            public void reset() {
                checkModCount();
                this.index = -1;
            }
        };
    }

    /**
     * A capacity of zero allocates nothing; the first insert then calls allocate(0).
     */
    public DoubleHashMap(int capacity) {
        StringUtils2.checkNonNegative(capacity, OptionLabelA.xorDecode(""));
        if (capacity > 0) {
            allocate(capacity);
        }
    }

    /**
     * New length is nextPrime(slotCount * 2); grow is only reached when freeCount is 0, so every
     * copied slot is live and chains are rebuilt from cached hashes without calling hashCode
     * again.
     */
    private void grow() {
        int[] newBuckets = new int[MathUtil3.nextPrime(this.slotCount * 2)];
        fillEmpty(newBuckets);
        int[] newHashes = new int[newBuckets.length];
        System.arraycopy(this.hashes, 0, newHashes, 0, this.slotCount);
        int[] newNextIndex = new int[newBuckets.length];
        Object[] newKeys = new Object[newBuckets.length];
        System.arraycopy(this.keys, 0, newKeys, 0, this.slotCount);
        double[] newValues = new double[newBuckets.length];
        System.arraycopy(this.values, 0, newValues, 0, this.slotCount);
        for (int i = 0; i < this.slotCount; i++) {
            int bucketIndex = newHashes[i] % newBuckets.length;
            newNextIndex[i] = newBuckets[bucketIndex];
            newBuckets[bucketIndex] = i;
        }
        this.buckets = newBuckets;
        this.hashes = newHashes;
        this.nextIndex = newNextIndex;
        this.keys = newKeys;
        this.values = newValues;
    }

    public void add(Object key, double value) {
        insert(key, value, true);
    }

    private boolean keysEqual(Object key1, Object key2) {
        return key1.equals(key2);
    }

    /**
     * Tracks the previous slot so the match can be unlinked, then pushes the slot onto the free
     * list and resets its key and value.
     */
    public boolean remove(Object key) {
        checkKey(key);
        if (this.buckets != null) {
            int hash = hashOf(key);
            int bucketIndex = hash % this.buckets.length;
            int previous = EMPTY_SLOT;
            for (int slot = this.buckets[bucketIndex]; slot >= 0; slot = this.nextIndex[slot]) {
                if (this.hashes[slot] == hash && keysEqual(this.keys[slot], key)) {
                    if (previous < 0) {
                        this.buckets[bucketIndex] = this.nextIndex[slot];
                    } else {
                        this.nextIndex[previous] = this.nextIndex[slot];
                    }
                    this.hashes[slot] = EMPTY_SLOT;
                    this.nextIndex[slot] = this.freeHead;
                    this.keys[slot] = sentinelKey;
                    this.values[slot] = sentinelValue;
                    this.freeHead = slot;
                    this.freeCount++;
                    this.version++;
                    return true;
                }
                previous = slot;
            }
        }
        return false;
    }

    private static boolean doubleEquals(double left, double right) {
        return left == right;
    }

    public DoubleHashMap(DoubleHashMap dictionary) {
        this(dictionary != null ? dictionary.size() : 0);
        // The null check runs after this(...), which uses capacity 0 for a null source.
        StringUtils2.requireNonNull(dictionary, StringDecoder.xorDecode(""));
        EntryIterator it = dictionary.iterator();
        while (it.hasNext()) {
            add(it.next(), it.nextValue());
        }
    }

    public static int getModCount(DoubleHashMap map) {
        return map.version;
    }

    public static int[] getHashes(DoubleHashMap map) {
        return map.hashes;
    }

    /**
     * Allocates all five arrays at one length and sets every bucket to -1.
     */
    private void allocate(int minimumSize) {
        int newSize = MathUtil3.nextPrime(minimumSize);
        this.buckets = new int[newSize];
        fillEmpty(this.buckets);
        this.hashes = new int[newSize];
        this.nextIndex = new int[newSize];
        this.keys = new Object[newSize];
        this.values = new double[newSize];
        this.freeHead = EMPTY_SLOT;
    }

    /**
     * Created on first call and cached, so later calls return the same view.
     */
    public Iterable entries() {
        if (this.entryIterable == null) {
            this.entryIterable = new EntryView(this);
        }
        return this.entryIterable;
    }

    private static double computeMissingValue() {
        return -1.7976931348623157E308d;
    }
}
