/*
 * Groups a list of cursors with a header entry whose flag comes from the format argument, a kind
 * byte and a mode. The header and record sizes are fixed values picked by the mode, the header
 * flag and the kind, and an optional trailer reference can be attached.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

class IndexTable 
{	
	private final IGenericList<Cursor> items;
	private final byte kind;
	private final StreamEntry header;
	private final int mode;
	private BlockRef trailer;
	
	public IndexTable(int format, byte kind, int length) 
	{		
		this.items = new List<Cursor>();
		// The mode is taken from the length argument and selects between the two size tables.
		this.mode = length;
		this.kind = kind;
		this.header = new StreamEntry();
		this.getHeader().setFlag(format);
	}

	public final StreamEntry getHeader()
	{ 
		return this.header;
	}

	public final byte getKind()
	{ 
		return this.kind; 
	}

	/**
	 * Mode 0 gives 32 or 24 and any other mode gives 16 or 12; the larger size applies when the
	 * flag is not 128 and kind is 0.
	 */
	public final byte getHeaderSize()
	{
		switch (this.mode)
		{
			case 0:
				if (this.getHeader().getFlag() != 128 && this.kind == 0)
				{
					return 32;
				}
				else
				{
					return 24;
				}

			default:
				if (this.getHeader().getFlag() != 128 && this.kind == 0)
				{
					return 16;
				}
				else
				{
					return 12;
				}
		}		
	}

	/**
	 * Uses the same test as getHeaderSize: mode 0 gives 15 or 20 and other modes give 31 or 41,
	 * the first value when the flag is not 128 and kind is 0.
	 */
	public final byte getRecordSize() 
	{
		switch (this.mode)
		{
			case 0:
				if (this.getHeader().getFlag() != 128 && this.kind == 0)
				{
					return 15;
				}
				else
				{
					return 20;
				}

			default:
				if (this.getHeader().getFlag() != 128 && this.kind == 0)
				{
					return 31;
				}
				else
				{
					return 41;
				}
		}
	}

	public final byte getItemCount()
	{ 
		// The byte cast makes item counts above 127 wrap to negative values.
		return (byte) this.getItems().size(); 
	}

	public final IGenericList<Cursor> getItems() 
	{
		return items;
	}
	
	public final BlockRef getTrailer() { return this.trailer; }

	public final void setTrailer(BlockRef value) { this.trailer = value; }
}
