package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

/**
 * A row of a table context of a PST file (a hierarchy, contents, recipient or attachment table):
 * the row ID, which is the node ID of the item the row stands for, and the properties of its columns.
 */
class TableRow implements Iterable<MapiPropertyEntry>
{
	private final long rowId;
	private final IGenericList<MapiPropertyEntry> records;
	private final byte[] content;

	/**
	 * Initializes a new instance of the TableRow class.
	 *
	 * @param rowId The row ID.
	 * @param records The properties of the row.
	 * @param content The raw bytes of the row.
	 */
	TableRow(long rowId, IGenericList<MapiPropertyEntry> records, byte[] content)
	{
		this.rowId = rowId;
		// A null list becomes empty, so lookups and iteration never meet null.
		this.records = records == null ? new List<MapiPropertyEntry>() : records;
		this.content = content;
	}

	/**
	 * Gets the row ID: the node ID of the item of the row.
	 */
	final long getSize()
	{
		return this.rowId;
	}

	/**
	 * Gets the raw bytes of the row.
	 */
	final byte[] getContent()
	{
		// Returns the array itself, not a copy.
		return this.content;
	}

	/**
	 * Gets the property of a column by its tag.
	 *
	 * @param propertyTag The property tag.
	 * @return The property, or null if the row has no such column.
	 */
	final MapiPropertyEntry getEntryAt(long propertyTag)
	{
		// Linear scan; where a tag repeats, the first column with it wins.
		for (MapiPropertyEntry record : this.records)
		{
			// Only the low 32 bits of the tag are compared. For example, 0x10037001F matches
			// 0x0037001F.
			if (record.getPropertyTag() == (propertyTag & 0xFFFFFFFFL))
			{
				return record;
			}
		}

		return null;
	}

	@Override
	public Iterator<MapiPropertyEntry> iterator()
	{
		return this.records.iterator();
	}
}
