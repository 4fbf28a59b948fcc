package com.aspose.email.system;

import com.aspose.email.internal.arrays.ArrayAccessor;
import com.aspose.email.internal.reflection.TypeCompat;
import com.aspose.email.internal.collections.NaturalComparer;
import com.aspose.email.internal.generics.DefaultComparer;
import com.aspose.email.internal.collections.EqualityComparer;
import com.aspose.email.internal.objectmodel.ReadOnlyList;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.DeepCloneable;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.TypeDescriptor;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.IEnumerable;
import com.aspose.email.system.collections.IEnumerator;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.IndexOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Comparator;

/**
 * Provides methods for creating, manipulating, searching, and sorting arrays.
 */
public abstract class Array implements DeepCloneable, ICollection, IEnumerable, IList {
	private Array() {
    }

    protected abstract Object getInternalObject();

    protected abstract ArrayInfo getArrayInfo();

    protected abstract ArrayAccessor getArrayHelper();

    protected abstract MutableEnumerator createEnumerator(int startIndex, int count);

    /**
     * Boxes java array as a System Array.
     *
     * @param underlyingObject Java Array
     * @return the boxed object
     */
    public static Array boxing(Object underlyingObject) {
        return createWrapper(underlyingObject, 1, false);
    }

    /**
     * Boxes java array as a System Array.
     *
     * @param underlyingObject Java Array
     * @param rank             the rank
     * @return the boxed object
     */
    public static Array boxing(Object underlyingObject, int rank) {
        return createWrapper(underlyingObject, rank, false);
    }

    /**
     * Boxes java array as a System Array.
     *
     * @param underlyingObject Java Array
     * @param rank             the rank
     * @param isJagged         indicates if dimensions and rank of jagged arrays equivalent or lower
     * @return the boxed object
     */
    public static Array boxing(Object underlyingObject, int rank, boolean isJagged) {
        return createWrapper(underlyingObject, rank, isJagged);
    }

    private static ArrayWrapper createWrapper(Object underlyingObject, int rank, boolean isJagged) {
        if (underlyingObject == null) {
            return null;
        }
        if (rank < 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Incorrect dimension of array", "rank");
        }
        switch (rank) {
            case 1:
                return new SingleDimArray(underlyingObject, isJagged);
            default:
                return new MultiDimArray(underlyingObject, rank, isJagged);
        }
    }

    /**
     * Unboxes System Array as Java array.
     *
     * @param array the boxed object
     * @return Java Array
     */
    public static Object unboxing(Array array) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array is null");
        }
        return array.getInternalObject();
    }

    /**
     * Creates IList over the java array.
     *
     * @param array the array look into
     * @return the IList
     */
    public static <T> IGenericList<T> toGenericList(T[] array) {
        Array arr = Array.boxing(array);
        if (arr == null) {
            return null;
        }
        return toGenericList(arr);
    }

    public static <T> IGenericList<T> toGenericList(Array array) {
        return new FixedSizeList<T>(array);
    }

    /**
     * Returns a read-only IList wrapper for the specified array.
     *
     * @return the newly created read-only IList
     */
    public static <T> ReadOnlyList<T> asReadOnly(T[] array) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return new ReadOnlyList<T>(toGenericList(array));
    }

    /**
     * Searches a one-dimensional sorted Array for a value, using the IComparable
     * interface implemented by each element of the Array and by the specified
     * value.
     *
     * @param array the boxed object
     * @param value the Object to search for
     * @return If found, the index of <code>value</code> in <code>array</code>; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if no such element exists,
     *         the bitwise complement of <code>array.Length</code>
     *         If <code>array</code> is not sorted or if comparer
     *         is <code>null</code>, the result may be incorrect and the overload returns a
     *         negative number. Even if array is sorted, if no element
     *         of array matches value and some elements implement IComparable,
     *         then some elements are compared to value for partial order (even
     *         though array is sorted).
     * @throws com.aspose.email.system.exceptions.ArgumentNullException,
     *             RankException, InvalidOperationException,
     *             ArgumentException (see Remarks).
     */
    @SuppressWarnings("unchecked")
    public static int binarySearch(Array array, Object value) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        // A null value returns -1 without searching, before the rank and length checks, so a null
        // array is the only argument error reported for a null value.
        if (value == null) {
            return -1;
        }
        if (array.getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
        }
        if (array.getLength() == 0) {
            return -1;
        }
        if (!(value instanceof Comparable)) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("Failed to compare two elements in the array.");
        }
        return binarySearchRange(array, array.getLowerBound(0), array.getLength(0), value, null);
    }

    /**
     * Searches the entire sorted Array for a value using the specified IComparer
     * interface.
     *
     * @param array    the boxed object
     * @param value    the Object to search for.
     * @param comparer the IComparer implementation to use when comparing
     *                 elements. -or- <code>null</code> to use the IComparable
     *                 implementation of each element.
     * @return If found, the index of <code>value</code> in <code>array</code> ; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if there is no such
     *         element, the bitwise complement of the index
     *         of the last element plus 1. If <code>comparer</code> is <code>null</code>, 
     *         and value is not
     *         on the array, then this method may return a negative number 
     *         even though some elements in the array implement 
     *         Comparable and there is a valid index for value that is
     *         non-negative.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException RankException
     */
    public static int binarySearch(Array array, Object value, java.util.Comparator comparer) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
        }
        if (array.getLength() == 0) {
            return -1;
        }
        if (comparer == null) {
            if (value != null && !(value instanceof Comparable)) {
                throw new com.aspose.email.system.exceptions.ArgumentException(
                        "comparer is null and value does not support IComparable.");
            }
        }
        return binarySearchRange(array, array.getLowerBound(0), array.getLength(0), value, comparer);
    }

    /**
     * Searches a range of elements in a one-dimensional sorted Array for a value,
     * using the IComparable interface implemented by each element of the Array
     * and by the specified object.
     *
     * @param array  the boxed object
     * @param index  the starting index of the range to search.
     * @param length the length of the range to search.
     * @param value  the Object to search for.
     * @return If found, the index of <code>value</code> in <code>array</code>; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if there is no such
     *         element, the bitwise complement of the index of the last element
     *         plus 1. If <code>array</code> is not sorted or if comparer
     *         is <code>null</code>, the result may be incorrect and the overload returns a
     *         negative number. Even if array is sorted, if no element
     *         of array matches value and some elements implement IComparable,
     *         then some elements are compared to value for partial order (even
     *         though array is sorted).
     * @throws com.aspose.email.system.exceptions.ArgumentNullException,
     *             RankException, InvalidOperationException,
     *             ArgumentException (see Remarks),
     *             ArgumentOutOfRangeException.
     */
    @SuppressWarnings("unchecked")
    public static int binarySearch(Array array, int index, int length, Object value) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
        }
        if (index < array.getLowerBound(0)) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("index",
                    "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("length",
					"Non-negative number required.");  
        }
        // Written as index > lower + length - count rather than index + count > lower + length, so
        // the sum cannot overflow for large counts. Example: length 10, count 4 allows index at
        // most 6.
        if (index > array.getLowerBound(0) + array.getLength(0) - length) { 
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"index and length do not specify a valid range in array.");
		}
		// This empty check comes after the range checks, so on an empty array only index 0 with
		// length 0 passes them and then returns -1.
		if (array.getLength() == 0) {
		    return -1;
		}
		if (value != null && !(value instanceof Comparable)) {  
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"value does not support IComparable");
        }
        return binarySearchRange(array, index, length, value, null);
    }

    /**
     * Searches a range of elements in a one-dimensional sorted Array for a value,
     * using the specified IComparer interface.
     *
     * @param array    the boxed object
     * @param index    the starting index of the range to search.
     * @param length   the length of the range to search.
     * @param value    the Object to search for.
     * @param comparer the IComparer to use when comparing elements. -or- <code>null</code>
     *                 to use the IComparable implementation of each element.
     * @return If found, the index of <code>value</code> in <code>array</code>; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if there is no such
     *         element, the bitwise complement of the index of the last element
     *         plus 1. If <code>comparer</code> is <code>null</code>, and value is not
     *         on the array, then this method may return a negative number even though some elements in the array implement 
     *         Comparable and there is a valid index for value 
     *         that is non-negative.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException,
     *             RankException, InvalidOperationException,
     *             ArgumentException (see Remarks),
     *             ArgumentOutOfRangeException.
     */
    @SuppressWarnings("unchecked")
    public static int binarySearch(Array array, int index, int length, Object value, java.util.Comparator comparer) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
        }
        if (index < array.getLowerBound(0)) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("index",
                    "index is less than the lower bound of array.");
        }
        if (length < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("length",
					"Non-negative number required.");  
        }
        if (index > array.getLowerBound(0) + array.getLength(0) - length) { 
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"index and length do not specify a valid range in array.");
		}
		if (array.getLength() == 0) {
		    return -1;
		}
		if (comparer == null) {
		    if (value != null && !(value instanceof Comparable)) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
						"comparer is null and value does not support IComparable.");  
			}
		}
		return binarySearchRange(array, index, length, value, comparer);
    }

    @SuppressWarnings("unchecked")
    static int binarySearchRange(Array array, int index, int length, Object value, java.util.Comparator comparer) {
        if (comparer == null) {
            comparer = NaturalComparer.DEFAULT;
        }
        int low = index;
        int high = index + length - 1;
        while (low <= high) {
            // Overflow-safe midpoint: low + (high - low) / 2 stays in int range where (low + high)
            // / 2 could wrap for indices near Integer.MAX_VALUE. Example: low 4, high 9 gives i =
            // 6.
            int i = low + (high - low) / 2;
            Object elem = array.getValueImpl(i);
            int c;
            try {
                // The element is the left argument, so c > 0 means the probed element is larger
                // than value and the search moves left. The T[] overload puts value first and
                // therefore flips the sign test.
                c = comparer.compare(elem, value);
            } catch (Exception e) {
                throw new com.aspose.email.system.exceptions.ArgumentException("value is not of the same type", e);
            }
            if (c == 0) {
                return i;
            }
            if (c > 0) {
                high = i - 1;
            } else {
                low = i + 1;
            }
        }
        // On a miss, low is the insertion point, so ~low is always negative and callers recover it
        // with ~result. Example: searching 5 in {1, 3, 7} ends with low 2 and returns -3.
        return ~low;
    }

    /**
     * Searches a range of elements in a one-dimensional sorted Array for a value,
     * using the IComparable interface implemented by each element of the Array
     * and by the specified object.
     *
     * @param array the T[]
     * @param value the T to search for.
     * @return If found, the index of <code>value</code> in <code>array</code>; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if there is no such
     *         element, the bitwise complement of the index of the last element
     *         plus 1. If <code>array</code> is not sorted or if comparer
     *         is <code>null</code>, the result may be incorrect and the overload returns a
     *         negative number. Even if array is sorted, if no element
     *         of array matches value and some elements implement IComparable,
     *         then some elements are compared to value for partial order (even
     *         though array is sorted).
     * @throws com.aspose.email.system.exceptions.ArgumentNullException,
     *             RankException, InvalidOperationException,
     *             ArgumentException (see Remarks),
     *             ArgumentOutOfRangeException.
     */
    public static <T> int binarySearch(T[] array, T value) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return binarySearch(array, 0, Array.boxing(array).getLength(), value, null);
    }

    /**
     * Searches the entire sorted Array for a value using the specified IComparer
     * interface.
     *
     * @param array    the T[]
     * @param value    the T to search for.
     * @param comparer the IComparer implementation to use when comparing
     *                 elements. -or- <code>null</code> to use the IComparable
     *                 implementation of each element.
     * @return If found, the index of <code>value</code> in <code>array</code> ; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if there is no such
     *         element, the bitwise complement of the index
     *         of the last element plus 1. If <code>comparer</code> is <code>null</code>, 
     *         and value is not
     *         on the array, then this method may return a negative number 
     *         even though some elements in the array implement 
     *         Comparable and there is a valid index for value that is
     *         non-negative.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException RankException
     */
    public static <T> int binarySearch(T[] array, T value, java.util.Comparator<T> comparer) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return binarySearch(array, 0, Array.boxing(array).getLength(), value, comparer);
    }

    /**
     * Searches a range of elements in a one-dimensional sorted Array for a value,
     * using the IComparable interface implemented by each element of the Array
     * and by the specified object.
     *
     * @param array  the T[]
     * @param index  the starting index of the range to search.
     * @param length the length of the range to search.
     * @param value  the Object to search for.
     * @return If found, the index of <code>value</code> in <code>array</code>; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if there is no such
     *         element, the bitwise complement of the index of the last element
     *         plus 1. If <code>array</code> is not sorted or if comparer
     *         is <code>null</code>, the result may be incorrect and the overload returns a
     *         negative number. Even if array is sorted, if no element
     *         of array matches value and some elements implement IComparable,
     *         then some elements are compared to value for partial order (even
     *         though array is sorted).
     * @throws com.aspose.email.system.exceptions.ArgumentNullException,
     *             RankException, InvalidOperationException,
     *             ArgumentException (see Remarks),
     *             ArgumentOutOfRangeException.
     */
    public static <T> int binarySearch(T[] array, int index, int length, T value) {
        return binarySearch(array, index, length, value, null);
    }

    /**
     * Searches a range of elements in a one-dimensional sorted Array for a value,
     * using the specified IComparer interface.
     *
     * @param array    the T[]
     * @param index    the starting index of the range to search.
     * @param length   the length of the range to search.
     * @param value    the Object to search for.
     * @param comparer the IComparer to use when comparing elements. -or- <code>null</code>
     *                 to use the IComparable implementation of each element.
     * @return If found, the index of <code>value</code> in <code>array</code>; otherwise, a
     *         negative number that is the bitwise complement of the index of
     *         the next element that is larger than <code>value</code> or, if there is no such
     *         element, the bitwise complement of the index of the last element
     *         plus 1. If <code>comparer</code> is <code>null</code>, and value is not
     *         on the array, then this method may return a negative number even though some elements in the array implement 
     *         Comparable and there is a valid index for value 
     *         that is non-negative.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException,
     *             RankException, InvalidOperationException,
     *             ArgumentException (see Remarks),
     *             ArgumentOutOfRangeException.
     */
    public static <T> int binarySearch(T[] array, int index, int length, T value, java.util.Comparator<T> comparer) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        if (index < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("index",
                    "Non-negative number required.");
        }
        if (length < 0) { 
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("length",
                    "Non-negative number required."); 
        }
        // Subtracting on the right avoids overflow of index + length. Example: array length 8,
        // length 3 allows index 0 through 5.
        if (index > boxing(array).getLength() - length) {
		    throw new com.aspose.email.system.exceptions.ArgumentException(
				    "Offset and length were out of bounds for the array or count is greater than the number of elements "
						    + "from index to the end of the source collection.");
        }
        if (comparer == null) {
            comparer = DefaultComparer.getDefault();
        }
        int low = index;
        int high = index + length - 1;
        try {
            while (low <= high) {
                int i = low + (high - low) / 2;
                // Here value is the left argument, the reverse of binarySearchRange, so c < 0
                // means value sorts before array[i] and the upper half is dropped.
                int c = comparer.compare(value, array[i]);
                if (c == 0) {
                    return i;
                }
                if (c < 0) {
                    high = i - 1;
                } else {
                    low = i + 1;
                }
            }
            // Only the wrapper's own exception type is turned into InvalidOperationException. A
            // plain Java runtime exception from the comparer passes through unchanged.
            return ~low;
        } catch (com.aspose.email.system.exceptions.Exception ex) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("Comparer threw an exception.", ex);
        }
    }

    /**
     * Sets a range of elements in the Array to zero, to false, or to null,
     * depending on the element type.
     *
     * @param array  the boxed object
     * @param index  the starting index of the range of elements to clear.
     * @param length the number of elements to clear.
     * @throws ArgumentNullException     ArgumentOutOfRangeException
     */
    public static void clear(Array array, int index, int length) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        if (length < 0) {
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Non-negative number required.");
        }
		int lowerBound = array.getLowerBound(0);
        if (index < lowerBound) {
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("index < lower bound"); 
        }
		index -= lowerBound;
        if (index > array.getLength() - length) { 
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("index + length > size"); 
        }
        MutableEnumerator enumerator = array.createEnumerator(index, length);
        Class<?> elementType = array.getArrayInfo().elementType;
        while (enumerator.hasNext()) {
            enumerator.setCurrent(ArrayHelper.getDefaultValue(elementType));
        }
    }

    /**
     * Creates a new Array with the same size, type, and elements as this
     * array.
     *
     * @return A new Array that is a shallow copy of the original Array.
     */
    @Override
    public Object deepClone() {
        if (getRank() > 1) {
            throw new com.aspose.email.system.exceptions.NotImplementedException();
        }

        ArrayInfo ai = this.getArrayInfo();
        Array created = Array.createInstance(ArrayHelper.getType(ai.elementType), (int) ai.longLength);
        this.copyTo(created, 0);
        return created;
    }

    /**
     * Copies a range of elements from an Array starting at the specified source
     * index and pastes them to another Array starting at the specified
     * destination index.
     *
     * @param sourceArray      the Array that contains the data to copy.
     * @param sourceIndex      A 32-bit integer that represents the index in the sourceArray at which
     *                         copying begins.
     * @param destinationArray the Array that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index in the destinationArray
     *                         at which storing begins.
     * @param length           A 32-bit integer that represents the number of elements to copy.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException    ArgumentOutOfRangeException ArgumentException
     */
    public static void constrainedCopy(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex,
            int length) {
        Array.copy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    /**
     * Copies a specified number of elements from one array to another.
     *
     * @param sourceArray      - The source array.
     * @param destinationArray - The destination array.
     * @param length           - The number of elements to copy.
     */
    public static void copy(Array sourceArray, Array destinationArray, int length) {
	    if (sourceArray == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("sourceArray");
	    }
	    if (destinationArray == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("destinationArray");
	    }

		copy(sourceArray, sourceArray.getLowerBound(0),
			destinationArray, destinationArray.getLowerBound(0), length);
    }

    /**
     * Copies a range of elements from an Array starting at the specified source
     * index and pastes them to another Array starting at the specified
     * destination index.
     *
     * @param sourceArray      the Array that contains the data to copy.
     * @param sourceIndex      A 32-bit integer that represents the index in the sourceArray at which
     *                         copying begins.
     * @param destinationArray the Array that receives the data.
     * @param destinationIndex A 32-bit integer that represents the index in the destinationArray
     *                         at which storing begins.
     * @param length           A 32-bit integer that represents the number of elements to copy.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException    ArgumentOutOfRangeException ArgumentException RuntimeException
     */
    public static void copy(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex,
            int length) {
        if (sourceArray == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("sourceArray");
        }
        if (destinationArray == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("destinationArray");
        }
        if (length < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("length",
                    "Non-negative number required."); 
        }
        if (sourceIndex < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("sourceIndex",
                    "Non-negative number required."); 
        }
        if (destinationIndex < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("destinationIndex",
                    "Non-negative number required."); 
        }
        if (sourceIndex > sourceArray.getLength() - length) {
            throw new com.aspose.email.system.exceptions.ArgumentException("length");
        }
        if (destinationIndex > destinationArray.getLength() - length) {
	        throw new com.aspose.email.system.exceptions.ArgumentException(
                    StringHelper.concat(new String[]{"Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"}),
					StringHelper.EMPTY);
        }
        if (sourceArray.getRank() != destinationArray.getRank()) {
	        throw new com.aspose.email.system.exceptions.RankException("Arrays must be of same size.");
        }
        Class<?> sourceElementType = sourceArray.getArrayInfo().elementType;
        Class<?> destElementType = destinationArray.getArrayInfo().elementType;
        // Struct elements are value types. Each one is cloned on copy so the source and the
        // destination never share a mutable instance.
        boolean copyByValue = Struct.class.isAssignableFrom(sourceElementType);
        // The fast path is taken only for rank-1, non-Struct arrays whose element types TypeCompat
        // allows to copy directly. Otherwise it returns false and the code falls through to the
        // element-by-element copy.
        if (!copyByValue && sourceArray.getRank() == 1 &&
                copyFastPath(sourceArray, sourceIndex, destinationArray, destinationIndex, length)) {
            return;
        }
        // Copy through a temporary array when source and destination are the same Java array and
        // the ranges overlap; copying element by element in place would read slots already
        // overwritten. The single-dimension fast path returns earlier, because System.arraycopy
        // handles overlap itself.
        if (ObjectEquality.referenceEquals(unboxing(sourceArray), unboxing(destinationArray)) &&
                overlaps(sourceIndex, destinationIndex, length)) {
            Array tempArray = createInstance(ArrayHelper.getType(sourceElementType), length);
            copyElements(sourceArray, sourceIndex, tempArray, 0, length, copyByValue);
            // The second pass copies from the temporary array without cloning again, since each
            // Struct was already cloned on the way into it.
            copyElements(tempArray, 0, destinationArray, destinationIndex, length, false);
        } else {
            copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, copyByValue);
        }
    }

    /**
     * Copies a range of elements like {@link #copy(Array, int, Array, int, int)}; the element
     * initializer fills the temporary array used when source and destination overlap.
     *
     * @param <T>                    element type
     * @param sourceArray            the Array that contains the data to copy.
     * @param sourceIndex            A 32-bit integer that represents the index in the sourceArray at which
     *                               copying begins.
     * @param destinationArray       the Array that receives the data.
     * @param destinationIndex       A 32-bit integer that represents the index in the destinationArray
     *                               at which storing begins.
     * @param length                 A 32-bit integer that represents the number of elements to copy.
     * @param elementInitializer     element initializer
     */
	public static <T> void copyInternal(Array sourceArray, int sourceIndex, Array destinationArray,
                                        int destinationIndex, int length,
                                        ElementInitializer<T> elementInitializer) {
		if(sourceArray == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException("sourceArray");
		}
		if(destinationArray == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException("destinationArray");
		}
		if(length < 0)
		{
			throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
					"length",
					"Non-negative number required.");  
		}
		if(sourceIndex < 0)
		{
			throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
					"sourceIndex",
					"Non-negative number required.");  
		}
		if(destinationIndex < 0)
		{
			throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
					"destinationIndex",
					"Non-negative number required.");  
		}

		if(sourceIndex > sourceArray.getLength() - length)
		{
			throw new com.aspose.email.system.exceptions.ArgumentException("length");
		}

		if(destinationIndex > destinationArray.getLength() - length)
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(
					StringHelper.concat(new String[]{"Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"}),
					StringHelper.EMPTY);
		}

		if(sourceArray.getRank() != destinationArray.getRank())
		{
			throw new com.aspose.email.system.exceptions.RankException(
					"Arrays must be of same size.");
		}

		Class sourceElementType = sourceArray.getArrayInfo().elementType;
		Class destElementType = destinationArray.getArrayInfo().elementType;
		boolean copyByValue = Struct.class.isAssignableFrom(sourceElementType);

		if(!copyByValue
				&& sourceArray.getRank() == 1
				&& copyFastPath(sourceArray, sourceIndex, destinationArray, destinationIndex, length)
				)
		{
			return;
		}

		if(ObjectEquality.referenceEquals(Array.unboxing(sourceArray), Array.unboxing(destinationArray))
				&& overlaps(sourceIndex, destinationIndex, length)
				)
		{
			// Unlike copy, the temporary array here is filled by elementInitializer, so its slots
			// hold constructed instances rather than defaults before they are overwritten.
			Array tmpArray = createInstanceInternal((Class<T>) ArrayHelper.getType(sourceElementType).toJavaClass(), length, elementInitializer);
			copyElements(sourceArray, sourceIndex, tmpArray, 0, length, copyByValue);
			copyElements(tmpArray, 0, destinationArray, destinationIndex, length, false);
		}
		else
		{
			copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, copyByValue);
		}
	}


    private static boolean overlaps(int i, int j, int length) {
        // True only when the ranges share at least one slot and start at different positions.
        // Equal starts give false, which is fine because copying a range onto itself is harmless.
        // Example: i 0, j 2, length 3 overlaps; i 0, j 3, length 3 does not.
        return (i < j && i + length > j) || (j < i && j + length > i);
    }

    private static void copyElements(Array sourceArray, int sourceIndex, Array destinationArray, int destIndex,
            int length, boolean copyByValue) {
        try {
            if (!copyByValue) {
                for (int i = 0; i < length; i++) {
                    destinationArray.setValueImpl(sourceArray.getValueImpl(sourceIndex + i), destIndex + i);
                }
            } else {
                for (int i = 0; i < length; i++) {
                    destinationArray.setValueImpl(
                            ((Struct) sourceArray.getValueImpl(sourceIndex + i)).Clone(), destIndex + i);
                }
            }
            return;
        } catch (Exception e) {
            Class<?> sourceElementType = sourceArray.getArrayInfo().elementType;
            Class<?> destElementType = destinationArray.getArrayInfo().elementType;
            // With an Object source, the failing element's runtime type is unknown at this point,
            // so only a bare InvalidCastException is raised.
            if (sourceElementType.equals(Object.class)) {
                throw new com.aspose.email.system.exceptions.InvalidCastException();
            }
            TypeDescriptor sourceElementTypeDescr = ArrayHelper.getType(sourceElementType);
            TypeDescriptor destElementTypeDescr = ArrayHelper.getType(destElementType);
            throw new com.aspose.email.system.exceptions.ArrayTypeMismatchException(
                    StringHelper.format(
					"sourceArray and destinationArray are of incompatible types (Types: source={0};" +
                    "  target={1})", new Object[]{sourceElementTypeDescr.getFullName(), destElementTypeDescr.getFullName()})); 
        }
    }

    /**
     * Copies a range of elements from an Array starting at the specified source
     * index and pastes them to another Array starting at the specified
     * destination index.
     *
     * @param sourceArray      the Array that contains the data to copy.
     * @param sourceIndex      A 64-bit integer that represents the index in the sourceArray at which
     *                         copying begins.
     * @param destinationArray the Array that receives the data.
     * @param destinationIndex A 64-bit integer that represents the index in the destinationArray
     *                         at which storing begins.
     * @param length           A 64-bit integer that represents the number of elements to copy.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException    ArgumentOutOfRangeException
     */
    public static void copy(Array sourceArray, long sourceIndex, Array destinationArray, long destinationIndex,
            long length) {
	    if (sourceArray == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("sourceArray");
	    }
	    if (destinationArray == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("destinationArray");
	    }
	    // The long overload only narrows to int after checking the range. The int overload still
	    // rejects negative indexes afterwards.
	    if (sourceIndex < Integer.MIN_VALUE || sourceIndex > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
				    "sourceIndex", "Must be in the Int32 range.");
	    }
	    if (destinationIndex < Integer.MIN_VALUE || destinationIndex > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
				    "destinationIndex", "Must be in the Int32 range.");
	    }
	    if (length < 0 || length > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
				    "length", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    copy(sourceArray, (int) sourceIndex, destinationArray, (int) destinationIndex, (int) length);
    }

    /**
     * Copies a specified number of elements from one array to another.
     *
     * @param sourceArray      the Array that contains the data to copy.
     * @param destinationArray the Array that receives the data.
     * @param length           An integer value that represents the number of elements to copy. The
     *                         number must be in the range of 0 to Int32.MaxValue, inclusive.
     * @throws ArgumentOutOfRangeException
     */
    public static void copy(Array sourceArray, Array destinationArray, long length) {
	    if (length < 0 || length > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
				    "length", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    copy(sourceArray, destinationArray, (int) length);
    }

    private static boolean copyFastPath(Array sourceArray, int sourceIndex, Array destinationArray, int destIndex,
            int length) {
        Class<?> sourceElementType = sourceArray.getArrayInfo().elementType;
        Class<?> destElementType = destinationArray.getArrayInfo().elementType;
        if (!TypeCompat.canCopyDirectly(sourceElementType, destElementType)) {
            return false;
        }
        System.arraycopy(Array.unboxing(sourceArray), sourceIndex,
                Array.unboxing(destinationArray), destIndex, length);
        return true;
    }

    /**
     * Copies all the elements of the current one-dimensional array to the
     * specified one-dimensional array starting at the specified destination
     * array index.
     *
     * @param array the one-dimensional Array that is the destination of the elements
     *              copied from the current Array.
     * @param index a 32-bit integer that represents the index in the array parameter
     *              at which copying begins.
     * @throws ArgumentNullException    RankException ArgumentOutOfRangeException ArgumentException
     */
    @Override
    public void copyTo(Array array, int index) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
        if (getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException(
					"Only single dimension arrays are supported."); 
        }
        // The bound check happens before the index < 0 check, so a negative index that still fits
        // passes here and is caught at the later check.
        if (index + getLength(0) > array.getLowerBound(0) + array.getLength(0)) {
	        throw new com.aspose.email.system.exceptions.ArgumentException(
                    StringHelper.concat(new String[]{"Destination array was not long ",
							"enough. Check destIndex and length, and the array's ",
							"lower bounds."})); 
        }
        if (array.getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException(
					"Only single dimension arrays are supported."); 
        }
        if (index < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("index",
					"Non-negative number required."); 
        }
        // getLowerBound is always 0 in this class, so copying starts at the first element of this
        // array.
        copy(this, getLowerBound(0), array, index, getLength(0));
    }

    /**
     * Copies all the elements of the current one-dimensional array to the
     * specified one-dimensional array starting at the specified destination
     * array index.
     *
     * @param array the one-dimensional Array that is the destination of the elements
     *              copied from the current Array.
     * @param index a 64-bit integer that represents the index in the array parameter
     *              at which copying begins.
     * @throws ArgumentNullException    RankException ArgumentOutOfRangeException ArgumentException
     */
    public void copyTo(Array array, long index) {
	    if (index < 0 || index > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    copyTo(array, (int) index);
    }

    /**
     * Searches for the specified object and returns the first occurrence in a
     * one-dimensional Array.
     *
     * @param array the one-dimensional Array to search.
     * @param value the object to search for in <i>array</i>.
     * @return The index of the first occurrence of value in array, if found;
     *         otherwise, the lower bound of the array minus 1
     * @throws ArgumentNullException, RankException
     */
    public static int indexOf(Array array, Object value) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return indexOf(array, value, 0, array.getLength());
    }

    /**
     * Searches for the specified object and returns the index of the first
     * occurrence within the range of elements in a one-dimensional Array that
     * starts at the specified index and contains the specified number of
     * elements.
     *
     * @param array      the one-dimensional Array to search.
     * @param value      the object to search for in <i>array</i>.
     * @param startIndex the starting index of the range to search.
     * @return The index of the first occurrence of value in array, if found;
     *         otherwise, the lower bound of the array minus 1.
     * @throws ArgumentNullException, RankException, ArgumentOutOfRangeException
     */
    public static int indexOf(Array array, Object value, int startIndex) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return indexOf(array, value, startIndex, array.getLength() - startIndex);
    }

    /**
     * Searches for the specified object and returns the index of the first
     * occurrence within the range of elements in a one-dimensional Array that
     * starts at the specified index and contains the specified number of
     * elements.
     *
     * @param array      the one-dimensional Array to search.
     * @param value      the object to search for in <i>array</i>.
     * @param startIndex the starting index of the range to search.
     * @param count      the number of elements in the section to search.
     * @return The index of the first occurrence of value in array, if found;
     *         otherwise, the lower bound of the array minus 1.
     * @throws ArgumentNullException, RankException, ArgumentOutOfRangeException
     */
    public static int indexOf(Array array, Object value, int startIndex, int count) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
        if (array.getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException(
					"Only single dimension arrays are supported."); 
        }
	    // Checking startIndex - 1 > upper - count is the same as startIndex + count > length,
	    // without overflowing. Example: length 5, count 2 allows startIndex 0 through 3.
	    if (count < 0 || startIndex < array.getLowerBound(0) || startIndex - 1 > array.getUpperBound(0) - count) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    count < 0 ? "count" : "startIndex", count < 0
					? "Count must be positive and count must refer to a location within the string/array/collection."
					: "Index was out of range. Must be non-negative and less than the size of the collection.");
	    }
	    int end = startIndex + count;
	    for (int i = startIndex; i < end; i++) {
		    if (ObjectEquality.areEqual(array.getValueImpl(i), value)) {
			    return i;
		    }
	    }
	    // With a lower bound of 0 this is always -1.
	    return array.getLowerBound(0) - 1;
    }

    /**
     * Searches for the specified object and returns the first occurrence in a
     * one-dimensional Array.
     *
     * @param array the one-dimensional T[] to search.
     * @param value the T to search for in <i>array</i>.
     * @return The index of the first occurrence of value in array, if found;
     *         otherwise, -1
     * @throws ArgumentNullException
     */
    public static <T> int indexOf(T[] array, T value) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return indexOf(array, value, 0, boxing(array).getLength());
    }

    /**
     * Searches for the specified object and returns the index of the first
     * occurrence within the range of elements in a one-dimensional Array that
     * starts at the specified index and contains the specified number of
     * elements.
     *
     * @param array      the one-dimensional T[] to search.
     * @param value      the T to search for in <i>array</i>.
     * @param startIndex the starting index of the range to search.
     * @return The index of the first occurrence of value in array, if found;
     *         otherwise, -1.
     * @throws ArgumentNullException, ArgumentOutOfRangeException
     */
    public static <T> int indexOf(T[] array, T value, int startIndex) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return indexOf(array, value, startIndex, boxing(array).getLength() - startIndex);
    }

    /**
     * Searches for the specified object and returns the index of the first
     * occurrence within the range of elements in a one-dimensional Array that
     * starts at the specified index and contains the specified number of
     * elements.
     *
     * @param array      the one-dimensional T[] to search.
     * @param value      the T to search for in <i>array</i>.
     * @param startIndex the starting index of the range to search.
     * @param count      the number of elements in the section to search.
     * @return The index of the first occurrence of value in array, if found;
     *         otherwise, -1.
     * @throws ArgumentNullException, ArgumentOutOfRangeException
     */
    public static <T> int indexOf(T[] array, T value, int startIndex, int count) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (count < 0
			    || startIndex < boxing(array).getLowerBound(0)
			    || startIndex - 1 > boxing(array).getUpperBound(0) - count) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
				    count < 0 ? "count" : "startIndex", count < 0
                            ? "Count must be positive and count must refer to a location within the string/array/collection."
                            : "Index was out of range. Must be non-negative and less than the size of the collection.");
	    }
	    int end = startIndex + count;
	    EqualityComparer<T> comp = 
				new EqualityComparer.EqualityComparerImpl<T>();
	    for (int i = startIndex; i < end; i++) {
		    if (comp.equalsT(array[i], value)) {
			    return i;
		    }
	    }
	    return -1;
    }

    /**
     * Searches for the specified object and returns the last occurrence in a
     * one-dimensional Array.
     *
     * @param array the one-dimensional Array to search.
     * @param value the object to search for in <i>array</i>.
     * @return The last index of <code>value</code> in <code>array</code>, if found; otherwise, the
     *         lower bound of the array minus 1
     * @throws ArgumentNullException, RankException
     */
    public static int lastIndexOf(Array array, Object value) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
		if (array.getLength() == 0) {
			return array.getLowerBound(0) - 1;
		}
		return lastIndexOf(array, value, array.getLength() - 1);
    }

    /**
     * Searches for the specified object and returns the index of the last
     * occurrence within the range of elements in a one-dimensional Array that
     * contains the specified number of elements and ends at the specified
     * index.
     *
     * @param array      the one-dimensional Array to search.
     * @param value      the object to search for in <i>array</i>.
     * @param startIndex the starting index of the backward search.
     * @return The index of the last occurrence of value in array, if found;
     *         otherwise, the lower bound of the array minus 1.
     * @throws ArgumentNullException, RankException, ArgumentOutOfRangeException
     */
    public static int lastIndexOf(Array array, Object value, int startIndex) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        // Count covers every element from the lower bound up to startIndex inclusive. Example:
        // startIndex 4 searches 5 elements.
        return lastIndexOf(array, value, startIndex, startIndex - array.getLowerBound(0) + 1);
    }

    /**
     * Searches for the specified object and returns the index of the last
     * occurrence within the range of elements in a one-dimensional Array that
     * contains the specified number of elements and ends at the specified
     * index.
     *
     * @param array      the one-dimensional Array to search.
     * @param value      the object to search for in <i>array</i>.
     * @param startIndex the starting index of the backward search.
     * @param count      the number of elements in the section to search.
     * @return The index of the last occurrence of value in array, if found;
     *         otherwise, the lower bound of the array minus 1.
     * @throws ArgumentNullException, RankException, ArgumentOutOfRangeException
     */
    public static int lastIndexOf(Array array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        if (array.getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
        }
		int lowerBound = array.getLowerBound(0);
		// An empty array returns "not found" before startIndex is validated, so any startIndex is
		// accepted on an empty array.
		if (array.getLength() == 0) {
			return lowerBound - 1;
		}
        if (startIndex < lowerBound || startIndex > array.getUpperBound(0)) {
	        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
	    // startIndex - count + 1 is the lowest index visited. It must not fall below the lower
	    // bound. Example: startIndex 4, count 5 reaches index 0.
	    if (count < 0 || startIndex - count + 1 < lowerBound)
	    {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
				    "count", "Count must be positive and count must refer to a location within the string/array/collection.");
	    }
		for (int i = startIndex; i >= startIndex - count + 1; i--) {
			if (ObjectEquality.areEqual(array.getValueImpl(i), value)) {
                return i;
            }
        }

        return lowerBound - 1;
    }

    /**
     * Searches for the specified object and returns the last occurrence in a
     * one-dimensional Array.
     *
     * @param array the T[] to search.
     * @param value the T to search for in <i>array</i>.
     * @return The last index of <code>value</code> in <code>array</code>, if found; otherwise, -1
     * @throws ArgumentNullException
     */
    public static <T> int lastIndexOf(T[] array, T value) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
		if (Array.boxing(array).getLength() == 0) {
		    return -1;
		}
		return lastIndexOf(array, value, Array.boxing(array).getLength() - 1);
    }

    /**
     * Searches for the specified object and returns the index of the last
     * occurrence within the range of elements in a one-dimensional Array that
     * contains the specified number of elements and ends at the specified
     * index.
     *
     * @param array      the one-dimensional T[] to search.
     * @param value      the T to search for in <i>array</i>.
     * @param startIndex the starting index of the backward search.
     * @return The index of the last occurrence of value in array, if found;
     *         otherwise, -1.
     * @throws ArgumentNullException, ArgumentOutOfRangeException
     */
    public static <T> int lastIndexOf(T[] array, T value, int startIndex) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        // Searching backwards from startIndex down to index 0 covers startIndex + 1 elements.
        return lastIndexOf(array, value, startIndex, startIndex + 1);
    }

    /**
     * Searches for the specified object and returns the index of the last
     * occurrence within the range of elements in a one-dimensional Array that
     * contains the specified number of elements and ends at the specified
     * index.
     *
     * @param array      the one-dimensional T[] to search.
     * @param value      the T to search for in <i>array</i>.
     * @param startIndex the starting index of the backward search.
     * @param count      the number of elements in the section to search.
     * @return The index of the last occurrence of value in array, if found;
     *         otherwise, -1.
     * @throws ArgumentNullException, ArgumentOutOfRangeException
     */
    public static <T> int lastIndexOf(T[] array, T value, int startIndex, int count) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (startIndex < boxing(array).getLowerBound(0) || startIndex > boxing(array).getUpperBound(0)) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
	    }
	    if (count < 0 || startIndex - count + 1 < boxing(array).getLowerBound(0))
	    {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
				    "count", "Count must be positive and count must refer to a location within the string/array/collection.");
	    }
		EqualityComparer<T> comp = 
				new EqualityComparer.EqualityComparerImpl<T>();
	    for (int i = startIndex; i >= startIndex - count + 1; i--) {
		    if (comp.equalsT(array[i], value)) {
			    return i;
		    }
	    }

	    return -1;
    }

    static ElementSwapper createSwapper(final Array array) {
        // Reference arrays can be swapped directly on the backing Object[]. Primitive arrays have
        // to go through boxed get and set calls.
        if (Array.unboxing(array) instanceof Object[]) {
            return new ElementSwapper() {
                @Override
                public void swap(int i, int j) {
                    array.swapObjects(i, j);
                }
            };
        }
        return new ElementSwapper() {
            @Override
            public void swap(int i, int j) {
                array.swapValues(i, j);
            }
        };
    }

    private void swapObjects(int i, int j) {
        Object internalObject = Array.unboxing(this);
        // Only reached through createSwapper's Object[] branch, so the cast result is never null
        // here.
        Object[] pArray = (internalObject instanceof Object[]) ? (Object[])internalObject : null;
        Object tmp = pArray[i];
        pArray[i] = pArray[j];
        pArray[j] = tmp;
    }

    private void swapValues(int i, int j) {
        Object itemI = getValueImpl(i);
        // getValue takes the public path, which checks rank and bounds, while the other accesses
        // use the unchecked Impl calls.
        setValueImpl(getValue(j), i);
        setValueImpl(itemI, j);
    }

    /**
     * Reverses the sequence of the elements in the entire one-dimensional
     * Array.
     *
     * @param array the one-dimensional Array to reverse.
     * @throws ArgumentNullException     RankException
     */
    public static void reverse(Array array) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        reverse(array, array.getLowerBound(0), array.getLength(0));
    }

    /**
     * Reverses the sequence of the elements in a range of elements in the
     * one-dimensional Array.
     *
     * @param array  the one-dimensional Array to reverse.
     * @param index  the starting index of the section to reverse.
     * @param length the number of elements in the section to reverse.
     * @throws ArgumentNullException, RankException, ArgumentOutOfRangeException
     *             , ArgumentException
     */
    public static void reverse(Array array, int index, int length) {
        if (array == null)
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        if (array.getRank() > 1)
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
        // The parameter name reported is "index" only when index is negative. A non-negative index
        // that is below the lower bound would still be reported as "length".
        if (index < array.getLowerBound(0) || length < 0)
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(index < 0 ? "index" : "length",
                    "Non-negative number required."); 
        // Written as upper + 1 - length so that index + length is never computed. Example: length
        // 6, count 4 allows index 0 through 2.
        if (index > array.getUpperBound(0) + 1 - length)
            throw new com.aspose.email.system.exceptions.ArgumentException("Offset and length were out of bounds "
					+ "for the array or count is greater than the number of elements from index to the "
					+ "end of the source collection.");
        int i = index;
        int j = index + length - 1;
        Object internalObject = Array.unboxing(array);
        Object[] pArray = (internalObject instanceof Object[]) ? (Object[])internalObject : null;
        if (pArray != null) {
            // Two pointers meet in the middle. With an odd count the centre element is never
            // touched. Example: count 5 performs 2 swaps.
            while (i < j) {
                Object tmp = pArray[i];
                pArray[i++] = pArray[j];
                pArray[j--] = tmp;
            }
        } else {
            ElementSwapper swapper = createSwapper(array);
            while (i < j) {
                swapper.swap(i++, j--);
            }
        }
    }

    private void initializeElements() {
        Class<?> elementType = this.getArrayInfo().elementType;
        // Java already zero-fills primitive arrays, so there is nothing to initialise.
        if (elementType.isPrimitive()) {
            return;
        }
        MutableEnumerator en = createEnumerator(0, this.getLength());
        Object defaultValue = ArrayHelper.getDefaultValue(elementType);
        if (defaultValue != null) {
            // Boxed primitive wrappers are immutable, so one shared default instance can fill
            // every slot.
            if (TypeCompat.getPrimitiveType(elementType) != null) {
                while (en.hasNext()) {
                    en.setCurrent(defaultValue);
                }
            } else {
                // For other types the first slot reuses the already-created default, and each
                // later slot gets a fresh instance so elements do not share one mutable object.
                if (en.hasNext()) {
                    en.setCurrent(defaultValue);
                }
                while (en.hasNext()) {
                    en.setCurrent(ArrayHelper.getDefaultValue(elementType));
                }
            }
        }
    }

    public void initialize() {
    }

    @Override
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public Object get_Item(int index) {
        // The index is checked before the rank, so a bad index on a multi-dimensional array
        // reports an out-of-range index rather than a rank error.
        if (index >= getLength() || index < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("index");
        } 
		if (getRank() > 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Only single dimension arrays are supported.");
		}
        return getValueImpl(index);
    }

    @Override
    public void set_Item(int index, Object value) {
        if (index >= getLength() || index < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("index");
        }
		if (getRank() > 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Only single dimension arrays are supported.");
		}
        setValueImpl(value, index);
    }

    @Override
    public int addItem(Object value) {
        throw new com.aspose.email.system.exceptions.NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void removeItem(Object obj) {
        throw new com.aspose.email.system.exceptions.NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void insertItem(int index, Object value) {
        throw new com.aspose.email.system.exceptions.NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void removeAt(int index) {
        throw new com.aspose.email.system.exceptions.NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void clear() {
        // This is the instance form of clear. Each element is reset to the element type's default
        // value, and the length does not change.
        clear(this, getLowerBound(0), getLength());
    }

    @Override
    public boolean contains(Object element) {
		if (getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
		}
		int size = getLength();
		for (int i = 0; i < size; i++) {
			if (ObjectEquality.areEqual(getValueImpl(i), element)) {
                return true;
            }
		}
		return false;
    }

    @Override
    public int indexOf(Object element) {
		if (getRank() > 1) {
            throw new com.aspose.email.system.exceptions.RankException("Only single dimension arrays are supported.");
		}
		int size = getLength();
		for (int i = 0; i < size; i++) {
			if (ObjectEquality.areEqual(getValueImpl(i), element)) {
                // The lower bound is always 0, so this returns the zero-based position and -1 when
                // the element is absent.
                return i + getLowerBound(0);
            }
		}
		return getLowerBound(0) - 1;
    }

    @Override
    public int size() {
        return getLength();
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        // The wrapped Java array itself serves as the lock, so every wrapper over the same array
        // shares it.
        return getInternalObject();
    }

    @Override
    public IEnumerator iterator() {
        return createEnumerator(0, getLength());
    }

    /**
     * Converts an array of one type to an array of another type.
     *
     * @param outputClass the output element type.
     * @param array       The one-dimensional, zero-based Array to convert.
     * @param converter   A Converter that converts each element from one type to
     *                    another type.
     * @return An array of the target type containing the converted elements
     *         from the source array.
     * @throws ArgumentNullException,
     */
    @SuppressWarnings("unchecked")
    public static <TInput, TOutput> TOutput[] convertAll(Class<TOutput> outputClass, TInput[] array,
            Converter<TInput, TOutput> converter) {
		if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
		}
		if (converter == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("converter");
		}
        // The output array is created with outputClass as its runtime component type, so the cast
        // back to TOutput[] holds. A primitive outputClass would make the Object[] cast fail.
        Object[] res = (Object[]) ArrayHelper.newArray(outputClass, new int[] {array.length});
		for (int i = 0; i < array.length; i++) {
			res[i] = converter.invoke(array[i]);
		}
        return (TOutput[]) res;
    }

    @SuppressWarnings("unchecked")
    public static <TInput, TOutput> TOutput[] convertAll(Class<TOutput> outputClass, Array array,
            Converter<TInput, TOutput> converter) {
		if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
		}
		if (converter == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("converter");
		}
        Object[] res = (Object[]) ArrayHelper.newArray(outputClass, new int[] {array.size()});
		for (int i = 0; i < array.size(); i++) {
			res[i] = converter.invoke((TInput) array.get_Item(i));
		}
        return (TOutput[]) res;
    }

    /**
     * Determines whether the specified array contains elements that match the
     * conditions defined by the specified predicate.
     *
     * @param array the one-dimensional, zero-based Array to search for elements
     *              that match the conditions defined by the specified predicate.
     * @param match The Predicate that defines the conditions of the elements to
     *              search for.
     * @return true if the Array contains one or more elements that match the
     *         conditions defined by the specified predicate; otherwise, false.
     * @throws ArgumentNullException,
     */
    public static <T> boolean exists(T[] array, Predicate<T> match) {
        if (match == null) {
            // A null match is reported under the parameter name "array". A null array then fails
            // later, inside findIndex.
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return findIndex(array, match) != -1;
    }

    public static <T> boolean exists(Array array, Predicate<T> match) {
        if (match == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        return findIndex(array, match) != -1;
    }

    /**
     * Retrieves all the elements that match the conditions defined by the
     * specified predicate.
     *
     * @param <T>      the generic type
     * @param outClass the class goes to Class parameter
     * @param array    the one-dimensional, zero-based Array to search.
     * @param match    The Predicate that defines the conditions of the elements to
     *                 search for.
     * @return An array that contains all the elements that match the conditions
     *         defined by the specified predicate, if found; otherwise, an empty
     *         Array.
     * @throws ArgumentNullException,
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] findAll(Class<T> outClass, T[] array, Predicate<T> match) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
        List<T> lst = new List<T>();
        for (int i = 0; i < array.length; i++) {
            if (match.invoke(array[i])) {
                lst.addItem(array[i]);
            }
        }
        T[] result = (T[]) ArrayHelper.newArray(outClass, new int[] { lst.size() });
        for (int i = 0; i < lst.size(); i++) {
            result[i] = lst.get_Item(i);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] findAll(Class<T> outClass, Array array, Predicate<T> match) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
        List<T> lst = new List<T>();
        for (int i = 0; i < array.size(); i++) {
            T item = (T) array.get_Item(i);
            if (match.invoke(item)) {
                lst.addItem(item);
            }
        }
        T[] result = (T[]) ArrayHelper.newArray(outClass, new int[] { lst.size() });
        for (int i = 0; i < lst.size(); i++) {
            result[i] = lst.get_Item(i);
        }
        return result;
    }

    /**
     * Searches for an element that matches the conditions defined by the
     * specified predicate, and returns the first occurrence within the entire
     * one-dimensional Array.
     *
     * @param <T>     the generic type
     * @param typeOfT the class goes to Class parameter
     * @param array   the one-dimensional, zero-based Array to search.
     * @param match   The Predicate that defines the conditions of the element to
     *                search for.
     * @return The first element that matches the conditions defined by the
     *         specified predicate, if found; otherwise, return default value of
     *         type T.
     * @throws ArgumentNullException,
     */
    @SuppressWarnings("unchecked")
    public static <T> T find(Class<T> typeOfT, T[] array, Predicate<T> match) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
	    for (int i = 0; i < array.length; i++) {
		    if (match.invoke(array[i])) {
			    return array[i];
		    }
	    }
	    // When nothing matches, the default for typeOfT is returned. A match whose value equals
	    // that default therefore cannot be told apart from "not found".
	    return (T) ArrayHelper.getDefaultValue(typeOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T find(Class<T> typeOfT, Array array, Predicate<T> match) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
	    T item;
	    for (int i = 0; i < array.size(); i++) {
		    item = (T) array.get_Item(i);
			if (match.invoke(item)) {
			    return item;
			}
		}
	    return (T) ArrayHelper.getDefaultValue(typeOfT);
    }

    /**
     * Searches for an element that matches the conditions defined by the
     * specified predicate, and returns the zero-based index of the first
     * occurrence of the entire one-dimensional Array.
     *
     * @param <T>   the generic type
     * @param array the one-dimensional, zero-based Array to search.
     * @param match The Predicate that defines the conditions of the element to
     *              search for.
     * @return The index of the first element that matches the conditions defined
     *         by the specified predicate, if found; otherwise, -1.
     * @throws ArgumentNullException,
     */
    public static <T> int findIndex(T[] array, Predicate<T> match) {
        return findIndex(array, 0, array.length, match);
    }

    public static <T> int findIndex(T[] array, int startIndex, Predicate<T> match) {
        return findIndex(array, startIndex, array.length - startIndex, match);
    }

    public static <T> int findIndex(T[] array, int startIndex, int count, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    // startIndex may equal array.length, so a zero-count search at the end is allowed and
	    // returns -1.
	    if (startIndex < 0 || startIndex > array.length) {
	        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("startIndex");
	    }
	    if (count < 0 || startIndex > array.length - count) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("count",
					"index and count exceed length of list");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
	    int end = startIndex + count;
	    for (int i = startIndex; i < end; i++) {
		    if (match.invoke(array[i])) {
				return i;
		    }
		}
	    return -1;
    }

    public static <T> int findIndex(Array array, Predicate<T> match) {
        return findIndex(array, 0, array.size(), match);
    }

    public static <T> int findIndex(Array array, int startIndex, Predicate<T> match) {
        return findIndex(array, startIndex, array.size() - startIndex, match);
    }

    @SuppressWarnings("unchecked")
    public static <T> int findIndex(Array array, int startIndex, int count, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (startIndex < 0 || startIndex > array.size()) {
	        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("startIndex");
	    }
	    if (count < 0 || startIndex > array.size() - count) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("count",
					"index and count exceed length of list");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
	    int end = startIndex + count;
	    for (int i = startIndex; i < end; i++) {
		    if (match.invoke((T) array.get_Item(i))) {
				return i;
		    }
		}
	    return -1;
    }

    /**
     * Searches for an element that matches the conditions defined by the
     * specified predicate, and returns the last occurrence within the entire
     * one-dimensional Array.
     *
     * @param <T>     the generic type
     * @param typeOfT the class of the T
     * @param array   the one-dimensional, zero-based T[] to search.
     * @param match   The Predicate that defines the conditions of the element to
     *                search for.
     * @return The last element that matches the conditions defined by the
     *         specified predicate, if found; otherwise, return default value of
     *         type T.
     * @throws ArgumentNullException,
     */
    @SuppressWarnings("unchecked")
    public static <T> T findLast(Class<T> typeOfT, T[] array, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
		for (int i = array.length - 1; i >= 0; i--) {
		    if (match.invoke(array[i])) {
			    return array[i];
		    }
		}
		return (T) ArrayHelper.getDefaultValue(typeOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T findLast(Class<T> typeOfT, Array array, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
		T item;
		for (int i = array.size() - 1; i >= 0; i--) {
			item = (T) array.get_Item(i);
		    if (match.invoke(item)) {
			    return item;
		    }
		}
		return (T) ArrayHelper.getDefaultValue(typeOfT);
    }

    /**
     * Searches for an element that matches the conditions defined by the
     * specified predicate, and returns the zero-based index of the last
     * occurrence of the entire one-dimensional Array.
     *
     * @param <T>   the generic type
     * @param array the one-dimensional, zero-based Array to search.
     * @param match The Predicate that defines the conditions of the element to
     *              search for.
     * @return The index of the last element that matches the conditions defined
     *         by the specified predicate, if found; otherwise, -1.
     * @throws ArgumentNullException,
     */
    public static <T> int findLastIndex(T[] array, Predicate<T> match) {
        return findLastIndex(array, array.length - 1, match);
    }

    public static <T> int findLastIndex(T[] array, int startIndex, Predicate<T> match) {
        return findLastIndex(array, startIndex, startIndex + 1, match);
    }

    public static <T> int findLastIndex(T[] array, int startIndex, int count, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
	    // On an empty array only startIndex -1 is valid. That is what the two-argument overload
	    // passes, since length - 1 = -1, and with count 0 the loop never runs.
	    if (array.length == 0) {
	        if (startIndex != -1) {
	            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("startIndex");
	        }
	    }
	    else if (startIndex < 0 || startIndex >= array.length) {
	        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("startIndex");
	    }
	    // Example: startIndex 3, count 4 checks indexes 3 down to 0. Count 5 would need index -1
	    // and is rejected.
	    if (count < 0 || startIndex - count + 1 < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("count",
					"index and count exceed length of list");
	    }
		// end is exclusive, one below the last index visited.
		int end = startIndex - count;
		for (int i = startIndex; i > end; i--) {
		    if (match.invoke(array[i])) {
			    return i;
		    }
		}
		return -1;
    }

    public static <T> int findLastIndex(Array array, Predicate<T> match) {
        return findLastIndex(array, array.size() - 1, match);
    }

    public static <T> int findLastIndex(Array array, int startIndex, Predicate<T> match) {
        return findLastIndex(array, startIndex, startIndex + 1, match);
    }

    @SuppressWarnings("unchecked")
    public static <T> int findLastIndex(Array array, int startIndex, int count, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
	    if (array.size() == 0) {
	        if (startIndex != -1) {
	            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("startIndex");
	        }
	    }
	    else if (startIndex < 0 || startIndex >= array.size()) {
	        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("startIndex");
	    }
	    if (count < 0 || startIndex - count + 1 < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("count",
					"index and count exceed length of list");
	    }
		int end = startIndex - count;
		for (int i = startIndex; i > end; i--) {
		    if (match.invoke((T) array.get_Item(i))) {
			    return i;
		    }
		}
		return -1;
    }

    /**
     * Performs the specified action on each element of the specified array.
     *
     * @param <T>    the generic type
     * @param array  the one-dimensional, zero-based Array on whose elements the
     *               Action delegate is to be performed.
     * @param action The Action delegate to perform on each element of array.
     * @throws ArgumentNullException,
     */
    public static <T> void forEach(T[] array, Action<T> action) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (action == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("action");
	    }
		for (int i = 0; i < array.length; i++) {
		    action.invoke(array[i]);
		}
    }

    @SuppressWarnings("unchecked")
    public static <T> void forEach(Array array, Action<T> action) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (action == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("action");
	    }
		for (int i = 0; i < array.size(); i++) {
			action.invoke((T) array.get_Item(i));
		}
    }

    /**
     * Determines whether every element in the array matches the conditions
     * defined by the specified predicate.
     *
     * @param <T>   the generic type
     * @param array the one-dimensional, zero-based Array to search.
     * @param match The Predicate that defines the conditions to check against the
     *              elements.
     * @return true if every element in the Array matches the conditions defined
     *         by the specified predicate; otherwise, false. If there are no
     *         elements in the array, the return value is true.
     * @throws ArgumentNullException,
     */
    public static <T> boolean trueForAll(T[] array, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
		for (int i = 0; i < array.length; i++) {
		    if (!match.invoke(array[i])) {
			    return false;
		    }
		}
		return true;
    }

    @SuppressWarnings("unchecked")
    public static <T> boolean trueForAll(Array array, Predicate<T> match) {
	    if (array == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
	    if (match == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("match");
	    }
		for (int i = 0; i < array.size(); i++) {
			if (!match.invoke((T) array.get_Item(i))) {
		        return false;
			}
		}
        return true;
    }

    private static void setElement(ArrayAccessor accessor, Object array, int index, Object value) {
        try {
            accessor.set(array, index, value);
        } catch (ArrayIndexOutOfBoundsException exc) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index is outside the range of valid indexes for the current Array", exc);
        } catch (ArrayStoreException exc) {
            throw new com.aspose.email.system.exceptions.InvalidCastException(exc.getMessage());
        }
    }

    private static Object getElement(ArrayAccessor accessor, Object array, int index) {
        try {
            return accessor.get(array, index);
        } catch (ArrayIndexOutOfBoundsException exc) {
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException(
                    "index is outside the range of valid indexes for the current Array", exc);
        }

    }

    /**
     * @param pos the position
     * @return the object
     */
    protected Object getValueImpl(int pos) {
        return getElement(getArrayHelper(), getInternalObject(), pos);
    }

    /**
     * @param value the value
     * @param pos    the position
     */
    protected void setValueImpl(Object value, int pos) {
        // The base single-position setter only throws. SingleDimArray and MultiDimArray override
        // it with real stores.
        throw new com.aspose.email.system.exceptions.InvalidOperationException(
                "Array was not a one-dimensional array.");
    }

    /**
     * Sets the value impl.
     *
     * @param value     the value
     * @param positions the positions
     */
    protected void setValueImpl(Object value, int... positions) {
        Class<?> elementType = getArrayInfo().elementType;
        if (value == null && elementType.isPrimitive()) { 
			value = ArrayHelper.getDefaultValue(elementType);
		}
        // Values for primitive or boxed-primitive element types must widen to the element type, so
        // a narrowing store such as long into int is refused here instead of failing inside the
        // accessor.
        if (value != null && !TypeCompat.canWiden(value.getClass(), elementType) &&
            (elementType.isPrimitive() || TypeCompat.getPrimitiveType(elementType) != null)) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"Cannot widen from source type to target type either because the source type " +
                    "is a not a primitive type or the conversion cannot be accomplished");  
        }
        Object obj = getInternalObject();
        int lastIndex = positions.length - 1;
        // Every index except the last walks through nested Object[] levels. Only the innermost
        // level uses the element-type accessor.
        for (int i = 0; i < lastIndex; i++) {
            obj = getElement(ArrayAccessor.forObjects(), obj, positions[i]);
        }
        try {
            setElement(getArrayHelper(), obj, positions[lastIndex], value);
        } catch (com.aspose.email.system.exceptions.ArgumentOutOfRangeException arex) {
            // Range errors are passed on unchanged. Every other store failure becomes
            // InvalidCastException.
            throw arex;
        } catch (Exception ex) {
            throw new com.aspose.email.system.exceptions.InvalidCastException("Cannot save value in this array");
        }
    }

    /**
     * Gets the value impl.
     *
     * @param positions the positions
     * @return the value impl
     */
    protected Object getValueImpl(int... positions) {
        Object obj = getInternalObject();
        int lastIndex = positions.length - 1;
        for (int i = 0; i < lastIndex; i++) {
            obj = getElement(ArrayAccessor.forObjects(), obj, positions[i]);
        }
        return getElement(getArrayHelper(), obj, positions[lastIndex]);
    }

    /**
     * Gets the value at the specified position in the current
     * multidimensional Array.
     *
     * @param indices A one-dimensional array of 32-bit integers that represent the
     *                indices specifying the position from which to get a value.
     * @return The value at the specified position in the multidimensional
     *         Array.
     * @throws ArgumentNullException    ArgumentException
     * @see #getRank()
     */
    public Object getValue(int... indices) {
        if (indices == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("indices");
        }
        if (getRank() != indices.length) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"The number of dimensions in the current Array is not equal to the number of elements in " +
                    "indices"); 
        }
        return getValueImpl(indices);
    }

    /**
     * Sets a value to the element at the specified position in the current
     * multidimensional Array.
     *
     * @param value   The new value for the specified element.
     * @param indices A one-dimensional array of 32-bit integers that represent the
     *                indices specifying the position of the element to set.
     * @throws ArgumentNullException    ArgumentException
     * @see #getRank()
     */
    public void setValue(Object value, int... indices) {
        if (indices == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("indices");
        }
        if (getRank() != indices.length) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"The number of dimensions in the current Array is not equal to the number of elements in " +
                    "indices"); 
        }
        setValueImpl(value, indices);
    }

    /**
     * Gets the rank (number of dimensions) of the Array.
     *
     * @return An Int32 containing the rank (number of dimensions) of the Array.
     */
    public int getRank() {
        ArrayInfo ai = getArrayInfo();
        return ai.rank;
    }

    /**
     * Gets the lower bound of the specified dimension in the Array; always 0.
     *
     * @param dimension the dimension
     * @return the lower bound of the specified dimension.
     * @throws IndexOutOfRangeException
     */
    public int getLowerBound(int dimension) {
		if (dimension < 0) {
			throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank()) {
			throw new com.aspose.email.system.exceptions.IndexOutOfRangeException(
				"dimension is equal to or greater than Rank"
			);
		}
		// Only zero-based arrays exist here, because createArray rejects any non-null lower
		// bounds.
		return 0;
    }

    /**
     * Creates a <code>Array</code> of a specified Type and length, with zero-based indexing. 
     * Lower bound of array always starts from 0.
     *
     * @param <T>         the generic type
     * @param elementType the Type of the Array to create.
     * @param size        A 32-bit integer that represents the size of the Array to
     *                    create.
     * @param initializer Element initializer
     * @return A new zero-based, one-dimensional array of the specified Type
     *         having the specified size.
     * @throws ArgumentNullException ArgumentOutOfRangeException ArgumentException
     */
    public static <T> Array createInstanceInternal(Class<T> elementType, int size, ElementInitializer<T> initializer) {
        Array array = Array.boxing(java.lang.reflect.Array.newInstance(elementType, size));
        MutableEnumerator iter = array.createEnumerator(0, size);
        while (iter.hasNext()) {
            // Only null slots are filled, so primitive element types, whose slots are never null,
            // are left at zero.
            if (iter.next() == null) {
                iter.setCurrent(initializer.createInstance());
            }
        }
        return array;
    }
	
	interface ElementSwapper {
        void swap(int i, int j);
    }

    /**
     * Creates a <code>Array</code> of a specified Type and length, with zero-based indexing. 
     * Lower bound of array always starts from 0.
     *
     * @param elementType the Type of the Array to create.
     * @param size        A 32-bit integer that represents the size of the Array to
     *                    create.
     * @return A new zero-based, one-dimensional array of the specified Type
     *         having the specified size.
     * @throws ArgumentNullException ArgumentOutOfRangeException ArgumentException
     */
    public static Array createInstance(TypeDescriptor elementType, int size) {
        return createInstance(elementType, new int[] { size });
    }

    /**
     * Initializes a new instance of System.Array that is a multidimensional
     * array of the specified System.Type, with the specified length for each
     * dimension and zero-based indexing.
     *
     * @param elementType the Type of the Array to create.
     * @param length1     A 32-bit integer that represents the size of the first
     *                    dimension of the Array to create.
     * @param length2     A 32-bit integer that represents the size of the second
     *                    dimension of the Array to create.
     * @return A new two-dimensional array of the specified Type and having the
     *         specified size.
     * @throws ArgumentNullException, ArgumentOutOfRangeException,
     */
    public static Array createInstance(TypeDescriptor elementType, int length1,
            int length2) {
        return createInstance(elementType, new int[] { length1, length2 });
    }

    /**
     * Initializes a new instance of System.Array that is a multidimensional
     * array of the specified System.Type, with the specified length for each
     * dimension and zero-based indexing.
     *
     * @param elementType the Type of the Array to create.
     * @param length1     A 32-bit integer that represents the size of the first
     *                    dimension of the Array to create.
     * @param length2     A 32-bit integer that represents the size of the second
     *                    dimension of the Array to create.
     * @param length3     A 32-bit integer that represents the size of the third
     *                    dimension of the Array to create.
     * @return A new three-dimensional array of the specified Type and having the
     *         specified size.
     * @throws ArgumentNullException, ArgumentOutOfRangeException,
     */
    public static Array createInstance(TypeDescriptor elementType, int length1,
            int length2, int length3) {
        return createInstance(elementType, new int[] { length1, length2, length3 });
    }

    /**
     * Initializes a new instance of System.Array that is a multidimensional
     * array of the specified System.Type, with the specified length for each
     * dimension and zero-based indexing.
     *
     * @param elementType the Type of the Array to create.
     * @param lengths     A Array that contains the size of each dimension of the
     *                    Array to create.
     * @return A new multi-dimensional array of the specified Type and size.
     * @throws ArgumentNullException    ArgumentOutOfRangeException ArgumentOutOfRangeException,
     */
    public static Array createInstance(TypeDescriptor elementType, int... lengths) {
        if (elementType == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("elementType");
        }
        if (lengths == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("lengths");
        }

        // Thirty-two dimensions is the most accepted. The check is repeated in createArray for the
        // other entry point.
        if (lengths.length > 32) {
            throw new com.aspose.email.system.exceptions.TypeLoadException("Array has too many dimensions.");
        }
        int[] lwb = null;

        // Java cannot create an array of void, so this is rejected before reflection would fail.
        if (elementType.equalsType(ArrayHelper.getType(void.class))) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Array type can not be void");
        }

        return createArray(elementType, lengths, lwb);
    }

    /**
     * Initializes a new instance of System.Array that has the specified System.Type,
     * has the specified length for each dimension, and is indexed according to
     * a specified lower bound for each dimension.
     *
     * @param elementType the Type of the Array to create.
     * @param lengths     A Array that contains the length of each dimension of the
     *                    Array to create.
     * @param lowerBounds A Array that contains the lower bound (starting index) of
     *                    each dimension of the Array to create.
     * @return A new multi-dimensional array of the specified Type and size.
     * @throws ArgumentNullException    ArgumentOutOfRangeException ArgumentOutOfRangeException,
     */
    public static Array createInstance(TypeDescriptor elementType, int[] lengths,
            int[] lowerBounds) {
        if (elementType == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("elementType");
        }

        if (lengths == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("lengths");
        }
        if (lowerBounds == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("lowerBounds");
        }
        if (elementType.equalsType(ArrayHelper.getType(void.class))) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Array type can not be void");
        }
        if (lengths.length < 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Must provide at least one rank."); 
        }
        if (lengths.length != lowerBounds.length) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"Number of lengths and lowerBounds must match."); 
        }
        for (int i = 0; i < lowerBounds.length; i++) {
	        if (lengths[i] < 0) {
		        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
		                "lengths[" + i + "]", "Non-negative number required.");
	        } 
			// The sum is done in long so it cannot overflow. Example: lower bound 2147483000 with
			// length 1000 is rejected.
			if (((long) lowerBounds[i] + (long) lengths[i]) > Integer.MAX_VALUE) {
		        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
		                "lengths", "Length + bound must not exceed Int32.MaxValue.");
	        }
        }

        if (lengths.length > 32) {
            throw new com.aspose.email.system.exceptions.TypeLoadException("Array has too many dimensions.");
        }
        return createArray(elementType, lengths, lowerBounds);
    }

    private static Array createArray(TypeDescriptor elementType, int[] lengths,
            int[] lowerBounds) {
        if (lowerBounds != null) {
            // Any explicit lower bounds, even all zeros, end here with NotImplementedException, so
            // the lowerBounds overload of createInstance never succeeds.
            throw new com.aspose.email.system.exceptions.NotImplementedException("Not implemented yet");
        }
        if (lengths == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("lengths");
        }
        if (lengths.length < 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Arrays must contain >= 1 elements.");
        }
        if (lengths.length > 32) {
            throw new com.aspose.email.system.exceptions.TypeLoadException("Array has too many dimensions.");
        }

        for (int i = 0; i < lengths.length; i++) {
	        if (lengths[i] < 0) {
		        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
		                "lengths[" + i + ']', "Non-negative number required.");
	        } 
		}

        int length = 0;
        Class<?> targetType = elementType.toJavaClass();
        // This counts how many array levels the element type itself has. A non-zero count marks
        // the result as jagged, so ArrayInfo stops at the requested rank instead of descending
        // into the element arrays.
        for (Class<?> type = targetType.getComponentType(); type != null; type = type.getComponentType()) {
			length++;
		}
        Object res = null;
        if (lengths.length > 1) {
            res = java.lang.reflect.Array.newInstance(targetType, lengths);
        } else {
            res = java.lang.reflect.Array.newInstance(targetType, lengths[0]);
        }
        Array result = Array.boxing(res, lengths.length, length > 0);
        // For reference element types every slot is filled with a default instance, so new arrays
        // of non-primitive types do not start out with nulls.
        result.initializeElements();
        return result;
    }

    /**
     * Sets the length of the given array. Adjusts the size of final array by
     * creation of new array and copying origin array to it vice originArray =
     * newArray.
     *
     * @param <T>         Array components type.
     * @param originArray array to adjust.
     * @param length      final length.
     */
    @SuppressWarnings("unchecked")
    public static <T> void resize(T[][] originArray, int length) {
        if (length < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("Non-negative number required.");
        }
        // The array is passed through a one-element holder, T[][], so the new array can be handed
        // back to the caller. Slot 0 is the array being resized.
        if (originArray[0] == null) {
            Class<?> targetType = originArray.getClass().getComponentType().getComponentType();
            originArray[0] = (T[]) Array.unboxing(Array.createInstance(ArrayHelper.getType(targetType), length));
            return;
        }
        int oldLength = originArray[0].length;
        // Same length: the original array is kept as it is, with no copy.
        if (oldLength == length) {
            return;
        }
        int rank = 0;
        Class<?> arrayClass = originArray[0].getClass();
        for (Class<?> type = arrayClass.getComponentType(); type != null; type = type.getComponentType()) {
            rank++;
        }
        Class<?> componentType = arrayClass.getComponentType();
        Array array = Array.createInstance(ArrayHelper.getType(componentType), length);
        if (oldLength != 0) {
            Array orig = Array.boxing(originArray[0], 1, rank > 0);
            // Only min(old, new) elements are kept. Example: resizing 5 elements to 3 keeps the
            // first 3. The result of copyFastPath is ignored, so if the element types cannot be
            // copied directly, nothing is copied.
            copyFastPath(orig, 0, array, 0, IntMath.min(length, oldLength));
        }
        originArray[0] = (T[]) Array.unboxing(array);
    }

    /**
     * Gets the total number of elements in all the dimensions of the Array.
     *
     * @return A 32-bit integer that represents the total number of elements in
     *         all the dimensions of the Array; zero if there are no elements in
     *         the array.
     */
    public int getLength() {
        ArrayInfo ai = getArrayInfo();
        // longLength is narrowed to int, which cuts off totals above Integer.MAX_VALUE.
        return (int) ai.longLength;
    }

    /**
     * Gets the total number of elements in all the dimensions of the Array.
     *
     * @return A 64-bit integer that represents the total number of elements in
     *         all the dimensions of the Array; zero if there are no elements in
     *         the array.
     */
    public long getLongLength() {
        ArrayInfo ai = getArrayInfo();
        return ai.longLength;
    }

    /**
     * Gets the value at the specified position in the one-dimensional Array.
     *
     * @param index A 32-bit integer that represents the position of the Array element
     *              to get.
     * @return The value at the specified position in the one-dimensional Array.
     * @throws ArgumentException IndexOutOfRangeException
     */
    public Object getValue(int index) {
        if (getRank() != 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"Array was not a one-dimensional array."); 
        }
	    if (index < getLowerBound(0) || index > getUpperBound(0)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException(
                    "index is outside the range of valid indexes for the current Array");
	    }
        return getValueImpl(index);
    }

    /**
     * Gets the value at the specified position in the two-dimensional Array.
     *
     * @param index1 A 32-bit integer that represents the first-dimension index of
     *               the Array element to get.
     * @param index2 A 32-bit integer that represents the second-dimension index of
     *               the Array element to get.
     * @return The value at the specified position in the two-dimensional Array.
     * @throws ArgumentException IndexOutOfRangeException
     */
    public Object getValue(int index1, int index2) {
        if (getRank() != 2) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"The current Array does not have exactly two dimensions.");  
        }
	    if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index1 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
		if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index2 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
        return getValueImpl(index1, index2);
    }

    /**
     * Gets the value at the specified position in the three-dimensional Array.
     *
     * @param index1 A 32-bit integer that represents the first-dimension index of
     *               the Array element to get.
     * @param index2 A 32-bit integer that represents the second-dimension index of
     *               the Array element to get.
     * @param index3 A 32-bit integer that represents the third-dimension index of
     *               the Array element to get.
     * @return The value at the specified position in the three-dimensional
     *         Array.
     * @throws ArgumentException IndexOutOfRangeException
     */
    public Object getValue(int index1, int index2, int index3) {
        if (getRank() != 3) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"The current Array does not have exactly three dimensions.");  
        }
	    if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index1 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
		if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index2 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
		if (index3 < getLowerBound(2) || index3 > getUpperBound(2)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index3 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
        return getValueImpl(index1, index2, index3);
    }

    /**
     * Gets the value at the specified position in the one-dimensional Array.
     *
     * @param index A 64-bit integer that represents the position of the Array element
     *              to get.
     * @return The value at the specified position in the one-dimensional Array.
     * @throws ArgumentOutOfRangeException
     */
    public Object getValue(long index) {
	    if (index < 0 || index > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    return getValue((int) index);
    }

    /**
     * Gets the value at the specified position in the two-dimensional Array.
     *
     * @param index1 A 64-bit integer that represents the first-dimension index of
     *               the Array element to get.
     * @param index2 A 64-bit integer that represents the second-dimension index of
     *               the Array element to get.
     * @return The value at the specified position in the two-dimensional Array.
     * @throws ArgumentOutOfRangeException
     */
    public Object getValue(long index1, long index2) {
	    if (index1 < 0 || index1 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index1", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    if (index2 < 0 || index2 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index2", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    return getValue((int) index1, (int) index2);
    }

    /**
     * Gets the value at the specified position in the three-dimensional Array.
     *
     * @param index1 A 64-bit integer that represents the first-dimension index of
     *               the Array element to get.
     * @param index2 A 64-bit integer that represents the second-dimension index of
     *               the Array element to get.
     * @param index3 A 64-bit integer that represents the third-dimension index of
     *               the Array element to get.
     * @return The value at the specified position in the three-dimensional
     *         Array.
     * @throws ArgumentOutOfRangeException
     */
    public Object getValue(long index1, long index2, long index3) {
	    if (index1 < 0 || index1 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index1", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    if (index2 < 0 || index2 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index2", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    if (index3 < 0 || index3 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index3", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    return getValue((int) index1, (int) index2, (int) index3);
    }

    /**
     * Sets the specified value at a specified position in the current one-dimensional
     * Array.
     *
     * @param value A Object that represents the new value for the Array element to set.
     * @param index A 32-bit integer that represents the position of the Array element
     *              to set.
     * @throws ArgumentException IndexOutOfRangeException
     */
    public void setValue(Object value, int index) {
        if (getRank() != 1) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"Array was not a one-dimensional array."); 
        }
	    if (index < getLowerBound(0) || index > getUpperBound(0)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException(
                    "index is outside the range of valid indexes for the current Array"); 
	    }
		// The lower bound is subtracted before storing. With a zero base this stores at the given
		// index.
		setValueImpl(value, index - getLowerBound(0));
    }

    /**
     * Sets the specified value at a specified position in the current
     * two-dimensional Array.
     *
     * @param value  A Object that represents the new value for the Array element to set.
     * @param index1 A 32-bit integer that represents the first-dimension index of
     *               the Array element to set.
     * @param index2 A 32-bit integer that represents the second-dimension index of
     *               the Array element to set.
     * @throws ArgumentException IndexOutOfRangeException
     */
    public void setValue(Object value, int index1, int index2) {
        if (getRank() != 2) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"The current Array does not have exactly two dimensions.");  
        }
	    if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index1 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
		if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index2 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
        setValueImpl(value, index1, index2);
    }

    /**
     * Sets the specified value at a specified position in the current
     * three-dimensional Array.
     *
     * @param value  A Object that represents the new value for the Array element to set.
     * @param index1 A 32-bit integer that represents the first-dimension index of
     *               the Array element to set.
     * @param index2 A 32-bit integer that represents the second-dimension index of
     *               the Array element to set.
     * @param index3 A 32-bit integer that represents the third-dimension index of the
     *               Array element to set.
     * @throws ArgumentException IndexOutOfRangeException
     */
    public void setValue(Object value, int index1, int index2, int index3) {
        if (getRank() != 3) {
            throw new com.aspose.email.system.exceptions.ArgumentException(
					"The current Array does not have exactly three dimensions.");  
        }
	    if (index1 < getLowerBound(0) || index1 > getUpperBound(0)) {
            throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index1 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
		if (index2 < getLowerBound(1) || index2 > getUpperBound(1)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index2 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
		if (index3 < getLowerBound(2) || index3 > getUpperBound(2)) {
		    throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("Index3 is outside the range "
					+ "of valid indexes for the corresponding dimension of the current Array");
		}
        setValueImpl(value, index1, index2, index3);
    }

    /**
     * Sets the specified value at a specified position in the current
     * one-dimensional Array.
     *
     * @param value A Object that represents the new value for the Array element to set.
     * @param index A 64-bit integer that represents the position of the Array element
     *              to set.
     * @throws ArgumentOutOfRangeException
     */
    public void setValue(Object value, long index) {
	    if (index < 0 || index > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    setValue(value, (int) index);
    }

    /**
     * Sets the specified value at a specified position in the current
     * two-dimensional Array.
     *
     * @param value  A Object that represents the new value for the Array element to set.
     * @param index1 A 64-bit integer that represents the first-dimension index of
     *               the Array element to set.
     * @param index2 A 64-bit integer that represents the second-dimension index of
     *               the Array element to set.
     * @throws ArgumentOutOfRangeException
     */
    public void setValue(Object value, long index1, long index2) {
	    if (index1 < 0 || index1 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index1", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    if (index2 < 0 || index2 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index2", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    // The index array is built explicitly so the call goes to the varargs setValue and does
	    // not resolve back to this long overload.
	    setValue(value, new int[] { (int)index1, (int)index2 });
    }

    /**
     * Sets the specified value at a specified position in the current
     * three-dimensional Array.
     *
     * @param value  A Object that represents the new value for the Array element to set.
     * @param index1 A 64-bit integer that represents the first-dimension index of
     *               the Array element to set.
     * @param index2 A 64-bit integer that represents the second-dimension index of
     *               the Array element to set.
     * @param index3 A 64-bit integer that represents the third-dimension index of the
     *               Array element to set.
     * @throws ArgumentOutOfRangeException
     */
    public void setValue(Object value, long index1, long index2, long index3) {
	    if (index1 < 0 || index1 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index1", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    if (index2 < 0 || index2 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index2", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    if (index3 < 0 || index3 > Integer.MAX_VALUE) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
                    "index3", "Value must be >= 0 and <= Int32.MaxValue.");
	    }
	    setValue(value, new int[] { (int)index1, (int)index2, (int)index3 });
    }

    /**
     * Gets the upper bound of the specified dimension in the Array.
     *
     * @param dimension the dimension
     * @return the upper bound of the specified dimension in the <b>Array</b>.
     * @throws IndexOutOfRangeException,
     */
    public int getUpperBound(int dimension) {
		if (dimension < 0) {
			throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("dimension is less than zero");
		}
		if (dimension >= getRank()) {
			throw new com.aspose.email.system.exceptions.IndexOutOfRangeException(
				"dimension is equal to or greater than Rank"
			);
		}
		return getArrayInfo().upperBounds[dimension];
    }

    /**
     * Gets the number of elements in the specified dimension of the Array.
     *
     * @param dimension A zero-based dimension of the Array whose length needs to be
     *                  determined.
     * @return A 32-bit integer that represents the number of elements in the
     *         specified dimension.
     * @throws IndexOutOfRangeException
     */
    public int getLength(int dimension) {
		if (dimension < 0) {
			throw new com.aspose.email.system.exceptions.IndexOutOfRangeException("dimension is less than zero");
		}

		if (dimension >= getRank()) {
			throw new com.aspose.email.system.exceptions.IndexOutOfRangeException(
				"dimension is equal to or greater than Rank"
			);
		}
		// upperBounds holds length - 1, and -1 for an empty dimension, so adding 1 gives the
		// length. Example: an upper bound of 4 means 5 elements.
		return getArrayInfo().upperBounds[dimension] + 1;
    }

    /**
     * Sorts the elements in an entire one-dimensional Array using the
     * IComparable implementation of each element of the Array.
     *
     * @param array the one-dimensional. zero-based Array to sort.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static void sort(Array array) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        sort(array, null, array.getLowerBound(0), array.getLength(), null);
    }

    /**
     * Sorts the elements in an entire one-dimensional Array using the
     * IComparable implementation of each element of the Array.
     *
     * @param array the one-dimensional. zero-based T[] to sort.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static <T> void sort(T[] array) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        sort(array, Array.boxing(array).getLowerBound(0), array.length, null);
    }

    /**
     * Sorts the elements in an entire one-dimensional Array using the specified
     * IComparer.
     *
     * @param array    the one-dimensional. zero-based Array to sort.
     * @param comparer the IComparer to use when comparing elements.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static <T> void sort(T[] array, Comparator<T> comparer) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        sort(array, 0, array.length, comparer);
    }

    /**
     * Sorts the elements in an entire one-dimensional Array using the specified
     * IComparator.
     *
     * @param array      the one-dimensional. zero-based T[] to sort.
     * @param comparison the IComparator to use when comparing elements.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static <T> void sort(T[] array, Comparison<T> comparison) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        if (comparison == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("comparison");
        }
        sort(array, new FunctorComparer<T>(comparison));
    }

    /**
     * Sorts a pair of one-dimensional arrays based on the keys in the first
     * array.
     *
     * @param keys  the one-dimensional. zero-based Array that contains the keys to
     *              sort.
     * @param items the one-dimensional. zero-based Array that contains the items
     *              that correspond to each of the keys in the keys array.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static void sort(Array keys, Array items) {
        if (keys == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("keys");
        }
        sort(keys, items, keys.getLowerBound(0), keys.getLength(), null);
    }

    /**
     * Sorts the elements in an entire one-dimensional Array using the specified
     * IComparer.
     *
     * @param array    the one-dimensional. zero-based Array to sort.
     * @param comparer the IComparer to use when comparing elements. -or- <code>null</code>
     *                 to use the IComparable implementation of each element.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static void sort(Array array, Comparator comparer) {
        if (array == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
        }
        sort(array, null, array.getLowerBound(0), array.getLength(), comparer);
    }

    /**
     * Sorts a pair of one-dimensional arrays based on the keys in the
     * <code>keys</code> array.
     *
     * @param keys  the one-dimensional. zero-based Array that contains the keys to
     *              sort.
     * @param items the one-dimensional. zero-based Array that contains the items
     *              that correspond to each of the keys in the keys array.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items) {
	    if (keys == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("keys");
	    }
	    sort(keys, items, 0, keys.length, null);
    }

    public static <T> void sort(T[] keys, int index, int length) {
	    sort(keys, index, length, null);
    }

    /**
     * Sorts a range of elements in the provided <code>keys</code> and <code>items</code> based on the
     * keys in the <code>keys</code> array.
     *
     * @param keys     the one-dimensional. zero-based Array that contains the keys to
     *                 sort.
     * @param items    the one-dimensional. zero-based Array that contains the items
     *                 that correspond to each of the keys in the keys array.
     * @param comparer the IComparer to use when comparing elements.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items, Comparator<TKey> comparer) {
        if (keys == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("keys");
        }
	    sort(keys, items, 0, keys.length, comparer);
    }

    /**
     * Sorts a range of elements in the provided <code>keys</code> and <code>items</code> based on the
     * keys in the <code>keys</code> array.
     *
     * @param keys     the one-dimensional. zero-based Array that contains the keys to
     *                 sort.
     * @param items    the one-dimensional. zero-based Array that contains the items
     *                 that correspond to each of the keys in the keys array.
     * @param comparer the IComparer to use when comparing elements.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     */
    public static void sort(Array keys, Array items, Comparator comparer) {
        if (keys == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("keys");
        }
        sort(keys, items, keys.getLowerBound(0), keys.getLength(), comparer);
    }

    /**
     * Sorts a range of elements in the provided <code>array</code> using the IComparable
     * implementation of each element in <code>array</code>.
     *
     * @param array  the one-dimensional. zero-based Array to sort.
     * @param index  the starting index of the range to sort.
     * @param length the number of elements in the range to sort.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     *             com.aspose.email.system.exceptions.ArgumentOutOfRangeException
     */
    public static void sort(Array array, int index, int length) {
        sort(array, null, index, length, null);
    }

    /**
     * Sorts a range of elements in the provided <code>array</code> using the specified
     * IComparer.
     *
     * @param array    the one-dimensional. zero-based Array to sort.
     * @param index    the starting index of the range to sort.
     * @param length   the number of elements in the range to sort.
     * @param comparer the IComparer to use when comparing elements.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     *             com.aspose.email.system.exceptions.ArgumentOutOfRangeException
     */
    public static void sort(Array array, int index, int length, Comparator comparer) {
        sort(array, null, index, length, comparer);
    }

    /**
     * Sorts a range of elements in the provided <code>array</code> using the specified
     * IComparer.
     *
     * @param array    the one-dimensional. zero-based T[] to sort.
     * @param index    the starting index of the range to sort.
     * @param length   the number of elements in the range to sort.
     * @param comparer the IComparer to use when comparing elements.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     *             com.aspose.email.system.exceptions.ArgumentOutOfRangeException
     */
    public static <T> void sort(T[] array, int index, int length, java.util.Comparator<T> comparer) {
	    if (array == null) {
		    throw new com.aspose.email.system.exceptions.ArgumentNullException("array");
	    }
        if (index < 0 || length < 0) {
            throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException((length < 0 ? "length" : "index"),
                    "Non-negative number required");
        }
	    if (array.length - index < length) {
		    throw new com.aspose.email.system.exceptions.ArgumentException("Offset and length were out of bounds "
                        + "for the array or count is greater than the number of elements "
						+ "from index to the end of the source collection.");  
	    }
        if (length > 1) {
            // With length 0 or 1 nothing is done, so the comparer is never called and can be any
            // value.
            if (comparer == null || comparer == DefaultComparer.getDefault()) {
                sort(array, null, index, length, DefaultComparer.getDefault());
            } else {
                sort(array, null, index, length, comparer);
            }
        }
    }

    /**
     * Sorts a range of elements in the provided <code>keys</code> and <code>items</code> based on the
     * keys in the <code>keys</code> array.
     *
     * @param keys   the one-dimensional. zero-based Array that contains the keys to
     *               sort.
     * @param items  the one-dimensional. zero-based Array that contains the items
     *               that correspond to each of the keys in the keys array.
     * @param index  the starting index of the range to sort.
     * @param length the number of elements in the range to sort.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     *             com.aspose.email.system.exceptions.ArgumentOutOfRangeException
     */
    public static void sort(Array keys, Array items, int index, int length) {
        sort(keys, items, index, length, null);
    }

    /**
     * Sorts a range of elements in the provided <code>keys</code> and <code>items</code> based on the
     * keys in the <code>keys</code> array.
     *
     * @param keys   the one-dimensional. zero-based T[] that contains the keys to
     *               sort.
     * @param items  the one-dimensional. zero-based T[] that contains the items
     *               that correspond to each of the keys in the keys array.
     * @param index  the starting index of the range to sort.
     * @param length the number of elements in the range to sort.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     *             com.aspose.email.system.exceptions.ArgumentOutOfRangeException
     */
    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items, int index, int length) {
	    sort(keys, items, index, length, null);
    }

    /**
     * Sorts a range of elements in the provided <code>keys</code> and <code>items</code> based on the
     * keys in the <code>keys</code> array.
     *
     * @param keys     the one-dimensional. zero-based Array that contains the keys to
     *                 sort.
     * @param items    the one-dimensional. zero-based Array that contains the items
     *                 that correspond to each of the keys in the keys array.
     * @param index    the starting index of the range to sort.
     * @param length   the number of elements in the range to sort.
     * @param comparer the IComparer to use when comparing elements. -or- <code>null</code> to
     *                 use the IComparable implementation of each element.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     *             com.aspose.email.system.exceptions.ArgumentOutOfRangeException
     */
    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items, int index, int length,
                                           Comparator<TKey> comparer) {
	    if (keys == null) {
	        throw new com.aspose.email.system.exceptions.ArgumentNullException("keys");
	    }
	    if (index < 0 || length < 0) {
	        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException((length < 0 ? "length" : "index"),
                    "Non-negative number required");
	    }
	    // For items the check is written as index > length - count, the same overflow-free form
	    // used elsewhere.
	    if (keys.length - index < length || (items != null && index > items.length - length)) {
		    throw new com.aspose.email.system.exceptions.ArgumentException("Offset and length were out of bounds "
						+ "for the array or count is greater than the number of elements "
						+ "from index to the end of the source collection.");
	    }
	    if (comparer == null) {
	        comparer = DefaultComparer.getDefault();
	    }
	    if (length > 1) {
		    if (comparer == null || comparer == DefaultComparer.getDefault()) {
		        quickSort(keys, items, index, index + length - 1, 
						DefaultComparer.getDefault());
		    } else {
		        quickSort(keys, items, index, index + length - 1, comparer);
		    }
	    }
    }

    private static <TKey, TValue> void quickSort(TKey[] keys, TValue[] items, int low, int high,
                                                 Comparator<TKey> comparer) {
	    int i = low;
	    int j = high;
	    // The middle element is the pivot. Example: low 0, high 9 picks index 4. The sum i + j can
	    // overflow only for ranges near Integer.MAX_VALUE.
	    TKey pivot = keys[(i + j) / 2];
	    do {
		    while (comparer.compare(keys[i], pivot) < 0) {
		        i++;
		    }
		    // The scans stop at elements equal to the pivot, and the pivot value lies in the
		    // range, so neither pointer runs past the bounds.
		    while (comparer.compare(keys[j], pivot) > 0) {
		        j--;
		    }
		    if (i <= j) {
			    TKey tmpKey = keys[i];
			    keys[i] = keys[j];
		        keys[j] = tmpKey;
				if (items != null) {
					TValue tmpVal = items[i];
					items[i] = items[j];
					items[j] = tmpVal;
				}
		        i++;
		        j--;
		    }
	    } while (i < j);
	    // Recurse on both partitions. Deep recursion is possible on adversarial input.
	    if (low < j) {
		    quickSort(keys, items, low, j, comparer);
	    }
	    if (i < high) {
		    quickSort(keys, items, i, high, comparer);
	    }
    }

    /**
     * Sorts a range of elements in the provided <code>keys</code> and <code>items</code> based on the
     * keys in the <code>keys</code> array.
     *
     * @param keys     the one-dimensional. zero-based Array that contains the keys to
     *                 sort.
     * @param items    the one-dimensional. zero-based Array that contains the items
     *                 that correspond to each of the keys in the keys array.
     * @param index    the starting index of the range to sort.
     * @param length   the number of elements in the range to sort.
     * @param comparer the IComparer to use when comparing elements. -or- <code>null</code> to
     *                 use the IComparable implementation of each element.
     * @throws com.aspose.email.system.exceptions.ArgumentNullException
     *             com.aspose.email.system.exceptions.ArgumentOutOfRangeException
     */
    public static void sort(Array keys, Array items, int index, int length, Comparator comparer) {
        if (keys == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("keys");
        }
        if (keys.getRank() != 1 || (items != null && items.getRank() != 1)) {
            throw new com.aspose.email.system.exceptions.RankException(
					"Only single dimension arrays are supported");
		}
		if (items != null && keys.getLowerBound(0) != items.getLowerBound(0)) {
		    throw new com.aspose.email.system.exceptions.ArgumentException(
					"Lower bounds must match"); 
		}
		if (index < keys.getLowerBound(0) || length < 0) {
		    throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
					(length < 0 ? "length" : "index"),
					"Non-negative number required");
		}
		if (keys.getLength() - (index - keys.getLowerBound(0)) < length
				|| (items != null && index - items.getLowerBound(0) > items.getLength() - length)) {
		    throw new com.aspose.email.system.exceptions.ArgumentException(
					"Offset and length were out of bounds "
                    + "for the array or count is greater than the number of elements "
					+ "from index to the end of the source collection."); 
		}
        if (length > 1) {
            Object internalArray = Array.unboxing(keys);
            Object internalItems = items != null ? Array.unboxing(items) : null;
            Object[] objectKeys = (internalArray instanceof Object[]) ? (Object[])internalArray : null;
            Object[] objectItems = null;
            if (objectKeys != null) {
                objectItems = (internalItems instanceof Object[]) ? (Object[])internalItems : null;
            }
            if (comparer == null) {
                comparer = DefaultComparer.getDefault();
            }
            // The Object[] path is used only when items is null or is also an Object[]. Otherwise
            // both arrays go through the slower boxed get/set path.
            if (objectKeys != null && (items == null || objectItems != null)) {
                quickSortObjects(objectKeys, objectItems, comparer, index, index + length - 1);
            } else {
                quickSortArrays(keys, items, comparer, index, index + length - 1);
            }
        }
    }

    private static int midpoint(int left, int right)
    {
        // The shift halves the difference without overflow. Example: left 3, right 10 gives 6.
        return left + ((right - left) >> 1);
    }

    private static void compareSwap(Object[] keys, Object[] items, Comparator comparer, int i, int j) {
	    try {
	        // Swaps only when the elements are out of order, and items is always swapped together
	        // with keys so the pairs stay aligned.
	        if (i != j && comparer.compare(keys[i], keys[j]) > 0) {
	            Object temp = keys[i];
	            keys[i] = keys[j];
	            keys[j] = temp;
				if (items != null) {
					temp = items[i];
					items[i] = items[j];
					items[j] = temp;
				}
	        }
	    } catch (com.aspose.email.system.exceptions.IndexOutOfRangeException exc) {
	        throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
					"index is outside the range of valid indexes during the sorting operation", exc);  
	    } catch (com.aspose.email.system.exceptions.Exception exc) {
	        throw new com.aspose.email.system.exceptions.InvalidOperationException(
					"Unexpected exception during the sorting operation", exc);  
	    }
    }

	private static void compareSwap(Array comparedValues, Array items, Comparator comparer, int i, int j) { 
		try { 
			if (i != j && comparer.compare(comparedValues.getValue(i), comparedValues.getValue(j)) > 0) {	  
				Object t = comparedValues.getValue(i);
				comparedValues.setValue(comparedValues.getValue(j), i);
				comparedValues.setValue(t, j);	
				if (items != null) {
					t = items.getValue(i);
					items.setValue(items.getValue(j), i);
					items.setValue(t, j);
				}
			} 
		} catch (com.aspose.email.system.exceptions.IndexOutOfRangeException ex) {	
			throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException("index is outside the "
					+ "range of valid indexes during the sorting operation", ex);
		} catch (com.aspose.email.system.exceptions.Exception ex2) {
			throw new com.aspose.email.system.exceptions.InvalidOperationException("Unexpected exception "
					+ "during the sorting operation", ex2);
		}
	}

	private static void quickSortObjects(Object[] keys, Object[] items, Comparator comparer, int left, int right) {		 
		do
		{
			int i = left;
			int j = right;
			int pivotindex = midpoint(i, j);
			// Median-of-three: after these three compare-swaps, keys[left] <= keys[mid] <=
			// keys[right]. This keeps the scans bounded and protects against worst-case pivots on
			// sorted input.
			compareSwap(keys, items, comparer, i, pivotindex);
			compareSwap(keys, items, comparer, i, j);
			compareSwap(keys, items, comparer, pivotindex, j);
			// The pivot value is captured before partitioning, because later swaps can move the
			// element away from pivotindex.
			Object pivot = keys[pivotindex];

			do
			{
				try
				{
					while (comparer.compare(keys[i], pivot) < 0) i++;
					while (comparer.compare(pivot, keys[j]) < 0) j--;
				} 
				catch (IndexOutOfRangeException ex) 
				{
					throw new ArgumentOutOfRangeException("index is outside " +
				            "the range of valid indexes during the sorting operation", ex);
				}	
				catch (com.aspose.email.system.exceptions.Exception ex2)
				{
					throw new InvalidOperationException("Unexpected exception" +
							" during the sorting operation", ex2);
				}

				if (i <= j)
				{
					if (i < j)
					{
						Object temp = keys[i];
						keys[i] = keys[j];
						keys[j] = temp;
						if (items != null) {
							temp = items[i];
							items[i] = items[j];
							items[j] = temp;
						}
					}
					i++;
					j--;
				}
				else
				{
					break;
				}
			} while (i <= j);

			// Recurse into the smaller side and loop on the larger one, so the stack depth grows
			// logarithmically with the range size.
			if (j - left <= right - i)
			{
				if (left < j) quickSortObjects(keys, items, comparer, left, j);
				left = i;
			}
			else
			{
				if (i < right) quickSortObjects(keys, items, comparer, i, right);
				right = j;
			}
		} while (left < right);
	}

	private static <T> void quickSortArrays(Array keys, Array items, Comparator comparer, int left, int right) { 
		do {
			int i = left;
			int j = right;
			int pivotindex = midpoint(i, j);
			compareSwap(keys, items, comparer, i, pivotindex);	
			compareSwap(keys, items, comparer, i, j);
			compareSwap(keys, items, comparer, pivotindex, j);
			Object pivot = keys.getValue(pivotindex); 
			do {
				try { 
					while (comparer.compare(keys.getValue(i), pivot) < 0) i++;
					while (comparer.compare(pivot, keys.getValue(j)) < 0) j--;
				} catch (com.aspose.email.system.exceptions.IndexOutOfRangeException ex) {
					throw new com.aspose.email.system.exceptions.ArgumentOutOfRangeException(
							"index is outside the range of valid indexes during the sorting operation", ex);
				} catch (com.aspose.email.system.exceptions.Exception ex2) {
					throw new com.aspose.email.system.exceptions.InvalidOperationException(
							"Unexpected exception during the sorting operation", ex2);
				}
				if (i <= j)
				{
					if (i < j) { 
						Object temp = keys.getValue(i);
						keys.setValue(keys.getValue(j), i);
						keys.setValue(temp, j);	 
						if (items != null) { 
							temp = items.getValue(i);
							items.setValue(items.getValue(j), i);
							items.setValue(temp, j); 
						}
					} 
					// These guards stop i from wrapping past MAX_VALUE and j below MIN_VALUE.
					if (Integer.MAX_VALUE != i) { i++; }
					if (Integer.MIN_VALUE != j) { j--; }
				} else { break; }
			} while (i <= j);
			if (j - left <= right - i)
			{
				if (left < j) {
					quickSortArrays(keys, items, comparer, left, j);
				}
				left = i;
			} else {
				if (i < right) {
					quickSortArrays(keys, items, comparer, i, right); 
				}
				right = j;
			}
		} while (left < right); 
	}

	/**
     * Returns a hash code for the current instance.
     *
     * @return the int
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash comes from the underlying Java array. Java arrays hash by identity, so two
        // wrappers over the same array hash the same.
        return getInternalObject().hashCode();
    }

    /**
     * Determines whether the specified Array is equal to the current Array.
     *
     * @param other the Array to compare with the current Array.
     * @return true if the specified Array is equal to the current Array;
     *         otherwise, false.
     */
    protected final boolean equals(Array other)
    {
        return (ObjectEquality.areEqual(getInternalObject(), other.getInternalObject()));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }

        // Wrappers of different concrete classes never compare equal, so the boxing fallback below
        // is reached only when the types matched.
        if (ObjectEquality.getType(obj) != ObjectEquality.getType(this)) {
            return false;
        }
        if (obj instanceof Array) {
            return equals((Array) obj);
        }

        return equals(boxing(obj));
    }

    public static abstract class ElementInitializer<T> {
        public abstract T createInstance();
    }

    /**
     * The Class FixedSizeList.
     *
     * @param <T> the generic type
     */
    private static class FixedSizeList<T> implements IGenericList<T> {
        private Array array;

        /**
         * Instantiates a new fixed size list.
         *
         * @param array the array
         */
        private FixedSizeList(Array array) {
            this.array = array;
        }

        @Override
        public int indexOfItem(T item) {
            return array.indexOf(item);
        }

        @Override
        public void insertItem(int index, T item) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void removeAt(int index) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Collection is of a fixed size");
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get_Item(int index) {
            return (T) array.get_Item(index);
        }

        @Override
        public void set_Item(int index, T item) {
            array.set_Item(index, item);
        }

        @Override
        public int size() {
            return array.getLength();
        }

        @Override
        public boolean isReadOnly() {
            // Reports read-only even though set_Item writes through to the array.
            return true;
        }

        @Override
        public void addItem(T item) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void clear() {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Collection is read-only");
        }

        @Override
        public boolean containsItem(T item) {
            return array.contains(item);
        }

        @Override
        public void copyToTArray(T[] array, int arrayIndex) {
            this.array.copyTo(Array.boxing(array), arrayIndex);
        }

        @Override
        public boolean removeItem(T item) {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public IGenericEnumerator<T> iterator() {
            return new FixedSizeIterator<T>();
        }

        /**
         * The Class FixedSizeIterator.
         *
         * @param <T> the generic type
         */
        private class FixedSizeIterator<T> implements IGenericEnumerator<T> {
            /**
             * Each iterator starts a fresh enumerator over the whole backing array.
             */
            IEnumerator enumerator = array.iterator();

            /* (non-Javadoc)
             * @see java.util.Iterator#next()
             */
            @SuppressWarnings("unchecked")
            @Override
            public T next() {
                return (T) enumerator.next();
            }

            /* (non-Javadoc)
             * @see java.util.Iterator#remove()
             */
            @Override
            public void remove() {
                enumerator.remove();
            }

            /* (non-Javadoc)
             * @see java.util.Iterator#hasNext()
             */
            @Override
            public boolean hasNext() {
                return enumerator.hasNext();
            }

            /* (non-Javadoc)
             * @see IEnumerator#reset()
             */
            @Override
            public void reset() {
                enumerator.reset();
            }

            @Override
            public void dispose() {
            }
        }
    }

    private static interface MutableEnumerator extends DeepCloneable, IEnumerator, Cloneable {
        void setCurrent(Object value);
    }

    private static final class SingleDimArray extends ArrayWrapper {
        private SingleDimArray(Object underlyingObject, boolean isJagged) {
            super(underlyingObject, 1, isJagged);
        }

        @Override
        protected MutableEnumerator createEnumerator(int startIndex, int count) {
            return new SingleDimEnumerator(this, startIndex, count);
        }

        @Override
        protected Object getValueImpl(int pos) {
            return getValueImpl(new int[]{pos});
        }

        @Override
        protected Object getValueImpl(int... positions) {
            int index = positions[0];
            return getElement(getArrayHelper(), getInternalObject(), index);
        }

        @Override
        protected void setValueImpl(Object value, int pos) {
            setValueImpl(value, new int[]{pos});
        }

        @Override
        protected void setValueImpl(Object value, int... positions) {
            int index = positions[0];
            Class<?> elementType = getArrayInfo().elementType;
            if (value == null && elementType.isPrimitive()) {
                value = ArrayHelper.getDefaultValue(elementType);
            }
            if (value != null && !TypeCompat.canWiden(value.getClass(), elementType) &&
                (elementType.isPrimitive() || TypeCompat.getPrimitiveType(elementType) != null)) {
                throw new com.aspose.email.system.exceptions.ArgumentException(
                        "Cannot widen from source type to target type either because the source type" +
                                " is a not a primitive type or the conversion cannot be accomplished");
            }
            try {
                setElement(getArrayHelper(), getInternalObject(), index, value);
            } catch (com.aspose.email.system.exceptions.ArgumentOutOfRangeException arex) {
                throw arex;
            } catch (Exception ex) {
                throw new com.aspose.email.system.exceptions.InvalidCastException("Cannot save value in this array");
            }
        }
    }

    private static final class MultiDimArray extends ArrayWrapper {
        private MultiDimArray(Object underlyingObject, int rank, boolean isJagged) {
            super(underlyingObject, rank, isJagged);
        }

        @Override
        protected MutableEnumerator createEnumerator(int startIndex, int count) {
            return new MultiDimEnumerator(this, startIndex, count);
        }

        @Override
        protected Object getValueImpl(int pos) {
            return getValueImpl(toIndices(pos));
        }

        private int[] toIndices(int pos) {
            ArrayInfo ai = getArrayInfo();
            int[] indices = new int[ai.rank];
            int idx = pos;
            for (int i = ai.rank - 1; i >= 0; i--) {
                int size = getLength(i);
                indices[i] = idx % size;
                // Row-major order with the last dimension varying fastest. Example: in a 2x3
                // array, pos 4 becomes (1, 1).
                idx /= size;
            }
            return indices;
        }

        @Override
        protected Object getValueImpl(int... positions) {
            // Unlike the base version, which walks positions.length - 1 levels, this one insists
            // on exactly rank indices.
            if (getArrayInfo().rank != positions.length) {
                throw new com.aspose.email.system.exceptions.ArgumentException(
                        "Indices length does not match the array rank.");
            }
            Object obj = getInternalObject();
            for (int i = 0; i < positions.length; i++) {
                obj = getElement(
                        i == positions.length - 1 ? getArrayHelper() : ArrayAccessor.forObjects(),
                        obj, positions[i]);
            }
            return obj;
        }

        @Override
        protected void setValueImpl(Object value, int pos) {
            setValueImpl(value, toIndices(pos));
        }
    }

    private static abstract class ArrayWrapper extends Array {
        private final Object internalObject;
        private final ArrayInfo arrayInfo;
        private final ArrayAccessor arrayHelper;

        ArrayWrapper(Object underlyingObject, ArrayInfo arrayInfo) {
            this.internalObject = underlyingObject;
            this.arrayInfo = arrayInfo;
            this.arrayHelper = ArrayAccessor.forType(arrayInfo.elementType);
        }

        ArrayWrapper(Object underlyingObject, int rank, boolean isJagged) {
            this(underlyingObject, new ArrayInfo(underlyingObject, rank, isJagged));
        }

        @Override
        protected Object getInternalObject() {
            return internalObject;
        }

        @Override
        protected ArrayInfo getArrayInfo() {
            return arrayInfo;
        }

        @Override
        protected ArrayAccessor getArrayHelper() {
            return arrayHelper;
        }
    }

    private static final class ArrayInfo {
        private final int rank;
        private final Class<?> elementType;
        private final int[] upperBounds;
        private final boolean jagged;
        private final long longLength;

        private ArrayInfo(Object underlyingObject, int rank, boolean isJagged) {
            int arrayRank = 0;
            Class<?> elementType = null;
            // This walks the component types. For a jagged wrapper it stops at the requested rank,
            // so the element type may itself be an array type.
            Class<?> type = underlyingObject.getClass().getComponentType();
            while (type != null) {
                elementType = type;
                arrayRank++;
                type = type.getComponentType();
                if (isJagged && arrayRank == rank) {
                    break;
                }
            }
            if (arrayRank == 0) {
                throw new com.aspose.email.system.exceptions.ArgumentException("Array required");
            }
            // Asking for a rank deeper than the Java array nesting is rejected. A shallower rank
            // is allowed only because the walk stopped early for jagged arrays.
            if (rank > arrayRank) {
                throw new com.aspose.email.system.exceptions.ArgumentException(
						"Required arrays dimension doesn't match to actual", "rank");
            }
            this.rank = rank;
            this.elementType = elementType;
            this.upperBounds = new int[this.rank];
            for (int i = 0; i < rank; i++) {
                this.upperBounds[i] = -1;
            }
            this.jagged = isJagged;
            int length = 1;
            int dim = 0;
            Object levelArr = underlyingObject;
            ArrayAccessor jaggedRankAccessor = ArrayAccessor.forObjects();
            ArrayAccessor leafAccessor = ArrayAccessor.forType(this.elementType);
            while (true) {
                // Null sub-arrays are tolerated only for jagged arrays. For rectangular ones they
                // are an error.
                if (levelArr == null && !isJagged) {
                    throw new com.aspose.email.system.exceptions.ArgumentException(
							"Jagged array not expected", "array");
                }
                boolean notLeafRank = dim < rank - 1;
                int dimLength = notLeafRank
                        ? jaggedRankAccessor.getLength(levelArr)
                        : leafAccessor.getLength(levelArr);
                length *= dimLength;
                // Once any dimension is 0 the loop stops, and the deeper upper bounds stay at -1,
                // which reads as length 0.
                if (length == 0) {
                    break;
                }
                this.upperBounds[dim] = dimLength - 1;

                if (notLeafRank){
                    // Inner lengths are taken from element 0 only, so the sub-arrays are assumed
                    // to be rectangular. Example: int[2][3] gives upper bounds {1, 2} and length
                    // 6.
                    levelArr = getElement(jaggedRankAccessor, levelArr, 0);
                    ++dim;
                }
                else {
                    break;
                }
            }
            // length is computed as an int product, so for large dimensions it can overflow before
            // being stored as a long.
            this.longLength = length;
        }
    }

    /**
     * The Class FunctorComparer.
     *
     * @param <T> the generic type
     */
    public static class FunctorComparer<T> implements Comparator<T> {
        private final Comparison<T> comparison;

        /**
         * Instantiates a new functor comparer.
         *
         * @param comparison the comparison
         */
        public FunctorComparer(Comparison<T> comparison) {
            this.comparison = comparison;
        }

        /* (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(T x, T y) {
            return comparison.invoke(x, y);
        }
    }

    private static class SingleDimEnumerator implements MutableEnumerator {
        private final Array array;
        private int startIndex;
        private int currentIndex;
        private int lastIndex;
        private boolean ended;

        private SingleDimEnumerator(SingleDimEnumerator other) {
            this.array = other.array;
            this.startIndex = other.startIndex;
            this.currentIndex = other.currentIndex;
            this.lastIndex = other.lastIndex;
            this.ended = other.ended;
        }

        public SingleDimEnumerator(Array array, int startIndex, int count) {
            this.array = array;
            this.startIndex = startIndex;
            this.lastIndex = startIndex + count - 1;
            // The enumerator starts before the first element, so hasNext must be called before
            // next or setCurrent. A count of 0 marks it ended immediately.
            reset();
        }

        private void checkState() {
            if (currentIndex < startIndex) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException("Enumeration has not started.");
            }
            if (ended) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException("Enumeration has already ended");
            }
        }

        @Override
        public Object next() {
            checkState();
            return array.getValueImpl(currentIndex);
        }

        @Override
        public void setCurrent(Object value) {
            checkState();
            array.setValueImpl(value, currentIndex);
        }

        private void advance() {
            currentIndex++;
            // ended becomes sticky once the index passes lastIndex, and hasNext keeps returning
            // false until reset is called.
            ended = currentIndex > lastIndex;
        }

        @Override
        public boolean hasNext() {
            if (ended) {
                return false;
            }
            advance();
            return !ended;
        }

        @Override
        public void reset() {
            currentIndex = startIndex - 1;
            ended = startIndex > lastIndex;
        }

        @Override
        public Object deepClone() {
            return cloneObject();
        }

        /**
         * Clone object.
         *
         * @return the object
         */
        protected Object cloneObject() {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return new SingleDimEnumerator(this);
        }

        @Override
        public void remove() {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Collection was of a fixed size.");
        }
    }

    private static class MultiDimEnumerator implements DeepCloneable, MutableEnumerator, IEnumerator, Cloneable {
        private final Array array;
        private int startIndex;
        private int currentIndex;
        private int lastIndex;
        private boolean ended;
        private int[] indices;

        private MultiDimEnumerator(MultiDimEnumerator other) {
            array = other.array;
            startIndex = other.startIndex;
            currentIndex = other.currentIndex;
            lastIndex = other.lastIndex;
            ended = other.ended;
            // The index vector is copied so the clone and the original advance independently.
            indices = other.indices.clone();
        }

        MultiDimEnumerator(Array array, int startIndex, int count) {
            this.array = array;
            this.startIndex = startIndex;
            this.lastIndex = startIndex + count - 1;
            indices = new int[array.getRank()];
            reset();
        }

        private void checkState() {
            if (currentIndex < startIndex) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException("Enumeration has not started");
            }
            if (ended) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException("Enumeration has already ended");
            }
        }

        @Override
        public Object next() {
            checkState();
            return array.getValueImpl(indices);
        }

        @Override
        public void setCurrent(Object value) {
            checkState();
            array.setValueImpl(value, indices);
        }

        private void advance() {
            currentIndex++;
            if (currentIndex > lastIndex) {
                ended = true;
                return;
            } else {
                int rank = array.getRank();
                // Odometer increment: bump the last dimension and carry into earlier ones.
                // Example: with bounds {1, 2}, moving on from (0, 2) gives (1, 0).
                indices[rank - 1]++;
                for (int d = rank - 1; d >= 0; d--) {
                    if (indices[d] > array.getUpperBound(d)) {
                        // A carry out of dimension 0 means every element has been visited.
                        if (d == 0) {
                            ended = true;
                            indices[0] = array.getLowerBound(0);
                            return;
                        } else {
                            for (int i = d; i < rank; i++) {
                                indices[i] = array.getLowerBound(i);
                            }
                            indices[d - 1]++;
                        }
                    }
                }
            }
        }

        @Override
        public boolean hasNext() {
            if (ended) {
                return false;
            }
            advance();
            return !ended;
        }

        @Override
        public void reset() {
            currentIndex = startIndex - 1;
            int arraySize = 1;
            int rest = startIndex;
            int[] divisor = new int[1];
            for (int dim = 0; dim < array.getRank(); dim++) {
                divisor[0] = rest;
                int rank = array.getLength(dim);
                int stride = 1;
                for (int d = dim + 1; d < array.getRank(); d++) {
                    stride *= array.getLength(d);
                }
                // This decomposes startIndex into per-dimension indices. It divides from the first
                // dimension onward by the element count of the later dimensions, in row-major order.
                indices[dim] = IntMath.divRem(divisor[0], stride, divisor);
                arraySize *= rank;
                rest = divisor[0];
            }

            int dim = indices.length - 1;
            int size = array.getLength(dim);
            // The last index is set one step back so the first advance lands on the start
            // position.
            indices[indices.length - 1] = indices[indices.length - 1] - 1;
            // An empty dimension or a count of 0 ends the enumeration immediately.
            ended = (arraySize * size == 0) || (startIndex > lastIndex);
        }

        @Override
        public Object deepClone() {
            return cloneObject();
        }

        /**
         * Clone object.
         *
         * @return the object
         */
        protected Object cloneObject() {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return new MultiDimEnumerator(this);
        }

        @Override
        public void remove() {
            throw new com.aspose.email.system.exceptions.NotSupportedException("Collection was of a fixed size.");
        }
    }
}
