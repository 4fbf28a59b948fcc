/*
 * Holds a record made of a HeaderTable, a short count, an ItemList3 and a Body2, and reads and
 * writes them in that same order. The constructor creates all three parts so that reading can fill
 * them directly.
 */
package com.spire.pdf.packages;

public class DocumentRecord extends StreamRecord {
    private short count;
    private ItemList3 header;
    private Body2 body;
    private HeaderTable context;

    public short getCount() {
        return count;
    }

    public HeaderTable getContext() {
        return context;
    }

    public void setCount(short value) {
        this.count = value;
    }

    public ItemList3 getHeader() {
        return header;
    }

    public void setHeader(ItemList3 value) {
        this.header = value;
    }

    public DocumentRecord() {
        this.context = new HeaderTable();

        this.header = new ItemList3();
        this.body = new Body2();
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        getContext().readWith(reader);
        setCount(reader.readShort());
        // The header's item count comes from the context's getChecksumAdjustment, so the context
        // must be read before the header.
        this.header.setCount(getContext().getChecksumAdjustment());
        this.header.readWith(reader);
        this.body.readWith(reader);
    }

    public void setContext(HeaderTable value) {
        this.context = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        getContext().writeWith(writer);
        // The header count itself is not written; on reading it is taken from the context again.
        writer.writeShort(this.count);
        this.header.writeWith(writer);
        this.body.writeWith(writer);
    }

}
