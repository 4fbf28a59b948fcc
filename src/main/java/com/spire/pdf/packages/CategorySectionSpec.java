package com.spire.pdf.packages;

/**
 * The section a category of a package template is shown in: its id, title and place.
 */
public class CategorySectionSpec {
    /**
     * These are public mutable fields, and each stays null until it is assigned.
     */
    public String id;
    public String title;
    public PdfParentRef parentRef;
}
