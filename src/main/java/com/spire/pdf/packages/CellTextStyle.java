package com.spire.pdf.packages;

/**
 * The text settings of one grid cell style. PdfGridCellStyle creates it on first use
 * (getTextStyle) and lets callers replace it (setTextStyle); no caller reads a member of it
 * yet, so it carries none.
 */
public class CellTextStyle {
}
