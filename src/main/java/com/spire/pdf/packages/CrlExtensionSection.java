/*
 * Holds a PdfFile part and an ExtensionTable part, both created when the object is made.
 * readContent and writeContent handle the PdfFile before the table, so both directions keep one
 * stream layout. findEntryById looks up an object in the table's settings array by the int value
 * of its flags.
 */
package com.spire.pdf.packages;

public class CrlExtensionSection extends BaseRecord {

    private ExtensionTable firstSection;
    private PdfFile secondSection = new PdfFile();

    public ExtensionTable getState() {
        return firstSection;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // The PdfFile part comes first in the stream; this order must match writeContent, or
        // reading a written record would misplace both parts.
        this.secondSection.readWith(reader);
        this.firstSection.readWith(reader);
    }

    public CrlExtensionSection() {
        this.firstSection = new ExtensionTable();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        this.secondSection.writeWith(writer);
        this.firstSection.writeWith(writer);
    }

    public PdfFile getRoot() {
        return secondSection;
    }

    // Searches the entries after the first one for an object whose key id matches.
    public Object findEntryById(int objectId) {
        ArrayValue pdfArray = this.getState().getSettings().elements;
        DictionaryValue stream;
        ValueReader pdfIndirectReference;
        if (pdfArray != null) {
            // Index 0 is skipped; a later element counts only if it casts to a ValueReader whose
            // value is not null.
            for (int ctr = 1; ctr < pdfArray.getElements().size(); ctr++) {
                pdfIndirectReference = VariantConverter.castTo(pdfArray.getElements().get(ctr), ValueReader.class);
                if (pdfIndirectReference != null && pdfIndirectReference.getValue() != null) {
                    stream = VariantConverter.castTo(pdfIndirectReference.getValue(), DictionaryValue.class);
                    if (stream != null) {
                        // The flags value is narrowed to int before it is compared with objectId.
                        int id = (int) stream.getFlags().getFlagsValue();
                        if (id == objectId) {
                            return stream;
                        }
                    } else {
                        // When the value is an array rather than a dictionary, its first element
                        // is read as a ValueReader and that element's dictionary decides the
                        // match, but the whole array is returned.
                        ArrayValue pdfObjArray = VariantConverter.castTo(pdfIndirectReference.getValue(), ArrayValue.class);
                        if (pdfObjArray != null) {
                            stream = VariantConverter.castTo(((ValueReader) pdfObjArray.getElements().get(0)).getValue(), DictionaryValue.class);
                            if (stream != null) {
                                int id = (int) stream.getFlags().getFlagsValue();
                                if (id == objectId) {
                                    return pdfObjArray;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the settings array is null, holds fewer than two elements, or nothing
        // matches.
        return null;
    }
}
