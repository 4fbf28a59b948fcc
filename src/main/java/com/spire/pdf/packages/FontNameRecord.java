package com.spire.pdf.packages;

/**
 * A licence record as handed to a document: the features it names.
 */
public class FontNameRecord {
    private String[] features;

    public FontNameRecord(String[] features) {
        this.features = features;
    }

    public String[] getFeatures() {
        return this.features;
    }
}
