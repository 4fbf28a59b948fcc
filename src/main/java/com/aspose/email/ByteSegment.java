/*
 * Describes a slice of a byte array as an offset plus a packed long whose low 28 bits are the
 * length and whose top 4 of 32 bits are flags. Constructors that take a raw array check it for
 * null and size, while those that copy another segment or take a prepacked value skip the checks.
 * tryAppend joins two adjacent slices of the same array in place, and the static block prepares
 * byte arrays for punctuation and other fixed tokens.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.exceptions.ArgumentNullException;

class ByteSegment
{
	/**
	 * The copy is a new object over the same array, so a later tryAppend on either copy leaves the
	 * other unchanged.
	 */
	static ByteSegment copyOf(final ByteSegment s) {
		return new ByteSegment(s, s.offset, s.length(), s.getFlags());
	}

	ByteSegment() {
	}

    /// <summary>
    ///     Initializes a new instance of the <see cref="ByteSegment" /> class.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="offset">The offset of the byte.</param>
    public ByteSegment(byte[] data, int offset) {
        this.value = data[0 + offset];
    }

	ByteSegment(final byte[] data) {
		this(data, 0, data.length);
	}

	ByteSegment(final byte[] data, final int offset, final int length) {
		// The int literal is negative, so OR-ing it sets all four flag bits; widening to long then
		// sign-extends, but length() and getFlags() mask those upper bits off.
		this(data, offset, length | 0xF0000000, true);
	}

	ByteSegment(final byte[] data, final int offset, final int length, final long flags) {
		// Flag bits below bit 28 would be OR-ed into the length, so only the top nibble of flags
		// keeps the two apart.
		this(data, offset, length | (flags & 0xFFFFFFFFL), true);
	}

	ByteSegment(final String value) {
		this(ByteConverter.toBytes(value), 0, value.length());
	}

	ByteSegment(final ByteSegment s, final int offset, final int length, final long flags) {
		// Shares the source segment's array but takes a new offset and length, with no null or
		// size check.
		this(s.data, offset, length | (flags & 0xFFFFFFFFL), false);
	}

	ByteSegment(final byte[] data, final int offset, final long lengthAndFlags) {
		this(data, offset, lengthAndFlags, false);
	}

	private ByteSegment(final byte[] data, final int offset, final long lengthAndFlags, final boolean verify) {
		if (verify && data == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		// 268435455 is 0xFFFFFFF, the largest value the 28-bit length field holds, so larger
		// arrays are rejected.
		if (verify && data.length > 268435455L) {
			throw new MimeException();
		}
		this.data = data;
		this.offset = offset;
		this.lengthAndFlags = lengthAndFlags;
	}

	// The low 28 bits hold the length, the high 4 bits hold flags.
	final int length() {
		// Example: lengthAndFlags 0xF0000005 gives length 5, and getFlags() gives 0xF0000000.
		return (int)(this.lengthAndFlags & 0xFFFFFFFFL) & 0xFFFFFFF;
	}

	final int getOffset() {
		return this.offset;
	}

	final byte[] getData() {
		return this.data;
	}

	final long getFlags() {
		return this.lengthAndFlags & 0xFFFFFFFFL & 0xF0000000L;
	}

	final byte byteAt(final int index) {
		return this.data[this.offset + index];
	}

	final long getLengthAndFlags() {
		return this.lengthAndFlags;
	}

	@Override
	public String toString() {
		// A segment with no array, such as one from the no-argument constructor, prints as an
		// empty string.
		return (this.data != null) ? EncodingProvider.getDefaultEncoding().getString(this.data, this.offset, this.length()) : "";
	}

	/**
	 * Returns the segment's own array rather than a copy, with the slice bounds written into
	 * memory.
	 */
	final byte[] writeTo(final ChunkInfo memory) {
		memory.setOffset(this.offset);
		memory.setLength(this.length());
		return this.data;
	}

	// Extends this segment when the other one directly follows it in the same buffer.
	final boolean tryAppend(final ByteSegment segment) {
		// Arrays are compared by identity, not content, and the other segment must start exactly
		// where this one ends.
		if (this.data == segment.data && this.offset + this.length() == segment.offset && this.getFlags() == segment.getFlags()) {
			// Keeps the low 32 bits, flags plus length, and adds the other length; example: offset
			// 10 length 5 joined with offset 15 length 3 gives length 8 with unchanged flags.
			this.lengthAndFlags = (this.lengthAndFlags & 0xFFFFFFFFL) + (segment.length() & 0xFFFFFFFFL);
			return true;
		}
		return false;
	}

	static {
		EMPTY_BYTES = new byte[0];
		// EMPTY goes through the checked constructor with a zero-length array, so its length is 0
		// and all four flags are set.
		EMPTY = new ByteSegment(ByteSegment.EMPTY_BYTES);
		VALUE_B = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_C = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_D = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		BOUNDARY_PREFIX = ByteConverter.toBytes("--");
		VALUE_F = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_G = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		EMPTY_STRING = ByteConverter.toBytes("");
		COLON = ByteConverter.toBytes(":");
		COMMA = ByteConverter.toBytes(",");
		SEMICOLON = ByteConverter.toBytes(";");
		SPACE = ByteConverter.toBytes(" ");
		LESS_THAN = ByteConverter.toBytes("<");
		GREATER_THAN = ByteConverter.toBytes(">");
		QUOTE = ByteConverter.toBytes("\"");
		TAB = ByteConverter.toBytes("\t");
		BACKSLASH = ByteConverter.toBytes("\\");
		ASTERISK = ByteConverter.toBytes("*");
		EQUALS = ByteConverter.toBytes("=");
		VALUE_T = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_U = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_V = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_W = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_X = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_Y = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_Z = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_UPPER_A = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_UPPER_B = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_UPPER_C = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_UPPER_D = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_UPPER_E = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_UPPER_F = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		VALUE_UPPER_G = ByteConverter.toBytes(StringDecoder.decode(new byte[]{}));
		ONE = new byte[] { 49 };
	}

    /// <summary>
    ///     The value.
    /// </summary>
    private byte value;
	private byte[] data;
	private int offset;
	/**
	 * Packed length and flags, read through length() and getFlags().
	 */
	private long lengthAndFlags;
	static final byte[] EMPTY_BYTES;
	private static final ByteSegment EMPTY;
	static final byte[] VALUE_B;
	static final byte[] VALUE_C;
	static final byte[] VALUE_D;
	static final byte[] BOUNDARY_PREFIX;
	static final byte[] VALUE_F;
	static final byte[] VALUE_G;
	static final byte[] EMPTY_STRING;
	static final byte[] COLON;
	static final byte[] COMMA;
	static final byte[] SEMICOLON;
	static final byte[] SPACE;
	static final byte[] LESS_THAN;
	static final byte[] GREATER_THAN;
	static final byte[] QUOTE;
	static final byte[] TAB;
	static final byte[] BACKSLASH;
	static final byte[] ASTERISK;
	static final byte[] EQUALS;
	static final byte[] VALUE_T;
	static final byte[] VALUE_U;
	static final byte[] VALUE_V;
	static final byte[] VALUE_W;
	static final byte[] VALUE_X;
	static final byte[] VALUE_Y;
	static final byte[] VALUE_Z;
	static final byte[] VALUE_UPPER_A;
	static final byte[] VALUE_UPPER_B;
	static final byte[] VALUE_UPPER_C;
	static final byte[] VALUE_UPPER_D;
	static final byte[] VALUE_UPPER_E;
	static final byte[] VALUE_UPPER_F;
	static final byte[] VALUE_UPPER_G;
	static final byte[] ONE;
}
