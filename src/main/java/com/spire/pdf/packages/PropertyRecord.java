package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

/**
 * A property group of a Clx (Pcr): after its type byte (1, written by ComplexTable), the size in
 * bytes of its property modifiers and the modifiers themselves (a grpprl).
 */
public class PropertyRecord extends StreamContent {
    private CharacterRunList group;

    public CharacterRunList getGroup() {
        return group;
    }

    public void setGroup(CharacterRunList value) {
        group = value;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // The size of the modifiers in bytes, read as an unsigned 16-bit value, 0 to 65535.
        int length = reader.readUnsignedShort();
        // Reading stops once the position reaches this offset; a run that crosses it is still read
        // whole.
        long end = reader.getSource().getPosition() + length;
        group = new CharacterRunList();
        group.compressed = true;
        // Keeps the declared byte size, not the number of runs.
        group.setTotalLength(length);
        while (reader.getSource().getPosition() < end) {
            CharacterRun run = new CharacterRun();
            run.readFrom(reader);
            // Runs are kept in stream order.
            msArrayList.add(group.getEntries(), run);
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The size is summed afresh from the runs, so changes to the list show in what is written.
        int length = 0;
        for (Object run : group.getEntries()) {
            length += ((CharacterRun) run).getSize();
        }
        // The size goes before the runs, as readContent expects.
        writer.writeShort(length);
        for (Object run : group.getEntries()) {
            ((CharacterRun) run).writeTo(writer);
        }
    }
}
