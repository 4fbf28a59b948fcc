/*
 * Reads and writes a count-prefixed ExtensionList. The count is read as an unsigned short and
 * handed to the list as its declared length before the list reads itself.
 */
package com.spire.pdf.packages;

public class ReferenceEntry extends StreamContent {
    private ExtensionList content = new ExtensionList();
    private int objectNumber;

    @Override
    public void readContent(ByteStreamReader reader) {
        this.objectNumber = reader.readUnsignedShort();
        content.setDeclaredLength(this.objectNumber);
        content.readFrom(reader);
    }

    public ExtensionList getContent() {
        return content;
    }

    public void setContent(ExtensionList content) {
        this.content = content;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Writes the number last read; setContent does not change it.
        writer.writeInt(this.objectNumber);
        content.writeContent(writer);
    }
}
