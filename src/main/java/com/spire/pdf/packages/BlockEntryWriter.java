/*
 * Writes picture data to the body stream as records and reads two optional sections back from the
 * footer. writeBlocks walks the pictures list, stamps each picture with the body stream position
 * just before its record is written, then records spans for the index and extension sections when
 * they are set. loadBlocks fills those same two fields from the footer reader, using the offsets
 * and lengths in the cross-reference table. Because both methods share the indexes and body
 * fields, sections loaded earlier are the ones recorded when writing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class BlockEntryWriter {
    public CrlExtensionSection body = null;
    public ArrayList pictures = new ArrayList();
    public IndexHolder indexes = null;

    /**
     * Wraps one picture in a record container. JPEG and PNG each get their own blip type, a
     * zero-filled 16-byte uid, no extra data, a fixed header kind and flags 0xff. Any other type
     * leaves blip null; the exception is printed, not thrown, so that picture is simply not
     * written.
     */
    private static void writeBlock(PictureBlip fbse, PdfWriter2 wordDocumentWriter) {

        RecordContainer spa = new RecordContainer();
        PdfTypedObjectReader primSpa = new PdfTypedObjectReader();
        BlipRecord blip = null;

        switch (fbse.getBlipType()) {
            case JPEG:
                blip = new VersionedEntry();
                blip.setData(fbse.getData());
                blip.setUid(new byte[16]);
                blip.setExtraData(null);
                blip.getHeader().setKind((short) 1130);
                ((VersionedEntry) blip).setFlags((short) 0xff);
                break;
            case PNG:
                blip = new DescriptorBase();
                blip.setData(fbse.getData());
                blip.setUid(new byte[16]);
                blip.setExtraData(null);
                blip.getHeader().setKind((short) 1760);
                ((DescriptorBase) blip).setFlags((short) 0xff);
                break;
        }

        if (blip != null) {
            primSpa.setDelegate(blip);
            msArrayList.add(spa.getRecords(), primSpa);

            spa.write(wordDocumentWriter);
        } else {
            // throw appropriate exception

            try {
                throw new Exception(StringHelper.format(FloatGrid.decodeText(""),
                        fbse.getBlipType()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void writeBlocks(PdfDocumentFile controller) throws Exception {
        Iterator iter = pictures.iterator();
        while (iter.hasNext()) {
            PictureBlip blip = (PictureBlip) iter.next();
            if (blip.getData() == null) {
                continue;
            }
            // The offset is taken before writing, so it points at the first byte of this picture's
            // record. Pictures with no data were skipped above and keep their old offset.
            blip.setOffset(
                    controller.getBodyStream().getBaseStream().getPosition());
            writeBlock(blip, controller.getBodyStream());

        }
        if (this.indexes != null) {
            controller.recordObjectSpan(this.indexes);
        }
        if (this.body != null) {
            controller.recordObjectSpan(this.body);
        }

    }

    public void loadBlocks(PdfDocumentFile controller) throws Exception {
        // A section is read only when its length in the cross-reference table is positive;
        // otherwise its field keeps its previous value.
        if (controller.getCrossRefTable().fileBlockLength > 0) {
            controller.getFooterReader().getSource().seek(controller.getCrossRefTable()
                    .fileBlockOffset, 0);
            this.indexes = new IndexHolder(controller.getCrossRefTable().fileBlockLength);
            this.indexes.readWith(controller.getFooterReader());

        }
        if (controller.getCrossRefTable().crlExtensionLength > 0) {
            controller.getFooterReader().getSource().seek(controller.getCrossRefTable()
                    .crlExtensionOffset, 0);
            body = new CrlExtensionSection();
            body.readWith(controller.getFooterReader());

        }
    }
}
