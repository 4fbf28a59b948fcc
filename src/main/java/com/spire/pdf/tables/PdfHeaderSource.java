package com.spire.pdf.tables;

/**
 * Where a table's header comes from: the captions of its columns, or its first rows (as many as the
 * style's header row count).
 */
public enum PdfHeaderSource {
    ColumnCaptions,
    Rows
}
