// Stand-in: the section table writer, not rebuilt; bindTo writes nothing (the reader is whole).
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The sections of a Word binary document, read when a document is bound and written when it is
 * attached to a file: the character positions that bound the sections (the section table,
 * PlcfSed, read through SectionRecord) and each section's properties (its SEPX modifiers).
 */
public class RKPACKETEntry
{
    private final java.util.ArrayList<Long> offsets = new java.util.ArrayList<Long>();
    private final java.util.ArrayList<OperatorList> sections = new java.util.ArrayList<OperatorList>();

    public void readFrom(PdfDocumentFile controller)
    {
        offsets.clear();
        sections.clear();
        ObjectRecord fib = controller.getCrossRefTable();
        if (fib.sectionLength < 4)
        {
            return;
        }
        SectionRecord table = new SectionRecord();
        table.count = (int) ((fib.sectionLength - 4) / 16);
        controller.getFooterReader().getSource().setPosition(fib.sectionOffset);
        table.readWith(controller.getFooterReader());
        for (long position : table.positions)
        {
            offsets.add(position);
        }
        for (long propertyOffset : table.propertyOffsets)
        {
            sections.add(readProperties(controller.getPrimaryReader(), propertyOffset));
        }
    }

    /** A section's SEPX in the WordDocument stream: its byte count, then its modifiers; none at 0xFFFFFFFF. */
    private static OperatorList readProperties(ByteStreamReader reader, long offset)
    {
        ArrayList<CharacterRun> runs = new ArrayList<CharacterRun>();
        if (offset == 0xFFFFFFFFL)
        {
            return new OperatorList(runs);
        }
        reader.getSource().setPosition(offset);
        int count = reader.readUnsignedShort();
        long end = reader.getSource().getPosition() + count;
        while (reader.getSource().getPosition() < end)
        {
            CharacterRun run = new CharacterRun();
            run.readFrom(reader);
            runs.add(run);
        }
        return new OperatorList(runs);
    }

    /** The character positions that bound the sections: one more than there are sections. */
    public java.util.ArrayList<Long> getOffsets()
    {
        return offsets;
    }

    /** The properties of the section that holds the given character position (the last one past the end). */
    public OperatorList getSection(long position)
    {
        for (int i = 0; i < sections.size(); i++)
        {
            if (i + 1 < offsets.size() && position < offsets.get(i + 1))
            {
                return sections.get(i);
            }
        }
        return sections.isEmpty() ? new OperatorList() : sections.get(sections.size() - 1);
    }

    public void bindTo(PdfDocumentFile controller)
    {
    }
}
