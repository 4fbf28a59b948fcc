/*
 * Writes one image into a drawing-style document. Each writeImage call advances a per-instance
 * stage counter, sends a marked text run through the serializer, then builds the key structures
 * under document.getKeys() and appends the image's records. writeResources first records an index
 * entry and a shape holder through writeImageEntry. It then stores the raw bytes as a picture blip
 * through registerImageData, whose 1-based position is wired into the image's property dictionary.
 * Containers such as the index block, settings, profile and base dictionary are created on first
 * use and only updated later, so repeated calls on one document add to them rather than reset
 * them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class OfficeArtTypes {
    /**
     * Starts at 2 and grows by 4 per writeImage call, so the first call writes with stage 3, the
     * second with 7 and the third with 11.
     */
    private int stage = 2;
    
    /**
     * Sends a single marked TextRun2 through the serializer's visit; writeImage runs this before
     * any resources are written.
     */
    private void writeEmptyContent(DocumentProcessor serializer) throws Exception {
        TextRun2 run = new TextRun2();
        run.setText(PdfValue4.unscramble(""));
        run.setMarked(true);
        serializer.visit(run);
    }

    /**
     * Builds or updates the document's drawing records for one image; it expects stage to be
     * advanced already, since stage becomes the shape id in writeImageEntry and the flag values
     * further down.
     */
    private void writeResources(ImageNode image, Document2 document) {
        this.writeImageEntry(image, this.stage, document);
        // The body has to exist before registerImageData is called, because that method reads
        // drawing.body directly.
        if (null == document.getKeys().body) {
            document.getKeys().body = new CrlExtensionSection();
        }
        // imageKey is the image's 1-based position in the blip chain, reused below for the
        // cross-reference counter and the picture property.
        int imageKey = registerImageData(image.getData(), document.getKeys());
        Document2 doc;
        // First image on this document: create the index block, bump its counters (a zero third
        // counter becomes 2 and a zero fourth becomes 3, otherwise each adds one), set fixed first
        // and header values, and seed the trailer with four fixed entries.
        if (null == document.getKeys().body.getRoot().getIndexBlock()) {
            document.getKeys().body.getRoot().setIndexBlock(new PdfDocumentBody());
            document.getKeys().body.getRoot().getIndexBlock().getCrossRef().setSecond(document.getKeys().body.getRoot().getIndexBlock().getCrossRef().getSecond() + 1L);
            document.getKeys().body.getRoot().getIndexBlock().getCrossRef().setThird((document.getKeys().body.getRoot().getIndexBlock().getCrossRef().getThird() == 0L) ? 2L : (document.getKeys().body.getRoot().getIndexBlock().getCrossRef().getThird() + 1L));
            document.getKeys().body.getRoot().getIndexBlock().getCrossRef().setFourth((document.getKeys().body.getRoot().getIndexBlock().getCrossRef().getFourth() == 0L) ? 3L : (document.getKeys().body.getRoot().getIndexBlock().getCrossRef().getFourth() + 1L));
            doc = document;
            doc.getKeys().body.getRoot().getIndexBlock().getCrossRef().setFirst(2050L);
            doc.getKeys().body.getRoot().getIndexBlock().getHeader().setVersion(1L);
            doc.getKeys().body.getRoot().getIndexBlock().getHeader().setOffset(4L);
            doc.getKeys().body.getRoot().setTrailer(new ItemTable());
            msArrayList.add(doc.getKeys().body.getRoot().getTrailer().getItems(), new ItemEntry2((short)255, (short)255, (short)0, false));
            msArrayList.add(document.getKeys().body.getRoot().getTrailer().getItems(), new ItemEntry2((short)0, (short)0, (short)255, false));
            msArrayList.add(document.getKeys().body.getRoot().getTrailer().getItems(), new ItemEntry2((short)128, (short)128, (short)128, false));
            msArrayList.add(document.getKeys().body.getRoot().getTrailer().getItems(), new ItemEntry2((short)247, (short)0, (short)0, false));
        }
        else {
            doc = document;
            // Later images keep the existing block, rewrite its first value and set fourth to one
            // past the blip position; the second image, with imageKey 2, sets fourth to 3.
            document.getKeys().body.getRoot().getIndexBlock().getCrossRef().setFirst(1026L);
            document.getKeys().body.getRoot().getIndexBlock().getCrossRef().setFourth(imageKey + 1);
        }
        // Settings and profile are created when missing and reused on every later call.
        if (null == doc.getKeys().body.getState().getSettings()) {
            document.getKeys().body.getState().setSettings(new DrawingSettings());
        }
        if (null == document.getKeys().body.getState().getSettings().profile) {
            document.getKeys().body.getState().getSettings().profile = new ProfileSettings();
        }
        // Profile length rises by one for each image written, while flags, version and style
        // weight are set to the same fixed values every time.
        document.getKeys().body.getState().getSettings().profile.setLength(document.getKeys().body.getState().getSettings().profile.getLength() + 1L);
        document.getKeys().body.getState().getSettings().profile.setFlags(1025L);
        document.getKeys().body.getState().getSettings().profile.setVersion((short)1);
        document.getKeys().body.getState().getSettings().profile.getStyle().setWeight((short)1);
        // The base dictionary and its five default properties are built only once per document;
        // later calls leave it untouched.
        if (null == document.getKeys().body.getState().getSettings().dictionary) {
            document.getKeys().body.getState().getSettings().dictionary = new DictionaryValue();
            document.getKeys().body.getState().getSettings().dictionary.getFlags().setFlagBit1024(true);
            document.getKeys().body.getState().getSettings().dictionary.getFlags().setFlagBit512(true);
            document.getKeys().body.getState().getSettings().dictionary.getFlags().setFlagBit2048(true);
            document.getKeys().body.getState().getSettings().dictionary.setNameTable(new PdfLongRecord());
            document.getKeys().body.getState().getSettings().dictionary.getNames().entries = PdfLongRecord.createDefault().build();
            document.getKeys().body.getState().getSettings().dictionary.setEncryption(new EncryptionInfo());
            document.getKeys().body.getState().getSettings().dictionary.getEncryption().securityHandler = EncryptionInfo.createDefaultInfo().build();
            document.getKeys().body.getState().getSettings().dictionary.setHeader(new LengthPrefixedSequence());
            document.getKeys().body.getState().getSettings().dictionary.getBody().setBody(new ItemCollection());
            msArrayList.add(document.getKeys().body.getState().getSettings().dictionary.getBody().getBody().getItems(), new OfficeProperty(1048576L, PropertyIds.FILL_STYLE_BOOLEAN_PROPERTIES.getKey(), false, false));
            msArrayList.add(document.getKeys().body.getState().getSettings().dictionary.getBody().getBody().getItems(), new OfficeProperty(0L, PropertyIds.LINE_WIDTH.getKey(), false, false));
            msArrayList.add(document.getKeys().body.getState().getSettings().dictionary.getBody().getBody().getItems(), new OfficeProperty(524288L, PropertyIds.LINE_STYLE_BOOLEAN_PROPERTIES.getKey(), false, false));
            msArrayList.add(document.getKeys().body.getState().getSettings().dictionary.getBody().getBody().getItems(), new OfficeProperty(9L, PropertyIds.BW_MODE.getKey(), false, false));
            msArrayList.add(document.getKeys().body.getState().getSettings().dictionary.getBody().getBody().getItems(), new OfficeProperty(65537L, PropertyIds.SHAPE_BOOLEAN_PROPERTIES.getKey(), false, false));
        }
        if (null == document.getKeys().body.getState().getSettings().elements) {
            document.getKeys().body.getState().getSettings().elements = new ArrayValue();
        }
        // When the element list is empty, a placeholder reader with NullValue content and flags
        // value stage - 1 goes in first, so the first image's dictionary follows it; with stage 3
        // the placeholder gets 2.
        if (0 == document.getKeys().body.getState().getSettings().elements.getElements().size()) {
            ValueReader reader = new ValueReader();
            DictionaryValue dict = new DictionaryValue();
            dict.setContent(new NullValue());
            dict.getFlags().resetFlags();
            dict.getFlags().setFlagBit1(true);
            dict.getFlags().setFlagBit4(true);
            dict.getFlags().setFlagsValue(this.stage - 1);
            reader.setDelegate(dict);
            msArrayList.add(document.getKeys().body.getState().getSettings().elements.getElements(), reader);
        }
        // Every call appends one new reader for this image, after the placeholder if one was
        // added.
        ValueReader reader = new ValueReader();
        DictionaryValue dict = new DictionaryValue();
        DictionaryValue dictionaryValue;
        // dict, imageDict and dictionaryValue all refer to the same object, so properties added
        // through imageDict end up in the dictionary the reader delegates to at the end.
        DictionaryValue imageDict = (dictionaryValue = dict);
        dict.setNameTable(new PdfLongRecord());
        dict.getNames().entries = PdfLongRecord.createDefault().build();
        dict.setEncryption(new EncryptionInfo());
        dict.getEncryption().securityHandler = EncryptionInfo.createDefaultInfo().build();
        // The structure block gets fixed header values plus the positioning and diagram
        // properties.
        dict.setStructure(new ResourceBlock2());
        dict.getStructure().getHeader().setTimestamp(0L);
        dict.getStructure().getHeader().setIndex(61730);
        dict.getStructure().getHeader().setKind((short)7);
        dict.getStructure().getHeader().setVersion((short)3);
        dict.getStructure().setBody(new ItemCollection());
        msArrayList.add(dict.getStructure().getBody().getItems(), new OfficeProperty(6291456L, PropertyIds.FILL_STYLE_BOOLEAN_PROPERTIES.getKey(), false, false));
        msArrayList.add(imageDict.getStructure().getBody().getItems(), new OfficeProperty(0L, PropertyIds.POSH.getKey(), false, false));
        msArrayList.add(imageDict.getStructure().getBody().getItems(), new OfficeProperty(1L, PropertyIds.POSRELH.getKey(), false, false));
        msArrayList.add(imageDict.getStructure().getBody().getItems(), new OfficeProperty(0L, PropertyIds.POSV.getKey(), false, false));
        msArrayList.add(imageDict.getStructure().getBody().getItems(), new OfficeProperty(1L, PropertyIds.POSRELV.getKey(), false, false));
        msArrayList.add(imageDict.getStructure().getBody().getItems(), new OfficeProperty(0L, PropertyIds.DIAGRAM_TYPE.getKey(), false, false));
        msArrayList.add(imageDict.getStructure().getBody().getItems(), new OfficeProperty(65536L, PropertyIds.DIAGRAM_BOOLEAN_PROPERTIES.getKey(), false, false));
        imageDict.getFlags().resetFlags();
        imageDict.getFlags().setFlagBit512(true);
        imageDict.getFlags().setFlagBit2048(true);
        // The flags value is the current stage, for example 3 on the first call, the same number
        // writeImageEntry received as the shape id.
        imageDict.getFlags().setFlagsValue(this.stage);
        imageDict.setHeader(new LengthPrefixedSequence());
        imageDict.getBody().setBody(new ItemCollection());
        // The picture property carries imageKey to point at this image's blip, and is the only
        // property in this method built with true as its third argument.
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(imageKey, PropertyIds.PIB_PROPERTY.getKey(), true, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(0L, PropertyIds.PIB_FLAGS.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(393216L, PropertyIds.BLIP_BOOLEAN_PROPERTIES.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(65536L, PropertyIds.FILL_OPACITY.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(65536L, PropertyIds.FILL_BACK_OPACITY.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(1048576L, PropertyIds.FILL_STYLE_BOOLEAN_PROPERTIES.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(524288L, PropertyIds.LINE_STYLE_BOOLEAN_PROPERTIES.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(0L, PropertyIds.WRAP_DISTANCE_LEFT.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(0L, PropertyIds.WRAP_DISTANCE_RIGHT.getKey(), false, false));
        msArrayList.add(imageDict.getBody().getBody().getItems(), new OfficeProperty(2228256L, PropertyIds.GROUP_SHAPE_BOOLEAN_PROPERTIES.getKey(), false, false));
        reader.setDelegate(dictionaryValue);
        msArrayList.add(document.getKeys().body.getState().getSettings().elements.getElements(), reader);
    }

    /**
     * Keeps the index entries as a list of table sizes: a new holder starts with table size - 1, a
     * later call overwrites the last entry with the current size - 1, and both then append the
     * current size. With table sizes 5 and then 8 the list becomes [4, 5] and then [4, 7, 8].
     */
    private void writeImageEntry(ImageNode image, int shapeId, Document2 document) {
        Document2 doc;
        if (null == document.getKeys().indexes) {
            document.getKeys().indexes = new IndexHolder();
            ArrayList entries = document.getKeys().indexes.getEntries();
            doc = document;
            msArrayList.add(entries, document.getTable().size() - 1L);
        }
        else {
            doc = document;
            doc.getKeys().indexes.getEntries().set(document.getKeys().indexes.getEntries().size() - 1, document.getTable().size() - 1L);
        }
        msArrayList.add(doc.getKeys().indexes.getEntries(), document.getTable().size());
        // Each call also appends one shape holder to the mappings, tagged with the shapeId the
        // caller passed, which is the current stage.
        ShapeHolder shape = new ShapeHolder();
        shape.setLayer((short)0);
        shape.setDepth((short)0);
        shape.setGroup(true);
        shape.setType((short)3);
        if (3 == shape.getType()) {
            shape.setVisible(false);
        }
        shape.setCount((short)0);
        shape.setShapeId(shapeId);
        shape.getBounds().setWidth(MathExtensions.toUnits(image.getPicture().getWidth()) + MathExtensions.toUnits(image.getMetadata().getSizeInBytes()));
        shape.getBounds().setHeight(MathExtensions.toUnits(image.getPicture().getHeight()));
        shape.getBounds().setX(MathExtensions.toUnits(image.getPicture().getHeight()) + MathExtensions.toUnits(image.getMetadata().getWidth()));
        shape.getBounds().setY(MathExtensions.toUnits(image.getPicture().getWidth()));
        msArrayList.add(document.getKeys().indexes.getMappings(), shape);
    }
    
    /**
     * Wraps the bytes in a PictureBlip, lists it in drawing.pictures and links it into the blip
     * store, returning its 1-based position in the chain. Data of two bytes or fewer keeps type
     * UNKNOWN, and a null array throws when its length is read.
     */
    private static int registerImageData(byte[] imageData, BlockEntryWriter drawing) {
        ImageType2 type = ImageType2.UNKNOWN;
        // Detect JPEG and PNG by their leading signature bytes
        if (imageData.length > 2) {
            if ((imageData[0] & 0xFF) == 0xFF && (imageData[1] & 0xFF) == 0xD8) {
                type = ImageType2.JPEG;
            }
            else if (imageData.length > 8 && (imageData[0] & 0xFF) == 0x89 && imageData[1] == 0x50 && imageData[2] == 0x4E && imageData[3] == 0x47 && imageData[4] == 0x0D && imageData[5] == 0x0A && imageData[6] == 0x1A && imageData[7] == 0x0A) {
                type = ImageType2.PNG;
            }
        }
        PictureBlip blip = new PictureBlip();
        blip.setBlipType(type);
        blip.setMacBlipType(type);
        blip.setRefCount(1L);
        blip.setNext(null);
        blip.setData(imageData);
        blip.setUid(new byte[16]);
        blip.setSize(imageData.length);
        blip.setTag(255);
        // Every blip goes into pictures, whether it starts the chain or is appended to it.
        msArrayList.add(drawing.pictures, blip);
        // No blip store yet: create it with this blip as its only listed reader and return 1.
        if (null == drawing.body.getRoot().getPageBlock()) {
            drawing.body.getRoot().setPageBlock(new BlipStoreContainer());
            PdfTypedObjectReader newReader;
            (newReader = new PdfTypedObjectReader()).setDelegate(blip);
            msArrayList.add(drawing.body.getRoot().getPageBlock().getBlips(), newReader);
            return 1;
        }
        PdfTypedObjectReader first = (PdfTypedObjectReader)drawing.body.getRoot().getPageBlock().getBlips().get(0);
        // count starts at 2 because the walk begins on the first blip, and each hop adds one; with
        // three blips already chained the new one gets 4.
        int count = 2;
        PictureBlip last;
        // Walk to the end of the blip chain, counting its entries
        while ((last = (PictureBlip)first.getValue()).getNext() != null) {
            first = last.getNext();
            ++count;
        }
        PdfTypedObjectReader next = new PdfTypedObjectReader();
        next.setDelegate(blip);
        // The new blip is linked from the old tail's next field rather than added to the blips
        // list, so that list keeps only the first reader.
        last.setNext(next);
        return count;
    }
    
    /**
     * Advances stage by one before writing and by three after, so each call sees a stage four
     * above the previous call's; the text run is written before the resources.
     */
    public void writeImage(ImageNode image, ExportFormat format, DocumentProcessor serializer) throws Exception {
        ++this.stage;
        this.writeEmptyContent(serializer);
        this.writeResources(image, serializer.getDocument());
        this.stage += 3;
    }
}
