/*
 * Collection of MailAddress values that rejects null on both indexed set and insert. It can fill
 * itself from a comma-separated string and join its items back into one string.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ObjectModel.Collection;

public class ItemList extends Collection<MailAddress>
{


	@Override
	public void setItem(int index, MailAddress value)
	{
	    if (value == null) {
	    	throw new NullArgumentException();
	    }
	    super.setItem(index, value);
	}
	
	@Override
	public void insertItem(int index, MailAddress value)
	{
	    if (value == null) {
	    	throw new NullArgumentException();
	    }
	    super.insertItem(index, value);
	}
	
	/** Makes room for at least the given number of addresses in the wrapped list. */
	public void ensureCapacity(int capacity)
	{
	    // Only grows the capacity, and only when the wrapped list is a List.
	    if (getList() instanceof List && ((List) getList()).getCapacity() < capacity) {
	    	((List) getList()).setCapacity(capacity);
	    }
	}

	public void parseList(String list)
	{
	    // Each comma-delimited piece becomes a MailAddress as split, with no trimming done here.
	    String[] items = StringHelper.splitByChar(list, ',');
	    for (String item : items)
	    {
	        addItem(new MailAddress(item));
	    }
	}
	
	@Override
	public String toString()
	{
	    TextBuilder tb = new TextBuilder();

        for (int i = 0; i < this.size(); i++) {
            // The separator goes only between items, never before the first.
            if (i > 0) {
                tb.append2(BidirectionalTable.unscramble(""));
            }
            tb.append2(get_Item(i).toString());
        }

        return tb.toString();
	}
}
