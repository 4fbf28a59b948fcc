package com.spire.pdf.packages;

/**
 * An item of a field of a package template (a list item, reference, record, group or section):
 * its name, number, optional value and the field it belongs to.
 */
public abstract class ItemSpec {
    /**
     * The fields are public and unchecked. The value may stay null, being optional.
     */
    public String name;
    public int index;
    public String value;
    public FieldSpec2 field;
}
