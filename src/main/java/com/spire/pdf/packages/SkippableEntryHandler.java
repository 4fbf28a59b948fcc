package com.spire.pdf.packages;

public class SkippableEntryHandler extends EntryHandler {

    @Override
    public void readContent(EntryReader reader) {
        //[uint32:length][child entries]
        long length = reader.readUnsignedInt();
        long end = reader.getSource().getPosition() + (length & 0xffffffffL);

        EntryReader temporaryReader = reader;
        while (temporaryReader.getSource().getPosition() < end) {
            CharacterRun childElement = new CharacterRun();
            childElement.read(reader);
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(0);
    }
}
