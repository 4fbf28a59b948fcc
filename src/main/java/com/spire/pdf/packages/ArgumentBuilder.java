package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.DateTime;
import com.spire.pdf.exporting.xps.schema.Story;

import java.util.Arrays;

/**
 * Represents a mutable string of characters with a configurable maximum capacity.
 * Formatting is done for the invariant culture only, using the composite form {index[,alignment][:format]}.
 */
@ModeSet
public final class ArgumentBuilder {

    /**
     * Value of current string instance.
     */
    private char[] buffer;
    /**
     * Max length possible for this buffer
     */
    private int maxCapacity;
    /**
     * Length of current string instance.
     */
    private int size; // current length
    /**
     * Used to respond to toString calls without re-evaluating the String.
     */
    private String cachedString;
    private static final int DEFAULT_CAPACITY = 16;

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////static methods///////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Decodes a string whose characters were XOR'ed with two alternating keys, working from the last character.
     * @param input The input string to be decoded.
     * @return The decoded string.
     */
    public static String xorDecode(final String input) {
        final int key = 5 << 4 ^ (2 << 2 ^ 3);
        final int length = input.length();
        final char[] result = new char[length];
        final int evenKey = (2 ^ 5) << 4 ^ 5;
        final int oddKey = (3 ^ 5) << 4;
        int characterPosition;
        int resultCount;
        for (characterPosition = resultCount = length - 1; characterPosition >= 0; --characterPosition) {
            final int oddValue = input.charAt(characterPosition);
            --characterPosition;
            result[resultCount--] = (char) (oddValue ^ oddKey);
            if (characterPosition < 0) {
                break;
            }
            final int evenValue = input.charAt(characterPosition);
            result[resultCount--] = (char) (evenValue ^ evenKey);
        }
        return new String(result);
    }

    /**
     * Replaces all occurrences of 'toReplace' in 'self' with 'withThis'.
     * @param self The StringBuilder in which to replace.
     * @param toReplace Value to be replaced.
     * @param withThis Value to replace with.
     * @return StringBuilder having the values replaced.
     */
    public static StringBuilder replaceAll(final StringBuilder self, final String toReplace, final String withThis) {
        if (toReplace == null) {
            throw new NullPointerException(StringTableDash.get(""));
        }
        if ("".equals(toReplace)) {
            throw new IllegalArgumentException(Story.message(""));
        }
        final String usereplace = withThis == null ? "" : withThis;
        int index;
        int previousIndex = 0;
        final StringBuilder builder = self;
        final int toReplaceLen = toReplace.length();
        final int withThisLen = usereplace.length();
        while ((index = builder.indexOf(toReplace, previousIndex)) >= 0) {
            builder.replace(index, index + toReplaceLen, usereplace);
            previousIndex = index + withThisLen;
        }
        return self;
    }

    /**
     * Appends the specified object to the StringBuilder, ignoring a null argument.
     * @param self The StringBuilder to append to.
     * @param value The object to be appended.
     * @return The given StringBuilder.
     */
    public static StringBuilder appendNullSafe(final StringBuilder self, final Object value) {
        if (null != value) {
            self.append(value);
        }
        return self;
    }

    /**
     * Appends each value in turn, ignoring null ones.
     * @return The given StringBuilder.
     */
    public static StringBuilder appendAll(final StringBuilder self, final Object... values) {
        for (final Object value : values) {
            appendNullSafe(self, value);
        }
        return self;
    }

    /**
     * Appends a string, ignoring a null argument.
     * @param self The StringBuilder to append to.
     * @param str String to append. Ignored if null.
     * @return The given StringBuilder.
     */
    public static StringBuilder appendNonNull(final StringBuilder self, final String str) {
        if (str != null) {
            self.append(str);
        }
        return self;
    }

    /**
     * Appends the string representation of the specified double argument to this sequence. The argument is converted
     * to a string by Double.toString(double) and the characters of that string are then appended to this sequence.
     *
     * @param value a double.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendDouble(final double value) {
        return append2(Double.toString(value));
    }

    /**
     * Appends the string representation of the specified byte argument to this sequence. The argument is converted to
     * a string by Byte.toString(byte) and the characters of that string are then appended to this sequence.
     *
     * @param value a byte.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendByte(final byte value) {
        return append2(Byte.toString(value));
    }

    /**
     * Appends the string representation of the object argument to this sequence. The argument is converted to a string
     * by its toString method and the characters of that string are then appended to this sequence. A null argument is
     * ignored.
     *
     * @param value an object.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendObject(final Object value) {
        if (value == null) {
            return this;
        }
        return append2(value.toString());
    }

    /**
     * Appends the specified string to this character sequence.
     * The characters of the String argument are appended, in order, increasing the length of this sequence by the
     * length of the argument. If str is null, nothing is appended.
     * <p>
     * Let n be the length of this character sequence just prior to execution of the append2 method. Then the character
     * at index k in the new character sequence is equal to the character at index k in the old character sequence, if
     * k is less than n; otherwise, it is equal to the character at index k-n in the argument str.
     *
     * @param value a string.
     * @return a reference to this object.
     */
    public ArgumentBuilder append2(final String value) {
        if (value == null) {
            return this;
        }

        if (size == 0 && value.length() < maxCapacity) {
            // an empty builder simply takes over the characters of a string larger than its buffer
            if (value.length() > buffer.length) {
                size = value.length();
                buffer = value.toCharArray();
                cachedString = value;
                return this;
            }
        }
        // minimum capacity required is the size of this instance + the size of the new string value
        final int minimumSize = size + value.length();
        // Capacity has to be greater than or equal to the minimum required capacity
        if (cachedString != null || buffer.length < minimumSize) {
            reallocate(minimumSize);
        }
        copyString(size, value, 0, value.length());
        // Make sure we update the size correctly.
        size = minimumSize;
        return this;
    }

    /**
     * Appends a range of characters of the given string to this sequence. A null string is ignored unless both the
     * start index and the count are non-zero.
     *
     * @param value      the string to append from.
     * @param startIndex the index of the first char to append.
     * @param count      the number of chars to append.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendSubstring(final String value, final int startIndex, final int count) {
        if (value == null) {
            if (startIndex != 0 && count != 0) {
                throw new NullArgumentException("");
            }
            return this;
        }
        if (count >= 0 && startIndex >= 0 && startIndex <= value.length() - count) {
            final int newSize = size + count;
            if (cachedString != null || buffer.length < newSize) {
                reallocate(newSize);
            }
            copyString(size, value, startIndex, count);
            size = newSize;
            return this;
        }
        throw new ArgumentOutOfRangeException2();
    }

    /**
     * Appends all characters of the char array argument to this sequence. A null argument is ignored.
     *
     * @param value the characters to append.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendChars(final char[] value) {
        if (value == null) {
            return this;
        }
        final int newSize = size + value.length;
        if (cachedString != null || buffer.length < newSize) {
            reallocate(newSize);
        }
        copyChars(size, value, 0, value.length);
        size = newSize;
        return this;
    }

    /**
     * Appends the string representation of the short argument to this sequence. The argument is converted to a string
     * as if by the method Short.toString(short), and the characters of that string are then appended to this sequence.
     *
     * @param value a short.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendShort(final short value) {
        return append2(Short.toString(value));
    }

    /**
     * Appends the specified range of characters of the char array argument to this sequence.
     *
     * @param charValue        the characters to append.
     * @param startIndex the index of the first char to append.
     * @param charCount  the number of chars to append.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendCharRange(final char[] charValue, final int startIndex, final int charCount) {
        if (charValue == null) {
            if (startIndex == 0 && charCount == 0) {
                return this;
            }
            throw new NullArgumentException("");
        }
        if (charCount < 0 || startIndex < 0) {
            throw new ArgumentOutOfRangeException2();
        }
        if (startIndex > (charValue.length - charCount)) {
            throw new ArgumentOutOfRangeException2();
        }
        final int newSize = size + charCount;
        reallocate(newSize);
        copyChars(size, charValue, startIndex, charCount);
        size = newSize;
        return this;
    }

    /**
     * Appends the string representation of the integer argument to this sequence. The argument is converted to a string
     * as if by the method Integer.toString(int), and the characters of that string are then appended to this sequence.
     *
     * @param value an integer.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendInt(final int value) {
        return append2(Integer.toString(value));
    }

    /**
     * Appends the string representation of the long argument to this sequence. The argument is converted to a string
     * as if by the method Long.toString(long), and the characters of that string are then appended to this sequence.
     *
     * @param value a long.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendLong(final long value) {
        return append2(Long.toString(value));
    }

    /**
     * Appends the string representation of the float argument to this sequence. The argument is converted to a string
     * by FloatUtil.format(float), and the characters of that string are then appended to this sequence.
     *
     * @param value a float.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendFloat(final float value) {
        return append2(FloatUtil.format(value));
    }

    /**
     * Appends the string representation of the boolean argument to the sequence. The argument is converted to a
     * string as if by the method Boolean.toString(boolean), and the characters of that string are then appended to
     * this sequence.
     *
     * @param value a boolean.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendBoolean(final boolean value) {
        return append2(Boolean.toString(value));
    }

    /**
     * Appends the specified character to this character sequence. The length of this sequence increases by 1.
     *
     * @param value a char.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendChar(final char value) {
        final int newSize = size + 1;
        if (cachedString != null || buffer.length < newSize) {
            reallocate(newSize);
        }
        // Copy the character into our buffer
        setChar(size, value);
        // Make sure we update the size correctly.
        size = newSize;
        return this;
    }

    /**
     * Appends the <code>FixedDecimal</code> argument to the sequence. The argument is converted to a string by invoking
     * <code>toString</code> method on the FixedDecimal, and the string representation of FixedDecimal is then
     * appended to this sequence.
     *
     * @param value FixedDecimal.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendBuffer(final FixedDecimal value) {
        return append2(value.toString());
    }

    /**
     * Create an empty string builder of the specified capacity with the specified maximum capacity.
     */
    public ArgumentBuilder(final int capacity, final int maximumCapacity) {
        this(StringHelper.EMPTY_STRING, 0, 0, capacity, maximumCapacity);
    }

    /**
     * Creates an empty string builder.
     */
    public ArgumentBuilder() {
        this(null);
    }

    /**
     * Creates a string builder of the specified capacity.
     */
    public ArgumentBuilder(final int capacity) {
        this(StringHelper.EMPTY_STRING, 0, 0, capacity);
    }

    /**
     * Creates a string builder out of a sub string.
     *
     * @param sourceStr    the source string
     * @param subString    start index of the sub string
     * @param subStringLen length of the sub string
     * @param capacity     initial capacity
     */
    public ArgumentBuilder(final String sourceStr, final int subString, final int subStringLen, final int capacity) {
        this(sourceStr, subString, subStringLen, capacity, Integer.MAX_VALUE);
    }

    /**
     * Only called from within builder.
     */
    private ArgumentBuilder(final String sourceStr, final int subString, final int subStringLen, int capacity, final int maximumCapacity) {
        final String asource = (null == sourceStr) ? "" : sourceStr;
        if (subString < 0) {
            throw new ArgumentOutOfRangeException2(Story.message(""), Integer.valueOf(subString), StringTableDash.get(""));
        }

        if (subStringLen < 0) {
            throw new ArgumentOutOfRangeException2("", Integer.valueOf(subStringLen), Story.message(""));
        }

        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2(StringTableDash.get(""), Integer.valueOf(capacity), Story.message(""));
        }

        if (maximumCapacity < 1) {
            throw new ArgumentOutOfRangeException2(StringTableDash.get(""), Story.message(""));
        }

        if (capacity > maximumCapacity) {
            throw new ArgumentOutOfRangeException2(StringTableDash.get(""), Story.message(""));
        }

        if (subString > (asource.length() - subStringLen)) {
            throw new ArgumentOutOfRangeException2(StringTableDash.get(""), Integer.valueOf(subString), Story.message(""));
        }

        // A zero capacity becomes the default one, or an empty buffer if the maximum is that small
        if (capacity == 0) {
            if (maximumCapacity > DEFAULT_CAPACITY) {
                capacity = DEFAULT_CAPACITY;
            } else {
                buffer = new char[0];
                cachedString = StringHelper.EMPTY_STRING;
            }
        }

        // Set the max capacity
        maxCapacity = maximumCapacity;

        // Create the character array
        if (buffer == null) {
            final int internalCapacity = (subStringLen > capacity) ? subStringLen : capacity;
            buffer = new char[internalCapacity];
        }

        // Copy the string value into this instance
        if (subStringLen > 0) {
            copyString(0, asource, subString, subStringLen);
        }

        // Set these after all computations (to prevent doubly recalculating them)
        size = subStringLen;
    }

    /**
     * Creates a string builder from a string.
     *
     * @param str the initial contents, null for empty
     */
    public ArgumentBuilder(String str) {
        if (str == null) {
            str = StringHelper.EMPTY_STRING;
        }

        size = str.length();
        buffer = str.toCharArray();
        cachedString = str;
        maxCapacity = Integer.MAX_VALUE;
    }

    /**
     * Creates a string builder from a string with the given capacity.
     */
    public ArgumentBuilder(final String str, final int capacity) {
        this(str == null ? "" : str, 0, str == null ? 0 : str.length(), capacity);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////string implementation methods///////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the length (character count) of this character sequence.
     *
     * @return the number of characters in this sequence.
     */
    public int length() {
        return size;
    }

    /**
     * Returns the current character capacity of this string builder.
     *
     * @return the current capacity.
     */
    public int capacity() {
        return buffer.length == 0 ? Math.min(maxCapacity, DEFAULT_CAPACITY) : buffer.length;
    }

    /**
     * Ensures that the capacity of this character sequence is at least equal to the specified minimum. If the current
     * capacity of this string builder is less than the argument, then a new internal buffer is allocated with greater
     * capacity.
     *
     * @param minimumCapacity the minimum capacity, must not be negative
     * @return the resulting capacity
     */
    public int ensureCapacity(final int minimumCapacity) {
        if (minimumCapacity < 0) {
            throw new ArgumentOutOfRangeException2(Story.message(""));
        }
        if (minimumCapacity <= buffer.length) {
            return buffer.length;
        }
        reallocate(minimumCapacity);
        return buffer.length;
    }

    /**
     * Returns the maximum capacity of this string builder.
     */
    public int getMaxCapacity() {
        return maxCapacity;
    }

    /**
     * Returns the character located at the specified index within this character sequence.
     * The first character of a character sequence is located at index <code>0</code>, the next at index
     * <code>1</code>, and so on, for array indexing.
     * <p>
     * The index argument must be greater than or equal to zero, and less than the length of this character sequence.
     *
     * @param index the index of the desired char value.
     * @return the char value at the specified index.
     * @exception IndexOutOfBoundsException if index is negative or greater than or equal to length().
     */
    @IndexerName(name = "Chars")
    public char charAt(final int index) {
        if (index >= size || index < 0) {
            throw new IndexOutOfBoundsException();
        }
        return buffer[index];
    }

    /**
     * Copies the character(s) of a string to a specified position in this string builder.
     */
    private void copyString(final int dst_position, final String src, final int src_position, final int length) {
        copyChars(dst_position, src.toCharArray(), src_position, length);
    }

    /**
     * Sets the length of the character sequence.
     * If the newLength argument is less than the current length, the length is changed to the specified length.
     * If the newLength argument is greater than the current length, sufficient null characters are appended so
     * that length becomes the newLength argument.
     * The newLength argument must be greater than or equal to zero and not above the maximum capacity.
     *
     * @param newLength the new length.
     * @exception ArgumentOutOfRangeException2 if the newLength argument is out of range.
     */
    public void setLength(final int newLength) {
        if (newLength < 0 || newLength > maxCapacity) {
            throw new ArgumentOutOfRangeException2();
        }
        if (newLength == size) {
            return;
        }

        if (newLength < size) {
            reallocate(newLength);
            size = newLength;
        } else {
            appendPadding((char) 0, newLength - size);
        }
    }

    /**
     * Copies characters of this instance into the given array.
     *
     * @param sourceIndex      index of the first character to copy from this instance.
     * @param destination      the array to copy into.
     * @param destinationIndex index in the array where copying starts.
     * @param count            number of characters to copy.
     */
    public void copyTo(final int sourceIndex, final char[] destination, final int destinationIndex, final int count) {
        if (destination == null) {
            throw new NullArgumentException(StringTableDash.get(""));
        }
        if (length() - count >= sourceIndex && destination.length - count >= destinationIndex && sourceIndex >= 0
                && destinationIndex >= 0 && count >= 0) {
            for (int i = 0; i < count; i++) {
                destination[destinationIndex + i] = buffer[sourceIndex + i];
            }
            return;
        }
        throw new ArgumentOutOfRangeException2();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////stringbuilder implementation//////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Copies count characters of the source array, starting at src_position, into this instance's buffer starting at
     * dst_position.
     *
     * @param dst_position Starting position in the current instance where the data is to be inserted.
     * @param dst      Source character array
     * @param src_position Starting position in the source character array where the data is to be read.
     * @param length  Number of characters to be copied.
     */
    private void copyChars(final int dst_position, final char[] dst, final int src_position, final int length) {
        System.arraycopy(dst, src_position, buffer, dst_position, length);
    }

    private void shiftChars(final int dst_position, final char[] dst, final int src_position, final int length) {
        System.arraycopy(dst, src_position, buffer, dst_position, length);
    }

    /**
     * This expands the size of the string builder to be a minimum of the specified size. If this current instance is
     * already large enough, then we leave it at its current size. The cached string is always dropped.
     *
     * @param newSize New minimum size of the instance.
     */
    private void reallocate(int newSize) {
        if (newSize > buffer.length) {
            // If our proposed length is greater than the current capacity then we need to reallocate
            // the buffer so that it can contain the proposed length
            int targetCapacity = buffer.length;

            // First try to double the length of the buffer
            if (newSize > targetCapacity) {
                if (targetCapacity < DEFAULT_CAPACITY) {
                    targetCapacity = DEFAULT_CAPACITY;
                }
                targetCapacity <<= 1;

                // If even by doubling it we are not exceeding the proposed length then just set ourselves
                // to the proposed length
                if (newSize > targetCapacity) {
                    targetCapacity = newSize;
                }

                // Clamp an overflowed capacity to Integer.MAX_VALUE
                if (targetCapacity >= Integer.MAX_VALUE || targetCapacity < 0) {
                    targetCapacity = Integer.MAX_VALUE;
                }

                // Make sure we do not go greater than the proposed maximum capacity
                if (targetCapacity > maxCapacity && newSize <= maxCapacity) {
                    targetCapacity = maxCapacity;
                }

                // Throw an exception if the proposed length exceeds the maximum capacity
                if (targetCapacity > maxCapacity) {
                    throw new ArgumentOutOfRangeException2(Story.message(""), StringTableDash.get(""));
                }
            }

            // Create a larger buffer and copy over the old contents
            final char[] oldBuffer = buffer;
            buffer = new char[targetCapacity];
            if (size > 0) {
                copyChars(0, oldBuffer, 0, size);
            }
        }
        // We've added or removed characters (which invalidates cached):
        cachedString = null;
    }

    /**
     * Inserts the string representation of the Object argument into this character sequence. The second argument is
     * converted to a string by its toString method. The index argument must be greater than or equal to zero, and
     * less than or equal to the length of this object.
     *
     * @param offset the insertion position.
     * @param obj    an object.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert16(int offset, Object obj) {
        insert8(offset, obj.toString());
        return this;
    }

    /**
     * Inserts the characters of the char array argument into this sequence at the indicated offset, moving up any
     * characters originally above that position.
     *
     * @param offset  the index of the insertion point.
     * @param array   a character array.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if offset is invalid.
     */
    public ArgumentBuilder insert15(int offset, char[] array) {
        return insert8(offset, new String(array));
    }

    /**
     * Inserts a range of the char array argument into this sequence.
     *
     * @param offset  a character array
     * @param offset_position the index of the insertion point.
     * @param start   index of the first char of the range.
     * @param end     number of chars in the range
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if a position is invalid.
     */
    public ArgumentBuilder insert7(int offset_position, char[] offset, int start, int end) {
        if (offset == null) {
            if (start == 0 && end == 0) {
                return this;
            }
            throw new NullArgumentException("");
        }
        if (end < 0 || start < 0) {
            throw new ArgumentOutOfRangeException2();
        }
        if (start > (offset.length - end)) {
            throw new ArgumentOutOfRangeException2();
        }
        return insert8(offset_position, StringHelper.charsToString(offset, start, end));
    }

    /**
     * Inserts the string representation of the double argument into this sequence.
     * <p>
     * The characters of the String argument are inserted, in order, into this sequence at the indicated offset,
     * moving up any characters originally above that position and increasing the length of this sequence by the
     * length of the argument.
     *  @param insertAtIndex       the offset position.
     * @param doubleValue         a double.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert6(int insertAtIndex, double doubleValue) {
        insert8(insertAtIndex, Double.toString(doubleValue));
        return this;
    }

    /**
     * Inserts the string representation of the <code>float</code> argument into this sequence.
     *
     * @param offset      the offset position.
     * @param floatValue  a floatValue.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert14(int offset, float floatValue) {
        this.insert8(offset, FloatUtil.format(floatValue));
        return this;
    }

    /**
     * Inserts the string representation of the boolean argument into this sequence. The overall effect is exactly as
     * if the second argument were converted to a string by the method Boolean.toString(boolean), and the characters of
     * that string were then inserted into this sequence at the indicated offset.
     *
     * @param offset  the offset.
     * @param booleanValue a boolean.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert12(int offset, boolean booleanValue) {
        this.insert8(offset, Boolean.toString(booleanValue));
        return this;
    }

    /**
     * Inserts the string representation of the short argument into this sequence. The overall effect is exactly as if
     * the second argument were converted to a string by the method Short.toString(short), and the characters of that
     * string were then inserted into this sequence at the indicated offset.
     *
     * @param offset  the offset position.
     * @param shortValue  a short.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert4(int offset, short shortValue) {
        this.insert8(offset, Short.toString(shortValue));
        return this;
    }

    /**
     * Inserts the string representation of the byte argument into this sequence. The overall effect is exactly as if
     * the second argument were converted to a string by the method Byte.toString(byte), and the characters of that
     * string were then inserted into this sequence at the indicated offset.
     *  @param offset  the offset position.
     * @param byteValue  a byte.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert11(int offset, byte byteValue) {
        this.insert8(offset, Byte.toString(byteValue));
        return this;
    }

    /**
     * Inserts the char argument into this sequence at the indicated offset.
     *
     * @param offset  the offset.
     * @param c       charValue
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert5(final int offset, final char c) {
        if (offset > size || offset < 0) {
            throw new ArgumentOutOfRangeException2("");
        }
        reallocate(size + 1);
        shiftChars(offset + 1, buffer, offset, size - offset);
        setChar(offset, c);
        size++;
        return this;
    }

    /**
     * Inserts the string representation of the second argument into this character sequence. The overall effect is
     * exactly as if the second argument were converted to a string by the method Integer.toString(int), and the
     * characters of that string were then inserted into this sequence at the indicated offset.
     *
     * @param offset       the offset position.
     * @param intValue     an integer.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert10(int offset, int intValue) {
        this.insert8(offset, Integer.toString(intValue));
        return this;
    }

    /**
     * Inserts the string representation of the long argument into this character sequence. The overall effect is
     * exactly as if the second argument were converted to a string by the method Long.toString(long), and the
     * characters of that string were then inserted into this sequence at the indicated offset.
     *
     * @param offset    the offset position.
     * @param longValue a long.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert9(int offset, long longValue) {
        this.insert8(offset, Long.toString(longValue));
        return this;
    }

    /**
     * Inserts the string representation of the <code>FixedDecimal</code> argument into this sequence. The overall
     * effect is exactly as if the second argument were converted to a string by method <code>toString</code> on
     * FixedDecimal, and the string representation of FixedDecimal is then inserted into this sequence at the indicated
     * offset.
     *
     * @param offset    the offset position.
     * @param tsValue FixedDecimal.
     * @return a reference to this object.
     * @exception ArgumentOutOfRangeException2 if the offset is invalid.
     */
    public ArgumentBuilder insert13(int offset, FixedDecimal tsValue) {
        this.insert8(offset, tsValue.toString());
        return this;
    }

    /**
     * Inserts the string into this string builder at the position specified. It right-shifts all of the characters
     * >= to the right of the position. The buffer will be expanded if needed to accommodate the data.
     *
     * @param offset_position the offset position.
     * @param offset        string to insert
     * @return A reference to this instance.
     */
    public ArgumentBuilder insert8(final int offset_position, final String offset) {
        if (offset_position > size || offset_position < 0) {
            throw new ArgumentOutOfRangeException2();
        }
        if (offset == null || offset.length() == 0) {
            return this;
        }
        reallocate(size + offset.length());
        shiftChars(offset_position + offset.length(), buffer, offset_position, size - offset_position);
        copyString(offset_position, offset, 0, offset.length());
        size += offset.length();
        return this;
    }

    /**
     * Inserts str into this string builder the specified number of times at the position specified. All of the
     * characters at and to the right of the position specified will be right shifted. The buffer will be automatically
     * expanded as needed to accommodate the inserted characters.
     *
     * @param insertAtIndex sets offset
     * @param str       inserted string
     * @param count     count of times the insertion occurs
     * @return A reference to this instance.
     */
    public ArgumentBuilder insertRepeated(int insertAtIndex, String str, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException2();
        }
        if (str == null || StringHelper.sameOrEqual(str, StringHelper.EMPTY_STRING)) {
            return this;
        }
        for (int i = 0; i < count; i++) {
            insert8(insertAtIndex, str);
        }
        return this;
    }

    /**
     * Removes the specified part of character sequence in this string builder.
     *
     * @param index  Index of first character to remove.
     * @param length  Number of characters remove.
     * @return A reference to this instance.
     */
    public ArgumentBuilder removeChars(int index, int length) {
        if ((index < 0 || length < 0) || (index > (size - length))) {
            throw new ArgumentOutOfRangeException2();
        }
        if (cachedString != null) {
            reallocate(this.size);
        }
        int tail = size - (index + length);
        if (tail > 0) {
            copyChars(index, buffer, index + length, tail); // shift the tail left
        }
        size -= length;
        return this;
    }

    @IndexerName(name = "Chars")
    public void setCharAt(int index, char c) {
        if ((index >= size) || (index < 0)) {
            throw new IndexOutOfBoundsException();
        }
        if (cachedString != null) {
            reallocate(size);
        }
        setChar(index, c);
    }

    public void setCapacity(final int capacity) {
        if(capacity < this.size)
            throw new ArgumentException2(StringTableDash.get(""));
        if(capacity > maxCapacity)
            throw new ArgumentOutOfRangeException2("", Story.message(""));
        reallocate(capacity);
    }

    /**
     * Internal function to write a character into the buffer.
     *
     * @param index Position to write to.
     * @param c Character to write.
     */
    private void setChar(int index, char c) {
        if (index > buffer.length) {
            throw new ArgumentOutOfRangeException2(StringTableDash.get(""));
        }
        buffer[index] = c;
    }

    /**
     * Returns a new String that contains a subsequence of characters currently contained in this character sequence.
     *
     * @param startIndex - the beginning index, inclusive.
     * @param endIndex   - the number of characters.
     * @return the specified substring.
     */
    public String substring(int startIndex, int endIndex) {
        if (startIndex < 0 || endIndex < 0 || startIndex > (size - endIndex)) {
            throw new ArgumentOutOfRangeException2();
        }
        final String s = toString();
        if (startIndex == 0 && endIndex == size) {
            return s;
        }
        return StringHelper.substringCount(s, startIndex, endIndex);
    }

    public ArgumentBuilder replace(String toReplace, String replaceWith) {
        return replaceRange(toReplace, replaceWith, 0, size);
    }

    /**
     * Replaces all occurrences of a string with another within the given range of this instance.
     *
     * @param toReplace     the string to replace
     * @param replaceWith   the replacement string
     * @param startPosition start of the range
     * @param length        length of the range
     * @return A reference to this instance.
     */
    public ArgumentBuilder replaceRange(String toReplace, String replaceWith, int startPosition, int length) {
        if (toReplace == null) {
            throw new NullArgumentException(StringTableDash.get(""));
        }
        if (startPosition < 0 || length < 0 || startPosition > (size - length)) {
            throw new ArgumentOutOfRangeException2();
        }
        if (toReplace.length() == 0) {
            throw new ArgumentException2(Story.message(""));
        }
        final char[] chunk = new char[length];
        System.arraycopy(this.buffer, startPosition, chunk, 0, length);
        final String wholeString = new String(chunk);

        final String currentString = StringHelper.replaceString(wholeString, toReplace, replaceWith);

        if (StringHelper.sameOrEqual(currentString, wholeString)) {
            return this;
        }

        reallocate(size - length + currentString.length());
        if (currentString.length() < length) {
            copyChars(startPosition + currentString.length(), buffer, startPosition + length, size - startPosition - length);
        } else if (currentString.length() > length) {
            shiftChars(startPosition + currentString.length(), buffer, startPosition + length, size - startPosition - length);
        }
        this.copyString(startPosition, currentString, 0, currentString.length());
        size = size - length + currentString.length();
        return this;
    }

    /**
     * Replaces all occurrences of a character with another.
     *
     * @param oldChar the char to be replaced
     * @param newChar the replacement char
     * @return A reference to this instance.
     */
    public ArgumentBuilder replaceChars(final char oldChar, final char newChar) {
        return replaceChars(oldChar, newChar, 0, size);
    }

    /**
     * Replaces all occurrences of a character with another within the given range.
     *
     * @param oldChar    the char to be replaced
     * @param newChar    the replacement char
     * @param startIndex start of the range
     * @param count      length of the range
     * @return A reference to this instance.
     */
    public ArgumentBuilder replaceChars(final char oldChar, final char newChar, final int startIndex, final int count) {
        if (startIndex <= size - count && startIndex >= 0 && count >= 0) {
            if (cachedString != null) {
                reallocate(buffer.length);
            }
            for (int i = startIndex; i < startIndex + count; i++) {
                if (buffer[i] == oldChar) {
                    setChar(i, newChar);
                }
            }
            return this;
        }
        throw new ArgumentOutOfRangeException2();
    }

    /**
     * Appends the given character the given number of times.
     *
     * @param c     the character to append
     * @param count how many times to append it
     * @return A reference to this instance.
     */
    public ArgumentBuilder appendPadding(final char c, final int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException2();
        }
        reallocate(this.size + count);
        for (int i = 0; i < count; i++) {
            final int index = this.size;
            this.size = index + 1;
            setChar(index, c);
        }
        return this;
    }

    /**
     * Returns this data as a single string
     *
     * @return Single String
     */
    public String toString() {
        if (size == 0) {
            return StringHelper.EMPTY_STRING; //Optimization
        }

        if (cachedString == null) {
            if (buffer.length == size) { // use the whole buffer
                cachedString =  new String(buffer);
            } else {
                cachedString = new String(buffer, 0, size);
            }
        }
        return cachedString;
    }

    public boolean contentEquals(ArgumentBuilder value) {
        if (value == null) {
            return false;
        }

        //simply check length and then equals
        if (size == value.length()) {
            return StringHelper.sameOrEqual(toString(), value.toString());
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ArgumentBuilder argumentBuilder = (ArgumentBuilder) o;

        return contentEquals(argumentBuilder);
    }

    @Override
    public int hashCode() {
        int result = size;
        result = 31 * result + (buffer != null ? Arrays.hashCode(buffer) : 0);
        return result;
    }

    /**
     * Appends a {@link StringBuilder} with the new line sequence &quot;\r\n&quot;.
     *
     * @param sb the non-null {@link StringBuilder} to be appended.
     * @return the {@link StringBuilder} object reference given as parameter.
     * @see ArgumentBuilder#appendLine(StringBuilder, String)
     */
    public static StringBuilder appendNewLine(final StringBuilder sb) {
        return sb.append("\r\n");
    }

    /**
     * Appends a String and a new line sequence &quot;\r\n&quot; to a
     * {@link StringBuilder}.
     *
     * @param sb the non-null {@link StringBuilder} to be appended.
     * @param str the {@link String} to be appended.
     * @return the {@link StringBuilder} object reference given as parameter.
     * @see ArgumentBuilder#appendNewLine(StringBuilder)
     */
    public static StringBuilder appendLine(final StringBuilder sb,
                                            final String str) {
        sb.append(str);
        return sb.append("\r\n");
    }

    /**
     * Appends the environment's line separator.
     *
     * @return a reference to this object.
     * @see ArgumentBuilder#appendLine(String)
     */
    public ArgumentBuilder appendNewLine() {
        return append2(EnvironmentSettings.lineSeparator);
    }

    /**
     * Appends a String and the environment's line separator.
     *
     * @param str the {@link String} to be appended, ignored if null.
     * @return a reference to this object.
     * @see ArgumentBuilder#appendNewLine()
     */
    public ArgumentBuilder appendLine(String str) {
        return append2(str).append2(EnvironmentSettings.lineSeparator);
    }

    /**
     * Replaces all occurrences of a particular char a StringBuilder with another
     * char.
     *
     * @param source the {@link StringBuilder} to be used.
     * @param toReplace the char to be replaced.
     * @param withThis the char to be replaced with.
     * @return the same {@link StringBuilder} instance provided.
     */
    public static StringBuilder replaceAllChars(final StringBuilder source,
                                                final char toReplace,
                                                final char withThis) {
        int pos = 0;
        while (pos < source.length()) {
            if(source.charAt(pos) == toReplace) {
                source.setCharAt(pos, withThis);
            }
            pos++;
        }
        return source;
    }

    /**
     * Appends the formatted string to a StringBuilder using the composite
     * form {index[,alignment][:format]}.
     *
     * @param sb the StringBuilder to be appended.
     * @param format a composite format string.
     * @param args the Object array to format.
     * @return the StringBuilder used in this call to Format (=sb).
     */
    public static StringBuilder appendFormatted(final StringBuilder sb,
                                              final String format,
                                              final Object... args) {
        if (format == null || args == null) {
            throw new IllegalArgumentException(format == null ? "" : StringTableDash.get(""));
        }

        // parse input format
        final char[] fmt = format.toCharArray();
        int fmtPos = 0;
        final int fmtChars = fmt.length;
        while (true) {
            // put all parsed plain chars to buffer
            final int plainStart = fmtPos;
            int outPos = fmtPos;
            while (fmtPos < fmtChars) {
                final char ch = fmt[fmtPos++];
                if (ch == '}') {
                    if (fmtPos < fmtChars && fmt[fmtPos] == '}') {
                        fmtPos++;
                    } else {
                        throw new IllegalArgumentException(Story.message("") + fmtPos);
                    }
                }
                if (ch == '{') {
                    if (fmtPos < fmtChars && fmt[fmtPos] == '{') {
                        fmtPos++;
                    } else {
                        fmtPos--;
                        break;
                    }
                }
                fmt[outPos++] = ch;
            }
            if (outPos > plainStart) {
                sb.append(fmt, plainStart, outPos - plainStart);
            }

            // end of all parsing
            if (fmtPos == fmtChars) {
                break;
            }
            // skip '{'
            fmtPos += 1;

            // parse index
            char ch;
            if (fmtPos == fmtChars || (ch = fmt[fmtPos]) < '0' || ch > '9') {
                throw new IllegalArgumentException(StringTableDash.get("") + fmtPos);
            }
            int index = 0;
            do {
                index = index * 10 + ch - '0';

                // throw error if unclosed index
                if (++fmtPos == fmtChars) {
                    throw new IllegalArgumentException(Story.message("") + fmtPos);
                }
                ch = fmt[fmtPos];

                // limit index values to 999999
            } while (ch >= '0' && ch <= '9' && index < 1000000);

            // checking if index exists in arguments
            if (index >= args.length) {
                throw new IllegalArgumentException(StringTableDash.get("") + fmtPos);
            }

            // skip unimportant spaces without validation
            while (fmtPos < fmtChars && (ch = fmt[fmtPos]) == ' ') {
                fmtPos++;
            }

            // if we have ','
            int leftAlign = 0;
            int alignment = 0;
            if (ch == ',') {
                // skip ',' and spaces
                fmtPos++;
                while (fmtPos < fmtChars && fmt[fmtPos] == ' ') {
                    fmtPos++;
                }

                // throw error if unclosed format
                if (fmtPos == fmtChars) {
                    throw new IllegalArgumentException(Story.message("") + fmtPos);
                }

                // check first alignment sign
                if ((ch = fmt[fmtPos]) == '-') {
                    leftAlign = 1;

                    // throw error if unclosed format
                    if (++fmtPos == fmtChars) {
                        throw new IllegalArgumentException(StringTableDash.get("") + fmtPos);
                    }
                    ch = fmt[fmtPos];
                }

                // now we should read alignment size
                if (ch < '0' || ch > '9') {
                    throw new IllegalArgumentException(Story.message("") + fmtPos);
                }
                do {
                    alignment = alignment * 10 + ch - '0';

                    // throw error if unclosed index
                    if (++fmtPos == fmtChars) {
                        throw new IllegalArgumentException(StringTableDash.get("") + fmtPos);
                    }
                    ch = fmt[fmtPos];

                    // limit alignment values to 999999
                } while (ch >= '0' && ch <= '9' && alignment < 1000000);
            }

            // skip unimportant spaces without validation
            while (fmtPos < fmtChars && (ch = fmt[fmtPos]) == ' ') {
                fmtPos++;
            }

            // get value from args
            final Object argument = args[index];
            String formatting = null;
            if (ch == ':') {
                // skip ':' and remember start position
                final int fmtStart = ++fmtPos;
                int fmtOutPos = fmtStart;
                while (true) {
                    // throw error if unclosed format
                    if (fmtPos == fmtChars) {
                        throw new IllegalArgumentException(Story.message("") + fmtPos);
                    }
                    ch = fmt[fmtPos++];
                    if (ch == '{') {
                        if (fmtPos < fmtChars && fmt[fmtPos] == '{') {
                            fmtPos++;
                        } else {
                            throw new IllegalArgumentException(StringTableDash.get("") + fmtPos);
                        }
                    } else if (ch == '}') {
                        if (fmtPos < fmtChars && fmt[fmtPos] == '}') {
                            fmtPos++;
                        } else {
                            // leave the closing '}' to be checked below
                            fmtPos--;
                            if (fmtOutPos > fmtStart) {
                                formatting = new String(fmt, fmtStart, fmtOutPos - fmtStart);
                            }
                            break;
                        }
                    }
                    fmt[fmtOutPos++] = ch;
                }
            }

            // throw an error if currently we have not '}'
            if (ch != '}') {
                throw new IllegalArgumentException(Story.message("") + fmtPos);
            }
            // skip it
            fmtPos += 1;

            // create substring from formatted argument
            String substr = null;
            if (argument == null) {
                substr = "";
            } else {
                String value = null;
                if (argument instanceof String) {
                    value = argument.toString();
                } else if (argument instanceof Number) {
                    value = DecimalFormatter.formatNumber(formatting, argument, null);
                } else if (argument instanceof Guid) {
                    value = ((Guid) argument).format(formatting);
                } else if (argument instanceof DateTime) {
                    value = ((DateTime) argument).toString(formatting);
                } else {
                    value = argument.toString();
                }

                if (value == null) {
                    value = "";
                }

                substr = value;
            }

            // calculate padding length and do align
            final int rpad = alignment - substr.length();
            if (leftAlign == 0 && rpad > 0) {
                appendPadding(sb, ' ', rpad);
            }
            sb.append(substr);
            if (leftAlign != 0 && rpad > 0) {
                appendPadding(sb, ' ', rpad);
            }
        }
        return sb;
    }

    /**
     * Appends a formatted value to the builder.
     *
     * @param sb the builder to be appended.
     * @param format a composite format string.
     * @param args the Object array to format.
     * @return the builder used in this call to Format (=sb).
     */
    public static ArgumentBuilder appendFormatted(final ArgumentBuilder sb, final String format, final Object... args) {
        if (sb == null) {
            throw new NullArgumentException();
        }
        if (format != null && args != null) {
            return sb.appendFormat(format, args);
        }
        throw new NullArgumentException(format == null ? "" : StringTableDash.get(""));
    }

    /**
     * Appends a formatted value to this builder without a format provider.
     *
     * @param format a composite format string.
     * @param args the Object array to format.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendFormat(final String format, final Object... args) {
        return appendFormatLocale((FormatProvider) null, format, args);
    }

    /**
     * Appends a formatted value to this builder with the passed in format provider.
     *
     * @param factory the format provider
     * @param format a composite format string.
     * @param args the Object array to format.
     * @return a reference to this object.
     */
    public ArgumentBuilder appendFormatLocale(final FormatProvider factory, final String format, final Object... args) {
        append2(StringHelper.formatWith(factory, format, args));
        return this;
    }

    /**
     * Appends a formatted value to the builder; only the invariant format provider is supported.
     *
     * @param builder  builder to append to
     * @param factory the format provider
     * @param format a composite format string.
     * @param args the Object array to format.
     * @return the builder used in this call to Format.
     */
    public static ArgumentBuilder appendFormatLocale(final ArgumentBuilder builder, final FormatProvider factory, final String format, final Object... args) {
        if (builder == null) {
            throw new NullArgumentException();
        }
        if (factory == ContextHolder.getCachedInvariant()) {
            return builder.appendFormat(format, args);
        }
        throw new NotSupportedException2();
    }

    /**
     * Replaces oldValue with newValue in given builder
     * @param arguments the builder
     * @param oldValue old value
     * @param newValue new value, null for empty
     * @return ArgumentBuilder built with replacement
     */
    public static ArgumentBuilder replace(final ArgumentBuilder arguments, final String oldValue, String newValue) {
        if (arguments == null) {
            throw new NullArgumentException();
        }
        if (oldValue == null) {
            throw new NullArgumentException(Story.message(""));
        }
        if ("".equals(oldValue)) {
            throw new ArgumentException2(StringTableDash.get(""));
        }
        if (newValue == null) {
            newValue = "";
        }
        return arguments.replace(oldValue, newValue);
    }

    /**
     * Inserts repeated string to builder
     * @param builder target builder
     * @param insertAtIndex index
     * @param str to insert
     * @param countInsertions number of insertions
     * @return builder
     */
    public static StringBuilder insertRepeated(final StringBuilder builder, final int insertAtIndex,
                                               final String str, final int countInsertions) {
        if (str == null || str.length() == 0 || countInsertions == 0) {
            return builder;
        }
        if (countInsertions < 0) {
            throw new IllegalArgumentException(Story.message(""));
        }
        final int size = builder.length();
        if (insertAtIndex < 0 || insertAtIndex > size) {
            throw new IllegalArgumentException(StringTableDash.get(""));
        }

        builder.ensureCapacity(size + str.length() * countInsertions);
        String tail = null;
        if (insertAtIndex < size) {
            tail = builder.substring(insertAtIndex);
            builder.setLength(insertAtIndex);
        }
        for (int i = 0; i < countInsertions; i++) {
            builder.append(str);
        }
        if (tail != null) {
            builder.append(tail);
        }
        return builder;
    }

    /**
     * Inserts padding characters to target stringbuilder
     * @param builder target stringbuilder
     * @param insertAtIndex index
     * @param padding char for padding
     * @param countInsertions number of paddings
     * @return altered stringbuilder
     */
    public static StringBuilder insertPadding(final StringBuilder builder, int insertAtIndex,
                                              char padding, int countInsertions) {
        if (countInsertions == 0) {
            return builder;
        }
        if (countInsertions < 0) {
            throw new IllegalArgumentException(Story.message(""));
        }
        final char[] array = new char[countInsertions];
        for (int i = 0; i < countInsertions;) {
            array[i++] = padding;
        }
        return builder.insert(insertAtIndex, array); //here exception occurs in case of invalid insertAtIndex
    }

    /**
     * Replaces characters in given range from stringbuilder
     * @param builder target string builder
     * @param oldChar old char to be replaced
     * @param newChar new char to be added in place
     * @param startIndex starting index
     * @param countOfChars count of characters in given range
     * @return altered stringbuilder
     */
    public static StringBuilder replaceCharsInRange(StringBuilder builder, char oldChar, char newChar, int startIndex, int countOfChars) {
        if (startIndex > builder.length()) {
            throw new IllegalArgumentException(Story.message(""));
        }
        if (countOfChars < 0 || startIndex > (builder.length() - countOfChars)) {
            throw new IllegalArgumentException(StringTableDash.get(""));
        }
        for (int i = startIndex; i < startIndex + countOfChars; ++i) {
            if (builder.charAt(i) == oldChar) {
                builder.setCharAt(i, newChar);
            }
        }
        return builder;
    }

    /**
     * Appends the padding character the given number of times to the stringbuilder
     * @param sb target stringbuilder
     * @param padding char for padding
     * @param count number of paddings
     * @return altered stringbuilder
     */
    public static StringBuilder appendPadding(final StringBuilder sb, final char padding, final int count) {
        if (count == 0) {
            return sb;
        }
        if (count < 0) {
            throw new IllegalArgumentException(StringTableDash.get(""));
        }
        final char[] array = new char[count];
        for (int i = 0; i < count;) {
            array[i++] = padding;
        }
        return sb.append(array);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
