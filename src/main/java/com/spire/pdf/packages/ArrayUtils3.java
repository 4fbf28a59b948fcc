/*
 * Range helpers over typed arrays: search, reverse, clear, remove and sort a slice given by a
 * start index and a count, plus array creation and dimension lookup. Object-array searches, object
 * reversal and generic clearing are handed to ArrayUtil; the byte, int, char and float variants
 * loop over the range themselves. None of the range helpers check their bounds except
 * binarySearchChecked, so an index or count outside the array surfaces as the array's own index
 * exception.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Typed array helpers: search, reverse, clear and sort a range of an array.
 */
public final class ArrayUtils3 {
    private ArrayUtils3() {
    }

    public static int indexOf(Object[] array, Object value, int index, int count) {
        return ArrayUtil.indexOfRange(array, value, index, count);
    }

    /**
     * Scans forward over [index, index + count); a count of 0 returns -1 at once. For {5, 7, 7},
     * value 7, index 1, count 2 it returns 1, the first match.
     */
    public static int indexOfByte(byte[] array, byte value, int index, int count) {
        for (int i = index; i < index + count; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfIntRange(int[] array, int value, int index, int count) {
        for (int i = index; i < index + count; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** Searches backwards from {@code index} over {@code count} elements. */
    public static int lastIndexOfRange(Object[] array, Object value, int index, int count) {
        // Walks down from index through index - count + 1, stopping early at 0; index 4, count 3
        // checks slots 4, 3 and 2. A null value matches only a null slot, and no equals call is
        // made on a null value.
        for (int i = index; i > index - count && i >= 0; i--) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOfInt(int[] array, int value, int index, int count) {
        for (int i = index; i > index - count && i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public static int binarySearchRange(Object[] array, int index, int count, Object value) {
        return ArrayUtil.binarySearch(array, index, count, value, null);
    }

    public static int binarySearchChecked(Object[] array, int index, int count, Object value, Comparator comparer) {
        // Compares array.length - index with count rather than index + count with the length, so a
        // large count cannot overflow the sum; length 10, index 8, count 3 throws.
        if (index < 0 || count < 0 || array.length - index < count) {
            throw new IndexOutOfBoundsException("index or count");
        }
        return ArrayUtil.binarySearch(array, index, count, value, comparer);
    }

    public static void clear(Object array, int index, int count) {
        ArrayUtil.clear(array, index, count);
    }

    public static void clearRange(Object[] array, int index, int count) {
        Arrays.fill(array, index, index + count, null);
    }

    public static void clearBytes(byte[] array, int index, int count) {
        Arrays.fill(array, index, index + count, (byte) 0);
    }

    public static void clearInts(int[] array, int index, int count) {
        Arrays.fill(array, index, index + count, 0);
    }

    public static void clearShorts(short[] array, int index, int count) {
        Arrays.fill(array, index, index + count, (short) 0);
    }

    public static void clearStrings(String[] array, int index, int count) {
        Arrays.fill(array, index, index + count, null);
    }

    /** Removes {@code count} bytes at {@code index}, moving the rest down and zeroing the tail. */
    public static void removeBytesRange(byte[] array, int index, int count) {
        // The array keeps its length: for length 6, index 1, count 2, the three bytes from slot 3
        // move down to slot 1 and slots 4 and 5 become 0.
        System.arraycopy(array, index + count, array, index, array.length - index - count);
        Arrays.fill(array, array.length - count, array.length, (byte) 0);
    }

    public static void reverse(Object array) {
        // The length is taken from the unwrapped array, so the whole of it is reversed.
        ArrayUtil.reverse(array, 0, Array.getLength(ArrayUtil.unwrap(array)));
    }

    public static void reverse(Object array, int index, int count) {
        ArrayUtil.reverse(array, index, count);
    }

    public static void reverseRange(Object[] array, int index, int count) {
        ArrayUtil.reverse(array, index, count);
    }

    public static void reverseObjects(Object[] array) {
        ArrayUtil.reverse(array, 0, array.length);
    }

    public static void reverseBytes(byte[] array) {
        reverseByteRange(array, 0, array.length);
    }

    public static void reverseByteRange(byte[] array, int index, int count) {
        // The ends swap inward until they meet, so the middle element of an odd count stays put
        // and a count of 0 or 1 changes nothing.
        for (int i = index, j = index + count - 1; i < j; i++, j--) {
            byte t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
    }

    public static void reverseChars(char[] array) {
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            char t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
    }

    public static void reverseIntRange(int[] array, int index, int count) {
        for (int i = index, j = index + count - 1; i < j; i++, j--) {
            int t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
    }

    public static void reverseInts(int[] array, int index, int count) {
        reverseIntRange(array, index, count);
    }

    public static void reverseFloatRange(float[] array, int index, int count) {
        for (int i = index, j = index + count - 1; i < j; i++, j--) {
            float t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
    }

    public static void sortInts(int[] array, int index, int count) {
        // The end bound passed to Arrays.sort is exclusive, hence index + count.
        Arrays.sort(array, index, index + count);
    }

    /** The length of the given dimension of an array of arrays. */
    public static int dimensionLength(Object array, int dimension) {
        // A null first element on the way down gives -1, so the length is 0.
        return getLastIndexAt(array, dimension) + 1;
    }

    public static int getLastIndexAt(Object array, int dimension) {
        if (array == null) {
            throw new NullPointerException("array");
        }
        // Each level follows the first element only; dimension 0 reads the outer array itself. For
        // an int[2][3] and dimension 1, the walk reaches an int[3] and returns 2.
        for (int i = 0; i < dimension; i++) {
            array = Array.get(array, 0);
            if (array == null) {
                return -1;
            }
        }
        return Array.getLength(array) - 1;
    }

    /**
     * A new array of {@code length}; value types (classes with a public no-argument constructor
     * that are not abstract) get a fresh instance in each slot, as they would in .NET.
     */
    public static <T> T[] newInstanceArray(Class<T> type, int length) {
        T[] result = (T[]) Array.newInstance(type, length);
        // Interfaces, abstract classes, primitives, numbers and strings keep the all-null slots
        // that Array.newInstance gives.
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers()) || type.isPrimitive()
                || Number.class.isAssignableFrom(type) || type == String.class) {
            return result;
        }
        Constructor<T> ctor;
        try {
            ctor = type.getConstructor();
        } catch (NoSuchMethodException e) {
            return result;
        }
        try {
            for (int i = 0; i < length; i++) {
                result[i] = ctor.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
