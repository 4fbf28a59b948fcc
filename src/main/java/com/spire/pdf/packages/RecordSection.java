package com.spire.pdf.packages;

/**
 * The value of the record-list property {@link PdfRecordList}: the value token it was read from.
 */
public class RecordSection extends TokenBase {
    public RecordSection(Token token) {
        super(token);
    }

    /** The value read from no token. */
    public static RecordSection createEmpty() {
        // Built on an empty token, for a property whose value is not given.
        return new RecordSection(Token.createEmpty());
    }
}
