/*
 * Reads and writes a block made of CharacterRun items, padded to an even byte count. readContent
 * consumes runs until the 16-bit length has been covered. writeContent writes each run and then
 * pads, but it does not update length.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ItemBlock extends StreamContent {
    /**
     * Only its low 16 bits are used, so a value of -1 is read as 65535 bytes.
     */
    private int length;

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The position is recorded before writing so the padding check depends only on the bytes
        // of this block.
        long start = writer.getStream().getPosition();
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            CharacterRun item = (CharacterRun) iterator.next();
            item.writeTo(writer);
        }
        // pad the written block to an even byte count
        if ((writer.getStream().getPosition() - start) % 2L != 0L) {
            writer.writeByte((byte)0);
        }
    }
    public int getLength() {
        return length;
    }
    public ArrayList getItems() {
        return items;
    }
    public void setLength(int value) {
        this.length = value;
    }

    public void setItems(ArrayList value) {
        this.items = value;
    }
    /**
     * Starts out as an empty list, so writeContent writes nothing but possible padding until items
     * are added.
     */
    private  ArrayList items = new ArrayList();

    @Override
    public void readContent(ByteStreamReader reader) {
        // Sets the end offset of the block. For example, a position of 100 with a length of 7
        // gives an end of 107.
        long pos = reader.getSource().getPosition() + (getLength() & '\uffff');
        // A run that reads past the end offset stops the loop but is not cut back to the end
        // offset.
        while(reader.getSource().getPosition() < pos) {
            CharacterRun obj = new CharacterRun();
            obj.readFrom(reader);
            msArrayList.add(items, obj);
        }
        // skip the padding byte after an odd-length block
        if ((getLength() & '\uffff') % 2 != 0) {
            // A length of 7 leaves one padding byte to skip, and a length of 8 leaves none.
            reader.readByteRaw();
        }
    }
}
