package com.spire.pdf.packages;

/**
 * A record item of a package template: its type, references, labels and named items.
 */
public class RecordSpec extends ItemSpec implements IndexSource {
    /**
     * Public fields with no defaults; each stays null until assigned.
     */
    public String type;
    public RefSpec[] refs;
    public String[] labels;
    public NamedItemSpec[] namedItems;
}
