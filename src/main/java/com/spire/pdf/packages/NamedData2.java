/*
 * Carries a name, a list of entries and a byte array, set in a constructor and exposed through
 * getters with no setters. The two-argument constructor supplies the list from
 * DictionaryFactory.newList.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

public class NamedData2
        implements Duplicable
{
    private String name;
    private IList entries;
    private byte[] data;

    public NamedData2(String name, IList entries, byte[] data)
    {
        this.name = name;
        this.entries = DictionaryFactory.copyList(entries);
        this.data = data;
    }

    public NamedData2(String name, byte[] data)
    {
        this(name, DictionaryFactory.newList(), data);
    }

    public String getName()
    {
        return name;
    }

    public IList getEntries()
    {
        return entries;
    }

    public byte[] getData()
    {
        return data;
    }

    @Override
    public NamedData2 copy()
    {
        return this;
    }
}
