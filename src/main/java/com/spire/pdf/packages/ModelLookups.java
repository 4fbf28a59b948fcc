/*
 * Typed lookups over a computed style. Each method asks the inherited getOrDefault for one token
 * type, supplies a default property for when that type is absent, and unwraps the stored value.
 */
package com.spire.pdf.packages;

public class ModelLookups extends ValueHolder3 {

    public SettingsTable findSettings() {
        return this.getOrDefault(TokenType2.SETTINGS, SettingsTableProperty.create()).getValue();
    }

    public SequenceValue2 findEntries() {
        return this.getOrDefault(TokenType2.ENTRIES, EntriesProperty.create()).getValue();
    }

    public Unit findCounts() {
        // Counts go one level deeper than the other lookups, wrapping the item list of the stored
        // value in a Unit.
        return Unit.of(this.getOrDefault(TokenType2.COUNTS, CountFactory.create()).getValue().getValue().getItems());
    }

    public ModelLookups(ComputedStyle model) {
        super(model);
    }

    public TokenValue findMappings() {
        return this.getOrDefault(TokenType2.MAPPINGS, SimpleValueFilter.createEmpty()).getValue();
    }

    public SequenceValue2 findStyles() {
        return this.getOrDefault(TokenType2.STYLES, MappingFactory.create()).getValue();
    }

    public SequenceValue2 findAnchors() {
        return this.getOrDefault(TokenType2.ANCHORS, LiteralArray.createEmpty()).getValue();
    }
}
