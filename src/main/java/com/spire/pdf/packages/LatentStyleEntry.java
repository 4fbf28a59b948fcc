package com.spire.pdf.packages;

/**
 * One latent style entry of a Word style sheet (LSD, 4 bytes: the locked, semi-hidden,
 * unhide-when-used and quick-format flags, the 12-bit priority and 16 reserved bits), as ItemList3
 * (the STSHI's latent style list) reads it; it is kept as read and written back unchanged.
 */
public class LatentStyleEntry extends StreamContent {
    private int value;

    @Override
    public void readContent(ByteStreamReader reader) {
        // All four bytes are kept as one int. The flags and priority are never split out, so
        // writing repeats them as read.
        this.value = reader.readInt();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(this.value);
    }
}
