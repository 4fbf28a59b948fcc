/*
 * Reads a length-prefixed block and parses each child as a CharacterRun until the stream position
 * reaches the block end. Writing emits only a zero length.
 */
package com.spire.pdf.packages;

public class SkippableEntryHandler extends StreamContent {

    @Override
    public void readContent(ByteStreamReader reader) {
        //[uint32:length][child entries]
        long length = reader.readUnsignedInt();
        // The mask treats the length as an unsigned 32-bit count.
        long end = reader.getSource().getPosition() + (length & 0xffffffffL);

        ByteStreamReader temporaryReader = reader;
        while (temporaryReader.getSource().getPosition() < end) {
            CharacterRun childElement = new CharacterRun();
            childElement.readFrom(reader);
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(0);
    }
}
