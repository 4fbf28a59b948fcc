package com.spire.pdf.packages;

/**
 * Metadata entry whose text getters never return null, and whose detail list is created on demand.
 */
public class MetadataEntry extends MetadataEntryBase {
    /**
     * Defaults to Guid.EMPTY rather than null. However, setFormat accepts null, and getFormat then
     * returns it as is.
     */
    private Guid format = Guid.EMPTY;

    /**
     The format of this metadata entry.
     */
    public Guid getFormat() {
        return format;
    }

    public void setFormat(Guid value) {
        format = value;
    }

    private String title;

    /**
     The title for this metadata entry.
     */
    public String getTitle() {
        // A null title, whether unset or set through setTitle(null), is replaced with "" and
        // stored, so later reads return the same empty string.
        if (title == null)
            title = "";
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    private String description;

    /**
     The description of the entry.
     */
    public String getDescription() {
        // Same null handling as getTitle: null becomes a stored "".
        if (description == null)
            description = "";
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    private PdfParagraphProperties details;

    /**
     Gets the details of the entry, creating an empty list on first access.
     */
    public PdfParagraphProperties getDetails() {
        // The list is created once and kept, so callers add to and remove from this same instance.
        // There is no setter, so it can never be replaced or reset to null.
        if (details == null)
            details = new PdfParagraphProperties();
        return details;
    }
}
