/*
 * Base class for binary records that consist of a header followed by a list of child records.
 * Subclasses create the header, create empty children to be filled while reading, and read any
 * fields that come before the header. Writing puts down the header and the children, then seeks
 * back and rewrites the header with the children's byte count. Reading calls readFields, reads the
 * header, then reads children until that byte count has been used.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public abstract class RecordBase extends BinaryRecord {

    public abstract RecordHeader createHeader();

    public abstract BinaryRecord createItem();

    public abstract void readFields(ByteStreamReader reader);

    /// <summary>
    /// Header of this record.
    /// </summary>
    private RecordHeader header = new RecordHeader();

    public RecordHeader getHeader() {
        return this.header;
    }

    public void setHeader(RecordHeader value) {
        this.header = value;
    }

    private ArrayList items = new ArrayList();

    public ArrayList getItems() {
        return this.items;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {

        // Each write replaces the current header with a fresh one from createHeader.
        RecordHeader messageHeader = createHeader();
        setHeader(messageHeader);

        // The header's start offset is kept so that the header can be written again there once the
        // children's length is known.
        long position = writer.getStream().getPosition();
        getHeader().write(writer);
        for (Object item : this.getItems()) {
            ((BinaryRecord) item).writeWith(writer);
        }
        // Rewriting the header in place works only if it takes 8 bytes both times; for example, a
        // start of 100 and an end of 140 store 32, and writing then resumes at 140.
        long savePosition = writer.getStream().getPosition();
        writer.getStream().seek(position);
        // the stored length excludes the 8-byte header itself
        getHeader().setTimestamp(savePosition - position - 8);
        getHeader().write(writer);
        writer.getStream().seek(savePosition);
    }

    @Override
    public void readContent(ByteStreamReader reader) {

        // Subclass fields are consumed before the header is read.
        readFields(reader);

        this.getHeader().read(reader);

        long position = reader.getSource().getPosition();
        // The header's timestamp value is treated here as the byte count of the children that
        // follow the header.
        long endPosition = position + this.getHeader().getTimestamp();
        while (reader.getSource().getPosition() < endPosition) {

            BinaryRecord item = createItem();
            item.readWith(reader);
            msArrayList.add(this.getItems(), item);
        }

    }


}
