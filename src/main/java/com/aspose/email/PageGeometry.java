package com.aspose.email;

import com.aspose.email.internal.binary.BinaryDataWriter;
import com.aspose.email.internal.io.BinaryWriter;

/**
 * The sector geometry of a compound file: the size of a regular sector (512 bytes in version 3,
 * 4096 in version 4) and of a mini sector (64 bytes), and the conversions between sector
 * numbers and stream positions. Regular sector 0 follows the header, which takes the first
 * regular sector.
 */
class PageGeometry
{
	static final int MINI_SECTOR_SIZE = 64;
	private static final long FREE_SECTOR = 0xFFFFFFFFL;

	/**
	 * Starts at 512, the version 3 sector size; version 4 files need 4096.
	 */
	private int pageSize = 0x200;

	PageGeometry()
	{
	}

	final int getPageSize()
	{
		return this.pageSize;
	}

	final void setPageSize(int value)
	{
		this.pageSize = value;
	}

	final int getSectorSize()
	{
		return this.pageSize;
	}

	/**
	 * Number of sector numbers a FAT sector holds.
	 */
	final int getEntriesPerSector()
	{
		return this.pageSize / 4;
	}

	/**
	 * Number of FAT sector numbers a DIFAT sector holds; its last entry links the next one.
	 */
	final int getDifatEntriesPerSector()
	{
		// With 512-byte sectors, a FAT sector holds 128 numbers and a DIFAT sector 127.
		return this.pageSize / 4 - 1;
	}

	/**
	 * Index of the last entry of a DIFAT sector (the link to the next DIFAT sector).
	 */
	final int getLastIndex()
	{
		return this.pageSize / 4 - 1;
	}

	/**
	 * Position of a sector in the file (large) or in the mini stream.
	 */
	final long getSectorOffset(long sector, boolean large)
	{
		// The mask reads the sector number as unsigned 32-bit, and the +1 skips the header sector.
		// With 512-byte sectors, sector 0 is at 512 and sector 3 at 2048; mini sector 3 is at 192.
		return large ? ((sector & 0xFFFFFFFFL) + 1) * this.pageSize : (sector & 0xFFFFFFFFL) * MINI_SECTOR_SIZE;
	}

	final long getSectorPosition(long sector, boolean large)
	{
		return this.getSectorOffset(sector, large);
	}

	final long pageOffset(long sector, boolean large)
	{
		return this.getSectorOffset(sector, large);
	}

	/**
	 * Number of the sector at a position of the file (large) or of the mini stream.
	 */
	final long getSectorIndex(long position, boolean large)
	{
		// This is the inverse of getSectorOffset and rounds down: with 512-byte sectors, position
		// 1000 gives sector 0, and a position inside the header gives -1.
		return large ? position / this.pageSize - 1 : position / MINI_SECTOR_SIZE;
	}

	final long pageIndex(long position, boolean large)
	{
		return this.getSectorIndex(position, large);
	}

	/**
	 * Fills the rest of the current sector with free-sector markers.
	 */
	final void padToAlignment(BinaryDataWriter writer)
	{
		// Whole 4-byte entries are written, so the boundary is reached only from a position that
		// is a multiple of 4. At a boundary nothing is written.
		while (writer.getBaseStream().getPosition() % this.pageSize != 0)
		{
			writer.writeUInt32(FREE_SECTOR);
		}
	}

	/**
	 * Fills the rest of the current FAT sector with free-sector markers.
	 */
	final void write(BinaryWriter writer)
	{
		while (writer.getBaseStream().getPosition() % this.pageSize != 0)
		{
			writer.writeUInt32(FREE_SECTOR);
		}
	}
}
