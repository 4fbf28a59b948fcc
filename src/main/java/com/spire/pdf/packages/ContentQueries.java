/*
 * Each getter reads one key from the inherited settings through getOrDefault, which supplies a
 * default object when the key is absent. getCount and findHeaders reduce the found list to its
 * size.
 */
package com.spire.pdf.packages;

public class ContentQueries extends ValueHolder3 {
    public int getCount() {
        return (int) this.getOrDefault(TokenType2.RECORD_COUNT, ParsedSequence.emptyValue()).getValue().getValue().size();
    }

    public LengthValue findRecords() {
        return this.getOrDefault(TokenType2.RECORDS, RecordDefaults.ofDefault()).getValue().getValue();
    }

    public ContentQueries(ComputedStyle model) {
        super(model);
    }

    public RecordFactory findHeaders() {
        return RecordFactory.create(this.getOrDefault(TokenType2.HEADERS, ValueListNode.createEmpty()).getValue().getValue().size());
    }
}
