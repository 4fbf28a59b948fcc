/*
 * Base for a counted list of ContentRecord items whose concrete type comes from createItem.
 * writeContent emits two size fields and getCount before the items. readContent takes the first
 * header field as the item count, ignores the second, and uses the third to choose between reading
 * items directly and first copying them through an intermediate buffer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class PdfArrayBase extends StreamContent {
    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(getItems().size());
        writer.writeInt(getItems().size());
        writer.writeInt(getCount());
        Iterator iterator = getItems().iterator();
        while (iterator.hasNext()) {
            ((ContentRecord) iterator.next()).writeWith(writer);
        }
    }

    public abstract ContentRecord createItem();

    @Override
    public void readContent(ByteStreamReader reader) {
        int cTotal = reader.readUnsignedShort();
        // The second header field is read only to advance the stream; its value is not used.
        reader.readUnsignedShort();
        int streamType = reader.readUnsignedShort();

        // 0xfff0 selects the buffered path. Each item is read as two shorts, rewritten into comp
        // and then parsed from comp, so every item in this mode must fit in exactly four bytes.
        if ((streamType & 0xffff) == 0xfff0) {
            // compressed block
            ByteBuffer2 comp = new ByteBuffer2();
            try {
                PdfWriter2 writer = new PdfWriter2(comp);
                try {
                    for (int i = 0; i < (cTotal & 0xffff); i++) {
                        writer.writeShort(reader.readUnsignedShort() & 0xffff);
                        writer.writeShort(reader.readUnsignedShort() & 0xffff);
                    }

                    // The buffer is rewound to its start so the reader parses the shorts just
                    // written instead of starting at the end.
                    comp.seek(0L, 0);

                    ByteStreamReader cr = new ByteStreamReader(comp);
                    try {
                        for (int i = 0; i < (cTotal & 0xffff); i++) {
                            ContentRecord item = createItem();
                            item.readWith(cr);
                            // Items are appended, so reading into a list that already holds items
                            // keeps the old ones ahead of the new ones.
                            msArrayList.add(getItems(), item);
                        }
                    } finally {
                        cr.close();
                    }
                } finally {
                    writer.close();
                }
            } finally {
                comp.close();
            }
        } else {
            for (int i = 0; i < (cTotal & 0xffff); i++) {
                ContentRecord item = createItem();
                item.readWith(reader);
                msArrayList.add(getItems(), item);
            }
        }
    }

    public abstract int getCount();

    private ArrayList items = new ArrayList();

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }
}
