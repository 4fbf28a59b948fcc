/*
 * Maps non-null object keys to int values using a chained hash table kept in parallel slot arrays.
 * buckets holds the first slot of each chain, and next links slots within a chain. A removed slot
 * gets hash -1 and is pushed onto a free list that insert reuses before taking a new slot. Every
 * change bumps modCount, and key iterators walk the slots in order, skip freed ones, and throw
 * once the count moves. get returns Integer.MIN_VALUE for a missing key.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.MatrixTransform;
import java.util.Iterator;

public class ObjectIntHashMap
{
	/**
	 * Per slot, this holds the key's masked non-negative hash, or -1 once the slot is freed;
	 * iteration treats only values of 0 or more as live.
	 */
	private int[] hashes;
	private Object[] keys;
	private int[] values;
	/**
	 * Links a slot to the next in its bucket chain, or in a freed slot to the next free slot; -1
	 * ends the chain.
	 */
	private int[] next;
	/**
	 * Holds the first slot index of each bucket, or -1 when the bucket is empty.
	 */
	private int[] buckets;
	/**
	 * Counts slots ever handed out, including freed ones, so size is this minus freeCount.
	 */
	private int slotCount;
	private int freeHead;
	private int freeCount;
	/**
	 * Bumped on every insert, overwrite, removal and clear, so open iterators fail afterwards.
	 */
	private int modCount;
	private Iterable keysView;
	/**
	 * A stored Integer.MIN_VALUE is indistinguishable from absence through get; containsKey tells
	 * them apart.
	 */
	private static int NO_ENTRY_VALUE = noEntryValue();
	private static final int NO_ENTRY_KEY = -1;
	/**
	 * Neither field is assigned here, so they hold null and 0, and remove writes them into freed
	 * slots, dropping the reference to the key.
	 */
	private static Object emptyKey;
	private static int emptyValue;

	public ObjectIntHashMap() {
		this(0);
	}

	public ObjectIntHashMap(int initialCapacity)
	{
		// A negative capacity is rejected, while zero leaves the arrays unallocated until the
		// first insert.
		StringUtils2.checkNonNegative(initialCapacity,TextKeyB.decode(""));
		if (initialCapacity > 0)
			allocate(initialCapacity);
	}

	public ObjectIntHashMap(ObjectIntHashMap dictionary) {
		// The size is read before the null check, so a null argument gets past this call and is
		// then rejected by requireNonNull.
		this(dictionary != null ? dictionary.size() : 0);
		StringUtils2.requireNonNull(dictionary, MatrixTransform.decode(""));
		for (Iterator it = dictionary.keyIterator(); it.hasNext(); ) {
			Object key = it.next();
			add(key, dictionary.get(key));
		}
	}

	/**
	 * Returns true exactly when value equals the no-entry marker, so it can test a get result for
	 * absence.
	 */
	public static boolean isValidValue(int value) {
		return intsEqual(value, NO_ENTRY_VALUE);
	}

	private static boolean intsEqual(int value1, int value2) {
		return value1 == value2;
	}

	private static int noEntryValue() {
		return -2147483648;
	}

	private void allocate(int size) {
		// Buckets and slot arrays share this one length, which is why a full slot array triggers
		// rehash.
		size = MathUtil3.nextPrime(size);
		this.buckets = new int[size];
		fillEmpty(this.buckets);
		this.hashes = new int[size];
		this.next = new int[size];
		this.keys = new Object[size];
		this.values = new int[size];
		this.freeHead = -1;
	}

	private void fillEmpty(int[] buffer) {
		int i = 0; for (int size = buffer.length; i < size; buffer[(i++)] = -1);
	}

	private int hash(Object key) {
		// Masking the sign bit keeps hashes non-negative, so the modulo gives a valid bucket and
		// -1 stays free as the removed marker; for example, a hashCode of -5 becomes 2147483643.
		return 2147483647 & key.hashCode();
	}

	private static void checkKey(Object key) {
		if (key == null)
			throw new NullPointerException("key");
	}

	/**
	 * add throws IllegalStateException for a key already present, while put overwrites its value.
	 */
	public void add(Object key, int value)
	{
		insert(key, value, true);
	}

	public void put(Object key, int value) {
		insert(key, value, false);
	}

	public int size() {
		return this.slotCount - this.freeCount;
	}

	public int get(Object key) {
		int index = findIndex(key);
		return index >= 0 ? this.values[index] : NO_ENTRY_VALUE;
	}

	public boolean remove(Object key)
	{
		checkKey(key);

		if(this.buckets != null) {
			int hash = hash(key);
			int index = hash % this.buckets.length;

			// Tracks the previous slot so a match can be unlinked; with no previous slot, the
			// bucket head moves past it.
			int num2 = -1;
			int slotIndex = this.buckets[index];
			while(slotIndex >= 0) {
				if ((this.hashes[slotIndex] == hash) && (keysEqual(this.keys[slotIndex], key))){
					if (num2 < 0)
						this.buckets[index] = this.next[slotIndex];
					else {
						this.next[num2] = this.next[slotIndex];
					}
					// the freed slot becomes the head of the free list
					this.hashes[slotIndex] = -1;
					this.next[slotIndex] = this.freeHead;
					this.keys[slotIndex] = emptyKey;
					this.values[slotIndex] = emptyValue;
					this.freeHead = slotIndex;
					++this.freeCount;
					++this.modCount;
					return true;
				}
				num2 = slotIndex;
				slotIndex = this.next[slotIndex];
			}
		}
		return false;
	}

	public boolean containsKey(Object key) {
		int slotIndex = findIndex(key);
		return slotIndex >= 0;
	}

	public boolean containsValue(int value) {
		// Scans live slots linearly, skipping freed ones, so the cost grows with slotCount rather
		// than size.
		int i = 0; for (int size = this.slotCount; i < size; ++i) {
			if ((this.hashes[i] >= 0) && (intsEqual(this.values[i], value)))
				return true;
		}
		return false;
	}

	public void clear() {
		if(this.slotCount == 0) {
			return;
		}
		// Capacity is kept; only the used prefix of each slot array is cleared, and the free list
		// is emptied.
		fillEmpty(this.buckets);
		ArrayFactory.clearInts(this.hashes, 0, this.slotCount);
		ArrayFactory.clearInts(this.next, 0, this.slotCount);
		ArrayFactory.clearObjects(this.keys, 0, this.slotCount);
		ArrayFactory.clearInts(this.values, 0, this.slotCount);
		this.freeHead = -1;
		this.slotCount = 0;
		this.freeCount = 0;
		this.modCount += 1;
	}

	public Iterator keyIterator() {
		return new Iterator() {
			private ObjectIntHashMap owner = ObjectIntHashMap.this;
			// The count is captured at creation, so any later change to the map makes hasNext
			// throw.
			private int expectedModCount = ObjectIntHashMap.getModCount(ObjectIntHashMap.this);
			private int index = -1;

			public boolean hasNext() {
				checkModCount();

				// hasNext advances the position itself, so callers must call next once per
				// hasNext. At the end the index returns to -1, so a further next throws.
				this.index += 1;

				for (; this.index < ObjectIntHashMap.getSlotCount(this.owner); ++this.index)
				{
					if (ObjectIntHashMap.getHashes(this.owner)[this.index] >= 0)
					{
						return true;
					}
				}
				this.index = -1;
				return false;
			}

			public Object next() {
				checkIndex();
				return ObjectIntHashMap.getKeys(this.owner)[this.index];
			}

			public void remove() {
				checkModCount();

				this.index = -1;
			}

			private void checkModCount()
			{
				if (this.expectedModCount != ObjectIntHashMap.getModCount(this.owner)) {
					throw new IllegalStateException(StringResources.decode(""));
				}

			}

			private void checkIndex()
			{
				if (this.index == -1)
					throw new IllegalStateException(ResourceStrings.decode(""));
			}

			public int nextValue()
			{
				checkIndex();
				return ObjectIntHashMap.getValues(this.owner)[this.index];
			}
		};
	}

	/**
	 * The view is created once and cached, and each iterator() call returns a fresh key iterator.
	 */
	public Iterable keySet() {
		if (this.keysView == null) {
			this.keysView = new Iterable() {
				public Iterator iterator() {
					return ObjectIntHashMap.this.keyIterator();
				}
			};
		}
		return this.keysView;
	}

	private boolean keysEqual(Object key1, Object key2) {
		return key1.equals(key2);
	}

	private void insert(Object key, int value, boolean add)
	{
		checkKey(key);

		if (this.buckets == null)
			allocate(0);
		int hash = hash(key);
		int slotIndex = this.buckets[(hash % this.buckets.length)];
		while (slotIndex >= 0) {
			if ((this.hashes[slotIndex] == hash) && (keysEqual(this.keys[slotIndex], key)))
			{
				if (add)
					throw new IllegalStateException(MatrixTransform.decode(""));
				this.values[slotIndex] = value;
				++this.modCount;
				return;
			}
			slotIndex = this.next[slotIndex];
		}
		// reuse a removed slot before growing
		if (this.freeCount > 0) {
			// The free list is LIFO: the slot removed most recently is reused first.
			slotIndex = this.freeHead;
			this.freeHead = this.next[slotIndex];
			--this.freeCount;
		}
		else {
			// Growth happens only when no freed slot exists, so every copied slot is live; it must
			// precede the bucket index below, because rehash changes the bucket count.
			if (this.slotCount == this.hashes.length) {
				rehash();
			}
			slotIndex = this.slotCount++;
		}
		int index = hash % this.buckets.length;
		this.hashes[slotIndex] = hash;
		// The new slot is pushed onto the front of its bucket chain.
		this.next[slotIndex] = this.buckets[index];
		this.keys[slotIndex] = key;
		this.values[slotIndex] = value;
		this.buckets[index] = slotIndex;
		++this.modCount;
	}

	private int findIndex(Object key)
	{
		checkKey(key);

		if(this.buckets != null) {
			int hash = hash(key);
			for (int slotIndex = this.buckets[(hash % this.buckets.length)]; slotIndex >= 0; slotIndex = this.next[slotIndex]) {
				if ((this.hashes[slotIndex] == hash) && (keysEqual(this.keys[slotIndex], key)))
					return slotIndex;
			}
		}
		return -1;
	}

	private void rehash() {
		int capacity = MathUtil3.nextPrime(this.slotCount * 2);
		int[] newBuckets = new int[capacity];
		fillEmpty(newBuckets);

		int[] newHashes = new int[capacity];
		System.arraycopy(this.hashes, 0, newHashes, 0, this.slotCount);

		int[] newNext = new int[capacity];

		Object[] newKeys = new Object[capacity];
		System.arraycopy(this.keys, 0, newKeys, 0, this.slotCount);

		int[] newValues = new int[capacity];
		System.arraycopy(this.values, 0, newValues, 0, this.slotCount);

		// Each chain is rebuilt by pushing slots in index order, so later slots sit nearer the
		// head; freeHead stays valid because the free list is empty here.
		for (int i = 0; i < this.slotCount; i++) {
			int newIndex = newHashes[i] % capacity;
			newNext[i] = newBuckets[newIndex];
			newBuckets[newIndex] = i;
		}

		this.buckets = newBuckets;
		this.hashes = newHashes;
		this.next = newNext;
		this.keys = newKeys;
		this.values = newValues;
	}

	/**
	 * These accessors return the live arrays, not copies, and the key iterator reads the map
	 * through them.
	 */
	public static int[] getHashes(ObjectIntHashMap map)
	{
		return map.hashes;
	}

	public static Object[] getKeys(ObjectIntHashMap map) {
		return map.keys;
	}

	public static int[] getValues(ObjectIntHashMap map) {
		return map.values;
	}

	public static int getSlotCount(ObjectIntHashMap map) {
		return map.slotCount;
	}

	public static int getModCount(ObjectIntHashMap map) {
		return map.modCount;
	}
}
