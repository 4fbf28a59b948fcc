package com.spire.pdf.packages;

/**
 * The last part of a style sheet's information (stshiB of the STSHI, [MS-DOC] 2.9.271), which
 * readers ignore: the bytes of the STSHI left once its other parts are read, kept as read so they
 * are written back unchanged. It is read from a reader that ends with the STSHI (WordStyleSheet
 * reads the LPStshi from its own bytes).
 */
public class Body2 extends StreamContent {
    private byte[] data = new byte[0];

    @Override
    public void readContent(ByteStreamReader reader) {
        // This takes every byte from the position to the end of the source, so the source must end
        // where the STSHI ends. If nothing is left, the data is an empty array.
        long rest = reader.getSource().length() - reader.getSource().getPosition();
        data = rest > 0 ? reader.readBytes((int) rest) : new byte[0];
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeBytes(data);
    }
}
