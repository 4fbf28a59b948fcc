package com.spire.pdf.packages;

public class TableOffsetReader {
	private int offset;
	private TableBuffer reader;

	/**
	 * Creates a reader for the words of a table.
	 *
	 * @param offset offset of associated table
	 * @param reader buffer of the font table
	 */
	public TableOffsetReader(int offset, TableBuffer reader) {
		this.offset = offset;
		this.reader = reader;
	}

	/**
	 * Reads word at offset
	 *
	 * @return word at offset of associated table
	 */
	public int readValue() {

		return reader.readUInt16OrZero(offset);
	}

	/**
	 * Reads word at offset + 2
	 *
	 * @return word at offset + 2 of associated table
	 */
	public int readValueAt2() {

		return reader.readUInt16OrZero(((offset & 0xFFFF) + 2));
	}

	/**
	 * Reads word at offset + 4
	 *
	 * @return word at offset + 4 of associated table
	 */
	public int readValueAt4() {

		return reader.readUInt16OrZero(((offset & 0xFFFF) + 4));
	}

	/**
	 * Reads word at offset + 6
	 *
	 * @return word at offset + 6 of associated table
	 */
	public int readValueAt6() {

		return reader.readUInt16OrZero(((offset & 0xFFFF) + 6));
	}

	/**
	 * Reads word at offset + 8
	 *
	 * @return word at offset + 8 of associated table
	 */
	public int readValueAt8() {

		return reader.readUInt16OrZero(((offset & 0xFFFF) + 8));
	}

	/**
	 * Reads word at offset + 10
	 *
	 * @return word at offset + 10 of associated table
	 */
	public int readValueAt10() {

		return reader.readUInt16OrZero(((offset & 0xFFFF) + 10));
	}
}
