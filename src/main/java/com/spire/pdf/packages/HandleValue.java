/*
 * Wraps an IntPairKey as a value that converts to a 64-bit long, compares and hashes by its key,
 * and formats through the cached invariant culture. The key constructor replaces a null key with
 * IntPairKey.EMPTY, and the shared EMPTY instance wraps that same key.
 */
package com.spire.pdf.packages;

public class HandleValue {
	public HandleValue(IntPairKey handle) {
		if (handle == null)
			handle = IntPairKey.EMPTY;
		this.handle = handle;
	}

	public HandleValue(long value) {
		handle = IntPairKey.fromLong(value);
	}

	public static HandleValue fromLong(long value) {
		return new HandleValue(value);
	}

	public static HandleValue fromHandle(IntPairKey handle) {
		return new HandleValue(handle);
	}

	public static int getByteSize() {
		return Integer.BYTES;
	}

	/**
	 * Neither argument may be null; the comparison is delegated to the keys.
	 */
	public static boolean equalHandles(HandleValue first, HandleValue second) {
		return first.handle.equals(second.handle);
	}

	public static boolean notEqual(HandleValue first, HandleValue second) {
		return !equalHandles(first, second);
	}

	@Override
	public boolean equals(Object obj) {
		// Any object that is not a HandleValue, null included, compares unequal.
		return (obj instanceof HandleValue) ? equalHandles(this, (HandleValue) obj) : false;
	}

	public boolean isEmpty() {
		return IntPairKey.EMPTY.equals(handle);
	}

	public IntPairKey getHandle() {
		return handle;
	}

	public long toLong() {
		// The index fills the high 32 bits and the sub-index is OR'd into the low bits; index 2
		// and sub-index 5 give 2 << 32 | 5 = 8589934597.
		return (long) handle.getIndex() << Integer.SIZE | handle.getSubIndex();
	}

	public static long longValueOf(HandleValue handle) {
		return handle.toLong();
	}

	public long getLongValue() {
		return toLong();
	}

	public static long longOf(HandleValue handle) {
		return handle.getLongValue();
	}
	
	@Override
	public int hashCode() {
		// Hashes the key, which keeps the result consistent with equals.
		if (handle != null)
			return handle.hashCode();
		return 0;
    }

	@Override
	public String toString() {
		return LongUtils.formatWithProvider(toLong(), ContextHolder.getCachedInvariant());
	}

	public String toFormattedString(String format) {
		return LongUtils.formatLong(toLong(), format, ContextHolder.getCachedInvariant());
	}

	/**
	 * isEmpty returns true for this instance.
	 */
	public static final HandleValue EMPTY = new HandleValue(IntPairKey.EMPTY);

	public static IntPairKey handleOf(HandleValue v) {
		return v.getHandle();
	}

	private final IntPairKey handle;
}
