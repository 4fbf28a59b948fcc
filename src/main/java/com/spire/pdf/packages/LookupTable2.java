/*
 * Reads and writes a binary table: an unsigned 32-bit record count, that many record headers, a
 * second unsigned 32-bit count, then for each record in turn as many sub-items as its
 * getEntryCount() reports, stored into its getEntries() array. writeContent emits the same layout
 * in the same order, so all headers precede any sub-item.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class LookupTable2 extends BinaryRecord {
	private long entryCount;
	private long secondCount;
	private ArrayList entries = new ArrayList();

	@Override
	public void readContent(ByteStreamReader reader) {
		entryCount = reader.readUnsignedInt();

		for (int i = 0; i < ((entryCount) & 0xffffffffL); i++) {
			LookupRecord entry = new LookupRecord();
			entry.readFrom(reader);
			msArrayList.add(entries, entry);
		}

		// The second count is kept only so it can be written back; no loop depends on it.
		secondCount = reader.readUnsignedInt();

		for (int i = 0; i < ((entryCount) & 0xffffffffL); i++) {
			for (int j = 0; j < (((LookupRecord) entries.get(i))
					.getEntryCount() & 0xFF); j++) {
				LookupRecordItem subEntry = new LookupRecordItem();
				subEntry.readFrom(reader);
				((LookupRecord) entries.get(i)).getEntries()[j] = subEntry;
			}
		}
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		writer.writeUnsignedInt(entryCount);

		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			LookupRecord entry = (LookupRecord) iterator.next();
			entry.writeTo(writer);
		}

		writer.writeUnsignedInt(secondCount);

		for (int i = 0; i < ((entryCount) & 0xffffffffL); i++) {
			for (int j = 0; j < (((LookupRecord) entries.get(i))
					.getEntryCount() & 0xFF); j++) {
				((LookupRecord) entries.get(i)).getEntries()[j]
						.writeTo(writer);
			}
		}
	}

	public ArrayList getEntries() {
		return entries;
	}

	public void setEntries(ArrayList value) {
		entries = value;
	}

}
