package com.spire.pdf.packages;

/**
 * The complex data of a blip property of an Office Art property table (fillBlip, pib): an
 * OfficeArtBlip record ([MS-ODRAW] 2.2.23), its record header then its data.
 */
public class BitmapItem extends StreamContent {
    private RecordHeader header = new RecordHeader();
    private byte[] data = new byte[0];

    public RecordHeader getHeader() {
        return header;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        header.read(reader);
        // In this record the header's timestamp field holds the data length, so exactly that many
        // bytes follow.
        data = reader.readBytes((int) header.getTimestamp());
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Sets the length from the data so that the header written always matches it.
        header.setTimestamp(data.length);
        header.write(writer);
        writer.writeBytes(data);
    }
}
