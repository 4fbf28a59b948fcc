package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Record made of a header followed by a sequence of items.
 */
public class ItemSequence extends StreamContent {
    /**
     * The parsed items in the sequence.
     */
    private ArrayList items;

    /**
     * The header of the sequence.
     */
    private DictionaryValue header;

    public ItemSequence() {
        header = new DictionaryValue();
        items = new ArrayList();
    }

    /**
     * Writes the header and all items to the writer.
     */
    @Override
    public void writeContent(PdfWriter2 writer) {
        getHeader().writeWith(writer);
        for (Iterator it = getItems().iterator(); it.hasNext(); ) {
            ((PdfTypedObjectReader) it.next()).writeWith(writer);
        }

    }

    /**
     * Reads items from the reader until the end of the source or a read failure.
     */
    @Override
    public void readContent(ByteStreamReader reader) {
        getHeader().readFrom(reader);
        while (reader.getSource().getPosition() < reader.getSource().getLength()) {
            try {
                PdfTypedObjectReader item = new PdfTypedObjectReader();
                item.readWith(reader);
                msArrayList.add(getItems(), item);
            } catch (Exception ex) {
                break;
            }
        }

    }

    public ArrayList getItems() {
        return items;
    }

    public DictionaryValue getHeader() {
        return header;
    }

}
