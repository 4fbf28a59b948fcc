package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The OfficeArt BLIP store (OfficeArtBStoreContainer, record type 0xF001, version 0xF,
 * [MS-ODRAW] 2.2.20) of a drawing group: its entries, each held by a PdfTypedObjectReader (a
 * PictureBlip store entry, or a picture record). An entry's following PictureBlip (getNext) is
 * the next entry of the store; the record instance is the number of entries.
 */
public class BlipStoreContainer extends StreamContent {
    private RecordHeader header = new RecordHeader();
    private ArrayList blips = new ArrayList();

    /**
     * The header every store must have: version 15, type 0xF001.
     */
    public static AttributeMatcher createHeader() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setSecondaryShort((short)15);
        matcher.setIntValue(0xF001);
        return matcher;
    }

    public RecordHeader getHeader() {
        return header;
    }

    /** The entries, as PdfTypedObjectReader holders. */
    public ArrayList getBlips() {
        return blips;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Built anew on each write, so any values read earlier are replaced.
        header = createHeader().build();
        long start = writer.getStream().getPosition();
        header.write(writer);
        int count = 0;
        for (Object item : blips) {
            Object record = ((PdfTypedObjectReader) item).getValue();
            // Each holder may start a chain of PictureBlip records linked by getNext, and every
            // record in the chain is counted and written. The chain ends at the first next that is
            // not a PictureBlip, and a plain BlipRecord ends it at once.
            while (record != null) {
                ++count;
                if (record instanceof PictureBlip) {
                    PictureBlip blip = (PictureBlip) record;
                    blip.writeContent(writer);
                    record = blip.getNext() != null && blip.getNext().getValue() instanceof PictureBlip
                        ? blip.getNext().getValue() : null;
                }
                else {
                    ((BlipRecord) record).writeContent(writer);
                    record = null;
                }
            }
        }
        long end = writer.getStream().getPosition();
        // Rewrite the header once the entry count and body length are known
        writer.getStream().seek(start);
        header.setKind((short) count);
        header.setTimestamp(end - start - 8L);
        header.write(writer);
        // Returns to the end so later writes follow the store.
        writer.getStream().seek(end);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // A record of another type or version is rejected before header is read.
        if (!AttributeMatcher.readAndMatch(createHeader(), reader)) {
            throw new IllegalStateException(FormatStringCatalog.unscramble(""));
        }
        header.read(reader);
        long end = reader.getSource().getPosition() + header.getTimestamp();
        // Only a child with a full 8-byte header left before end is read.
        while (reader.getSource().getPosition() + 8L <= end) {
            RecordHeader child = new RecordHeader();
            child.read(reader);
            // Steps back so that the entry's readContent reads its own header again.
            reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
            PdfTypedObjectReader entry = new PdfTypedObjectReader();
            entry.applyType(child.getIndex());
            if (entry.getValue() instanceof PictureBlip) {
                ((PictureBlip) entry.getValue()).readContent(reader);
            }
            else if (entry.getValue() instanceof BlipRecord) {
                ((BlipRecord) entry.getValue()).readContent(reader);
            }
            else {
                // An entry of an unknown type is skipped whole, header plus length, and is not
                // kept.
                reader.getSource().setPosition(reader.getSource().getPosition() + 8L + child.getTimestamp());
                continue;
            }
            msArrayList.add(blips, entry);
        }
        // Ends exactly at the declared length, whatever the entries consumed.
        reader.getSource().setPosition(end);
    }
}
