/*
 * Converts pictures held in a shape record tree into shape elements (ElementBuilder with a
 * VmlShapeProperties payload) and appends them to a document part's target list. writePictureShape
 * takes a picture index from a shape's property table and resolves it through findStoreBlip.
 * writeInlinePicture instead reads a picture character from the main stream at an offset taken
 * from character property runs. Both divide sizes by 20 and format them with decimalFormat. With
 * no DocxWriter they embed the picture as Base64 text; with a writer they hand raw bytes from
 * loadImageBytes to addImage and store its result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Picture exporter.
 */
public class PictureExporter {
    /**
     * Looked up once, when the class is initialized. Every number-to-text call in this class
     * passes it, so sizes and positions share one format.
     */
    public static ContextHolder decimalFormat = ContextHolder.forName(StringDecoder.decode(""));

    /**
     * Writes the picture.
     *
     * @param document              The document.
     * @param shapeHolder           The shape holder.
     * @param shape                 The shape.
     * @param documentPart          The part.
     * @param xmlDocumentWriter     The document writer.
     */
    public static void writePictureShape(Document2 document, ShapeHolder shapeHolder, Object shape, DocumentPart documentPart, DocxWriter xmlDocumentWriter) throws Exception
    {
        DictionaryValue spContainer = VariantConverter.castTo(shape, DictionaryValue.class);
        // If the shape is not usable as a DictionaryValue, nothing is written and the target list
        // is unchanged.
        if (spContainer != null)
        {
            BlipStoreContainer blipStore = document.getHandler().body.getRoot().getPageBlock();
            // -1 means no picture property was found.
            int pib = -1;

            // Looking for blipId
            if (spContainer.getBody() != null) {
                // The loop has no break, so if the property occurs more than once, the last
                // occurrence wins.
                for (Object item : spContainer.getBody().getBody().getItems()) {
                    OfficeProperty prop = (OfficeProperty) item;
                    if (prop.getHeader().getPropertyId() == PropertyIds.PIB_PROPERTY.getKey()) {
                        // The stored value is one-based. A value of 3 gives index 2. A stored 0
                        // gives -1, which the check below treats as absent. The long is truncated
                        // to int.
                        pib = (int)prop.getLongValue() - 1;
                    }
                }
            }

            if (pib == -1)
            {
                return;
            }

            ElementBuilder element = new ElementBuilder();
            VmlShapeProperties style = new VmlShapeProperties();
            element.setPayload(style);
            PictureBlip blip = findStoreBlip(blipStore, pib);

            StringBuilder styleBuilder = new StringBuilder();
            // The element's config keeps the full bounds as a rectangle, whichever output path is
            // taken later.
            element.setConfig(FloatRect.fromLTRB(shapeHolder.getBounds().getLeft(), shapeHolder.getBounds().getTop(),
                shapeHolder.getBounds().getRight(), shapeHolder.getBounds().getBottom()));
            // Width and height are the bound differences divided by 20. For example, left 1440 and
            // right 4320 give 2880 / 20 = 144.
            String width = Base64Encoder3.toString((shapeHolder.getBounds().getRight() - shapeHolder.getBounds().getLeft()) / 20.0F, decimalFormat);
            String height = Base64Encoder3.toString((shapeHolder.getBounds().getBottom() - shapeHolder.getBounds().getTop()) / 20.0F, decimalFormat);
            // The shape type name ends with the zero-based picture index.
            style.setShapeTypeName(TypeFlags.decode("") + pib);
            ShapeProperties shapeProps = new ShapeProperties();
            style.setVmlExtension(shapeProps);

            if (xmlDocumentWriter == null)
            {
                String output = null;
                // These one-slot arrays act as out parameters. The type starts at KIND_C and
                // loadImageBytes overwrites it with the blip's own type.
                final String[] encodedByteStringAlias = new String[] { output };
                final ImageType2[] typeAlias = new ImageType2[] { ImageType2.KIND_C };
                extractImageBase64(document, blip, encodedByteStringAlias, typeAlias);
                output = encodedByteStringAlias[0];
                ImageType2 type = typeAlias[0];
                // With no data, the method returns before anything is added, and the style and
                // bounds already built are dropped.
                if (output != null && output.length() != 0)
                {
                    NamedValue data = new NamedValue();
                    element.setCommonData(data);
                    data.setTitle(output);
                    data.setValue("");
                    // The same formatted name, built from the shape id and type name, goes to both
                    // the extension label and the data name, so the two stay linked.
                    output = StringHelper.formatObjects(StringDecoder.decode(""), style.getShapeId(), getImageTypeName(type));
                    shapeProps.setLabel(output);
                    data.setName(output);
                } else
                {
                    return;
                }
            } else
            {
                    // Only the writer path puts the left and top positions, each divided by 20,
                    // into the style text.
                    TextBuilder.appendText(TextBuilder.appendText(styleBuilder, TypeFlags.decode("")), StringDecoder.decode(""));
                    TextBuilder.appendText(TextBuilder.appendText(TextBuilder.appendText(styleBuilder, TypeFlags.decode("")), Base64Encoder3.toString(shapeHolder.getBounds().getLeft() / 20.0F, decimalFormat)), StringDecoder.decode(""));
                    TextBuilder.appendText(TextBuilder.appendText(TextBuilder.appendText(styleBuilder, TypeFlags.decode("")), Base64Encoder3.toString(shapeHolder.getBounds().getTop() / 20.0F, decimalFormat)), StringDecoder.decode(""));
                final ImageType2[] typeAlias = new ImageType2[] { ImageType2.KIND_C };
                // loadImageBytes yields null for blip types other than the four it handles, and
                // that value is passed on unchanged.
                byte[] data = loadImageBytes(document, blip, typeAlias);
                    // The description holds whatever addImage returns for the bytes and type.
                    style.getVmlExtension().setDescription(xmlDocumentWriter.addImage(data, typeAlias[0]));
            }

            // The number appended equals (flags & 0xffffff) - 16777215. Flags 0 give -16777215,
            // 16777214 gives -1, and 0xFFFFFF gives 0.
            TextBuilder.appendText(TextBuilder.appendText(styleBuilder, TypeFlags.decode("")).append(-(~shapeHolder.getFlags() & 0xffffff)), "");
            // The width and height appended here come from the bounds and are shared by both
            // paths.
            TextBuilder.appendText(TextBuilder.appendText(TextBuilder.appendText(styleBuilder, StringDecoder.decode("")), width), TypeFlags.decode(""));
            TextBuilder.appendText(TextBuilder.appendText(TextBuilder.appendText(styleBuilder, StringDecoder.decode("")), height), TypeFlags.decode(""));
            TextBuilder.appendText(styleBuilder, StringDecoder.decode(""));
            style.setStyle(styleBuilder.toString());

            // Appending happens only at the end, so every early return leaves the target list
            // untouched.
            msArrayList.add(documentPart.getTarget(), element);
        }
    }

    /**
     * Gives the type part of the data name. KIND_D to KIND_G share one name, and any other type,
     * such as KIND_C or NONE, gives an empty string.
     */
    private static String getImageTypeName(ImageType2 imageType)
    {
        switch (imageType)
        {
            case KIND_A:
                {
                    return TypeFlags.decode("");
                }
            case KIND_B:
                {
                    return StringDecoder.decode("");
                }
            case KIND_D:
            case KIND_E:
            case KIND_F:
            case KIND_G:
                {
                    return TypeFlags.decode("");
                }
            default:
                {
                    return "";
                }
        }
    }

    /**
     * Finds the blip at the given index, counting the blips chained to each stored blip.
     *
     * @param officeArtBStoreContainer The blip store.
     * @param index                    The blip index.
     * @return The blip, or null if not found.
     */
    public static PictureBlip findStoreBlip(BlipStoreContainer officeArtBStoreContainer, int index) {
        // Store entries that are not PictureBlip are skipped. The counter starts at 0 and advances
        // only while following a blip's getNext chain, and each step down the chain is compared
        // against the index.
        int current = 0;
        Iterator iterator = officeArtBStoreContainer.getBlips().iterator();
        while (iterator.hasNext()) {
            PictureBlip blip = VariantConverter.castTo(((PdfTypedObjectReader) iterator.next()).getValue(), PictureBlip.class);
            if (blip != null) {
                if (current == index) {
                    return blip;
                }
                while (blip.getNext() != null) {
                    current++;
                    blip = VariantConverter.castTo(blip.getNext().getValue(), PictureBlip.class);
                    if (current == index) {
                        return blip;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any of five optional property tables holds FILL_BLIP_PROPERTY. It
     * returns false when every table is absent or none has it. Three tables are read through
     * getBody and two through getHeader.
     */
    private static boolean hasFillPicture(DictionaryValue officeArtSpContainer) {
        if (officeArtSpContainer.getBody() != null) {
            for (Object item : officeArtSpContainer.getBody().getBody().getItems()) {
                OfficeProperty property = (OfficeProperty) item;
                if (property.getHeader().getPropertyId() == PropertyIds.FILL_BLIP_PROPERTY.getKey())
                    return true;
            }
        }
        if (officeArtSpContainer.getOptionsB() != null) {
            for (Object item : officeArtSpContainer.getOptionsB().getHeader().getItems()) {
                OfficeProperty property = (OfficeProperty) item;
                if (property.getHeader().getPropertyId() == PropertyIds.FILL_BLIP_PROPERTY.getKey())
                    return true;
            }
        }
        if (officeArtSpContainer.getStructure() != null) {
            for (Object item : officeArtSpContainer.getStructure().getBody().getItems()) {
                OfficeProperty property = (OfficeProperty) item;
                if (property.getHeader().getPropertyId() == PropertyIds.FILL_BLIP_PROPERTY.getKey())
                    return true;
            }
        }
        if (officeArtSpContainer.getOptionsD() != null) {
            for (Object item : officeArtSpContainer.getOptionsD().getHeader().getItems()) {
                OfficeProperty property = (OfficeProperty) item;
                if (property.getHeader().getPropertyId() == PropertyIds.FILL_BLIP_PROPERTY.getKey())
                    return true;
            }
        }
        if (officeArtSpContainer.getOptionsE() != null) {
            for (Object item : officeArtSpContainer.getOptionsE().getBody().getItems()) {
                OfficeProperty property = (OfficeProperty) item;
                if (property.getHeader().getPropertyId() == PropertyIds.FILL_BLIP_PROPERTY.getKey())
                    return true;
            }
        }
        return false;
    }

    private static byte[] loadImageBytes(Document2 document, PictureBlip fbse, ImageType2[] imageType) throws Exception {
        // This NONE value is overwritten at once by the blip's type, so the caller's slot always
        // ends up holding getBlipType().
        imageType[0] = ImageType2.NONE;
        byte[] pictureData = null;

        imageType[0] = fbse.getBlipType();
        switch (fbse.getBlipType())
        {
            case KIND_A:
            case KIND_B:
            case KIND_D:
            case KIND_E:
                {
                        // Bytes from a chained BlipRecord take priority. The stored offset is read
                        // only when that gives nothing.
                        if (fbse.getNext() != null) {
                            BlipRecord meta = VariantConverter.castTo(fbse.getNext().getValue(), BlipRecord.class);
                            if (meta != null) {
                                pictureData = meta.getData();
                            }
                        }

                        // An offset of 0 means no stored location, so the result stays null.
                        if (pictureData == null && fbse.getOffset() != 0)
                        {
                            // Seeking moves the primary reader's shared position, and this method
                            // does not restore it.
                            document.getController().getPrimaryReader().getSource().seek(fbse.getOffset());
                            final PdfTypedObjectReader variant = new PdfTypedObjectReader();
                            variant.readWith(document.getController().getPrimaryReader());
                            // Unlike the chained case, this value is cast directly, so a value
                            // that is not a BlipRecord throws ClassCastException.
                            BlipRecord record = (BlipRecord) variant.getValue();
                            pictureData = record.getData();
                        }
                    break;
                }
            // Types outside the four listed produce no bytes, only the type.
            default:
                {
                    break;
                }
        }
        return pictureData;
    }

    private static void extractImageBase64(Document2 document, PictureBlip fbse, String[] stringByReference, ImageType2[] imageType) throws Exception {
        byte[] pictureData = null;
        // The slot is cleared first, so the caller sees null whenever loadImageBytes returns no
        // bytes.
        stringByReference[0] = null;
        if ((pictureData = loadImageBytes(document, fbse, imageType)) != null) {
            stringByReference[0] = Base64Encoder3.base64EncodeAll(pictureData);
        }
    }

    /**
     * Writes the inline picture.
     *
     * @param document              The document.
     * @param documentPart          The part.
     * @param characterProperties   The properties.
     * @param xmlDocumentWriter     The writer.
     */
    public static void writeInlinePicture(Document2 document, DocumentPart documentPart, CharacterProperties characterProperties, DocxWriter xmlDocumentWriter) throws Exception
    {
        // -1 means no run supplied an offset, and in that case nothing is written.
        int startOffset = -1;
        // Finds the start offset among the runs
        for (Object item : characterProperties.getGrpprl())
        {
             CharacterRun run = (CharacterRun) item;
             Keys optId = Keys.fromCode(run.getSprm().getCode());
            switch (optId)
            {
                // This empty case has no break and falls through, so KEY_A and KEY_B both read a
                // four-byte int from the start of the operand. When several runs match, the last
                // one wins. Other keys are ignored.
                case KEY_A:
                    {
                    }
                case KEY_B:
                    {
                             startOffset = ByteConverter2.readInt(run.getOperand(), 0);
                        break;
                    }
            }
        }

        if (startOffset == -1) {
            return;
        }

        PdfTextValue specialCharacter = new PdfTextValue();
        // The main stream's reader is moved to the offset before the picture character is read
        // from that stream.
        document.getPackage().getMainStream().getReader().seek(startOffset);
        specialCharacter.readWith(document.getPackage().getMainStream());
        // Without a payload header, there is nothing to inspect and no element is added.
        if (specialCharacter.getPayload().getHeader() != null) {

            PdfTypedObjectReader variant = VariantConverter.castTo(specialCharacter.getPayload().getItems().get(0), PdfTypedObjectReader.class);
            if (variant != null) {
                PictureBlip fbse = VariantConverter.castTo(variant.getValue(), PictureBlip.class);
                // Pictures whose header tables carry a fill picture property are skipped entirely.
                if (hasFillPicture(specialCharacter.getPayload().getHeader()))
                    return;

                ElementBuilder element = new ElementBuilder();
                VmlShapeProperties shapeProperties = new VmlShapeProperties();
                element.setPayload(shapeProperties);

                final ImageType2[] imageType = new ImageType2[] { ImageType2.KIND_C };
                StringBuilder styleBuilder = new StringBuilder();
                // A scale value of 1000 leaves the size unchanged. For example, width 2880 with
                // scaleX 500 gives 2880 * 0.5 / 20 = 72.
                double scaleX = specialCharacter.getDescriptor().getMetrics().getScaleX() / 1000.0F;
                double scaleY = specialCharacter.getDescriptor().getMetrics().getScaleY() / 1000.0F;

                String width = Base64Encoder3.toString(specialCharacter.getDescriptor().getMetrics().getWidth() * scaleX / 20.0, decimalFormat);
                String height = Base64Encoder3.toString(specialCharacter.getDescriptor().getMetrics().getHeight() * scaleY / 20.0, decimalFormat);
                ShapeProperties shapeProperties1 = new ShapeProperties();
                shapeProperties.setVmlExtension(shapeProperties1);

                // These are the same two paths as in writePictureShape, except the writer path
                // here adds no left or top position.
                if (xmlDocumentWriter == null) {
                    String output = null;
                    final String[] encodedByteStringAlias = new String[] { output };
                    final ImageType2[] typeAlias = new ImageType2[] { imageType[0] };
                    extractImageBase64(document, fbse, encodedByteStringAlias, typeAlias);
                    output = encodedByteStringAlias[0];
                    imageType[0] = typeAlias[0];
                    if (output != null && output.length() != 0)
                    {
                        NamedValue data = new NamedValue();
                        element.setCommonData(data);
                        data.setTitle(output);
                        data.setValue("");
                        // The same naming as in writePictureShape ties the label and the data name
                        // together.
                        output = StringHelper.formatObjects(StringDecoder.decode(""), shapeProperties.getShapeId(), getImageTypeName(imageType[0]));
                        shapeProperties1.setLabel(output);
                        data.setName(output);
                    } else
                    {
                        return;
                    }
                }
                else {
                    TextBuilder.appendText(TextBuilder.appendText(styleBuilder, TypeFlags.decode("")), StringDecoder.decode(""));
                    final ImageType2[] typeAlias = new ImageType2[] {imageType[0]};
                    byte[] data = loadImageBytes(document, fbse, typeAlias);
                    imageType[0] = typeAlias[0];
                    shapeProperties.getVmlExtension().setDescription(xmlDocumentWriter.addImage(data, typeAlias[0]));
                }

                TextBuilder.appendText(TextBuilder.appendText(TextBuilder.appendText(styleBuilder, TypeFlags.decode("")), width), StringDecoder.decode(""));
                TextBuilder.appendText(TextBuilder.appendText(TextBuilder.appendText(styleBuilder, TypeFlags.decode("")), height), StringDecoder.decode(""));
                shapeProperties.setStyle(styleBuilder.toString());

                // The element is appended only after every step has succeeded.
                msArrayList.add(documentPart.getTarget(), element);
            }
        }
    }

    /**
     * The body is empty. Calling it still triggers class initialization, which performs the
     * decimalFormat lookup.
     */
    public static void initialize() {

    }
}
