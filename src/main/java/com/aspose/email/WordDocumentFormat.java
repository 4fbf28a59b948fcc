package com.aspose.email;

/// <summary>
/// MS Word format.
/// </summary>

class WordDocumentFormat extends OleDocumentReader {
    /// Get OleDocumentFormat object.
    /// <value>Current document format.</value>

    @Override
    public OleDocumentFormat getFormat() {
        return OleDocumentFormat.getMicrosoftOfficeWordDocument();
    }
}
