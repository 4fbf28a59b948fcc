/*
 * Reads and writes a Plc as pairs of items: leading items are character positions handled by
 * AttributeNameTable, and trailing items are PageNumberEntry records. The base CountedItemList
 * decides when each read or write method is called. getItems and getEntries expose its two lists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * An extension of {@link CountedItemList} implementation for Plc (Plex) class.
 */
public class PlcList2 extends CountedItemList {

    public PlcList2(long cbPlc){
        super(cbPlc);
        // Count is set to 4, and readTrailingItem uses it as the stride: starting at offset 100,
        // the next item is read from 104 whatever PageNumberEntry consumed.
        this.setCount(4L);
    }

    @Override
	public Object readLeadingItem(ByteStreamReader reader) {
		// Any exception is printed and null is returned in place of the item.
		try {
			return AttributeNameTable.readValue(reader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object readTrailingItem(ByteStreamReader reader) {
		long currentOffset = reader.getSource().getPosition();
		PageNumberEntry entry = new PageNumberEntry();
		entry.readWith(reader);
		// move the stream to the start of the next item
		reader.getSource().setPosition(currentOffset + getCount());
		return entry;
	}

    @Override
    public void writeLeadingItem(PdfWriter2 writer, Object cp) {
        try {
        	// cp must be a Long; a cast failure is caught here and only printed.
        	AttributeNameTable.writeCp(writer, (Long)cp);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void writeTrailingItem(PdfWriter2 writer, Object data) {
    	((PageNumberEntry)data).writeWith(writer);
    }

    public ArrayList getItems(){
        return leadingItems;
    }

    public ArrayList getEntries() {
        return trailingItems;
    }
}
