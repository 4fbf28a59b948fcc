/*
 * Holds a counted list of CharacterRun entries that is read from and written to a byte stream.
 * totalLength limits how many bytes readContent consumes, so it must be set before reading. After
 * the entries change, updateLength can set it. declaredCount is the count stored in the stream and
 * is kept apart from the actual number of entries. The public compressed flag affects only
 * writing, where it leaves the count out.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class CharacterRunList extends BaseRecord {
	
	private int declaredCount;
	private int totalLength;
	private ArrayList entries;
	public CharacterRunList()
	{
		this.compressed = false;
        entries = new ArrayList();
	}
	public int getTotalLength() {
		return totalLength;
	}
	public void setTotalLength(int value) {
		totalLength = value;
	}
	/**
	 * Returns the live list itself, so runs added here are the ones written, compared and measured
	 * by this object.
	 */
	public ArrayList getEntries() {
		return entries;
	}
	public int getDeclaredCount() {
        return declaredCount;
	}
	public void setDeclaredCount(int value)
	{
        this.declaredCount = value;
	}

	@Override
	public void writeContent(PdfWriter2 writer)
	{
		if (compressed == false)
		{
			try {
				PrimitiveIO.writeCount(writer, getDeclaredCount());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	    for (Object run : getEntries())
	    {
	        ((CharacterRun)run).writeTo(writer);
	    }
	}

	@Override
	public boolean equals(Object obj)
	{
		CharacterRunList other;
		if ((other = VariantConverter.castTo(obj, CharacterRunList.class)) == null)
	    {
	        return false;
	    }

	    if (getDeclaredCount() != other.getDeclaredCount())
	    {
	        return false;
	    }

	    if (getTotalLength() != other.getTotalLength())
	    {
	        return false;
	    }

	    if (getEntries().size() != other.getEntries().size())
	    {
	        return false;
	    }

	    for (int i = 0; i < getEntries().size(); ++i)
	    {
	        if (!getEntries().get(i).equals(other.getEntries().get(i)))
	        {
	            return false;
	        }
	    }

	    return true;
	}
	public boolean compressed;
	
	
	@Override
	public void readContent(ByteStreamReader reader)
	{
        // The end offset counts from the position before the count is read, so totalLength covers
        // the count plus the runs. A length of zero reads the count and then no runs.
        long contentEnd = reader.getSource().getPosition() + getTotalLength();
	    
	    try {
	    	setDeclaredCount(PrimitiveIO.readCount(reader));
		} catch (Exception e) {
			e.printStackTrace();
		}

        while (reader.getSource().getPosition() < contentEnd)
	    {
            CharacterRun entry = new CharacterRun();
            entry.readFrom(reader);
            msArrayList.add(getEntries(), entry);
	    }
	}

	public void updateLength()
	{
	    // The length starts at 2 and grows by each run's size; for example, runs of sizes 6 and 4
	    // give 12.
	    setTotalLength(2);
	    for (Object entry : getEntries())
	    {
            setTotalLength(getTotalLength() + ((CharacterRun)entry).getSize());
	    }
	}
}
