package com.spire.pdf.packages;

/**
 * A licence record as handed to a document: the features it names.
 */
public class FontNameRecord {
    private String[] features;
    /**
     * No setter is shown, so the licence kind stays NONE.
     */
    private License metadata = License.NONE;

    public FontNameRecord(String[] features) {
        // The array is kept, not copied; changes a caller makes to it show through getFeatures.
        this.features = features;
    }

    /** The kind of the licence; none unless one is held. */
    public License getMetadata() {
        return this.metadata;
    }

    public String[] getFeatures() {
        return this.features;
    }
}
