/*
 * Static helpers for Java arrays in the style of a range-checked array API. Most search and
 * reverse methods validate the array, start index and count before touching elements, and throw
 * the package's own argument exceptions. Linear searches return -1 when nothing matches, while
 * binarySearchEngine returns the complement of the insertion point. Creation helpers use
 * reflection to build typed arrays and can fill slots with fresh instances. The remaining methods
 * format bytes and numbers as text, clear or fill ranges, and convert between byte and short
 * arrays.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Comparer;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;

public class ArrayFactory {

	/**
	 * Shared decoder that createFilter returns for every empty name list, so all such callers
	 * receive this one instance.
	 */
	public static final ArrayDecoder EMPTY_STREAM_FILTER = new ItemSequence2();

	/**
	 * Shared empty array that createOutput returns for every empty name list, instead of wrapping
	 * an empty list each time.
	 */
	public final static PdfArray7 NULL_FILTER = new EncodedArray();

	public static PdfArray7 createOutput(ElementList names) {
		if (names.size() < 1) {
			return NULL_FILTER;
		}
		return new EncodedArray(names);
	}

	public static ArrayDecoder createFilter(ElementList filterNames) {
		if (filterNames.size() < 1)
			return EMPTY_STREAM_FILTER;
		return new SimpleArrayDecoder(filterNames);
	}

    /**
     * Returns the first position of val within buf[off, off+len), or -1. off may equal buf.length
     * when len is 0, which gives -1 without scanning. Example: buf {5,7,7}, val 7, off 1, len 2
     * scans indexes 1 and 2 and returns 1.
     */
    @SuppressWarnings("deprecation")
	public static int indexOfByte(byte[] buf, byte val, int off, int len) {
        if (buf == null) {
            throw new NullArgumentException(KeyStrings.decode(""));
        }
        if (off < 0 || off > buf.length) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        if (len < 0 || off + len > buf.length) {
            throw new ArgumentOutOfRangeException2(KeyStrings.decode(""));
        }
        for (int i = off; i < off + len; i++) {
            if (val == buf[i]) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfInt(int[] ar, int val) {
        // A null array throws NullPointerException here, at ar.length, before indexOfRange can run
        // its own check.
        return indexOfRange(ar, val, 0, ar.length);
    }

    public static boolean containsBytes(byte[] buf, byte[] bytes) {
        // A null haystack or a null needle gives false rather than an exception.
        if (buf == null || bytes == null) {
            return false;
        }
        int firstByte = bytes[0];
        int length = buf.length;
        int secondLength = bytes.length;
        // A needle longer than the haystack can never match, so this returns false before
        // scanning.
        if(secondLength > length){
            return false;
        }
        for (int index = 0; index < length; ++index) {
            if (buf[index] != firstByte) {
                continue;
            }
            // only the first occurrence of the leading byte is examined
            int end = index + secondLength;
            if (end > length) {
                return false;
            }
            // j starts at 1 because bytes[0] already matched buf[index]. Example: buf {1,2,3} and
            // bytes {2,3} give index 1 and end 3; buf[2] equals bytes[1], so the result is true.
            int j = 1;
            for(int i = index + 1; i < end; ++i, ++j) {
                if (buf[i] != bytes[j]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Treats null, and arrays whose slots are all null, as empty; a zero-length array of any type
     * counts. For primitive arrays Array.get returns boxed values, which are never null, so only a
     * zero-length primitive array passes.
     */
    private static boolean isAllNull(Object o) {
        if(o == null)
            return true;
        for (int i = 0; i < Array.getLength(o); i++) {
            if(Array.get(o, i) != null)
                return false;
        }
        return true;
    }

    /**
     * Counts array nesting through component types: int[][] gives 2, String[] gives 1 and a
     * non-array object gives 0. An Object[] that holds arrays still counts as 1, because only the
     * runtime class is inspected.
     */
    public static int getDimensions(Object o) {
        Class<?> c = o.getClass();
        int dim = 0;
        while (c.isArray()) {
            c = c.getComponentType();
            dim++;
        }
        return dim;
    }

    /**
     * Searches backwards from startIndex over count elements. An empty array returns -1 before the
     * range checks, so any startIndex is accepted in that case. count may be at most startIndex +
     * 1, so the scan never goes below index 0.
     */
    public static int lastIndexOfInt(int[] ar, int val, int startIndex, int count) {
        if (ar == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (ar.length == 0) {
            return -1;
        }
        if (startIndex < 0 || startIndex >= ar.length) {
            throw new ArgumentOutOfRangeException2(KeyStrings.decode(""));
        }
        if (count < 0 || count > startIndex + 1) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        // Lowest index visited. Example: startIndex 4 and count 3 give endIndex 2, so indexes 4, 3
        // and 2 are compared.
        int endIndex = (startIndex - count + 1);
        for (int i = startIndex; i >= endIndex; i--) {
            if (val == ar[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Forward search of ar[index, index+count). Unlike its siblings, a null array raises
     * NullPointerException rather than NullArgumentException. index equal to ar.length passes the
     * checks only with count 0.
     */
    public static int indexOfRange(int[] ar, int val, int index, int count) {
        if (ar == null) {
            throw new NullPointerException(KeyStrings.decode(""));
        }
        if (index < 0 || index > ar.length) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        if (count < 0 || index + count > ar.length) {
            throw new ArgumentOutOfRangeException2(KeyStrings.decode(""));
        }
        for (int i = index; i < index + count; i++) {
            if (val == ar[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null array fails at array.length with NullPointerException, so the NullArgumentException
     * check in reverseObjectRange is never reached from here; the same holds for reverseChars,
     * reverseBooleans, reverseFloats and reverseBytes.
     */
    public static void reverseObjects(Object[] array) {
        reverseObjectRange(array, 0, array.length);
    }

    /**
     * Swaps elements from both ends of [index, index+length) toward the middle; lengths 0 and 1
     * change nothing. Example: index 1 and length 4 swap position 1 with 4 and position 2 with 3.
     */
    public static void reverseObjectRange(Object[] array, int index, int length) {
        if (array == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "" : "");
        }
        // Written as a subtraction so the check cannot overflow the way index + length could for
        // large arguments.
        if ((array.length - index) < length) {
            throw new ArgumentOutOfRangeException2("");
        }
        for(int i = index, j = index + length - 1; i < j; i++, j--) {
            Object temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
    }

    public static void reverseChars(char[] array) {
        reverseCharRange(array, 0, array.length);
    }

    /**
     * Same argument checks and swap loop as reverseObjectRange, applied to a char array.
     */
    public static void reverseCharRange(char[] array, int index, int length) {
        if (array == null) {
            throw new NullArgumentException(KeyStrings.decode(""));
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "" : "");
        }
        if ((array.length - index) < length) {
            throw new ArgumentOutOfRangeException2("");
        }
        for(int i = index, j = index + length - 1; i < j; i++, j--) {
            char temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
    }

    public static void reverseBooleans(boolean[] array) {
        reverseBooleanRange(array, 0, array.length);
    }

    /**
     * Same argument checks and swap loop as reverseObjectRange, applied to a boolean array.
     */
    public static void reverseBooleanRange(boolean[] array, int index, int length) {
        if (array == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "" : "");
        }
        if ((array.length - index) < length) {
            throw new ArgumentOutOfRangeException2("");
        }
        for(int i = index, j = index + length - 1; i < j; i++, j--) {
            boolean temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
    }

    /**
     * Same argument checks and swap loop as reverseObjectRange, applied to an int array.
     */
    public static void reverseIntRange(int[] array, int index, int length) {
        if (array == null) {
            throw new NullArgumentException(KeyStrings.decode(""));
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "" : "");
        }
        if ((array.length - index) < length) {
            throw new ArgumentOutOfRangeException2("");
        }
        for(int i = index, j = index + length - 1; i < j; i++, j--) {
            int temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
    }

    /**
     * Sets dst[index, index+count) to fill. Arrays.fill throws IllegalArgumentException for a
     * negative count and ArrayIndexOutOfBoundsException for a range past either end.
     */
    public static void fillBytes(byte[] dst, int index, int count, byte fill) {
        Arrays.fill(dst, index, index + count, fill);
    }

    /**
     * Each clear method sets [index, index+count) to zero, false or null, with the same
     * Arrays.fill bound rules as fillBytes.
     */
    public static void clearBooleans(boolean[] array, int index, int count) {
        int end = index + count;
        Arrays.fill(array, index, end, false);
    }

    public static void clearShorts(short[] array, int index, int count) {
        int end = index + count;
        Arrays.fill(array, index, end,(short)0);
    }

    public static void clearChars(char[] array, int index, int count) {
        int end = index + count;
        Arrays.fill(array, index, end, (char) 0);
    }

    public static void clearInts(int[] array, int index, int count) {
        int end = index + count;
        Arrays.fill(array, index, end, 0);
    }

    public static void clearLongs(long[] array, int index, int count) {
        int end = index + count;
        Arrays.fill(array, index, end, 0L);
    }

    public static void clearBytes(byte[] array, int index, int count) {
        int end = index + count;
        Arrays.fill(array, index, end, (byte)0);
    }

    public static void clearObjects(Object[] array, int index, int count) {
        int end = index + count;
        Arrays.fill(array, index, end, null);
    }

    /**
     * A null testVal matches only null slots; otherwise testVal.equals decides, so the search
     * value's equals is the one used. Example: testVal "a" over {null, "a"} with i 0 and count 2
     * returns 1.
     */
    public static int indexOfMatch(Object[] ar, Object testVal, int i, int count) {
        if (ar == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (i < 0 || i > ar.length) {
            throw new ArgumentOutOfRangeException2(KeyStrings.decode(""));
        }
        if (count < 0 || i + count > ar.length) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        for (int index = i; index < i + count; index++) {
            if (testVal == null) {
                if (ar[index] == null) {
                    return index;
                }
            } else {
                if (testVal.equals(ar[index])) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Backward counterpart of indexOfMatch, with the same bounds as lastIndexOfInt; equality comes
     * from ObjectUtils.areEqual. Empty arrays return -1 before the index checks.
     */
    public static int lastIndexOfMatch(Object[] ar, Object testVal, int i, int count) {
        if (ar == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (ar.length == 0) {
            return -1;
        }
        if (i < 0 || i >= ar.length) {
            throw new ArgumentOutOfRangeException2(KeyStrings.decode(""));
        }
        if (count < 0 || count > (i + 1)) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        int endIndex = (i - count + 1);
        for (int index = i; index >= endIndex; index--) {
            if (ObjectUtils.areEqual(testVal, ar[index])) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Copies length elements like System.arraycopy, with three differences. It returns early when
     * both arrays are empty or hold only nulls. It rejects differing component types unless one
     * side is Object. It clones AbstractNumeric elements, so dst receives new instances rather
     * than references shared with src.
     */
    public static void copyArrayElements(Object src, int srcPos, Object dst, int dstPos, int length) {
        if (dst == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        // The both-empty test runs before any getClass call, so a null src paired with an all-null
        // dst returns without error.
        if (isAllNull(src) && isAllNull(dst)) {
            return;
        }
        if (src.getClass().getComponentType() != dst.getClass().getComponentType()) {
            if (src.getClass().getComponentType() != Object.class &&
                    dst.getClass().getComponentType() != Object.class) {
                throw new ArrayTypeException(src.getClass().getComponentType()
                        + KeyStrings.decode("")
                        + dst.getClass().getComponentType());
            }
        }
        if(AbstractNumeric.class.isAssignableFrom(src.getClass().getComponentType())){
            // Clones are gathered in a temporary array and then copied with one System.arraycopy.
            // This keeps the result correct when src and dst are the same array with overlapping
            // ranges.
            Object[] temp = new Object[length];
            for(int i = 0; i < length; i++){
                Array.set(temp, i, ((AbstractNumeric)Array.get(src, srcPos + i)).Clone());
            }
            System.arraycopy(temp, 0, dst, dstPos, length);
        } else {
            System.arraycopy(src, srcPos, dst, dstPos, length);
        }
    }

    /**
     * Whole-array indexOfMatch; a null ar fails at ar.length with NullPointerException.
     */
    public static int indexOfObject(Object[] ar, Object val) {
        return indexOfMatch(ar, val, 0, ar.length);
    }

    /**
     * Builds one text line per block of up to 16 bytes: the hex form from toHexString, a
     * separator, the printable form from toPrintable, then a newline. j shrinks on the last block
     * so that i + j never passes length.
     */
    public static String toHexDump(byte[] bytes, int offset, int end) {
        StringBuilder builder = new StringBuilder();
        int length = end - offset;
        for (int i = offset, j = 16; i < length; i += 16) {
            if (i + j > length) {
                j = length - i;
            }
            builder.append(toHexString(bytes, i, j)).append(StringDecoder.decodeString(""));
            builder.append(toPrintable(bytes, i, j)).append("\n");
        }
        return builder.toString();
    }

    /**
     * Each byte is masked with 0xff, so negative bytes are formatted as 128..255. Every value is
     * followed by a space, including the last one.
     */
    public static String toHexString(byte[] bytes, int offset, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = length, offset1 = offset; i > 0; i--) {
            String hd = IntegerHelper.toStringPadded(bytes[offset1++] & 0xff, KeyStrings.decode(""));
            builder.append(hd).append(" ");
        }
        return builder.toString();
    }

    /**
     * Produces one char per byte; ISO control characters such as 0x00 to 0x1F and 0x7F become '.',
     * so the dump stays on one line.
     */
    public static String toPrintable(byte[] bytes, int offset, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = length, offset1 = offset; i > 0; i--) {
            char ch = (char) bytes[offset1++];
            if (java.lang.Character.isISOControl(ch)) {
                ch = '.';
            } else if (ch > 127) {
                // characters above ASCII are shifted by a fixed offset
                ch += 1168;
            }
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * Each value is followed by the separator, so a non-empty result ends with a trailing
     * separator; count 0 gives an empty string. Example: [1.5, 2.0] gives 1.5, separator, 2.0,
     * separator.
     */
    public static String floatsToString(float[] ar, int index, int count) {
        StringBuilder sb = new StringBuilder("");
        for (int i = count; i > 0; i--) {
            sb.append(new StringBuilder().append(ar[index++]).append(StringDecoder.decodeString(""))
                    .toString());
        }
        sb.append("");
        return sb.toString();
    }

    /**
     * Same as floatsToString for doubles, with the separator taken from KeyStrings.
     */
    public static String doublesToString(double[] ar, int index, int count) {
        StringBuilder sb = new StringBuilder("");
        for (int i = count; i > 0; i--) {
            sb.append(new StringBuilder().append(ar[index++]).append(KeyStrings.decode(""))
                    .toString());
        }
        sb.append("");
        return sb.toString();
    }

    /**
     * Keeps only the low 8 bits of each short: 0x1234 becomes 0x34, and 300 becomes 44. The result
     * has the same length as the input.
     */
    public static byte[] shortsToBytes(short[] ar) {
        byte[] bytes = new byte[ar.length];
        for (int i = 0, si = 0; i < bytes.length; i++, si++) {
            bytes[i] = (byte)(ar[si] & 0xff);
        }
        return bytes;
    }

    /**
     * Widens each byte as unsigned, so -1 becomes 255. This inverts shortsToBytes only for shorts
     * in 0..255.
     */
    public static short[] bytesToShorts(byte[] ar) {
        short[] shorts = new short[ar.length];
        for (int i = 0, si = 0; i < ar.length; si++, i++) {
            shorts[si] = (short)(ar[i] & 0xff);
        }
        return shorts;
    }

    /**
     * Length at nesting level dim, one more than getLastIndexAt, so a null sub-array on the way
     * gives 0.
     */
    public static int getLengthAt(Object array, int dim) {
        if (array == null) {
            throw new NoSignedDataException(KeyStrings.decode(""));
        }
        return getLastIndexAt(array, dim) + 1;
    }

    /**
     * Private constructor, because the class offers only static methods.
     */
    private ArrayFactory() {

    }

    /**
     * Stores newArray into slot dim of oldArray through reflection, so a mismatched element type
     * fails with IllegalArgumentException from Array.set.
     */
    public static void setElement(Object oldArray, Object newArray, int dim) {
        if (oldArray == null) {
            throw new NoSignedDataException();
        }
        Array.set(oldArray, dim, newArray);
    }

    /**
     * Descends dim times through element 0 and returns the last index of the array it reaches.
     * Only first elements are measured, so a jagged array reports the length of its first row.
     * Example: for new int[3][4], dim 0 returns 2 and dim 1 returns 3. A null first element on the
     * way returns -1.
     */
    public static int getLastIndexAt(Object array, int dim) {
        if (array == null) {
            throw new NoSignedDataException(StringDecoder.decodeString(""));
        }
        if (dim < 0 || getDimensions(array) - 1 < dim) {
            throw new ArgumentException2(KeyStrings.decode(""));
        }
        for (int i = 0; i < dim; i++) {
            if ((array = Array.get(array, 0)) != null) {
                continue;
            }
            return -1;
        }
        return Array.getLength(array) - 1;
    }

    /**
     * Checks index and count against the array; the form index > length - count avoids overflowing
     * index + count. Example: length 10, index 8 and count 3 fail because 8 > 7.
     */
    public static void checkByteRange(byte[] array, int index, int count) {
        if (array == null) {
            throw new NullArgumentException("");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        if (index > array.length - count) {
            throw new ArgumentOutOfRangeException2(KeyStrings.decode(""));
        }
    }

    /**
     * Same checks as checkByteRange but without the null test, so a null array raises
     * NullPointerException at array.length.
     */
    public static void checkIntRange(int[] array, int index, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException2(KeyStrings.decode(""));
        }
        if (index > array.length - count) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
    }

    /**
     * Builds the array through newInstanceArray. For primitive element types it then fills every
     * slot with a boxed zero or false chosen by comparing the Java class against the wrapper
     * classes.
     */
    @SuppressWarnings("deprecation")
	public static Object[] newDefaultArray(RuntimeType2 elementType, int length) {
        Class<?> compType = elementType.getJavaClass();
        Object[] outArray = newInstanceArray(compType, length);
        if (elementType.isPrimitive()) {
            for(int i = 0, j = outArray.length; i < j; i++) {
                if(compType.equals(Boolean.class)) {
                    outArray[i] = false;
                } else if(compType.equals(Character.class)) {
                    outArray[i] = (char)0;
                }else if(compType.equals(Byte.class)){
                    outArray[i] = (byte)0;
                } else if(compType.equals(Integer.class)) {
                    outArray[i] = (0);
                } else if(compType.equals(Long.class)) {
                    outArray[i] = (0L);
                } else if(compType.equals(Float.class)) {
                    outArray[i] = (0f);
                } else if(compType.equals(Double.class)) {
                    outArray[i] = (0d);
                } else{
                    outArray[i] = (0);
                }
            }
        }
        return outArray;
    }

    /**
     * Creates a typed array. For AbstractNumeric element classes every slot gets its own
     * default-constructed instance, while other types stay null. A missing or failing public
     * no-argument constructor surfaces as a RuntimeException wrapping the reflection error.
     */
    public static <T> T[] newInstanceArray(Class<T> comp, int length) {
        boolean isAbstractNumericArray = AbstractNumeric.class.isAssignableFrom(comp);
        T[] outArray = (T[])Array.newInstance(comp, length);
        if(isAbstractNumericArray) {
            try {
                Constructor<T> defaultConstructor = comp.getConstructor();
                for (int i = 0; i < outArray.length; i++) {
                    outArray[i] = defaultConstructor.newInstance();
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        return outArray;
    }

    /**
     * Creates a dim1 by dim2 array and fills every cell with a separate no-argument instance of
     * compType, for any class; reflection errors are wrapped in RuntimeException. Example: 2 and 3
     * give six distinct objects.
     */
    public static <T> T[][] newInstanceGrid(Class<T> compType, int dim1, int dim2) {
        T[][] outArray = (T[][])Array.newInstance(compType, dim1, dim2);
        for (int i = 0; i < dim1; i++) {
            for (int j = 0; j < dim2; ) {
                T newBox = null;
                try {
                    newBox = compType.newInstance();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                outArray[i][j++] = newBox;
            }
        }
        return outArray;
    }

    /**
     * This overload and the four after it always throw NotSupportedException2, whatever the
     * arguments.
     */
    public static Object[] unsupportedNewArray(RuntimeType2 elementType, int length, int rank) {
        throw new NotSupportedException2();
    }

    public static Object[] unsupportedNewArrayVar(RuntimeType2 elementType, int... lengths) {
        throw new NotSupportedException2();
    }

    public static Object[] unsupportedNewArrayIdx(RuntimeType2 elementType, int[] lengths, int[] lbs) {
        throw new NotSupportedException2();
    }

    public static Object[] unsupportedNewArrayDims(RuntimeType2 elementType, int rank, int length, int index) {
        throw new NotSupportedException2();
    }

    public static Object[] unsupportedNewArrayLong(RuntimeType2 elementType, long... lengths){
        throw new NotSupportedException2();
    }

    /**
     * Checks dim against the array's rank before returning the lower bound, so the binary searches
     * use it both as a validation and as their start index.
     */
    public static int checkArrayIndex(Object array, int dim) {
        if (array == null) {
            throw new NoSignedDataException();
        }
        if ((dim < 0) || (getDimensions(array) - 1 < dim)) {
            throw new ArgumentException2(KeyStrings.decode(""));
        }
        // the lower bound is always zero
        return 0;
    }

    /**
     * Checks run in this order: null, rank above one, index below zero, negative count, then index
     * + count past the end, written as index > length - count. Example: length 10, index 6 and
     * count 5 fail because 6 > 5. Without a comparer the value must be null or Comparable.
     */
    public static int binarySearchChecked(Object[] array, int index, int count, Object value, Comparator comparer) {
        if (array == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (getDimensions(array) > 1) {
            throw new ArrayDimensionException(KeyStrings.decode(""));
        }
        if (index < checkArrayIndex(array, 0)) {
            throw new ArgumentOutOfRangeException2("", StringDecoder.decodeString(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("", KeyStrings.decode(""));
        }
        if (index > checkArrayIndex(array, 0) + getLengthAt(array, 0) - count) {
            throw new ArgumentException2(StringDecoder.decodeString(""));
        }
        // Reached only after the range checks, so an empty array with index 0 and count 0 returns
        // -1 instead of throwing.
        if (array.length == 0) {
            return -1;
        }
        if(comparer == null && value != null && (value instanceof Comparable) == false){
            throw new ArgumentException2(KeyStrings.decode(""));
        }
        return binarySearchEngine(array, index, count, value, comparer);
    }

    /**
     * Range-checked copy in which each destination slot receives src[oi].Clone(), so dst never
     * shares instances with src. srcPos > src.length - length rejects ranges ending past the array
     * without computing srcPos + length.
     */
    public static <T extends AbstractNumeric<T>> void cloneInto(T[] src, int srcPos, T[] dst, int dstPos, int length) {
        if (src == null) {
            throw new NullArgumentException("src");
        }
        if (dst == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException2("", KeyStrings.decode(""));
        }

        if (srcPos < 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""), KeyStrings.decode(""));
        }
        if (dstPos < 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""), KeyStrings.decode(""));
        }
        if (srcPos > (src.length - length)) {
            throw new ArgumentException2("");
        }
        if (dstPos > (dst.length - length)) {
            String str = StringHelper.concatStrings(StringDecoder.decodeString(""), KeyStrings.decode(""));
            throw new ArgumentException2(str, StringHelper.EMPTY_STRING);
        }
        for(int oi = srcPos, i = dstPos, end = srcPos + length; oi < end; oi++, i++) {
            dst[i] = src[oi].Clone();
        }
    }

    /**
     * Same checks as binarySearchChecked, but it always uses the default comparer, so a value that
     * is neither null nor Comparable throws ArgumentException2.
     */
    public static int binarySearchRange(Object[] array, int index, int count, Object value) {
        if (array == null) {
            throw new NullArgumentException(KeyStrings.decode(""));
        }
        if (getDimensions(array) > 1) {
            throw new ArrayDimensionException(StringDecoder.decodeString(""));
        }
        if (index < checkArrayIndex(array, 0)) {
            throw new ArgumentOutOfRangeException2("", KeyStrings.decode(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("", StringDecoder.decodeString(""));
        }
        if (index > checkArrayIndex(array, 0) + getLengthAt(array, 0) - count) {
            throw new ArgumentException2(KeyStrings.decode(""));
        }
        if (array.length == 0) {
            return -1;
        }
        if(value == null || (value instanceof Comparable)) {
            return binarySearchEngine(array, index, count, value, null);
        }
        throw new ArgumentException2(StringDecoder.decodeString(""));
    }

    /**
     * A null comparer makes Arrays.sort use natural ordering, which requires Comparable elements.
     */
    public static void sortWith(Object[] array, Comparator comparer) {
        Arrays.sort(array, comparer);
    }

    /**
     * Searches the whole array, with the start taken from checkArrayIndex and the count from
     * getLengthAt; a null value is passed on to the comparer.
     */
    public static int binarySearchArray(Object[] array, Object value, Comparator comparer) {
        if (array == null) {
            throw new NullArgumentException(KeyStrings.decode(""));
        }
        if (getDimensions(array) > 1) {
            throw new ArrayDimensionException(StringDecoder.decodeString(""));
        }
        if (array.length == 0) {
            return -1;
        }
        if(comparer == null && value != null && (value instanceof Comparable) == false){
            throw new ArgumentException2(KeyStrings.decode(""));
        }
        return binarySearchEngine(array, checkArrayIndex(array, 0), getLengthAt(array, 0), value, comparer);
    }

    /**
     * A null value returns -1 at once, before the rank check, unlike binarySearchArray, which
     * passes null to the comparer.
     */
    public static int binarySearchObject(Object[] array, Object value) {
        if (array == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (value == null) {
            return -1;
        }
        if (getDimensions(array) > 1) {
            throw new ArrayDimensionException(KeyStrings.decode(""));
        }
        if (array.length == 0) {
            return -1;
        }
        if (value instanceof Comparable == false) {
            throw new ArgumentException2(StringDecoder.decodeString(""));
        }
        return binarySearchEngine(array, checkArrayIndex(array, 0), getLengthAt(array, 0), value, null);
    }

    /**
     * Binary search over a run of elements that starts at left; the parameter right is used as a
     * count, since hi = left + right - 1. The array must be sorted by the same comparer, and
     * compare(element, value) > 0 moves the search left. A miss returns ~lo, the complement of the
     * insertion point. Example: {10, 20, 30} and 25 probe index 1 and then index 2, end with lo 2,
     * and return -3.
     */
    public static int binarySearchEngine(Object[] array, int left, int right, Object value, Comparator comparer) {
        if (comparer == null) {
            comparer = Comparer.Default;
        }
        int lo = left, hi = left + right - 1;
        int i = 0;
        while (lo <= hi) {
            // The midpoint is computed as lo + (hi - lo) / 2 so that lo + hi cannot overflow int.
            i = lo + ((hi - lo) / 2);
            Object temp = array[i];
            int r = 0;
            try {
                r = comparer.compare(temp, value);
            } catch (Exception ex) {
                throw new ComparisonException(StringDecoder.decodeString(""), ex);
            }
            if (r == 0) {
                return i;
            }
            if (r > 0) {
                hi = i - 1;
            } else {
                lo = i + 1;
            }
        }
        return ~lo;
    }

    public static void sortInts(int[] array) {
        Arrays.sort(array);
    }

    /**
     * Sorts [index, index+length); Arrays.sort throws for a negative length or a range past the
     * end.
     */
    public static void sortIntRange(int[] array, int index, int length) {
        Arrays.sort(array, index, index + length);
    }

    public static void sortStrings(String[] array) {
        Arrays.sort(array);
    }

    /**
     * Same range rules as sortIntRange, applied to bytes.
     */
    public static void sortBytesRange(byte[] array, int index, int length) {
        Arrays.sort(array, index, index + length);
    }

    /**
     * A null comparator falls back to natural String ordering.
     */
    public static void sortStringsWith(String[] array, Comparator comp) {
        Arrays.sort(array, comp);
    }

    /**
     * Same argument checks and swap loop as reverseObjectRange, applied to a byte array.
     */
    public static void reverseByteRange(byte[] array, int index, int length) {
        if (array == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "" : "");
        }
        if ((array.length - index) < length) {
            throw new ArgumentOutOfRangeException2("");
        }
        for(int i = index, j = index + length - 1; i < j; i++, j--) {
            byte temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
    }

    public static void reverseFloats(float[] array) {
        reverseFloatRange(array, 0, array.length);
    }

    /**
     * Same argument checks and swap loop as reverseObjectRange, applied to a float array.
     */
    public static void reverseFloatRange(float[] array, int index, int length) {
        if (array == null) {
            throw new NullArgumentException(KeyStrings.decode(""));
        }
        if (index < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2(index < 0 ? "" : "");
        }
        if ((array.length - index) < length) {
            throw new ArgumentOutOfRangeException2("");
        }
        for(int i = index, j = index + length - 1; i < j; i++, j--) {
            float temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
    }

    public static void reverseBytes(byte[] array) {
        reverseByteRange(array, 0, array.length);
    }

    /**
     * Shallow copy for int, Object, byte, char, short, long, float and double arrays. Any
     * reference array takes the Object[] branch and keeps its runtime type, and its elements are
     * shared with the source. Anything else, including boolean[] and null, returns null.
     */
    public static Object cloneArray(Object src) {
        if(src instanceof int[]) {
            return ((int[])src).clone();
        }
        if(src instanceof Object[]) {
            return ((Object[])src).clone();
        }
        if(src instanceof byte[]) {
            return ((byte[])src).clone();
        }
        if(src instanceof char[]) {
            return ((char[])src).clone();
        }
        if(src instanceof short[]) {
            return ((short[])src).clone();
        }
        if(src instanceof long[]) {
            return ((long[])src).clone();
        }
        if(src instanceof float[]) {
            return ((float[])src).clone();
        }
        if(src instanceof double[]) {
            return ((double[])src).clone();
        }
        return null;
    }

    /** A new array of the given element type and length. */
    @SuppressWarnings("unchecked")
    public static <T> T[] newArray(Class<T> type, int length) {
        return (T[]) Array.newInstance(type, length);
    }

    /** A new empty array of the given element type. */
    public static <T> T[] newArray(Class<T> type) {
        return newArray(type, 0);
    }

    /** Reverses the bytes in place. */
    public static void reverse(byte[] array) {
        // No null or range checks, unlike reverseByteRange; a null array throws
        // NullPointerException at array.length.
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            byte t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
    }
}
