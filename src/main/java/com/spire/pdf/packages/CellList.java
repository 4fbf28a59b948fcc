/*
 * Stores a list of CharacterRun items, written as a 2-byte length followed by each item's own
 * encoding. writeContent patches that length in after the items are written, and readContent reads
 * runs until the stream reaches the end that the length implies.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class CellList
    extends BinaryRecord
{
    private ArrayList items = new ArrayList();

    public ArrayList getItems()
    {
        return items;
    }

    @Override
    public void readContent(ByteStreamReader reader)
    {
        ByteStreamReader r = reader;
        int len = reader.readShort();
        // The end is measured from just after the length field, so the stored length counts only
        // the item bytes.
        long end = reader.getSource().getPosition() + len;
        while (r.getSource().getPosition() < end)
        {
            CharacterRun param = new CharacterRun();
            r = reader;
            param.readFrom(reader);
            msArrayList.add(getItems(), param);
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer)
    {
        long startPos = writer.getStream().getPosition();

        // placeholder length, patched after the items are written
        writer.writeShort((short) 0);
        Iterator iter;
        for (Iterator it = (iter = getItems().iterator());
        it.hasNext();
        iter = it)
        {
            CharacterRun p;
            p = (CharacterRun) iter.next();
            p.writeTo(writer);
        }

        long endPos = writer.getStream().getPosition();

        writer.getStream().seek(startPos);

        // Subtracting 2 leaves out the length field itself: a start of 100 and an end of 132 store
        // 30.
        writer.writeShort((short) (endPos - startPos - 2));

        writer.getStream().seek(endPos);
    }
}
