/*
 * Reads a table directory from a byte buffer. The header holds a 32-bit version at 0, a 16-bit
 * record count at 4 and a selector at 6, followed by 12-byte entries of tag, checksum and offset.
 * readBlock follows an entry's offset to an 8-byte block header and copies out that block's data.
 */
package com.spire.pdf.packages;

public class RecordTable extends TableBase
{
	public int getEntrySelector()
	{
		return buf.readUInt16OrZero(6L);
	}

	public RecordTable(TableTag tag, TableBuffer buf) { super(tag, buf); }

	public RecordTable.Block readBlock(long index)
	{
		Block res = null;

		// The index is masked to unsigned 32 bits and compared with the 16-bit record count. An
		// index out of range yields null.
		if ((index & 0xffffffffL) < (getNumRecords() & 0xffff)) {
			Entry e;
			res = new Block();
			e = readEntry(index);
			res.format = this.buf.readUInt16OrZero(e.offset);
			res.count = this.buf.readUInt16OrZero((e.offset & 0xffffffffL) + 2L);
			res.length = this.buf.readUInt32((e.offset & 0xffffffffL) + 4L);
			byte[] source = this.buf.getData();
			// For example, an entry offset of 100 with a length of 20 copies bytes 108 to 127. The
			// check is written as size > source.length - start so that start + size cannot
			// overflow.
			long start = (e.offset & 0xffffffffL) + 8L;
			long size = res.length & 0xffffffffL;
			if (source == null || start > source.length || size > source.length - start)
				return null;
			res.data = new byte[(int)size];
			System.arraycopy(source, (int)start, res.data, 0, (int)size);
		}

		return res;
	}

	@Override
	public TableEditor getEditor()
	{
		// Created on first use and reused afterwards; its build method returns no table.
		if (editor == null) {
			editor = new TableEditor() {
				@Override
				public TableBase build() { return null; }
			};
		}

		return editor;
	}

	public RecordTable.Entry readEntry(long index)
	{
		RecordTable.Entry e = null;

		if ((index & 0xffffffffL) < (getNumRecords() & 0xffff)) {
			e = new Entry();
			// entries are 12 bytes each and follow an 8-byte header
			long position = 8L + (index & 0xffffffffL) * 12L;
			e.tag = this.buf.readUInt32(position);
			e.checksum = this.buf.readUInt32((position & 0xffffffffL) + 4L);
			e.offset = this.buf.readUInt32((position & 0xffffffffL) + 8L);
		}
		return e;
	}

	// The number of records in the table.
	public int getNumRecords()
	{
		return buf.readUInt16OrZero(4L);
	}

	// Table version
	public long getTableVersion()
	{
		return buf.readUInt32(0L);
	}

	public static class Entry
	{
		public long tag;
		public long checksum;
		public long offset;
	}

	// A block at an entry's offset: 16-bit format and count, 32-bit length, then the data.
	public static class Block
	{
		public int format;
		public int count;
		public long length;
		public byte[] data;
	}
}
