/*
 * Copies a range of an array's elements into a little-endian ByteBuffer when the view is made. The
 * caller can then read or change those bytes, and commit writes them back element by element.
 * create widens the requested byte range to whole elements, and getOffset gives the array byte
 * position of buffer index 0. toElementType and getElementSize supply the element kind and width.
 * The buffer is a snapshot: later changes to the array are not seen, and buffer changes reach the
 * array only on commit.
 */
package com.aspose.email.internal.conversion;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/// <summary>
/// A little-endian byte view of a range of a primitive (or boxed primitive) array, for copying
/// bytes between arrays of any element types (.NET Buffer.BlockCopy). Changes reach the array on commit.
/// </summary>
public final class ArrayBufferView {
    /// <summary>The element kinds of arrays that hold bytes.</summary>
    public enum ElementType2 {
        BytePrimitive(1), ByteObject(1), BooleanPrimitive(1), BooleanObject(1), CharPrimitive(2), CharObject(2),
        ShortPrimitive(2), ShortObject(2), IntPrimitive(4), IntObject(4), LongPrimitive(8), LongObject(8),
        FloatPrimitive(4), FloatObject(4), DoublePrimitive(8), DoubleObject(8);

        /**
         * Bytes per element. A boolean is stored as one byte of 0 or 1, and a char as one 2-byte
         * UTF-16 unit.
         */
        final int size;

        ElementType2(int size) {
            this.size = size;
        }
    }

    private final Object array;
    private final ElementType2 type;
    private final int firstElement;
    private final int elementCount;
    private final ByteBuffer buffer;

    private ArrayBufferView(Object array, ElementType2 type, int firstElement, int elementCount) {
        this.array = array;
        this.type = type;
        this.firstElement = firstElement;
        this.elementCount = elementCount;
        this.buffer = ByteBuffer.allocate(elementCount * type.size).order(ByteOrder.LITTLE_ENDIAN);
        // Reads each element through reflection, so primitive and boxed arrays take the same path.
        for (int i = 0; i < elementCount; i++) {
            put(Array.get(array, firstElement + i));
        }
        // Rewinds after filling, so the caller starts reading at buffer index 0.
        buffer.rewind();
    }

    public static Class<?> getComponentType(Object array) {
        if (array == null || !array.getClass().isArray()) {
            throw new IllegalArgumentException("Object must be an array of primitives.");
        }
        return array.getClass().getComponentType();
    }

    public static ElementType2 toElementType(Class<?> c) {
        if (c == byte.class) {
            return ElementType2.BytePrimitive;
        }
        if (c == Byte.class) {
            return ElementType2.ByteObject;
        }
        if (c == boolean.class) {
            return ElementType2.BooleanPrimitive;
        }
        if (c == Boolean.class) {
            return ElementType2.BooleanObject;
        }
        if (c == char.class) {
            return ElementType2.CharPrimitive;
        }
        if (c == Character.class) {
            return ElementType2.CharObject;
        }
        if (c == short.class) {
            return ElementType2.ShortPrimitive;
        }
        if (c == Short.class) {
            return ElementType2.ShortObject;
        }
        if (c == int.class) {
            return ElementType2.IntPrimitive;
        }
        if (c == Integer.class) {
            return ElementType2.IntObject;
        }
        if (c == long.class) {
            return ElementType2.LongPrimitive;
        }
        if (c == Long.class) {
            return ElementType2.LongObject;
        }
        if (c == float.class) {
            return ElementType2.FloatPrimitive;
        }
        if (c == Float.class) {
            return ElementType2.FloatObject;
        }
        if (c == double.class) {
            return ElementType2.DoublePrimitive;
        }
        if (c == Double.class) {
            return ElementType2.DoubleObject;
        }
        throw new IllegalArgumentException("Object must be an array of primitives.");
    }

    public static int getElementSize(ElementType2 type) {
        return type.size;
    }

    /// <summary>Checks that a byte range lies within an array.</summary>
    public static void checkRange(Object array, int byteOffset, int count, int elementSize) {
        // Computed as a long so large arrays cannot overflow the product.
        long bytes = (long) Array.getLength(array) * elementSize;
        if ((long) byteOffset + count > bytes) {
            throw new IllegalArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }

    /// <summary>A view of the elements that the byte range [byteOffset, byteOffset + count) touches.</summary>
    public static ArrayBufferView create(Object array, int byteOffset, int count, ElementType2 type, int elementSize) {
        checkRange(array, byteOffset, count, elementSize);
        // Example: for an int array (size 4) with byteOffset 6 and count 5, the bytes are 6 to 10.
        // first is 6/4 = 1 and last is (6+5+3)/4 = 3, so elements 1 and 2 (8 bytes) are viewed.
        // getOffset is 4, so the requested bytes start at buffer index 2.
        int first = byteOffset / elementSize;
        int last = (byteOffset + count + elementSize - 1) / elementSize;
        return new ArrayBufferView(array, type, first, last - first);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /// <summary>The byte offset in the array where the view starts.</summary>
    public int getOffset() {
        return firstElement * type.size;
    }

    /// <summary>Writes the view's bytes back into the array.</summary>
    public void commit() {
        // Rewinds regardless of where the caller left the position. Every element in the view is
        // rewritten, including bytes outside the requested range, which keep their snapshot
        // values.
        buffer.rewind();
        for (int i = 0; i < elementCount; i++) {
            // take returns a boxed value, which Array.set unboxes for primitive arrays.
            Array.set(array, firstElement + i, take());
        }
    }

    private void put(Object v) {
        switch (type) {
            case BytePrimitive:
            case ByteObject:
                // A null element of a boxed array is written as 0. The other branches do the same,
                // with null Boolean becoming false.
                buffer.put(v == null ? 0 : (Byte) v);
                break;
            case BooleanPrimitive:
            case BooleanObject:
                buffer.put((byte) (v != null && (Boolean) v ? 1 : 0));
                break;
            case CharPrimitive:
            case CharObject:
                buffer.putChar(v == null ? 0 : (Character) v);
                break;
            case ShortPrimitive:
            case ShortObject:
                buffer.putShort(v == null ? 0 : (Short) v);
                break;
            case IntPrimitive:
            case IntObject:
                buffer.putInt(v == null ? 0 : (Integer) v);
                break;
            case LongPrimitive:
            case LongObject:
                buffer.putLong(v == null ? 0 : (Long) v);
                break;
            case FloatPrimitive:
            case FloatObject:
                buffer.putFloat(v == null ? 0 : (Float) v);
                break;
            // The default branch covers both double kinds, the only ones left.
            default:
                buffer.putDouble(v == null ? 0 : (Double) v);
                break;
        }
    }

    private Object take() {
        switch (type) {
            case BytePrimitive:
            case ByteObject:
                return buffer.get();
            case BooleanPrimitive:
            case BooleanObject:
                // Any nonzero byte reads back as true.
                return buffer.get() != 0;
            case CharPrimitive:
            case CharObject:
                return buffer.getChar();
            case ShortPrimitive:
            case ShortObject:
                return buffer.getShort();
            case IntPrimitive:
            case IntObject:
                return buffer.getInt();
            case LongPrimitive:
            case LongObject:
                return buffer.getLong();
            case FloatPrimitive:
            case FloatObject:
                return buffer.getFloat();
            default:
                return buffer.getDouble();
        }
    }
}
