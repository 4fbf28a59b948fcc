package com.spire.pdf.packages;

/**
 * A section item of a package template: its references and the records it holds.
 */
public class SectionSpec extends ItemSpec {
    /**
     * Set from the section's refs child; null until one is read.
     */
    public RefSpec[] refs;
    public RecordSpec[] records;
}
