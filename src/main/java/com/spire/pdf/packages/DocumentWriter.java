/*
 * Declares a writer that emits byte, short and int values (each passed as an int), object and
 * string arrays, and records such as headers, chunks, tables, rectangles and reference lists.
 * Every write method but writeHeader returns an int whose meaning the implementer defines.
 */
package com.spire.pdf.packages;

public interface DocumentWriter {
	public abstract int writeArray(Object[] data);

	public abstract int getCount();

	public abstract void writeHeader(HandleValue chunks, HandleValue[] table);

	public abstract int writeChunk(ChunkEntry[] array, Guid[] guids, long chunk);

	public abstract int writeInt(int value);

	public abstract int writeStrings(String[] names, long table);

	public abstract int writeShort(int value);

	public abstract int getOffset();

	public abstract int writeRect(long rect, HandleValue names, HandleValue counts, HandleValue sizes,
			HandleValue indexes);

	public abstract int writeByte(int value);

	public abstract int writeRefs(long last, int[] children, HandleValue descendants);

	public abstract int writeTable(TableEntry[] table);
}
