/*
 * Maps String keys to int values using separate chaining held in parallel arrays. For each bucket,
 * buckets stores the index of the bucket's first entry, nextIndex links the entries of one bucket
 * together, and hashes, keys and values hold each entry's data at the same index. A removed slot
 * gets hash -1 and is pushed onto a free list threaded through nextIndex; put reuses freed slots
 * before the arrays grow. Growth rehashes into a prime length based on twice the used slot count.
 * Every change increments modCount, which lets EntryIterator detect that the map changed
 * underneath it.
 */
package com.spire.pdf.packages;

// 字符串键哈希表，键映射到int值
public class StringHashMap {
    // 已使用的条目槽位数量（包括已删除的槽位）
    private int usedSlots;
    // 已删除条目数量计数器
    private int removedCount;
    // 空闲槽位链表的头索引
    private int freeHead;
    private static final int EMPTY = -1;
    // 是否进行大小写不敏感的键比较
    private boolean ignoreCase;
    // 修改计数，用于在遍历时检测修改
    private int modCount;
    //用于长度为N的哈希表的哈希桶索引，指定哈希桶第一个条目的索引.
    private int[] buckets;
    //条目的哈希值，已删除的条目为-1
    private int[] hashes;
    //用于长度为E的条目索引的下一个条目索引，指向hash桶中的下一个条目
    private int[] nextIndex;
    //用于长度为E的条目索引中的String key条目
    private String[] keys;
    //用于长度为E的条目索引中的int value条目
    private int[] values;
    //当哈希条目被移除，放入keys数组作为标记。
    private static String removedKey;
    //get 方法找不到键时返回的值。
    private static int defaultValue = StringHashMap.minValue();
    //remove 方法从Map中删除条目时，使用此值填充values数组条目。
    private static int defaultSeed;
    /**
     * Key set view, created on the first keySet call and reused afterwards.
     */
    private StringHashMapKeySet keySetView;

    /**
     * The comparison must agree with hash(): in case-insensitive mode both use the
     * case-insensitive form, so keys that differ only in case land in the same bucket and compare
     * equal.
     */
    private boolean keysEqual(final String key1, final String key2) {
        if (this.ignoreCase) {
            return StringUtils2.equalsIgnoreCase(key1, key2);
        }
        return key1.equals(key2);
    }

    public EntryIterator iterator() {
        return new EntryIterator();
    }

    // 条目游标，遍历期间表被修改时抛出异常
    public class EntryIterator {
        /**
         * A cursor of -1 means no current entry, so next and getValue throw until hasNext has
         * returned true.
         */
        private int cursor;
        private int expectedModCount;
        private StringHashMap owner;

        {
            this.owner = StringHashMap.this;
            // Snapshot of the map's modCount. hasNext and reset throw if any later put, add,
            // remove or clear changed it, while next and getValue check only the cursor position.
            this.expectedModCount = StringHashMap.getModCount(StringHashMap.this);
            this.cursor = -1;
        }

        /**
         * Each call advances the cursor and skips removed slots, so calling hasNext twice skips an
         * entry. Example: with slot hashes [5, -1, 7] and usedSlots 3, the first call stops at 0,
         * the second skips slot 1 and stops at 2, and the third reaches 3, resets the cursor and
         * returns false.
         */
        public boolean hasNext() {
            this.checkModCount();
            ++this.cursor;
            while (this.cursor < StringHashMap.getUsedSlots(this.owner) && StringHashMap.getHashes(this.owner)[this.cursor] < 0) {
                ++this.cursor;
            }
            if (this.cursor < StringHashMap.getUsedSlots(this.owner)) {
                return true;
            }
            // Setting the cursor back to -1 makes next throw, and a further hasNext starts again
            // from slot 0.
            this.cursor = -1;
            return false;
        }

        public String next() {
            this.checkPosition();
            return StringHashMap.getKeys(this.owner)[this.cursor];
        }

        public int getValue() {
            this.checkPosition();
            return StringHashMap.getValues(this.owner)[this.cursor];
        }

        public void reset() {
            this.checkModCount();
            this.cursor = -1;
        }

        private void checkPosition() {
            if (this.cursor == -1) {
                throw new IllegalStateException(ResourceStrings.decode(""));
            }
        }

        private void checkModCount() {
            if (this.expectedModCount != StringHashMap.getModCount(this.owner)) {
                throw new IllegalStateException(StyleFactory.unscramble(""));
            }
        }
    }


    /**
     * No arrays are allocated here. putInternal allocates them on the first insertion.
     */
    public StringHashMap() {
        this(0);
    }


    /**
     * These static accessors return the internal arrays themselves, so the iterator reads live map
     * state.
     */
    public static int getUsedSlots(final StringHashMap map) {
        return map.usedSlots;
    }

    public static int[] getValues(final StringHashMap map) {
        return map.values;
    }

    public static int[] getHashes(final StringHashMap map) {
        return map.hashes;
    }

    public static int getModCount(final StringHashMap map) {
        return map.modCount;
    }

    public static String[] getKeys(final StringHashMap map) {
        return map.keys;
    }

    private static void checkKey(final String key) {
        if (key == null) {
            throw new NullPointerException("key");
        }
    }

    /**
     * get returns Integer.MIN_VALUE for an absent key, so a stored Integer.MIN_VALUE looks the
     * same as a missing key here. containsKey tells the two apart.
     */
    public static boolean isMissingValue(final int value) {
        return intEquals(value, StringHashMap.defaultValue);
    }

    private static boolean intEquals(final int value1, final int value2) {
        return value1 == value2;
    }

    private static int minValue() {
        return Integer.MIN_VALUE;
    }

    public static int hashKey(final String value) {
        return StringHasher.getHasher().hashCode(value);
    }

    /**
     * Only called when no slot is free, so every slot up to usedSlots holds a live entry. Entries
     * are copied into longer arrays and each one is pushed onto the front of its new bucket, which
     * reverses chain order. Example: with a new length of 17, hash 40 goes to bucket 40 % 17 = 6.
     */
    private void rehash() {
        final int[] newBuckets = new int[MathUtil3.nextPrime(this.usedSlots * 2)];
        this.fillEmpty(newBuckets);
        final int[] newHashes = new int[newBuckets.length];
        System.arraycopy(this.hashes, 0, newHashes, 0, this.usedSlots);
        final int[] newNextIndex = new int[newBuckets.length];
        final String[] newKeys = new String[newBuckets.length];
        System.arraycopy(this.keys, 0, newKeys, 0, this.usedSlots);
        final int[] newValues = new int[newBuckets.length];
        System.arraycopy(this.values, 0, newValues, 0, this.usedSlots);
        for (int i = 0; i < this.usedSlots; ++i) {
            final int pos = newHashes[i] % newBuckets.length;
            newNextIndex[i] = newBuckets[pos];
            newBuckets[pos] = i;
        }
        this.buckets = newBuckets;
        this.hashes = newHashes;
        this.nextIndex = newNextIndex;
        this.keys = newKeys;
        this.values = newValues;
    }

    /**
     * A negative capacity is rejected, and zero leaves allocation until the first insertion.
     */
    public StringHashMap(final int capacity) {
        StringUtils2.checkNonNegative(capacity, StringKeys.get(""));
        if (capacity > 0) {
            this.allocate(capacity);
        }
    }

    public StringHashMap(final int capacity, final boolean caseSensitive) {
        this(capacity);
        this.ignoreCase = !caseSensitive;
    }

    /**
     * Capacity is kept and only the used range is cleared. When the map is already empty, modCount
     * is not incremented, so open iterators stay valid.
     */
    public void clear() {
        if (this.usedSlots == 0) {
            return;
        }
        this.fillEmpty(this.buckets);
        ArrayUtils3.clearInts(this.hashes, 0, this.usedSlots);
        ArrayUtils3.clearInts(this.nextIndex, 0, this.usedSlots);
        ArrayUtils3.clearStrings(this.keys, 0, this.usedSlots);
        ArrayUtils3.clearInts(this.values, 0, this.usedSlots);
        this.freeHead = -1;
        this.usedSlots = 0;
        this.removedCount = 0;
        ++this.modCount;
    }

    /**
     * Overwrites the value of an existing key, whereas add throws when the key is already present.
     */
    public void put(final String key, final int value) {
        this.putInternal(key, value, false);
    }

    /**
     * Copies the entries first and only then sets the case mode from caseSensitive.
     */
    public StringHashMap(final StringHashMap dictionary, final boolean caseSensitive) {
        this(dictionary);
        this.ignoreCase = !caseSensitive;
    }

    public void add(final String key, final int value) {
        this.putInternal(key, value, true);
    }

    public Iterable keySet() {
        if (this.keySetView == null) {
            this.keySetView = new StringHashMapKeySet(this);
        }
        return this.keySetView;
    }

    /**
     * Removed slots still count in usedSlots, so they are subtracted. For example, 5 used slots
     * with 2 removed gives a size of 3.
     */
    public int size() {
        return this.usedSlots - this.removedCount;
    }

    /**
     * Walks the bucket chain while keeping the previous entry so the match can be unlinked either
     * from the bucket head or from its predecessor. The freed slot gets hash -1, the removed-key
     * marker and defaultSeed as its value, then becomes the new head of the free list. Returns
     * false for a missing key or a map that was never allocated.
     */
    public boolean remove(final String key) {
        checkKey(key);
        if (this.buckets != null) {
            final int hash = this.hash(key);
            final int pos = hash % this.buckets.length;
            int last = -1;
            int i;
            for (i = this.buckets[pos]; i >= 0; i = this.nextIndex[i]) {
                if (this.hashes[i] == hash && this.keysEqual(this.keys[i], key)) {
                    if (last < 0) {
                        this.buckets[pos] = this.nextIndex[i];
                    } else {
                        this.nextIndex[last] = this.nextIndex[i];
                    }
                    this.hashes[i] = -1;
                    this.nextIndex[i] = this.freeHead;
                    this.keys[i] = StringHashMap.removedKey;
                    this.values[i] = StringHashMap.defaultSeed;
                    this.freeHead = i;
                    ++this.removedCount;
                    ++this.modCount;
                    return true;
                }
                last = i;
            }
        }
        return false;
    }

    private void fillEmpty(final int[] buckets) {
        for (int i = 0, n = buckets.length; i < n; buckets[i++] = -1) {
        }
    }

    public boolean containsKey(final String key) {
        final int pos = this.indexOf(key);
        return pos >= 0;
    }

    /**
     * Masking with Integer.MAX_VALUE keeps every live hash non-negative, so the modulo always
     * yields a valid bucket and -1 stays unique as the removed marker.
     */
    private int hash(final String key) {
        if (this.ignoreCase) {
            return StringHashMap.hashKey(key) & Integer.MAX_VALUE;
        }
        return key.hashCode() & Integer.MAX_VALUE;
    }

    /**
     * Returns the slot index of the key, or -1 when it is absent or no arrays exist yet. A null
     * key throws.
     */
    private int indexOf(final String key) {
        checkKey(key);
        if (this.buckets != null) {
            final int hash = this.hash(key);
            int i;
            for (i = this.buckets[hash % this.buckets.length]; i >= 0; i = this.nextIndex[i]) {
                if (this.hashes[i] == hash && this.keysEqual(this.keys[i], key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public StringHashMap(final boolean caseSensitive) {
        this();
        this.ignoreCase = !caseSensitive;
    }

    /**
     * A null source sizes the table at zero before requireNonNull rejects it. Live entries are
     * copied through add, in slot order.
     */
    public StringHashMap(final StringHashMap dictionary) {
        this((dictionary != null) ? dictionary.size() : 0);
        StringUtils2.requireNonNull(dictionary, StringKeys.get(""));
        final EntryIterator it = dictionary.iterator();
        while (it.hasNext()) {
            final String key = it.next();
            this.add(key, it.getValue());
        }
    }

    /**
     * All five arrays share one prime length, and freeHead of -1 means the free list is empty.
     */
    private void allocate(final int capacity) {
        final int length = MathUtil3.nextPrime(capacity);
        this.buckets = new int[length];
        this.fillEmpty(this.buckets);
        this.hashes = new int[length];
        this.nextIndex = new int[length];
        this.keys = new String[length];
        this.values = new int[length];
        this.freeHead = -1;
    }

    /**
     * Updates the value when the key already exists (or throws if add is true). Otherwise it
     * places a new entry in a freed slot if there is one, else in the next unused slot, growing
     * the arrays first when every slot is taken.
     */
    private void putInternal(final String key, final int value, final boolean add) {
        checkKey(key);
        if (this.buckets == null) {
            this.allocate(0);
        }
        final int hash = this.hash(key);
        final int pos = hash % this.buckets.length;
        int i;
        for (i = this.buckets[pos]; i >= 0; i = this.nextIndex[i]) {
            if (this.hashes[i] == hash && this.keysEqual(this.keys[i], key)) {
                if (add) {
                    throw new IllegalStateException(spriPA.decodeString(""));
                }
                this.values[i] = value;
                ++this.modCount;
                return;
            }
        }
        // Freed slots are reused last-in first-out: the most recently removed slot is taken, and
        // the list head moves to its successor in nextIndex.
        if (this.removedCount > 0) {
            i = this.freeHead;
            this.freeHead = this.nextIndex[i];
            --this.removedCount;
        } else {
            if (this.usedSlots == this.hashes.length) {
                this.rehash();
            }
            i = this.usedSlots++;
        }
        // The bucket is recomputed because rehash may have changed the bucket count since pos was
        // taken.
        final int pos2 = hash % this.buckets.length;
        this.hashes[i] = hash;
        this.nextIndex[i] = this.buckets[pos2];
        this.keys[i] = key;
        this.values[i] = value;
        this.buckets[pos2] = i;
        ++this.modCount;
    }

    /**
     * Linear scan over all used slots that skips removed ones (negative hash), so its cost grows
     * with the slot count, not the bucket count.
     */
    public boolean containsValue(final int value) {
        for (int i = 0; i < this.usedSlots; ++i) {
            if (this.hashes[i] >= 0 && intEquals(this.values[i], value)) {
                return true;
            }
        }
        return false;
    }

    public int get(final String key) {
        final int pos = this.indexOf(key);
        return (pos >= 0) ? this.values[pos] : StringHashMap.defaultValue;
    }
}
