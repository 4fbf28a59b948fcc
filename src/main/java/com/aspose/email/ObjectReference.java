/*
 * Pairs a number with a BlockRef and exposes them as a Cursor whose length is the number, decoded
 * from bytes in one of two layouts chosen by mode.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class ObjectReference implements Cursor
{	
	private long number;
	private BlockRef location;
	
	public ObjectReference(byte[] bytes, int mode) 
	{
		// Mode 0 reads 64-bit values at offsets 0, 8 and 16 (24 bytes); any other mode reads
		// 32-bit values at offsets 0, 4 and 8 (12 bytes).
		switch(mode)
		{
			case 0:
				this.number = BitConverter.toUInt64(bytes, 0);
				this.location = new BlockRef(BitConverter.toUInt64(bytes, 8), BitConverter.toInt64(bytes, 16), mode);
				break;
			default:
				this.number = (BitConverter.toUInt32(bytes, 0) & 0xFFFFFFFFL);
				this.location = new BlockRef(BitConverter.toUInt32(bytes, 4), BitConverter.toUInt32(bytes, 8) & 0xFFFFFFFFL, mode);
				break;
		}		
	}
	
	public ObjectReference(long key, BlockRef location) 
	{
		this.number = key;
		this.location = location;
	}

	public final BlockRef getLocation() { return this.location; }

	public final void setLocation(BlockRef value) { this.location = value; }

	public final long getNumber() { return this.number; }

	/**
	 * Position and kind are always 0, while getLength and seek read and overwrite the number.
	 */
	@Override
	public final int getPosition() { return 0; }

	@Override
	public final long getLength() { return this.number; }

	@Override
	public final void seek(long value) { this.number = value; }

	@Override
	public final int getKind() { return 0; }

	/**
	 * Returns a copy that shares the same BlockRef object rather than moving to another entry.
	 */
	@Override
	public final Cursor next() { return new ObjectReference(this.number, this.location); }
}
