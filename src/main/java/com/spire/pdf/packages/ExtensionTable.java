package com.spire.pdf.packages;

/**
 * A drawing of a Word document (OfficeArtWordDrawing, [MS-DOC] 2.9.176): the byte that says which
 * part the drawing belongs to (0 the main document, 1 the headers), then its drawing container.
 */
public class ExtensionTable extends BaseRecord {
    private byte label;
    private DrawingSettings settings;

    public byte getLabel() {
        return label;
    }

    public void setLabel(byte value) {
        label = value;
    }

    public DrawingSettings getSettings() {
        return settings;
    }

    public void setSettings(DrawingSettings value) {
        settings = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The label byte comes before the container, the same order readContent uses.
        writer.writeByte(label);
        // With no container, only the label byte is written.
        if (settings != null) {
            settings.writeWith(writer);
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        label = (byte)reader.readByte();
        // Reading always makes a new container, replacing any earlier one.
        settings = new DrawingSettings();
        settings.readWith(reader);
    }
}
