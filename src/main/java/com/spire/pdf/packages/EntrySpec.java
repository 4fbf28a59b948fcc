package com.spire.pdf.packages;

/**
 * An entry of a package template category: its key, its title and its fields.
 */
public class EntrySpec {
    /**
     * These are plain public fields with no checks, and any of them may be null.
     */
    public String key;
    public String title;
    public CategorySpec category;
    public FieldSpec2[] fields;
}
