package com.spire.pdf.annotations;

/**
 * The icons of a file attachment annotation (ISO 32000-1, 12.5.6.15, the Name entry); getName is
 * the name written for it.
 */
public enum PdfAttachmentIcon {
    Graph("Graph"),
    /**
     * The constant has an underscore but the written name does not; write getName, not name().
     */
    Push_Pin("PushPin"),
    Paperclip("Paperclip"),
    Tag("Tag");

    private final String name;

    PdfAttachmentIcon(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
