package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A run of BLIP store file blocks written one after another (OfficeArtBStoreDelay, [MS-ODRAW]
 * 2.2.21), as a picture is put into a Word document's delay stream: each record is held by a
 * PdfTypedObjectReader, a picture record or a PictureBlip store entry.
 */
public class RecordContainer {
    private ArrayList records = new ArrayList();

    public ArrayList getRecords() {
        return records;
    }

    public void write(PdfWriter2 writer) {
        // Each item must be a PdfTypedObjectReader or the cast throws; values of any other type
        // write nothing.
        for (Object item : records) {
            Object record = ((PdfTypedObjectReader) item).getValue();
            // PictureBlip is tested first, so a value of both types is written once, as a
            // PictureBlip.
            if (record instanceof PictureBlip) {
                ((PictureBlip) record).writeContent(writer);
            }
            else if (record instanceof BlipRecord) {
                ((BlipRecord) record).writeContent(writer);
            }
        }
    }
}
