/*
 * Turns a document's font table into one font record per font-index entry plus writer-wide font
 * settings, and exposes them as labelled properties. writeWith must run first, since it alone
 * fills parts and settings, which qualifyName and getLabels read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class DocumentSerializer implements ItemSource2 {
    private FontRecord[] parts;

    private WriterSettingsFonts settings;

    public DocumentSerializer() {
        return;
    }

    /**
     * Writes without a manager, so no stream record is paired with any font.
     */
    public void write(final Document2 item) throws Exception {
        this.writeWith(item, null);
    }

    public void writeWith(final Document2 doc, final DocxWriter manager) throws Exception {
        DocumentContent content = doc.getLayoutState().fonts;
        this.parts = new FontRecord[content.FontIndex.getEntries().size()];
        int index = 0;
        while(index < content.FontIndex.getEntries().size()) {
            this.parts[index] = new FontRecord();
            StreamRecord match = null;
            if(manager != null) {
                // Scans every font-collection entry without stopping early, so when several
                // entries share the type code, the last one is paired with the font.
                Iterator iterator = content.getFontCollection().getEntries().iterator();
                while(iterator.hasNext()) {
                    Object entry = iterator.next();
                    if(((StreamRecord)entry).getTypeCode() == index) {
                        match = ((StreamRecord)entry);
                    }
                }
            }

            this.parts[index].populateFrom(VariantConverter.<EotFontHeader>castTo(content.FontIndex.getEntries().get(index), EotFontHeader.class), manager, match);
            ++index;
        }

        this.settings = new WriterSettingsFonts();
        DocumentRecord record = doc.getStyleSheet().getRecordSet().getBody();
        // The body record's context supplies three positions in the font index: major version,
        // flags and units-per-em. The three fonts found there give the family, subfamily and full
        // name.
        EotFontHeader regular = VariantConverter.<EotFontHeader>castTo(content.FontIndex.getEntries().get(record.getContext().getMajorVersion()), EotFontHeader.class);
        if(regular != null) {
            this.settings.setFamily(regular.getFamilyName());
        }

        EotFontHeader bold = VariantConverter.<EotFontHeader>castTo(content.FontIndex.getEntries().get(record.getContext().getFlags()), EotFontHeader.class);
        if(bold != null) {
            this.settings.setSubfamily(bold.getFamilyName());
        }

        EotFontHeader italic = VariantConverter.<EotFontHeader>castTo(content.FontIndex.getEntries().get(record.getContext().getUnitsPerEm()), EotFontHeader.class);
        if(italic != null) {
            this.settings.setFullName(italic.getFamilyName());
        }
    }

    /**
     * Returns the name for the first record whose sheet name matches it: unchanged when that
     * record has no description, otherwise formatted together with the description. Returns an
     * empty string when no record matches.
     */
    public String qualifyName(final String name) {
        FontRecord[] records = this.parts;
        int count = records.length;
        int index = 0;
        while(index < count) {
            FontRecord record = records[index];
            if(StringHelper.sameOrEqual(record.getSheetName(), name)) {
                return record.getDescription() == null ? name : StringHelper.formatObjects(MessageLookup.getText(""), name, record.getDescription());
            }

            ++index;
        }

        return "";
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        // The settings come first, followed by one entry per font record in font-index order.
        ArrayList list = new ArrayList<>();
        msArrayList.add(list, new NamedProperty(StringUnscrambler2.unscrambleText(""), this.settings));
        FontRecord[] records = this.parts;
        int count = records.length;
        int index;
        for(index = 0; index < count; ++index) {
            msArrayList.add(list, new NamedProperty("", records[index]));
        }

        return (NamedProperty[])msArrayList.toArray(list, NamedProperty.class);
    }
}
