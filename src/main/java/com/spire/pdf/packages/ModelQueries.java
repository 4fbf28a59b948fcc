/*
 * Typed record lookups over a computed style. Each reads one token type through getOrDefault, with
 * an empty default used when the type is missing.
 */
package com.spire.pdf.packages;

public class ModelQueries extends ValueHolder3 {

    public TypedToken findPrimaryRecord() {
        return getOrDefault(TokenType2.PRIMARY, PdfArray2.empty()).getValue();
    }

    public ModelQueries(ComputedStyle model) {
        super(model);
    }

    public InvertColorValue findSecondaryRecord() {
        InvertColorValue ft = getOrDefault(TokenType2.SECONDARY, InvertColorFactory.empty()).getValue();
        new FormatPattern(ft.getColorValue(), getSettings());
        return ft;
    }

    public SummaryRecord findSummaryRecord() {
        // The summary is rebuilt from the item list of the stored value instead of being returned
        // as stored.
        return SummaryRecord.of(getOrDefault(TokenType2.SUMMARY, RecordFactory.empty()).getValue().getValue().getItems());
    }

    public LengthValue findIndexRecord() {
        return getOrDefault(TokenType2.INDEX, ObjectArray.createDefault()).getValue().getValue();
    }
}
