/*
 * Reads and writes a fixed block holding count+1 long values written with writeUnsignedInt, count
 * short values written with writeByte, zero padding, and the count itself in the byte at offset
 * 511. Writing emits these in that order and pads up to offset 511. Reading first jumps to offset
 * 511 to learn count, then returns to the block start to read the lists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class CrossReferenceTable extends BaseRecord {

    private short count;

    /**
     * Have count items
     */
    private ArrayList shorts = new ArrayList();

    /**
     * Have (count+1) items
     */
    private ArrayList longs = new ArrayList();

    public ArrayList getShorts() { return shorts; }

    public ArrayList getLongs() { return longs; }

    @Override
    public void writeContent(PdfWriter2 writer) {

        // Longs must hold one more item than shorts, and shorts must hold count items. A violation
        // only prints a stack trace and writing continues.
        if ((getLongs().size() - 1) != getShorts().size()) {
            try {
                throw new Exception(MessageResolver.resolve(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (getShorts().size() != getCount()) {
            try {
                throw new Exception(TextResolver.resolve(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The start position is recorded so the padding can be sized from the bytes actually
        // written.
        long startPos = writer.getStream().getPosition();
        Iterator longIterator = getLongs().iterator();
        while (longIterator.hasNext()) {
            long longField = (Long) longIterator.next();
            try {
                AttributeNameTable.writeUnsignedInt(writer, longField);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Iterator shortIterator = getShorts().iterator();
        while (shortIterator.hasNext()) {
            short shortField = ((Short) shortIterator.next()).shortValue();
            try {
                AttributeNameTable.writeByte(writer, shortField);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Padding fills the block to 511 bytes so that count lands at offset 511. Example: if the
        // lists took 19 bytes, 492 zero bytes follow. At 511 or more a stack trace is printed and
        // no padding is written.
        short pendingCount = (short) (writer.getStream().getPosition() - startPos);
        if (pendingCount < 511) {
            writer.writeBytes(new byte[511 - pendingCount]);
        } else {
            try {
                throw new Exception(MessageResolver.resolve(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            AttributeNameTable.writeByte(writer, getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Skips ahead to offset 511 to read count first, because both list lengths depend on it.
        reader.getSource().setPosition(reader.getSource().getPosition() + 511);
        try {
            setCount(AttributeNameTable.readByteAsShort(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Moving back 512 undoes the 511 skipped plus the one count byte, which returns to the
        // block start.
        reader.getSource().setPosition(reader.getSource().getPosition() - 512);

        // Reads count+1 longs and then count shorts. Afterwards the position sits just past the
        // last short, not at the end of the block.
        for (short i = 0; i <= getCount(); i++) {
            try {
                msArrayList.add(getLongs(), Long.valueOf(AttributeNameTable.readUnsignedInt(reader)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (short i = 0; i < getCount(); i++) {
            try {
                msArrayList.add(getShorts(), Short.valueOf(AttributeNameTable.readByteAsShort(reader)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public short getCount() { return count; }

    public void setCount(short value) { count = value; }
}
