/*
 * Reads and writes a text value stored two dictionaries below the widget's own dictionary,
 * resolving each step through the cross table saved at construction. The public constructor
 * converts the Rectangle2D and passes it to the private one, which rejects a null file name and
 * keeps the name as a path file specification. When the top key is absent, getValueText returns an
 * empty string and setValue changes nothing.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfStyledAnnotationWidget;

import java.awt.geom.Rectangle2D;

public class AnnotationValueWidget extends PdfStyledAnnotationWidget {

    private PdfObjectUtil crossTable;

    private FileSpecification fileName;

    public String getValueText () throws Exception {
        return readValue();
    }

    private AnnotationValueWidget(PdfDictionary dictionary, PdfObjectUtil crossTable,
                                  FloatRect bounds, String fileName) {

        super(dictionary, crossTable);

        // A null name throws only after the superclass constructor has already run, so no instance
        // escapes.
        if (fileName == null) {
            throw new NullPointerException(TextHelper.decodeText(""));
        }

        setDictionary(dictionary);

        this.crossTable = crossTable;

        this.fileName = new FileSpecification(fileName, FileNameKind.PATH);
    }

    public AnnotationValueWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, Rectangle2D rect, String fileName) {
        this(dictionary, crossTable, FloatRect.fromRectangle2D(rect), fileName);
    }

    private String readValue() throws Exception {
        String value = "";
        if (getDictionary().hasKey(""))
        {
            // Both lookups go through resolveObject, so a direct dictionary and a reference to one
            // both reach the nested level.
            PdfDictionary dict = VariantConverter.as(this.crossTable.resolveObject(this.getDictionary().get("")), PdfDictionary.class);
            dict = VariantConverter.as(this.crossTable.resolveObject(dict.get("")), PdfDictionary.class);
            PdfString t = VariantConverter.as(dict.get(""), PdfString.class);
            value = t.getStringValue().toString();
        }
        return value;
    }

    public void setValue(String value) throws Exception {
        PdfDictionary dict = this.getDictionary();

        if (this.getDictionary().hasKey("")) {
            dict = VariantConverter.as(this.crossTable.resolveObject(this.getDictionary().get("")), PdfDictionary.class);
            PdfDictionary dict1 = VariantConverter.as(this.crossTable.resolveObject(dict.get("")), PdfDictionary.class);
            dict1.setString("", value);
            // The second write happens only when that key already exists, so setValue never adds
            // it.
            if (dict1.hasKey(""))
                dict1.setString("", value);
            // The flag is set on the widget's top dictionary, not on dict1 where the string was
            // written.
            this.getDictionary().markModified();
        }
    }
}
