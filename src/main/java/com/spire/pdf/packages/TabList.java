package com.spire.pdf.packages;

/**
 * A line break within a paragraph; it has no text, only the run properties (through its base)
 * that size the break.
 */
public class TabList extends MetadataEntryBase {
}
