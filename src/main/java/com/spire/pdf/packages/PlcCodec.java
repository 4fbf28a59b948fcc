/*
 * Reads and writes paired items. Leading items are Long values handled through AttributeNameTable,
 * and trailing items are PageNumberEntry records whose fixed width the constructor sets to 4.
 */
package com.spire.pdf.packages;

public class PlcCodec extends CountedItemList {
    public PlcCodec(long cb) {
        super(cb);

        this.setCount(4L);
    }

    @Override
    public void writeLeadingItem(PdfWriter2 writer, Object cp) {
        try {
            AttributeNameTable.write(writer, (Long) cp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeTrailingItem(PdfWriter2 writer, Object data) {
        ((PageNumberEntry)data).writeWith(writer);
    }

    @Override
    public Object readLeadingItem(ByteStreamReader reader) {
        try {
            return AttributeNameTable.readValue(reader);
        } catch (Exception e) {
            // Failures are printed and give null rather than propagating.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object readTrailingItem(ByteStreamReader reader) {
        long offset = reader.getSource().getPosition();
        PageNumberEntry item = new PageNumberEntry();
        item.readWith(reader);
        // Jumps to the start plus count, so each entry spans exactly count bytes however many
        // bytes readWith consumed.
        reader.getSource().setPosition(offset + this.getCount());
        return item;
    }
}
