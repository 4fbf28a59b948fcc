/*
 * Builds font description data from an EOT font header and exposes it through ItemSource2 as one
 * segment plus a list of named properties. populateFrom has to run first to fill the fields;
 * getLabels then emits them in a fixed order, and fields never set are emitted as null. When a
 * writer and a qualifying stream record are given, the font bytes are cut out of that record and
 * passed to the writer, and the family and style names it reports are stored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class FontRecord implements ItemSource2 {
    private String sheetName;
    private String description;
    private byte[] rawData;
    private FontFlagsInfo sourceStream;
    /**
     * Keeps KIND_DEFAULT if the family class matches none of the cases in populateFrom.
     */
    private FontFamilyKind fontType = FontFamilyKind.KIND_DEFAULT;
    private FontMetricSet fontFlags;
    private FontSubtypeMode mode;
    private BoolFlag flagsValue;
    private EmbeddedFontReference nameTable;

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    /**
     * Only a non-empty style name replaces description; otherwise any description set earlier
     * stays.
     */
    public void populateFrom(EotFontHeader font, DocxWriter xmlDocumentWriter, StreamRecord currentTtmbd) throws Exception {
        if (font.getStyleName() != null && font.getStyleName().length() > 0) {
            this.description = font.getStyleName();
        }
        rawData = font.getEotInfo().toBytes();
        sourceStream = new FontFlagsInfo(font.getFlags());
        // Maps each of the six family classes onto its own kind.
        switch (font.getFontMetrics().getFamilyClass()) {
            case ANY: {
                this.fontType = FontFamilyKind.KIND_A;
                break;
            }
            case LATIN_TEXT: {
                this.fontType = FontFamilyKind.KIND_B;
                break;
            }
            case LATIN_SANS: {
                this.fontType = FontFamilyKind.KIND_C;
                break;
            }
            case MONOSPACED: {
                this.fontType = FontFamilyKind.KIND_D;
                break;
            }
            case SCRIPT: {
                this.fontType = FontFamilyKind.KIND_E;
                break;
            }
            case DECORATIVE:
                this.fontType = FontFamilyKind.KIND_F;
        }
        // The flag stores the inverse of the metrics' aligned state.
        this.flagsValue = new BoolFlag(!font.getFontMetrics().isAligned());
        // DEFAULT, FIXED and VARIABLE map to Strict, Relaxed and Default; any other subtype leaves
        // the Initial mode set by the constructor.
        switch (font.getFontMetrics().getSubtype()) {
            case DEFAULT: {
                this.mode = FontSubtypeMode.Strict;
                break;
            }
            case FIXED: {
                this.mode = FontSubtypeMode.Relaxed;
                break;
            }
            case VARIABLE: {
                this.mode = FontSubtypeMode.Default;
            }
        }
        // Six 4-byte values are read from the Unicode range at offsets 0, 4, 8, 12, 16 and 20, so
        // the range is read up to byte 24.
        this.fontFlags = new FontMetricSet();
        this.fontFlags.setAscent(new FontMetricValue(ByteArrayDecoder.decodeAt(font.getUnicodeRange(), 0)));
        this.fontFlags.setDescent(new FontMetricValue(ByteArrayDecoder.decodeAt(font.getUnicodeRange(), 4)));
        this.fontFlags.setCapHeight(new FontMetricValue(ByteArrayDecoder.decodeAt(font.getUnicodeRange(), 8)));
        this.fontFlags.setXHeight(new FontMetricValue(ByteArrayDecoder.decodeAt(font.getUnicodeRange(), 12)));
        this.fontFlags.setStemV(new FontMetricValue(ByteArrayDecoder.decodeAt(font.getUnicodeRange(), 16)));
        this.fontFlags.setItalicAngle(new FontMetricValue(ByteArrayDecoder.decodeAt(font.getUnicodeRange(), 20)));
        // The family name must be non-null here; names over 31 characters keep only the first 31,
        // so a 40-character name keeps characters 0 to 30.
        this.sheetName = font.getFamilyName();
        if (this.sheetName.length() > 31) {
            this.sheetName = this.sheetName.substring(0, 31);
        }
        // Embedding runs only when both writer and record are present, the record's position
        // equals 0xFFFFFFFF and it has a linked stream.
        if (xmlDocumentWriter != null && currentTtmbd != null && currentTtmbd.getPosition() == 0xFFFFFFFFL
                && currentTtmbd.linkedObject != null) {
            this.nameTable = new EmbeddedFontReference();
            // Rewinds the linked stream so the two size fields are read from its start.
            currentTtmbd.linkedObject.setPosition(0L);
            ByteStreamReader reader = new ByteStreamReader(currentTtmbd.linkedObject);
            long eotSize = reader.readUnsignedInt();
            long fontDataOffset = reader.readUnsignedInt();
            // the font data is the trailing part of the record
            reader.getSource().setPosition((eotSize & 0xffffffffL) - (fontDataOffset & 0xffffffffL));
            // With eotSize 1000 and fontDataOffset 600, reading starts at position 400 and takes
            // 600 bytes, ending at byte 999; the count is cast to int.
            byte[] fontData = reader.readBytes((int) (fontDataOffset & 0xffffffffL));
            // One-element arrays act as out parameters, and their first elements are read back
            // after embedFont returns.
            String[] familyName = {null};
            String[] styleName = {null};
            xmlDocumentWriter.embedFont(this.sheetName, fontData, familyName, styleName);
            this.nameTable.setFamilyName(familyName[0]);
            this.nameTable.setStyleName(styleName[0]);
        }
    }

    /**
     * Mode starts as Initial so that it keeps this value when populateFrom finds no matching
     * subtype.
     */
    public FontRecord() {
        this.mode = FontSubtypeMode.Initial;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[]{
                new Attribute2("", this.sheetName)};
    }

    @Override
    public NamedProperty[] getLabels() {
        // Property order is fixed, and unset fields are still added with null values; only the raw
        // data entry is skipped, when rawData is null.
        ArrayList<NamedProperty> map = new ArrayList<NamedProperty>();
        msArrayList.add(map, new NamedProperty(NameFactory.of(""), this.description));
        if (this.rawData != null) {
            StringBuilder builder = new StringBuilder();
            // Each byte is formatted on its own with the same pattern and the results are joined,
            // so the text grows with the size of the EOT info.
            for (byte b : this.rawData) {
                TextBuilder.appendString(builder,
                        StringHelper.formatObjects(LabelDecoder.decode(""), new Object[]{Byte.valueOf(b)}));
            }
            msArrayList.add(map, new NamedProperty(NameFactory.of(""), builder.toString()));
        }
        msArrayList.add(map, new NamedProperty(LabelDecoder.decode(""), this.sourceStream));
        msArrayList.add(map,
                new NamedProperty(NameFactory.of(""), this.fontType));
        msArrayList.add(map,
                new NamedProperty(LabelDecoder.decode(""), this.flagsValue));
        msArrayList.add(map, new NamedProperty(NameFactory.of(""), this.mode));
        msArrayList.add(map, new NamedProperty(LabelDecoder.decode(""), this.fontFlags));
        msArrayList.add(map, new NamedProperty(NameFactory.of(""), this.nameTable));
        return (NamedProperty[]) msArrayList.toArray(map, NamedProperty.class);
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSheetName() {
        return sheetName;
    }

}
