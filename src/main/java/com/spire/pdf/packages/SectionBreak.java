package com.spire.pdf.packages;

/**
 * A paragraph element that the reader keeps only as a place in the paragraph: its content is
 * passed over, so it draws nothing of its own.
 */
public class SectionBreak extends MetadataEntryBase {
}
