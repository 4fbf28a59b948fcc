package com.spire.pdf.packages;

public class ModelLookups extends ValueHolder3 {

    public SettingsTable findSettings() {
        return new ValueHolder3().getOrDefault(TokenType2.SETTINGS, SettingsFactory.create()).getValue();
    }

    public EntryTable findEntries() {
        return new ValueHolder3().getOrDefault(TokenType2.ENTRIES, EntryFactory.create()).getValue();
    }

    public Unit findCounts() {
        return Unit.of(new ValueHolder3().getOrDefault(TokenType2.COUNTS, CountFactory.create()).getValue().getValue().getItems());
    }

    public ModelLookups(ComputedStyle model) {
        super(model);
    }

    public TokenValue findMappings() {
        return new ValueHolder3().getOrDefault(TokenType2.MAPPINGS, SimpleValueFilter.createEmpty()).getValue();
    }

    public MappingTable findStyles() {
        return new ValueHolder3().getOrDefault(TokenType2.STYLES, MappingFactory.create()).getValue();
    }

    public SequenceValue2 findAnchors() {
        return new ValueHolder3().getOrDefault(TokenType2.ANCHORS, LiteralArray.createEmpty()).getValue();
    }
}
