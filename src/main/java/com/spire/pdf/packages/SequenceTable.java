/*
 * Reads a record made of a header, two runs of entries whose byte spans come from the header, and
 * a trailing block of extra data. Writing is not supported.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class SequenceTable extends BinaryRecord
{
	/**
	 * Get sequence header.
	 */
	public SequenceHeader getHeader()
	{
		return m_header;
	}
	public void setHeader(SequenceHeader value)
	{
		m_header = value;
	}
	private SequenceHeader m_header = new SequenceHeader();

	/**
	 * Get all first type entries.
	 */
	public ArrayList getFirstEntries()
	{
		return m_firstEntries;
	}
	public void setFirstEntries(ArrayList value)
	{
		m_firstEntries = value;
	}
	private ArrayList m_firstEntries = new ArrayList();

	/**
	 * Get all second type entries.
	 */
	public ArrayList getSecondEntries()
	{
		return m_secondEntries;
	}
	public void setSecondEntries(ArrayList value)
	{
		m_secondEntries = value;
	}
	private ArrayList m_secondEntries = new ArrayList();

	/**
	 * Get extra data.
	 */
	public ByteArrayElement getExtraData()
	{
		return m_extraData;
	}
	public void setExtraData(ByteArrayElement value)
	{
		m_extraData = value;
	}
	private ByteArrayElement m_extraData = new ByteArrayElement();

	@Override
	public void readContent(ByteStreamReader reader)
	{
		m_header.read(reader);

		// for the first type
		long cEnd = reader.getBaseStream().getPosition() + (m_header.getFirstType() & 0xff);
		// The header value is masked with 0xff, so the span is read as 0 to 255 bytes; for
		// example, a byte of -1 gives 255. Entries are read until the stream position reaches the
		// end, so a span of zero reads none. An entry that runs past the end is still kept.
		while (reader.getBaseStream().getPosition() < cEnd)
		{
			CharacterRun item = new CharacterRun();
			item.readFrom(reader);
			msArrayList.add(m_firstEntries, item);
		}

		// for the second type
		cEnd = reader.getBaseStream().getPosition() + (m_header.getSecondType() & 0xff);
		// The second span is measured from where the first loop stopped, which can lie past the
		// first span's end.
		while (reader.getBaseStream().getPosition() < cEnd)
		{
			CharacterRun item = new CharacterRun();
			item.readFrom(reader);
			msArrayList.add(m_secondEntries, item);
		}

		// for extra data
		m_extraData.readFrom(reader);
	}

	@Override
	public void writeContent(PdfWriter2 writer)
	{
		// Always throws, so this record can only be read.
		throw new UnsupportedOperationException();
	}
}
