/*
 * Holds one cmap encoding record with its subtable and its serialized bytes. load passes
 * one-element array holders to the subtable's buildTable, then copies back the rebuilt byte array
 * and its length.
 */
package com.spire.pdf.packages;

public class CmapEntry {
	public long tableLength;
	public int platformId;
	public int platformSpecificId;
	public int format;
	public byte[] data;
	public CmapTable2 subtable;

	public void load() {
		byte[][] buffer = new byte[][] { this.data };
		long[] totalLength = new long[] { this.tableLength };
		this.subtable.buildTable(buffer, totalLength);
		this.data = buffer[0];
		this.tableLength = totalLength[0];
	}

	public CmapEntry(int platId, int platSpecId, int format) {
		this.platformId = platId;
		this.platformSpecificId = platSpecId;
		this.format = format;
		// Every new entry starts with a Format4Subtable. CmapTable4.readTable replaces it with the
		// subtable it parsed.
		this.subtable = new Format4Subtable(this.platformId, this.platformSpecificId);
	}
}
