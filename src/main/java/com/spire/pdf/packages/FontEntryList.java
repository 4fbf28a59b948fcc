/*
 * Holds a list of EotFontHeader entries that is read from or written to a binary record laid out
 * as a count short, a second short that is written as zero, and then each entry in order.
 * findFontIndex looks up entries by family or style name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class FontEntryList extends BinaryRecord {
	public void setEntries(ArrayList entries) {
		this.entries = entries;

	}

	public ArrayList getEntries() {
		return entries;
	}

	private ArrayList entries = new ArrayList();

	public int addEntry(ArchiveHeader header) throws Exception {

		return msArrayList.add(getEntries(), new EotFontHeader(header));
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		try {
			AttributeNameTable.writeShort(writer, getEntries().size());

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		try {
			// The second short is always written as 0, and readContent prints a stack trace for
			// any other value.
			AttributeNameTable.writeShort(writer, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		for (Object entry : getEntries()) {
			((EotFontHeader) entry).writeWith(writer);
		}

	}

	@Override
	public void readContent(ByteStreamReader reader) {
		getEntries().clear();
		int m = reader.readShort();
		int n = reader.readShort();
		// A nonzero second short only prints a stack trace, and reading then continues with the m
		// entries.
		if (n != 0) {
			try {
				throw new Exception(TextDecoder.decodeText(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int i = 0; i < m; i++) {
			EotFontHeader header = new EotFontHeader();
			header.readWith(reader);
			msArrayList.add(getEntries(), header);
		}

	}

	/**
	 * Returns the position of the first entry whose family name or style name matches, or -1 when
	 * none does or the list is empty.
	 */
	public int findFontIndex(String fontName) {
		int i = -1;
		for (Object entry : getEntries()) {
			EotFontHeader eot = (EotFontHeader) entry;
			if (StringHelper.areEqual(eot.getFamilyName(), fontName)
					|| StringHelper.areEqual(eot.getStyleName(), fontName)) {
				i = getEntries().indexOf(eot);
				break;
			}
		}

		return i;
	}
}
