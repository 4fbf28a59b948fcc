/*
 * Record holding a 16-bit type followed by a list of CharacterRun items, read and written with
 * padding to an even byte count. readContent needs the record size set through setSize first,
 * because it reads items until it has consumed that many bytes, with the type word counted.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ItemCollection3 extends ContentRecord
{

    private int type;
    private ArrayList items;
    private int size;

    public void setType(int value)
    {
        type = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer)
    {
        long start = writer.getStream().getPosition();
        writer.writeUnsignedShort(type);
        CharacterRun item;
        // The loop's update clause writes each item after the body has cast it.
        for(Iterator i$ = items.iterator(); i$.hasNext(); item.writeTo(writer))
            item = (CharacterRun)i$.next();

        long end = writer.getStream().getPosition();
        // pad the record to an even length
        if((end - start) % 2L != 0L)
            writer.writeByte((byte)0);
    }

    public int getType()
    {
        return type;
    }

    @Override
    public void readContent(ByteStreamReader reader)
    {
        // The size is taken as unsigned 16 bits. For a size of 7, the type and the items span 7
        // bytes, and then one pad byte is skipped.
        long end = reader.getSource().getPosition() + (getSize() & 0xffff);
        int type = reader.readUnsignedShort();
        this.type = type;
        while(reader.getSource().getPosition() < end)
        {
            CharacterRun item = new CharacterRun();
            item.readFrom(reader);
            // Items are appended to the existing list, so reading twice into one instance keeps
            // both sets.
            msArrayList.add(items, item);
        }

        // skip the padding byte of an odd-sized record
        if((getSize() & 0xffff) % 2 != 0)
            reader.readByteRaw();
    }

    public void setSize(int value)
    {
        size = value;
    }

    public int getSize()
    {
        return size;
    }

    public void setItems(ArrayList value)
    {
        items = value;
    }

    public ArrayList getItems()
    {
        return items;
    }

    public ItemCollection3()
    {
        items = new ArrayList();
    }
}
