package com.spire.pdf.packages;

/**
 * A record of a binary structure: it writes its fields to a writer and reads them back from a
 * reader. writeWith and readWith are what the owner of a record calls; a record says how it is
 * laid out in writeContent and readContent.
 */
public abstract class BaseRecord implements ContentCodec {

    public abstract void writeContent(PdfWriter2 writer);

    public abstract void readContent(ByteStreamReader reader);

    /**
     * The owner calls writeWith and readWith; they are not final, so a subclass can add framing
     * around its content.
     */
    public void writeWith(PdfWriter2 writer) {
        writeContent(writer);
    }

    public void readWith(ByteStreamReader reader) {
        readContent(reader);
    }
}
