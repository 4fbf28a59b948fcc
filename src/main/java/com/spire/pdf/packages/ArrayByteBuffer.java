/*
 * Copies a contiguous range of a primitive or boxed array into a newly allocated little-endian
 * ByteBuffer, and can write that buffer's contents back into the same range. The wrap factory
 * works out the element kind from the array's component class and gets its byte width from sizeOf,
 * while create takes both from the caller. Either way, the constructor checks the bounds, converts
 * the byte range into inclusive element indices and fills the buffer. The array and the buffer are
 * not linked afterwards. A caller edits getBuffer() and then calls copyFromBuffer to push the
 * bytes back, and edits made to the array after construction never reach the buffer.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public class ArrayByteBuffer {
    /**
     * Initializes a new instance of the ArrayByteBuffer class.
     *
     * @param array array
     * @param byteOffset byteOffset
     * @param byteLength byteLength
     */
    private ArrayByteBuffer(Object array, int byteOffset, int byteLength) {
        // Derives the element kind from the array's component class, so a non-array argument fails
        // in componentTypeOf before any field is set.
        this(array, byteOffset, byteLength, ArrayByteBuffer.typeOf(ArrayByteBuffer.componentTypeOf(array)));
    }

    /**
     * The caller's array itself, kept so that copyFromBuffer can write back into it.
     */
    private Object array;
    /**
     * Heap buffer owned by this object, sized in whole elements to cover the requested byte range.
     */
    private ByteBuffer buffer;
    /**
     * Inclusive element index of the first element in the range; together with endIndex it bounds
     * every copy loop in both directions.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Bytes per element; it divides byte offsets into indices and multiplies index counts back
     * into byte lengths.
     */
    private int elementSize;
    /**
     * Picks the branch in both copy methods, so it must match the array's real class or the cast
     * in that branch throws ClassCastException.
     */
    private ElementType dataType;



    /**
     * Initializes a new instance of the ArrayByteBuffer class.
     *
     * @param array array
     * @param byteOffset byteOffset
     * @param byteLength byteLength
     * @param type type
     */
    private ArrayByteBuffer(Object array, int byteOffset, int byteLength, ElementType type) {
        // Looks up the fixed byte width for the kind, for example 4 for INT or INT_BOXED; a kind
        // without a width throws here.
        this(array, byteOffset, byteLength, type, ArrayByteBuffer.sizeOf(type));
    }

    /**
     * Initializes a new instance of the ArrayByteBuffer class.
     *
     * @param array array
     * @param byteOffset byteOffset
     * @param byteLength byteLength
     * @param type type
     * @param elementSize size of one element in bytes
     */
    private ArrayByteBuffer(Object array, int byteOffset, int byteLength, ElementType type, int elementSize) {
        this.array = array;
        this.dataType = type;
        this.elementSize = elementSize;

        // Runs before any index math, so a range past the array's end fails before the buffer is
        // allocated.
        checkBounds(array, byteOffset, byteLength, elementSize);

        // Byte positions are rounded outward to whole elements. With elementSize 4, byteOffset 6
        // and byteLength 8 cover bytes 6 to 13, so startIndex is 6 / 4 = 1 and endIndex is 13 / 4
        // = 3, and three elements (12 bytes) are copied.
        this.startIndex = byteOffset / elementSize;
        this.endIndex = (byteOffset + byteLength - 1) / elementSize;
        
        // getByteLength reads the indices, so it must be called after they are set.
        buffer = ByteBuffer.allocate(getByteLength());
        // Must come before copyToBuffer, because the typed views created there take the buffer's
        // byte order at the moment they are made; multi-byte values are therefore stored low byte
        // first.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        copyToBuffer(array, type);
    }

    /**
     * get byte length
     *
     * @return int
     */
    public int getByteLength() {
        // Multiplies the count of inclusive elements by their width; in the example above, (3 - 1
        // + 1) * 4 = 12.
        return (endIndex - startIndex + 1) * elementSize;
    }
 
    /**
     * element type of a component class
     *
     * @param elementType elementType
     * @return ElementType
     */
    public static ElementType typeOf(Class<?> elementType) {
        // Delegates entirely to ElementType.of, which maps the component class to a kind.
        return ElementType.of(elementType);
    }
 
    /**
     * component type of an array
     *
     * @param array array
     * @return Class<?>
     */
    public static Class<?> componentTypeOf(Object array) {
        // A null array throws NullPointerException here.
        java.lang.Class<?> type = array.getClass();
        if (!type.isArray()) {
            throw new ArgumentException2(ValueBase.xorString(""));
        }

        // For int[] this is int.class, and for Integer[] it is Integer.class, which is how
        // primitive and boxed kinds are told apart.
        return type.getComponentType();
    }
 
    /**
     * copy the array range into the buffer
     *  
     * @param source source
     *  @param type type
     */
    private void copyToBuffer(Object source, ElementType type) {
        // Each branch casts the source to its exact array class and copies elements startIndex
        // through endIndex in order.
        switch (type) {
            case BYTE: {
                byte[] byteArray = (byte[])source;
                // index advances inside the body and i takes its value afterwards, so each index
                // from startIndex to endIndex is visited exactly once.
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    buffer.put(byteArray[index++]);
                }
            }
            break;

            case BYTE_BOXED: {
                Byte[] byteArray = (Byte[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    buffer.put(byteArray[index++]);
                }
            }
            break;

            case BOOLEAN: {
                boolean[] booleanArray = (boolean[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    // Each boolean takes one byte, stored as 1 for true and 0 for false.
                    buffer.put((byte)(booleanArray[index++] ? 1 : 0));
                }
            }
            break;

            case BOOLEAN_BOXED: {
                Boolean[] booleanArray = (Boolean[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    // Unboxing a null element throws NullPointerException here and in every other
                    // boxed branch.
                    buffer.put((byte)(booleanArray[index++] ? 1 : 0));
                }
            }
            break;

            case SHORT: {
                // A view starts at the buffer's current position, which is 0 on a new buffer, and
                // writing through the view leaves the byte buffer's own position unchanged.
                ShortBuffer shortBuffer = buffer.asShortBuffer();
                short[] shortArray = (short[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    shortBuffer.put(shortArray[index++]);
                }
            }
            break;

            case INT: {
                IntBuffer intBuffer = buffer.asIntBuffer();
                int[] intArray = (int[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    intBuffer.put(intArray[index++]);
                }
            }
            break;

            case FLOAT: {
                FloatBuffer floatBuffer = buffer.asFloatBuffer();
                float[] floatArray = (float[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    floatBuffer.put(floatArray[index++]);
                }
            }
            break;

            case LONG: {
                LongBuffer longBuffer = buffer.asLongBuffer();
                long[] longArray = (long[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    longBuffer.put(longArray[index++]);
                }
            }
            break;

            case DOUBLE: {
                DoubleBuffer doubleBuffer = buffer.asDoubleBuffer();
                double[] doubleArray = (double[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    doubleBuffer.put(doubleArray[index++]);
                }
            }
            break;

            case CHAR: {
                CharBuffer charBuffer = buffer.asCharBuffer();
                char[] charArray = (char[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    charBuffer.put(charArray[index++]);
                }
            }
            break;

            case SHORT_BOXED: {
                ShortBuffer shortBuffer = buffer.asShortBuffer();
                Short[] shortArray = (Short[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    shortBuffer.put(shortArray[index++]);
                }
            }
            break;

            case INT_BOXED: {
                IntBuffer intBuffer = buffer.asIntBuffer();
                Integer[] intArray = (Integer[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    intBuffer.put(intArray[index++]);
                }
            }
            break;

            case FLOAT_BOXED: {
                FloatBuffer floatBuffer = buffer.asFloatBuffer();
                Float[] floatArray = (Float[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    floatBuffer.put(floatArray[index++]);
                }
            }
            break;

            case LONG_BOXED: {
                LongBuffer longBuffer = buffer.asLongBuffer();
                Long[] longArray = (Long[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    longBuffer.put(longArray[index++]);
                }
            }
            break;

            case DOUBLE_BOXED: {
                DoubleBuffer doubleBuffer = buffer.asDoubleBuffer();
                Double[] doubleArray = (Double[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    doubleBuffer.put(doubleArray[index++]);
                }
            }
            break;

            case CHAR_BOXED: {
                CharBuffer charBuffer = buffer.asCharBuffer();
                Character[] charArray = (Character[])source;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    charBuffer.put(charArray[index++]);
                }
            }
            break;

            default:
                // Reached only for a kind with no branch above; construction then fails instead of
                // returning an unfilled buffer.
                throw new ArgumentException2(ErrorText.decode(""));
        }
    }
 
    /**
     * copy the buffer back into the array range
     *  
     */
    public void copyFromBuffer() {
        // The byte and boolean branches of copyToBuffer leave the position at the end. It is
        // rewound here so that the relative get calls, and the views that start at the current
        // position, read from the first byte.
        buffer.position(0);
        // Mirrors copyToBuffer branch for branch, so the array range receives exactly the values
        // currently in the buffer, at the same element positions.
        switch (dataType) {
            case BOOLEAN: {
                boolean[] booleanArray = (boolean[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    // Any nonzero byte reads back as true, not only 1.
                    booleanArray[index++] = (buffer.get() != 0);
                }
            }
            break;

            case BYTE: {
                byte[] byteArray = (byte[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    byteArray[index++] = buffer.get();
                }
            }
            break;

            case SHORT: {
                ShortBuffer shortBuffer = buffer.asShortBuffer();
                short[] shortArray = (short[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    shortArray[index++] = shortBuffer.get();
                }
            }
            break;

            case INT: {
                IntBuffer intBuffer = buffer.asIntBuffer();
                int[] intArray = (int[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    intArray[index++] = intBuffer.get();
                }
            }
            break;

            case FLOAT: {
                FloatBuffer floatBuffer = buffer.asFloatBuffer();
                float[] floatArray = (float[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    floatArray[index++] = floatBuffer.get();
                }
            }
            break;

            case LONG: {
                LongBuffer longBuffer = buffer.asLongBuffer();
                long[] longArray = (long[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    longArray[index++] = longBuffer.get();
                }
            }
            break;

            case DOUBLE: {
                DoubleBuffer doubleBuffer = buffer.asDoubleBuffer();
                double[] doubleArray = (double[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    doubleArray[index++] = doubleBuffer.get();
                }
            }
            break;

            case CHAR: {
                CharBuffer charBuffer = buffer.asCharBuffer();
                char[] charArray = (char[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    charArray[index++] = charBuffer.get();
                }
            }
            break;

            case BOOLEAN_BOXED: {
                Boolean[] booleanArray = (Boolean[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    booleanArray[index++] = (buffer.get() != 0);
                }
            }
            break;

            case BYTE_BOXED: {
                Byte[] byteArray = (Byte[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    // Each byte is boxed on assignment, which replaces the element objects in the
                    // range rather than mutating them.
                    byteArray[index++] = buffer.get();
                }
            }
            break;

            case SHORT_BOXED: {
                ShortBuffer shortBuffer = buffer.asShortBuffer();
                Short[] shortArray = (Short[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    shortArray[index++] = shortBuffer.get();
                }
            }
            break;

            case INT_BOXED: {
                IntBuffer intBuffer = buffer.asIntBuffer();
                Integer[] intArray = (Integer[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    intArray[index++] = intBuffer.get();
                }
            }
            break;

            case FLOAT_BOXED: {
                FloatBuffer floatBuffer = buffer.asFloatBuffer();
                Float[] floatArray = (Float[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    floatArray[index++] = floatBuffer.get();
                }
            }
            break;

            case LONG_BOXED: {
                LongBuffer longBuffer = buffer.asLongBuffer();
                Long[] longArray = (Long[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    longArray[index++] = longBuffer.get();
                }
            }
            break;

            case DOUBLE_BOXED: {
                DoubleBuffer doubleBuffer = buffer.asDoubleBuffer();
                Double[] doubleArray = (Double[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    doubleArray[index++] = doubleBuffer.get();
                }
            }
            break;
 
            case CHAR_BOXED: {
                CharBuffer charBuffer = buffer.asCharBuffer();
                Character[] charArray = (Character[])array;
                for (int i, index = i = startIndex; i <= endIndex; i = index) {
                    charArray[index++] = charBuffer.get();
                }
            }
            break;
            default:
                // Same rejection as in copyToBuffer for a kind that has no branch.
                throw new ArgumentException2(ErrorText.decode(""));
        }
    }

    /**
     * check element size and offset 
     *  
     * @param array array
     * @param byteOffset byteOffset
     * @param length length in bytes
     * @param elementSize size of one element in bytes
     */
    public static void checkBounds(Object array, int byteOffset, int length, int elementSize) {
        // Rejects an offset whose range would run past the array's total byte size. An int[4]
        // holds 16 bytes, so with length 8 an offset of 8 passes and 9 throws.
        if (byteOffset > (Array.getLength(array) * elementSize) - length) {
            throw new ArgumentException2(ValueBase.xorString(""));
        }
    }
 
    /**
     * element size
     *  
     * @param type type
     */
    public static int sizeOf(ElementType type) {
        // Each primitive gets its Java width, and each boxed type is sized the same as its
        // primitive.
        switch (type) {
            case BYTE:
            case BOOLEAN:
            case BOOLEAN_BOXED:
            case BYTE_BOXED:
                return 1;
            case CHAR:
            case SHORT:
            case SHORT_BOXED:
            case CHAR_BOXED:
                return 2;
    
            case LONG:
            case LONG_BOXED:
            case DOUBLE:
            case DOUBLE_BOXED:
                return 8;

            case FLOAT:
            case INT:
            case FLOAT_BOXED:
            case INT_BOXED:
                return 4;
            default:
                throw new ArgumentException2(ValueBase.xorString(""));
        }
    }

    /**
     * Uses the given kind and element size as they are, without consulting sizeOf or the array's
     * class, so the caller must pass values consistent with the array.
     */
    public static ArrayByteBuffer create(Object array, int byteOffset, int byteLength, ElementType type, int elementSize)
    {
        return new ArrayByteBuffer(array, byteOffset, byteLength, type, elementSize);
    }

    /**
     * Infers both the kind and the element size from the array itself.
     */
    public static ArrayByteBuffer wrap(Object array, int byteOffset, int byteLength)
    {
        return new ArrayByteBuffer(array, byteOffset, byteLength);
    }

    /**
     * Reports the element-aligned start, which can be lower than the offset requested: 6 becomes 4
     * in the example above.
     */
    public int getByteOffset()
    {
        return startIndex * elementSize;
    }

    /**
     * Returns the live buffer rather than a copy, so changes made through it are what
     * copyFromBuffer writes back. For byte-sized kinds its position is at the end after
     * construction.
     */
    public ByteBuffer getBuffer(){
        return buffer;
    }
}
