/*
 * Reads a binary container of entries from a StreamBase and can write its entries back out as
 * bytes. The container starts with an 8-byte signature and a flag byte, followed by entry headers,
 * and each header is followed by a data block. parse must run exactly once: readHeader reads the
 * flags, readEntry decodes each header and loadEntryData reads its data block. Entries with a
 * positive group id are collected into a PageData for that id, and the rest go into a sorted
 * top-level set. Both toBytes methods write headers and data again in key order, and can leave out
 * entries of types 0x33 and 0x31.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.SortedDictionary;

import java.util.Iterator;

public class PageCache {

	private StreamBase reader;
	private boolean sequential;
	private boolean dense;
	private SortedDictionary<Integer, Entry> entriesByNumber = new SortedDictionary<Integer, Entry>();
	private int rootOffset;
	private SortedDictionary<Integer, PageData> pages = new SortedDictionary<Integer, PageData>();
	private SortedDictionary<Entry, Object> entries = new SortedDictionary<Entry, Object>();
	private boolean initialized;

	private static final int TYPE_INFO_END = 0x33;
	private static final int TYPE_SKIP = 0x31;

	public int getPageCount() {
		return pages.size();
	}

	/**
	 * The argument is a group id from the entry headers, not a position, so getPage(1) returns
	 * group 1.
	 */
	public PageData getPage(int index) {
		return pages.get_Item(index);
	}

	public int getPageLevel(int index) {
		return pages.get_Item(index).level;
	}

	public int getPageMode(int index) {
		return pages.get_Item(index).mode;
	}

	/**
	 * Writes each top-level entry as its stored header bytes followed by its data bytes, in key
	 * order, because Entry orders by key.
	 */
	public byte[] toBytes(boolean excludePageInfo) {
		ByteBuffer2 stream = new ByteBuffer2();
		try {
			Iterator<Entry> itr = entries.getKeys().iterator();
			while (itr.hasNext()) {
				Entry entry = itr.next();
				if (excludePageInfo) {
					if (entry.type == TYPE_INFO_END) {
						continue;
					} else if (entry.type == TYPE_SKIP)
						continue;
				}
				stream.write(entry.rawData, 0, entry.rawData.length);
				stream.write(entry.data, 0, entry.data.length);
			}
		} catch (Exception e) {
		}

		if (stream.remaining() <= 0)
			return null;

		return stream.toByteArray();
	}

	public PageCache(StreamBase reader) {
		this.rootOffset = -1;
		this.reader = reader;
	}

	/**
	 * Setting reader to null makes a second close call do nothing.
	 */
	public void close() {
		if (reader != null) {
			reader.close();
			reader = null;
		}
	}

	private void readHeader() {
		reader.seek(0, 0);
		byte[] guid = new byte[8];
		reader.readBytes(guid, 0, (int) guid.length);
		// the 8-byte signature has to match the reference bytes
		byte[] referenceData = {};
		for (int i = 0; i < guid.length; i++)
			if (guid[i] != referenceData[i])
				throw new IllegalStateException(TypeFlags.decode(""));

		// Example: a flag byte of 0x01 sets sequential, sets dense (bit 1 is clear) and makes a
		// root offset be read, while 0x03 sets sequential and skips that read.
		int flags = reader.read();
		boolean sequential = (flags & 0x01) == 0x01;
		this.sequential = sequential;

		dense = (flags & 0x02) == 0;
		if ((flags & 0xFC) != 0)
			throw new IllegalStateException(StringResources.decode(""));

		if (dense)
			this.rootOffset = StreamUtils.readInt32BE(reader);
	}

	public void parse() {

		// A second call throws, because the stream position and the collected maps are not reset.
		if (initialized) {
			throw new IllegalStateException(TypeFlags.decode(""));
		}

		initialized = true;
		readHeader();
		Entry entry;

		// In sequential mode each header is directly followed by its data. Otherwise every header
		// comes first, ending with type 0x33, and the data blocks are then read in ascending key
		// order.
		if (sequential) {
			while (true) {
				entry = readEntry();
				loadEntryData(entry);
				entriesByNumber.set_Item(entry.key, entry);
				if (reader.getPosition() >= reader.remaining())
					return;
			}
		} else {

			while (true) {
				entry = readEntry();
				entriesByNumber.set_Item(entry.key, entry);
				if (entry.type == TYPE_INFO_END)
					break;
			}

			Iterator<Integer> keys = entriesByNumber.getKeys().iterator();
			while (keys.hasNext()) {
				loadEntryData(entriesByNumber.get_Item(keys.next()));
			}

		}
	}

	private void loadEntryData(Entry entry) {
		int ck, cache_pos = (int) reader.getPosition();
		// The field named checksum holds the data length read from the header. The value
		// 0xffffffff means the entry has no data block, and data stays null.
		if (entry.checksum == 0xffffffffL)
			return;
		else if (entry.checksum < 0 || entry.checksum > (long) reader.remaining() - (long) reader.getPosition())
			throw new IllegalStateException(StringResources.decode(""));
		else
			ck = (int) entry.checksum;

		entry.data = new byte[ck];
		reader.readBytes(entry.data, 0, (int) entry.data.length);

		// For type 0x30, the first two big-endian ints of the data are read again as the group's
		// level and mode, and the reader is then moved back to just after the data. The group must
		// already have a PageData.
		if (entry.type == 0x30) {
			int pos = (int) reader.getPosition();
			reader.seek(cache_pos, 0);
			int level = StreamUtils.readInt32BE(reader);
			int mode = StreamUtils.readInt32BE(reader);
			reader.seek(pos, 0);
			PageData inf = pages.get_Item(entry.groupId);
			if (inf == null)
				throw new IllegalStateException(StringResources.decode(""));
			inf.level = level;
			inf.mode = mode;
		}
	}

	private Entry readEntry() {
		int entryStart = (int) reader.getPosition();
		int key = StreamUtils.readInt32BE(reader);
		final Entry entry = new Entry(key);
		// Bit 7 of this byte marks the entry as hidden, bit 6 selects a 4-byte group id, and the
		// low six bits give the type. Example: 0xF3 is hidden and wide, with type 0x33.
		int type, keyByte = reader.read();
		boolean hasgroup = (keyByte & 0x80) == 0x80;

		entry.hidden = hasgroup;

		hasgroup = (keyByte & 0x40) == 0x40;
		type = (keyByte) & 0x3F;
		entry.type = type;

		int maxdepth, bi = reader.read();
		// The top three bits give the depth. Example: 0x65 gives depth 3 and low bits 0x05, so
		// bits is {true, false, true, false}.
		maxdepth = (bi & 0xE0) >> 5;
		boolean long_offset = hasgroup;

		int[] indexes = null;
		boolean[] bits = null;

		switch (maxdepth) {
			case 7:
				// Depth 7 switches to a 32-bit big-endian count that starts at this same byte,
				// with its top three bits masked off. The depth + 1 flags then follow, packed low
				// bit first, with a new byte every 8 flags.
				reader.seek(reader.getPosition() - 1, 0);
				maxdepth = StreamUtils.readInt32BE(reader) & 0x1FFFFFFF;
				if ((long) maxdepth > (long) reader.remaining() - (long) reader.getPosition())
					throw new IllegalStateException(StringResources.decode(""));
				bits = new boolean[maxdepth + 1];
				for (int i = 0, bc = 0; i <= maxdepth; i++) {
					if (i % 8 == 0) {
						bc = reader.read();
					}
					bits[i] = ((1 << i % 8) & bc) >> (i % 8) == 1;
				}
				break;
			case 5:
			case 6:
				throw new IllegalStateException(StringResources.decode(""));
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				bits = new boolean[maxdepth + 1];
				bi &= 0x1F;

				for (int i = 0; i <= maxdepth; i++) {
					bits[i] = ((1 << i) & bi) >> i == 1;
				}

				break;
		}
		entry.bits = bits;
		entry.maxDepth = maxdepth;

		indexes = new int[maxdepth + 1];
		// Index 0 is never read. The width of each index depends on the key: one byte up to 0x100,
		// two bytes up to 0x10000, and four bytes otherwise. For example, key 300 uses two bytes.
		for (int i = 1; i <= maxdepth; i++) {
			if (key <= 0x100) {
				indexes[i] = reader.read();
			} else if (key <= 0x10000) {
				indexes[i] = StreamUtils.readUInt16BE(reader);
			} else {
				indexes[i] = (int) StreamUtils.readUInt32BE(reader);
			}
		}

		entry.indexes = indexes;

		int idx_id = 0;
		// The offset is measured from the start of the entry, so PageData.toBytes can patch the
		// group id inside a copy of rawData.
		int offset_pos = (int) reader.getPosition() - entryStart;

		if (long_offset) {
			idx_id = StreamUtils.readInt32BE(reader);
		} else {
			idx_id = reader.read();
		}

		if (idx_id < 0) {
			throw new IllegalStateException(TypeFlags.decode(""));
		}

		entry.groupId = idx_id;
		entry.wideOffset = long_offset;
		entry.offsetPos = offset_pos;

		if (idx_id > 0 && !pages.containsKey(idx_id)) {

			final int newId = idx_id;
			pages.set_Item(idx_id, new PageData(newId));
		}
		if (idx_id > 0) {
			PageData subentry = pages.get_Item(idx_id);
			subentry.addEntry(entry);
		} else {
			entries.set_Item(entry, null);
		}

		long itemSize = StreamUtils.readUInt32BE(reader);
		entry.checksum = itemSize;
		int end = (int) reader.getPosition();
		// Reading again from entryStart stores the whole header exactly as it appears in the
		// stream, and leaves the reader at the start of the data block.
		reader.seek(entryStart, 0);
		entry.rawData = new byte[end - entryStart];
		reader.readBytes(entry.rawData, 0, (int) entry.rawData.length);
		return entry;
	}

	public static byte[] copyBytes(byte[] data) {
		byte[] newByte = new byte[data.length];
		System.arraycopy(data, 0, newByte, 0, data.length);
		return newByte;
	}

	class Entry implements Comparable<Entry> {
		public Entry(int key) {
			this.key = key;
		}

		public int key;
		public int groupId = -1;
		public int offsetPos = -1;
		public boolean wideOffset = false;
		public byte[] rawData;
		public byte[] data;
		public int maxDepth = -1;
		public boolean hidden = false;
		public int type = -1;
		public int[] indexes = null;
		public boolean[] bits = null;
		public long checksum = -1;

		public int compareTo(Entry other) {
			// Entries with equal keys compare as equal, so in the sorted maps a later entry
			// replaces an earlier one with the same key.
			return key - other.key;
		}
	}

	class PageData {
		private SortedDictionary<Integer, Object> entriesByKey = new SortedDictionary<Integer, Object>();
		public int level = -1;
		public int pageNumber;
		public int mode = -1;

		public PageData(int pageNumber) {
			this.pageNumber = pageNumber;
		}

		public byte[] toBytes(boolean excludePageInfo) {
			ByteBuffer2 stream = new ByteBuffer2();
			Iterator<Integer> itr = entriesByKey.getKeys().iterator();
			while (itr.hasNext()) {
				Entry sub = (Entry) entriesByKey.get_Item(itr.next());
				if (excludePageInfo) {
					if (sub.type == PageCache.TYPE_INFO_END)
						continue;
					else if (sub.type == PageCache.TYPE_SKIP) {
						continue;
					}
				}
				// The copy keeps rawData unchanged. A 4-byte group id becomes big-endian 00 00 00
				// 01, and a 1-byte group id becomes 1.
				if (excludePageInfo) {
					// the copied header gets the group id 1 at the group id offset
					byte[] tmp = PageCache.copyBytes(sub.rawData);
					if (sub.wideOffset) {
						tmp[sub.offsetPos] = 0;
						tmp[sub.offsetPos + 1] = 0;
						tmp[sub.offsetPos + 2] = 0;
						tmp[sub.offsetPos + 3] = 1;
					} else
						tmp[sub.offsetPos] = 1;
					stream.write(tmp, 0, tmp.length);
				} else {
					stream.write(sub.rawData, 0, sub.rawData.length);
				}
				stream.write(sub.data, 0, sub.data.length);
			}
			stream.close();

			return stream.toByteArray();
		}

		public void addEntry(Entry sub) {
			entriesByKey.set_Item(sub.key, sub);
		}
	}

}
