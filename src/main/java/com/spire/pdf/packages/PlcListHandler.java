/*
 * A counted list whose leading items are longs and whose trailing items are PageNumberEntry
 * records, which read and write themselves.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class PlcListHandler extends CountedItemList
{

    public PlcListHandler(long cbPlc)
	{
		super(cbPlc);
		// This count of 4 also serves as the stride between trailing records.
		setCount(4L);
	}
	
	@Override
	public Object readLeadingItem(ByteStreamReader reader)
	{
		try
		{
			return reader.readLong();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	@Override
	public Object readTrailingItem(ByteStreamReader reader)
	{
        long position = reader.getSource().getPosition();
        PageNumberEntry ShdPlcLisItem = new PageNumberEntry();
        ShdPlcLisItem.readWith(reader);
        // Moves to the record start plus getCount(), so each record spans exactly that many
        // positions whatever readWith consumed.
        reader.getSource().setPosition(position + getCount());
		return ShdPlcLisItem;
	}

	public ArrayList getItems()
	{
		return leadingItems;
	}
    /**
     * getEntries and getTrailingItems return the same list.
     */
    public ArrayList getEntries()
    {
        return trailingItems;
    }
    public ArrayList getTrailingItems()
    {
        return trailingItems;
    }

	@Override
	public void writeLeadingItem(PdfWriter2 writer, Object cp)
	{
		try
		{
			writer.writeLong((Long)cp);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
    @Override
    public void writeTrailingItem(PdfWriter2 writer, Object item)
    {
        ((PageNumberEntry)item).writeWith(writer);
    }
}
