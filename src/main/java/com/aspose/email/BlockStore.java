package com.aspose.email;

/**
 * A store of data blocks addressed by their offset: the pages of a property B-tree live in it.
 */
interface BlockStore
{
	/**
	 * Reads the block at an offset.
	 */
	byte[] read(long offset);

	/**
	 * Writes a new block and returns its offset.
	 */
	long write(byte[] data);

	/**
	 * Writes over the block at an offset; false when the data does not fit there.
	 */
	boolean update(long offset, byte[] data);

	/**
	 * Gives a new, unused node id.
	 */
	long nextId();
}
