package com.spire.pdf.packages;

/**
 * The complex data of a string property of an Office Art property table (wzName, pibName and the
 * like, [MS-ODRAW] 2.3): Unicode characters up to and with a terminating null character.
 */
public class TextItem extends StreamContent {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        StringBuilder builder = new StringBuilder();
        int c;
        // The terminating zero is read but not kept, so a text holding U+0000 loses everything
        // after it on reading back.
        while ((c = reader.readUnsignedShort()) != 0) {
            builder.append((char) c);
        }
        text = builder.toString();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        for (int i = 0; i < text.length(); i++) {
            writer.writeUnsignedShort(text.charAt(i));
        }
        // Each char goes out as one 16-bit unit, then the zero: "ab" takes three units.
        writer.writeUnsignedShort(0);
    }
}
