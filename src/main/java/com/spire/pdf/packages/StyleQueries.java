/*
 * Each find method looks up one settings key, uses a default when it is absent, and passes the
 * unwrapped or formatted value to a model's static create method.
 */
package com.spire.pdf.packages;

public class StyleQueries extends ValueHolder3 {
    public StyleQueries(ComputedStyle model) {
        super(model);
    }

    public SettingsModel findSettings() {
        return SettingsModel.create(this.getOrDefault(TokenType2.SETTINGS, PdfArray3.ofNull()).getValue().getValue().getValue());
    }

    public CounterModel findCounters() {
        return CounterModel.create(this.getOrDefault(TokenType2.COUNTERS, ShadingToken.ofDefault()).getValue().getValue().format());
    }

    public EntryModel findEntries() {
        return EntryModel.create(this.getOrDefault(TokenType2.ENTRIES, DefaultsHolder.ofDefault()).getValue().getValue().format());
    }
}
