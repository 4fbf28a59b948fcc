/*
 * Collects text strings from a byte buffer of records. extractText builds a private instance,
 * parse resets the list and runs process, and onRecord, called for each record, appends decoded
 * text for two function codes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

@ApiMarker
public class WmfTextExtractor extends WmfRecordParser
{
	private ArrayList<String> texts;

	private static final int TEXT_RECORD_TYPE = 15;

	@ApiMarker
	public static ArrayList<String> extractText(byte[] data)
	{
		return new WmfTextExtractor(data).parse();
	}

	@Override
	public boolean onRecord()
	{
		if (this.getCurrentRecord().getFunction() == 1574)
		{
			int recordType = getReader().readInt16();
			// The mask keeps the count within 0 to 65535.
			int count = getReader().readUInt16() & 0xffff;
			if (recordType == TEXT_RECORD_TYPE)
			{
				String text = CodePage2.getDefault().decodeToString(getReader()
						.readBytes(count));
				// Drops the last decoded character; for example, a count of 6 that decodes to six
				// characters keeps the first five.
				msArrayList.add(
						texts,
						text.substring(0, 0 + (text.length() - 1)));
			}
		}
		else if (getCurrentRecord().getFunction() == 2610)
		{
			getReader().skipHeader();
			int count = getReader().readUInt16() & 0xffff;
			int length = getReader().readInt16();
			// A nonzero second value triggers skipPadding before the count bytes are read.
			if (length != 0)
			{
				getReader().skipPadding();
			}
			if (count != 0)
			{
				msArrayList.add(texts,
						CodePage2.getDefault().decodeToString(getReader().readBytes(count)));
			}
		}
		return true;
	}

	private ArrayList<String> parse()
	{
		texts = new ArrayList<String>();
		process(new RecordProcessingContext(), false);
		return texts;
	}

	private WmfTextExtractor(byte[] data)
	{
		super(new PdfImage2(data));
	}
}
