package com.aspose.email;

/**
 * A table of properties stored in a file: its directory names the property columns, and the
 * value of a column is read from the data of a row, or from the file at an offset where the value
 * is too large for the row.
 */
interface FileIndex
{
	/**
	 * Gets the directory of the table: its property columns.
	 */
	PropertyTable getDirectory();

	/**
	 * Reads the value of a property column from the data of a row.
	 *
	 * @param entry The property column.
	 * @param data The data of the row.
	 * @return The bytes of the value.
	 */
	byte[] readEntry(PropertyEntry entry, byte[] data);

	/**
	 * Reads a value stored at an offset of the file.
	 *
	 * @param size The size of the row the value belongs to.
	 * @param offset The offset of the value.
	 * @return The bytes of the value, or null where there is none.
	 */
	byte[] readAt(long size, long offset);
}
