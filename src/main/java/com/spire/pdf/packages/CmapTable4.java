/*
 * Keeps a font's cmap table as lists of CmapEntry objects, grouped under a string key made from
 * the platform and encoding ids. The map is filled in one of two ways: the table-set constructor
 * adds three format-4 entries, or readTable parses the encoding records and each subtable from a
 * DataReader. setGlyph pushes one mapping into every subtable, and getBestSubtable and
 * getSubtables query the map after ensureLoaded. writeTable serializes all entries again when the
 * table is loaded; otherwise it defers to FontTable2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class CmapTable4 extends FontTable2 {
	public static final String CMAP_TAG = "cmap";
	/**
	 * Maps each key from subtableKey to an ArrayList of CmapEntry, so one key can hold several
	 * entries.
	 */
	private Hashtable HashMap;
	/**
	 * The placeholders take the platform id and the encoding id, giving "3_1" for platform 3,
	 * encoding 1.
	 */
	private String keyPattern = "{0}_{1}";

	/**
	 * The key's list is created on first use, so a repeated platform and encoding pair appends a
	 * second entry rather than replacing the first.
	 */
	private void AddSubtable(int platformId, int encodingId, int format) {
		CmapEntry entry = new CmapEntry(platformId, encodingId, format);
		String key = subtableKey(platformId, encodingId);
		if (!this.HashMap.containsKey(key)) {
			this.HashMap.put(key, new ArrayList());
		}
		msArrayList.add((ArrayList) this.HashMap.get(key), entry);
	}

	public CmapTable4(FontTableSet ori) {
		super(ori);
		this.HashMap = new Hashtable();
		AddSubtable(0, 3, 4);
		AddSubtable(1, 0, 4);
		AddSubtable(3, 1, 4);
	}

	/**
	 * Used when the table comes from a font file. The map stays empty until readTable fills it.
	 */
	public CmapTable4(FontFileEntry ffe, long checkSum, long offset, long length) {
		super(ffe, checkSum, offset, length);
		this.HashMap = new Hashtable();
	}

	/**
	 * Adds the code-to-glyph mapping to every subtable under every key. With an empty map it does
	 * nothing.
	 */
	public void setGlyph(int code, int glyph) {
		for (Object key : this.HashMap.keySet()) {
			for (Object item : (Iterable) this.HashMap.get(key)) {
				CmapEntry entry = (CmapEntry) item;
				entry.subtable.addMapping(code, glyph);
			}
		}
	}

	/**
	 * Platform 0 encoding 4 and platform 3 encodings 0 and 10 go to the head of the list, while
	 * other platform 0 entries, platform 2 and platform 3 encoding 1 are appended. Finding
	 * platform 3 encoding 0 or 10 stops the scan, so that subtable wins. Otherwise the head is the
	 * last platform 0 encoding 4 met, or else the first appended subtable.
	 */
	public CmapTable2 getBestSubtable() {
		ArrayList result = new ArrayList();
		boolean found = false;
		ensureLoaded();
		for (Object key : this.HashMap.keySet()) {
			for (Object item : (Iterable) this.HashMap.get(key)) {
				CmapTable2 sub = ((CmapEntry) item).subtable;
				switch (sub.getPlatformId()) {
				case 0: {
					switch (sub.getEncodingId()) {
					case 4:
						result.add(0, sub);
						break;
					default:
						msArrayList.add(result, sub);
						break;
					}
					break;
				}
				case 2: {
					msArrayList.add(result, sub);
					break;
				}
				case 3: {
					// Only the low 16 bits of the encoding id are compared.
					if ((sub.getEncodingId() & 0xFFFF) == 0) {
						found = true;
						result.add(0, sub);
						break;
					}
					if ((sub.getEncodingId() & 0xFFFF) == 1) {
						msArrayList.add(result, sub);
						break;
					}
					if ((sub.getEncodingId() & 0xFFFF) != 10) {
						break;
					}
					result.add(0, sub);
					found = true;
					break;
				}
				default: {
					break;
				}
				}
				// A preferred subtable ends the search at once
				if (found) {
					break;
				}
			}
			if (found) {
				break;
			}
		}
		// Returns null when no subtable is of platform 0, 2 or 3.
		if (result.size() > 0) {
			CmapTable2 sub = (CmapTable2) result.get(0);
			return sub;
		}
		return null;
	}

	@Override
	public void loadHeader(DataReader reader) {
		super.loadHeader(reader);
	}

	@Override
	public void writeTable(byte[][] list, long[] offsets, long[] totals) {
		if (isLoaded()) {
			ByteBuffer2 stream = new ByteBuffer2();
			try {
				PdfStreamWriter3 writer = new PdfStreamWriter3(stream, true);
				try {
					ArrayList enties = new ArrayList();
					for (Object key : this.HashMap.keySet()) {
						for (Object item : (Iterable) this.HashMap.get(key)) {
							CmapEntry entry = (CmapEntry) item;
							msArrayList.add(enties, entry);
						}
					}
					Object[] entryArray = enties.toArray(new CmapEntry[0]);
					CmapEntry[] array = new CmapEntry[entryArray.length];
					int i = 0;
					for (Object ob : entryArray) {
						array[i++] = (CmapEntry) ob;
					}
					// The header is version 0, followed by the number of encoding records.
					writer.writeUnsignedShort(0);
					writer.writeUnsignedShort(array.length);
					int count = 0;
					for (CmapEntry pair : array) {
						// load rebuilds data and tableLength first, because the offsets of the
						// following records depend on that length.
						pair.load();
						writer.writeUnsignedShort(pair.platformId);
						writer.writeUnsignedShort(pair.platformSpecificId);
						// The offset counts from the table start: 4 header bytes, 8 bytes per
						// record, and the lengths of the earlier subtables. With three subtables
						// of 100 bytes each, the second offset is 4 + 24 + 100 = 128.
						long offet = 4 + array.length * 2 * 4 + count;
						writer.writeUnsignedInt(offet);
						count += (int) pair.tableLength;
					}
					// Subtable bytes follow the records in the same order, so they land at the
					// offsets written above.
					for (CmapEntry pair : array) {
						writer.writeBytes(pair.data);
					}
					writeBuffered(writer, stream, list, offsets, totals);
				} finally {
					writer.dispose();
				}
			} finally {
				stream.close();
			}
		} else {
			super.writeTable(list, offsets, totals);
		}
	}

	private String subtableKey(int platformID, int platformSpecificID) {
		return StringHelper.formatObjects(this.keyPattern, platformID, platformSpecificID);
	}

	@Override
	public void readTable(DataReader reader) {
		super.readTable(reader);
		// Parsing happens only when the base read has not already marked the table loaded.
		if (!isLoaded()) {
			try {
				// The offset is masked so it is treated as an unsigned 32-bit value.
				reader.seek(getOffset() & 0xffffffffL);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Skips the version field.
				reader.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// On a read error the stack trace is printed and the value stays 0, so a failed count
			// reads no records.
			int numEncodingTables = 0;
			try {
				numEncodingTables = reader.readUnsignedShort() & 0xffff;
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			// Each encoding record: platform id, platform specific id, subtable offset
			for (int i = 0; i < numEncodingTables; ++i) {
				int platformId = 0;
				try {
					platformId = reader.readUnsignedShort() & 0xffff;
				} catch (Exception e3) {
					e3.printStackTrace();
				}
				int platformSpecificId = 0;
				try {
					platformSpecificId = reader.readUnsignedShort() & 0xffff;
				} catch (Exception e4) {
					e4.printStackTrace();
				}
				long subtableOffset = 0;
				try {
					subtableOffset = reader.readUInt32() & 0xffffffffL;
				} catch (Exception e5) {
					e5.printStackTrace();
				}
				// Saves the position just after this record, so the loop can return there after
				// reading the subtable at its offset.
				long currentPosition = 0;
				try {
					currentPosition = reader.getPosition();
				} catch (Exception e6) {
					e6.printStackTrace();
				}
				try {
					reader.seek((getOffset() & 0xffffffffL) + (subtableOffset & 0xffffffffL));
				} catch (Exception e6) {
					e6.printStackTrace();
				}
				int format = 0;
				try {
					format = reader.readUnsignedShort() & 0xffff;
				} catch (Exception e7) {
					e7.printStackTrace();
				}
				// For formats above 6, one more 16-bit field follows the format and is skipped
				// before the subtable reads on.
				if (format > 6) {
					try {
						reader.readUnsignedShort();
					} catch (Exception e8) {
						e8.printStackTrace();
					}
				}
				CmapTable2 subtable = null;
				// Any format other than 0, 2, 4, 6, 8, 10 and 12 leaves subtable null, and that
				// record is dropped.
				switch (format) {
				case 0: {
					subtable = new Format0Subtable(platformId, platformSpecificId);
					break;
				}
				case 2: {
					subtable = new Format2Subtable(platformId, platformSpecificId);
					break;
				}
				case 4: {
					subtable = new Format4Subtable(platformId, platformSpecificId);
					break;
				}
				case 6: {
					subtable = new TrimmedCmapTable(platformId, platformSpecificId);
					break;
				}
				case 8: {
					subtable = new Format8Subtable(platformId, platformSpecificId);
					break;
				}
				case 10: {
					subtable = new Format10Subtable(platformId, platformSpecificId);
					break;
				}
				case 12: {
					subtable = new Format12Subtable(platformId, platformSpecificId);
					break;
				}
				}
				if (subtable != null) {
					subtable.readFrom(reader);
					CmapEntry entry = new CmapEntry(platformId, platformSpecificId, format);
					entry.subtable = subtable;
					String key = subtableKey(platformId, platformSpecificId);
					if (!this.HashMap.containsKey(key)) {
						this.HashMap.put(key, new ArrayList());
					}
					msArrayList.add((ArrayList) this.HashMap.get(key), entry);
				}
				try {
					// Goes back to the next encoding record.
					reader.seek(currentPosition);
				} catch (Exception e9) {
					e9.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns the subtables stored under the pair's key in insertion order, or an empty array when
	 * the key is absent.
	 */
	public CmapTable2[] getSubtables(int platformID, int platformSpecificID) {
		ensureLoaded();
		String key = subtableKey(platformID, platformSpecificID);
		if (!this.HashMap.containsKey(key)) {
			return new CmapTable2[0];
		}
		Object[] entryArray = ((ArrayList) this.HashMap.get(key)).toArray(new CmapEntry[0]);
		CmapEntry[] entries = new CmapEntry[entryArray.length];
		int i = 0;
		for (Object ob : entryArray) {
			entries[i++] = (CmapEntry) ob;
		}
		ArrayList subtables = new ArrayList();
		for (CmapEntry entry : entries) {
			msArrayList.add(subtables, entry.subtable);
		}
		Object[] subtableArray = subtables.toArray(new CmapTable2[0]);
		CmapTable2[] cts = new CmapTable2[entryArray.length];
		int j = 0;
		for (Object ob2 : subtableArray) {
			cts[j++] = (CmapTable2) ob2;
		}
		return cts;
	}

	public static final String CMAP_TABLE_NAME = "cmap";
}
