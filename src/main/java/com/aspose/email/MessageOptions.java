/*
 * Reads and holds the index of a Notes storage: folder record offsets, a numbered name map and
 * segment entries, plus the folder page the reader has currently loaded.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

class MessageOptions
{
	private final BinaryHeaderMaps header;
	private List<Long> offsets = new List<Long>();
	final List<Long> getOffsets()
	{
		return this.offsets;
	}
	private List<SegmentEntry> items = new List<SegmentEntry>();
	final List<SegmentEntry> getItems()
	{
		return this.items;
	}
	private Dictionary<Integer, String> names = new Dictionary<Integer, String>();
	final Dictionary<Integer, String> getNames()
	{
		return this.names;
	}
	private MessageIndex currentPage;
	public final MessageIndex getCurrentPage()
	{
		return this.currentPage;
	}
	public final void setCurrentPage(MessageIndex value)
	{
		this.currentPage = value;
	}
	MessageOptions(NotesStorageReader reader)
	{
		// The header must be read first because it reads from the stream's current position; the
		// other three reads seek to offsets that it supplies.
		this.header = reader.readHeader();
		this.offsets = reader.readRecordList(this.header.getPrimaryMap().getKeys());
		this.names = reader.readNameMap(this.header.getSecondaryMap().getKeys());
		this.items = reader.readEntries(this.header.getHeaderOffset());
	}
}
