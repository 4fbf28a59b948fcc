package com.spire.pdf.packages;

/**
 * Extension segment (T.88 7.4.14): the data carries nothing for the page and is passed over.
 */
public class ExtensionSegment extends SegmentBase {
    public ExtensionSegment(LocalizedMessages reader) {
        super(reader);
    }

    @Override
    public void readHeader() {
    }
}
