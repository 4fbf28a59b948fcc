package com.spire.pdf.packages;

/**
 * A category of a package template: its section, its references and its entries.
 */
public class CategorySpec {
    public CategorySectionSpec section;
    /**
     * The arrays stay null until they are assigned; nothing here makes them empty.
     */
    public RefSpec[] refs;
    public EntrySpec[] entries;
}
