package com.spire.pdf.packages;

import com.spire.pdf.attachments.PdfAttachmentCollection;

/**
 * The document's name dictionary (the catalog's Names entry, ISO 32000-1, 7.7.4): it maps the
 * kinds of named objects (Dests, EmbeddedFiles, JavaScript...) to their name trees. A new one is
 * empty; one read from a file holds the entries of its dictionary.
 */
public class PdfNameTree extends PdfDictionary {
    public PdfNameTree() {
        super();
    }

    public PdfNameTree(PdfDictionary names) {
        // Starts from the entries of the dictionary read from the file.
        super(names);
    }

    /**
     * Sets the name tree of the embedded files (the EmbeddedFiles entry) to the given attachments.
     */
    public void setAttachments(PdfAttachmentCollection value) {
        // A null collection is rejected, so this method never clears the EmbeddedFiles entry.
        if (value == null) {
            throw new NullPointerException("value");
        }
        setItem("EmbeddedFiles", new PdfReference2(value));
    }
}
