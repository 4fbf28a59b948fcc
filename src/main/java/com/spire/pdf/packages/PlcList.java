/*
 * Reads and writes a two-part list whose leading items are single values and whose trailing items
 * are Section records.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class PlcList extends CountedItemList {
	public ArrayList getIntEntries() {
		return this.leadingItems;
	}

	public ArrayList getLongEntries() {
		return this.trailingItems;
	}

	public PlcList(long cbPlc) {
		super(cbPlc);
		// The count, 8 here, is also the fixed byte stride each trailing item occupies on read.
		setCount(8L);
	}

	@Override
	public void writeTrailingItem(PdfWriter2 writer, Object data) {
		Section listItem = (Section) data;
		listItem.writeWith(writer);
	}

	@Override
	public Object readTrailingItem(ByteStreamReader reader) {
		long saved = reader.getSource().getPosition();
		Section item = new Section();
		item.readWith(reader);
		// Skips to the start position plus the count, so the stream lands on the next item however
		// many bytes Section consumed.
		reader.getSource().seek(saved + this.getCount());
		return item;
	}

	@Override
	public void writeLeadingItem(PdfWriter2 writer, Object cp) {
		try {
			AttributeNameTable.writeLong(writer, (Long) cp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leading items count 4 bytes and trailing items 8. For example, 3 leading and 2 trailing give
	 * 3*4 + 2*8 = 28.
	 */
	public int getByteSize() {
		return this.getIntEntries().size() * 4
				+ this.getLongEntries().size() * 8;
	}

	/**
	 * <summary>
	 * Class Default Constructor<br>
	 * </summary>
	 */
	public PlcList() {
	}

	@Override
	public Object readLeadingItem(ByteStreamReader reader) {
		// A failed read is printed and yields null instead of throwing.
		try {
			return AttributeNameTable.readValue(reader);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
