package com.spire.pdf.packages;

/**
 * A field of a package template entry: its name, number and optional value, the labels, references
 * and items read from its child elements, which kind of field element it was read from (alt,
 * inline, flagged, extended or coda), the group it was listed under and the entry that owns it.
 */
public class FieldSpec2 {
    public String name;
    public int index;
    public String value;
    public String[] labels;
    public RefSpec[] refs;
    public ItemSpec[] items;
    /**
     * These five flags record which kind of field element the field was read from; the fields are
     * public and unchecked.
     */
    public boolean alt;
    public boolean inline;
    public boolean flagged;
    public boolean extended;
    public boolean coda;
    public String groupName;
    public EntrySpec owner;
}
