/*
 * A growable list of primitive floats that keeps values in an array plus a count of live elements.
 * Adding or inserting grows the array by doubling, starting from 16 when it is empty. Removing
 * shifts later elements left and zeroes the freed slots. Index and range arguments are checked
 * against the live count, and a bad argument raises IllegalArgumentException.
 */
package com.spire.pdf.packages;

public class FloatList {
    /**
     * Used by the no-argument constructor, as the first size when a zero-length array must grow,
     * and by setCapacity(0) on an empty list.
     */
    private static final int DEFAULT_CAPACITY = 16;
    /**
     * Its length is the capacity; slots at size and above hold no live data.
     */
    private float[] elements;
    /**
     * Count of live elements, kept at most elements.length because every path that raises it first
     * makes room.
     */
    private int size;

    public boolean isSynchronized() {
        return false;
    }

    /**
     * Rejects startIndex at or past size, then passes count startIndex + 1, the largest count that
     * lastIndexOf's check accepts.
     */
    public int indexOfAt(float item, int startIndex) {
        if (startIndex >= size) {
            throw new IllegalArgumentException(RecordHeader2.transformString(""));
        } else {
            return lastIndexOf(item, startIndex, startIndex + 1);
        }
    }

    public int indexOf(float item) {
        return ArrayUtil.indexOfInRange(ArrayUtil.wrap(elements), item, 0, size);
    }

    /**
     * Both arguments must be non-negative and index + count must fit inside the live count before
     * the search runs over that slice.
     */
    public float lookupRange(int index, int count, float value) {
        if (index >= 0 && count >= 0) {
            if (size - index < count) {
                throw new IllegalArgumentException(MessageDecoder.unscramble(""));
            } else {
                return ArrayHelper.binarySearchFloat(elements, index, count, value);
            }
        } else {
            throw new IllegalArgumentException(MessageDecoder.unscramble("") + (index < 0 ?
                    "" :
                    RecordHeader2.transformString("")));
        }
    }

    /**
     * Returns the slot the value went into, i.e. the old size: with size 3 the value lands at
     * index 3, 3 is returned and size becomes 4.
     */
    public int add(float value) {
        if (size == elements.length) {
            ensureCapacity(size + 1);
        }

        elements[size] = value;
        return size++;
    }

    /**
     * Bounds are checked against size, not capacity, so unused slots cannot be read.
     */
    public float get(int index) {
        if (index >= 0 && index < size) {
            return elements[index];
        } else {
            throw new IllegalArgumentException(RecordHeader2.transformString(""));
        }
    }

    public boolean isReadOnly() {
        return false;
    }

    public void clear() {
        clearRange(0, size());
    }

    /**
     * Covers the whole list; an empty list hits the early -1 in the three-argument overload before
     * startIndex -1 can fail its check.
     */
    public int lastIndexOf(float item) {
        return lastIndexOf(item, size - 1, size);
    }

    /**
     * Capacity is kept; only the live slots are cleared before the count is reset.
     */
    public void clearAll() {
        ArrayUtil.clearArray(ArrayUtil.wrap(elements), 0, size);
        size = 0;
    }

    /**
     * The int is widened to float for each comparison, and only live elements are scanned.
     */
    public boolean contains(int item) {
        for (int i = 0; i < size; ++i) {
            if (item == elements[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * With size 0 and a non-empty array, setCapacity(0) installs a DEFAULT_CAPACITY array rather
     * than an empty one.
     */
    public void trimToSize() {
        setCapacity(size);
    }

    public void clearElements() {
        deleteRange(0, size());
    }

    private void ensureCapacity(int min) {
        if (elements.length < min) {
            // Doubling example: length 16 and min 17 gives 32; length 4 and min 20 gives 8, which
            // is raised to 20.
            int newCapacity = elements.length == 0 ? DEFAULT_CAPACITY : elements.length * 2;
            if (newCapacity < min) {
                newCapacity = min;
            }
            setCapacity(newCapacity);
        }
    }

    /**
     * Only replaces an existing element, so index == size is rejected rather than appended.
     */
    public void set(int index, float value) {
        if (index >= 0 && index < size) {
            elements[index] = value;
        } else {
            throw new IllegalArgumentException(MessageDecoder.unscramble(""));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A single space goes between items but not after the last, so the values 1.0 and 2.5 give
        // "1.0 2.5".
        for (int i = 0; i < size(); i++) {
            sb.append(get(i));
            if (i < size() - 1) {
                TextBuilder.appendSeparator(sb, " ");
            }
        }
        return sb.toString();
    }

    public float[] toArray() {
        // The result is exactly size long, so spare capacity is not exposed.
        float[] result = new float[size];
        System.arraycopy(elements, 0, result, 0, size);
        return result;
    }

    public Object asObject() {
        return this;
    }

    public int lastIndexOf(float item, int startIndex, int count) {
        // An empty list returns -1 before the arguments are checked.
        if (size == 0) {
            return -1;
        } else if (startIndex >= 0 && count >= 0) {
            // The window must fit at or before startIndex: with size 5 and startIndex 4, count 5
            // passes but count 6 throws.
            if (startIndex < size && count <= startIndex + 1) {
                return ArrayUtil.indexOfInRange(ArrayUtil.wrap(elements), item, startIndex, count);
            } else {
                throw new IllegalArgumentException(MessageDecoder.unscramble("") + (startIndex >= size ?
                        RecordHeader2.transformString("") :
                        MessageDecoder.unscramble("")));
            }
        } else {
            throw new IllegalArgumentException(RecordHeader2.transformString("") + (startIndex < 0 ?
                    MessageDecoder.unscramble("") :
                    RecordHeader2.transformString("")));
        }
    }

    public void setCapacity(int value) {
        if (value != elements.length) {
            // Any negative value is below size and throws here, so the else branch below is
            // reached only for value 0 on an empty list.
            if (value < size) {
                throw new IllegalArgumentException(RecordHeader2.transformString(""));
            } else if (value > 0) {
                float[] newArray = new float[value];
                if (size > 0) {
                    System.arraycopy(elements, 0, newArray, 0, size);
                }
                elements = newArray;
            } else {
                elements = new float[DEFAULT_CAPACITY];
            }
        }
    }

    // XORs characters from the end backwards, alternating between two keys
    public static String decodeString(String src) {
        int i  = src.length();
        int k = 2;
        int j = (4 << 1) ^ ((2 ^ 5) << 4);

        char[] dst = new char[i];
        // Each pass takes two characters from the end, the first XORed with j and the next with k;
        // the check stops an odd length from reading index -1, so index 0 then uses j, and an
        // empty input skips the loop.
        i--;
        while (i >= 0) {
            dst[i] = (char)(src.charAt(i--) ^ j);
            if (i < 0)
                break;
            dst[i] = (char)(src.charAt(i--) ^ k);
        }
        return new String(dst);
    }

    public void insert(int index, float value) {
        // index may equal size, which appends.
        if (index >= 0 && index <= size) {
            if (size == elements.length) {
                ensureCapacity(size + 1);
            }
            if (index < size) {
                // Moves the tail right by one: with size 3 and index 1, slots 1..2 move to 2..3.
                System.arraycopy(elements, index, elements, index + 1, size - index);
            }
            elements[index] = value;
            size++;
        } else {
            throw new IllegalArgumentException(MessageDecoder.unscramble(""));
        }
    }

    public void removeAt(int index) {
        if (index >= 0 && index < size) {
            // Decrementing first makes size the index of the vacated last slot, which is then
            // zeroed; with size 4 and index 1, slots 2..3 move to 1..2 and slot 3 becomes 0.
            size--;
            if (index < size) {
                System.arraycopy(elements, index + 1, elements, index, size - index);
            }
            elements[size] = 0.0f;
        } else {
            throw new IllegalArgumentException(RecordHeader2.transformString(""));
        }
    }

    public FloatList(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException(MessageDecoder.unscramble(""));
        }
        // A capacity of 0 is allowed; the first add then grows the array to 16.
        elements = new float[capacity];
    }

    public float search(float value) {
        return lookupRange(0, size(), value);
    }

    public int size() {
        return size;
    }

    public void clearRange(int index, int count) {
        if (index >= 0 && count >= 0) {
            if (size - index < count) {
                throw new IllegalArgumentException(RecordHeader2.transformString(""));
            } else {
                ArrayUtils3.reverseFloatRange(elements, index, count);
            }
        } else {
            throw new IllegalArgumentException(RecordHeader2.transformString("") + (index < 0 ?
                    "" :
                    MessageDecoder.unscramble("")));
        }
    }

    public boolean isFixedSize() {
        return false;
    }

    public void remove(float item) {
        int index;

        // Only the first match is removed; a missing value leaves the list unchanged.
        if ((index = indexOf(item)) >= 0) {
            removeAt(index);
        }
    }

    public int indexOfFrom(float item, int startIndex) {
        // startIndex equal to size is allowed and searches a count of 0.
        if (startIndex > size) {
            throw new IllegalArgumentException(MessageDecoder.unscramble(""));
        } else {
            return ArrayUtil.indexOfInRange(ArrayUtil.wrap(elements), item, startIndex, size - startIndex);
        }
    }

    public void deleteRange(int index, int count) {
        if (index >= 0 && count >= 0) {
            if (size - index < count) {
                throw new IllegalArgumentException(RecordHeader2.transformString(""));
            } else {
                ArrayUtil.deleteRange(ArrayUtil.wrap(elements), index, count);
            }
        } else {
            throw new IllegalArgumentException(RecordHeader2.transformString("") + (index < 0 ?
                    "" :
                    MessageDecoder.unscramble("")));
        }
    }

    public FloatList copy() {
        // The copy's capacity equals the source's size, not its capacity, so copying an empty list
        // yields a zero-length array.
        FloatList o = new FloatList(size);
        o.size = size;
        System.arraycopy(elements, 0, o.elements, 0, size);
        return o;
    }

    public int indexOf(float item, int startIndex, int count) {
        // Only the upper end of the range is checked here.
        if (startIndex + count > size) {
            throw new IllegalArgumentException(MessageDecoder.unscramble(""));
        } else {
            return ArrayUtil.indexOfInRange(ArrayUtil.wrap(elements), item, startIndex, count);
        }
    }

    public int capacity() {
        return elements.length;
    }

    public FloatList() {
        elements = new float[DEFAULT_CAPACITY];
    }

    public void removeRange(int index, int count) {
        if (index >= 0 && count >= 0) {
            if (size - index < count) {
                throw new IllegalArgumentException(RecordHeader2.transformString(""));
            }
            // After validation a count of 0 changes nothing.
            if (count > 0) {
                int i = size;
                size -= count;
                if (index < size) {
                    // Example with size 6, index 1 and count 2: size becomes 4, slots 3..5 move to
                    // 1..3, then the loop below zeroes slots 5 and 4.
                    System.arraycopy(elements, index + count, elements, index, size - index);
                }
                while (i > size)
                    elements[--i] = 0.0f;
            }
        } else {
            throw new IllegalArgumentException(RecordHeader2.transformString("") + (index < 0 ?
                    "" :
                    MessageDecoder.unscramble("")));
        }
    }
}
