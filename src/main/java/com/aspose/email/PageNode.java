package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A page of the node or block B-tree of a PST file: up to a page of entries of one size, the
 * level of the page in the tree (0 for a leaf), and the page trailer.
 */
class PageNode
{
	/**
	 * The trailer of a page: the page type (128 a block tree page, 129 a node tree page), the
	 * signature, the checksum and the block ID of the page.
	 */
	static final class Trailer
	{
		private int kind;
		private int size;
		private long offset;
		private BlockPointer owner = BlockPointer.empty();

		Trailer(int kind)
		{
			this.kind = kind;
		}

		/**
		 * Gets the page type.
		 */
		final int getKind()
		{
			return this.kind;
		}

		/**
		 * Gets the signature of the page.
		 */
		final int getSize()
		{
			return this.size;
		}

		final void setSize(int value)
		{
			this.size = value;
		}

		/**
		 * Gets the checksum of the page data.
		 */
		final long getOffset()
		{
			return this.offset;
		}

		final void setOffset(long value)
		{
			this.offset = value;
		}

		/**
		 * Gets the block ID of the page.
		 */
		final BlockPointer getOwner()
		{
			return this.owner;
		}

		final void setOwner(BlockPointer value)
		{
			this.owner = value;
		}
	}

	private final List<Cursor> entries = new List<Cursor>();
	private final Trailer stream;
	private final byte level;
	private final int format;
	private BlockRef blockRef;

	/**
	 * Initializes a new instance of the PageNode class.
	 *
	 * @param kind The page type: 128 for the block tree, 129 for the node tree.
	 * @param level The level of the page; 0 for a leaf.
	 * @param format The file format: 0 for Unicode (64-bit) files, else ANSI (32-bit).
	 */
	PageNode(int kind, byte level, int format)
	{
		// The trailer holds the page type, and getEntrySize reads it from there.
		this.stream = new Trailer(kind);
		this.level = level;
		this.format = format;
	}

	/**
	 * Gets the entries of the page: child references in an intermediate page, node or block
	 * entries in a leaf.
	 */
	final List<Cursor> getEntries()
	{
		return this.entries;
	}

	/**
	 * Gets the trailer of the page.
	 */
	final Trailer getStream()
	{
		return this.stream;
	}

	/**
	 * Gets the number of entries.
	 */
	final byte getCount()
	{
		// The count is returned as a byte, so a count above 127 comes back negative.
		return (byte) this.entries.size();
	}

	/**
	 * Gets the level of the page.
	 */
	final byte getLevel()
	{
		return this.level;
	}

	/**
	 * Gets the size of one entry.
	 */
	final byte getEntrySize()
	{
		// Intermediate entries of both trees take 24 bytes in Unicode files and 12 in ANSI.
		if (this.level != 0)
		{
			return (byte) (this.format == 0 ? 24 : 12);
		}

		// Node tree leaves (kind 129) are larger: 32 bytes in Unicode files, 16 in ANSI.
		if (this.stream.getKind() == 129)
		{
			return (byte) (this.format == 0 ? 32 : 16);
		}

		// Block tree leaves take 24 bytes in Unicode files and 12 in ANSI.
		return (byte) (this.format == 0 ? 24 : 12);
	}

	/**
	 * Gets the number of entries that fit the page.
	 */
	final byte getMaxCount()
	{
		// Entry space is divided by the entry size and rounded down: a Unicode node tree leaf
		// holds 488/32 = 15 entries, an ANSI block tree page 492/12 = 41. The mask reads the size
		// as unsigned.
		return (byte) ((this.format == 0 ? 488 : 492) / (this.getEntrySize() & 0xff));
	}

	/**
	 * Gets the reference to the page in the file.
	 */
	final BlockRef getBlockRef()
	{
		return this.blockRef;
	}

	final void setBlockRef(BlockRef value)
	{
		this.blockRef = value;
	}
}
