package com.spire.pdf.packages;

/**
 * A group item of a package template: its references and the records it holds.
 */
public class GroupSpec extends ItemSpec {
    public RefSpec[] refs;
    public RecordSpec[] records;
}
