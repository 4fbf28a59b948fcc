/*
 * Keeps a growable list of ints in a backing array whose length is the capacity and whose first
 * size slots hold the elements. Additions go through ensureCapacity, which grows an empty array to
 * 4 and otherwise doubles it, using the requested size when doubling falls short. Insertions shift
 * the tail right, and removals shift it left and then clear the freed slots. Public methods check
 * positions (0 to size, for inserting), indexes (0 to size - 1) or index-count ranges against
 * size. After that check they hand searching, reversal and other range work to ArrayUtils3 and
 * ArrayHelper.
 */
package com.spire.pdf.packages;

public class IntList {
	private int[] elements;

	private int size;

	private static final int MIN_CAPACITY = 4;

	/**
	 * Written into the slot that removeAt frees; nothing in this class assigns it, so it holds the
	 * int default of 0.
	 */
	private static int unusedSlot;

	/**
	 * Shared by every list with zero capacity, since a zero-length array has no slots any list
	 * could write.
	 */
	private static int[] EMPTY_ARRAY = new int[0];

	public IntList(int capacity) {
		StringUtils2.checkNonNegative(capacity, ExceptionTextPrefix.translate(""));

		elements = new int[capacity];
	}

	public static IntList create() {
		return new IntList(16);
	}

	public IntList() {
		elements = EMPTY_ARRAY;
	}

	public IntList(IntList copy) {
		StringUtils2.requireNonNull(copy, "list");
		// toArray returns an exact-size copy, so the new list's capacity equals the source's size
		// and the two lists share no storage.
		elements = copy.toArray();

		size = copy.size;
	}

	public IntList(int[] elements) {
		this(elements, true);
	}

	public IntList(int[] elements, boolean autoInit) {
		StringUtils2.requireNonNull(elements, 
				(ExceptionTextPrefix.translate("")));

		size = elements.length;

		if (autoInit) {
			this.elements = new int[size];
			System.arraycopy(elements, 0, this.elements, 0, elements.length);
		} else {
			// With autoInit false the caller's array is used as is, and its whole length counts as
			// elements. Writes through either side show in the other until growth replaces the
			// backing array.
			this.elements = elements;
		}
	}

	private void ensureCapacity(int minCapacity) {
		if (elements.length >= minCapacity)
			return;

		// Example: with capacity 4 and size 4, adding 10 elements needs 14; doubling gives 8,
		// which is too small, so the capacity becomes 14.
		int newCapacity = elements.length == 0 ? MIN_CAPACITY: elements.length * 2;

		if (newCapacity < minCapacity)
			newCapacity = minCapacity;

		setCapacity(newCapacity);
	}

	private void insertInternal(int position, int[] elements, int count) {
		checkPosition(position);

		if (count == 0)
			return;

		ensureCapacity(size + count);

		// Opens a gap of count slots at position by moving the tail right; inserting at the end
		// needs no move.
		if (position < size)
			System.arraycopy(this.elements, position, this.elements, position + count, size - position);

		// When a list is inserted into itself, the tail move above has already displaced part of
		// the source. The copy is therefore done in two pieces: the front part before position,
		// then the moved tail.
		if (this.elements == elements) {
			System.arraycopy(this.elements, 0, this.elements, position, position);

			System.arraycopy(this.elements, position + count, this.elements, position * 2, size - position);
		} else
			System.arraycopy(elements, 0, this.elements, position, count);

		size += count;
	}

	private void checkPosition(int index) {
		StringUtils2.checkRange(index, 0, size, "index");
	}

	private void checkIndex(int index) {
		StringUtils2.checkRange(index, 0, size - 1, "index");
	}

	private void checkRange(int index, int count) {
		StringUtils2.checkNonNegative(index, "index");
		StringUtils2.checkNonNegative(count, (ExceptionTextPrefix.translate("")));

		if (index + count > size)
			throw new IllegalArgumentException(
					(StreamCallbacks.decodeText("")));
	}

	public int size() {
		return size;
	}

	public int capacity() {
		return elements.length;
	}

	public void setCapacity(int value) {
		if (value == elements.length) {
			return;
		}
		// A value equal to the current capacity has already returned, so only real changes are
		// validated; shrinking below size is refused.
		StringUtils2.checkNonNegative(value, "value");

		if (value < size) {
			throw new IllegalArgumentException(
					(StreamCallbacks.decodeText("")));

		}

		if (value > 0) {
			int[] temp = new int[value];

			if (size > 0)
				System.arraycopy(elements, 0, temp, 0, size);

			elements = temp;
		} else
			elements = EMPTY_ARRAY;

	}

	public void trimToSize() {
		// Shrinks only when at least a tenth of the capacity is spare: with capacity 10 the limit
		// is 9, so size 8 trims to 8 and size 9 is left alone.
		int mod = (int) (elements.length * 0.9);
		if (size < mod) {
			setCapacity(size);
		}
	}

	public void add(int item) {
		ensureCapacity(size + 1);

		elements[size++] = item;
	}

	public void addAll(int[] items) {
		insertAll(size, items);
	}

	public void addAll(IntList list) {
		insertList(size, list);
	}

	public void insert(int index, int item) {
		checkPosition(index);

		ensureCapacity(size + 1);

		if (index < size)
			System.arraycopy(elements, index, elements, index + 1, size - index);

		elements[index] = item;

		++size;
	}

	public void insertAll(int index, int[] items) {
		StringUtils2.requireNonNull(items, (StreamCallbacks.decodeText("")));

		insertInternal(index, items, items.length);
	}

	public void insertList(int index, IntList list) {
		StringUtils2.requireNonNull(list, "list");

		insertInternal(index, list.elements, list.size);
	}

	public void clear() {
		// Zeroes only the used slots; the capacity is kept.
		ArrayUtils3.clearInts(elements, 0, size);

		size = 0;
	}

	public boolean contains(int item) {
		if (size == 0)
			return false;

		return indexOf(item) >= 0;
	}

	public int indexOfRange(int item, int index, int count) {
		checkRange(index, count);

		return ArrayUtils3.indexOfIntRange(elements, item, index, count);
	}

	public int indexOf(int item) {
		return indexOf(item, 0);
	}

	public int indexOf(int item, int index) {
		// Searches from index to the end of the list.
		return indexOfRange(item, index, size - index);
	}

	public int lastIndexOfRange(int item, int index, int count) {
		checkIndex(index);

		checkRange(size - 1 - index, count);

		return ArrayUtils3.lastIndexOfInt(elements, item, index, count);
	}

	public int lastIndexOf(int item) {
		return lastIndexOf(item, size - 1);
	}

	public int lastIndexOf(int item, int index) {
		// Searches backward from index through index + 1 elements, that is, down to element 0.
		return lastIndexOfRange(item, index, index + 1);
	}

	public void removeAt(int index) {
		checkIndex(index);

		--size;

		if (index < size)
			System.arraycopy(elements, index + 1, elements, index, size - index);

		// Overwrites the vacated last slot so the old value is not left beyond size.
		elements[size] = unusedSlot;
	}

	public void removeRange(int index, int count) {
		checkRange(index, count);

		if (count == 0)
			return;

		size -= count;

		if (index < size) {
			System.arraycopy(elements, index + count, elements, index, size - index);
		}

		// Clears the count slots vacated by the left shift, starting at the new size.
		ArrayUtils3.clearInts(elements, size, count);
	}

	public boolean remove(int item) {
		int index;

		if ((index = indexOf(item)) >= 0) {
			removeAt(index);

			return true;
		}

		return false;
	}

	public void reverse() {
		reverseRange(0, size);
	}

	public void reverseRange(int index, int count) {
		checkRange(index, count);

		ArrayUtils3.reverseInts(elements, index, count);
	}

	public void copyTo(int[] array) {
		copyTo(array, 0);
	}

	public void copyTo(int[] array, int arrayIndex) {
		// The destination is not checked here; System.arraycopy throws if array lacks room for
		// size elements from arrayIndex.
		System.arraycopy(elements, 0, array, arrayIndex, size);
	}

	public void copyRange(int index, int[] array, int arrayIndex, int count) {
		checkRange(index, count);

		System.arraycopy(elements, index, array, arrayIndex, count);
	}

	public IntList getRange(int index, int count) {
		checkRange(index, count);

		// The new list gets a capacity of exactly count.
		IntList range = new IntList(count);
		System.arraycopy(elements, index, range.elements, 0, count);
		range.size = count;

		return range;
	}

	public int get(int index) {
		checkIndex(index);

		return elements[index];
	}

	public void set(int index, int value) {
		checkIndex(index);

		elements[index] = value;
	}

	public int[] toArray() {
		int[] array = new int[size];

		System.arraycopy(elements, 0, array, 0, size);

		return array;
	}

	public void sort() {
		sortRange(0, size);
	}

	public void sortRange(int index, int count) {
		checkRange(index, count);

		ArrayUtils3.reverseIntRange(elements, index, count);
	}

	public int binarySearch(int item) {
		return binarySearchRange(0, size, item);
	}

	public int binarySearchRange(int index, int count, int item) {
		checkRange(index, count);

		return ArrayHelper.binarySearchInt(elements, index, count, item);
	}

	@Override
	public String toString() {
		StringBuilder carrier = new StringBuilder();

		// c runs one step ahead of i, so it is zero only on the first pass and elements[c - 1] is
		// elements[i]; the separator is added before every element but the first.
		for (int i = 0, c = 0; i < size; ++i) {
			if (c++ != 0)
				TextBuilder.appendSeparator(carrier, " ");

			carrier.append(elements[c - 1]);
		}

		return carrier.toString();
	}
}
