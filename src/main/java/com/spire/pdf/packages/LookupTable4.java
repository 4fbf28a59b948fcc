package com.spire.pdf.packages;

/**
 * A sample range-limit table: a byte table read from a base offset, so that a sample value
 * (which may run below 0 or above 255 after a colour transform) indexes it as base + value and
 * gets the value clamped to a byte.
 */
public class LookupTable4 {
	private int offset;
	private byte[] table;

	public int getOffset() {
		return offset;
	}

	/**
	 * The base must keep base plus the lowest sample value at or above 0.
	 */
	public void setBase(int offset) {
		this.offset = offset;
	}

	public byte[] getTable() {
		return table;
	}

	public void setTable(byte[] table) {
		this.table = table;
	}
}
