package com.spire.pdf.packages;

/**
 * A Type 3 font of the font engine: its glyphs are drawn by content streams of the PDF font
 * itself, so it has no font program of its own ({@link Type3FontSaver} saves none).
 */
public abstract class Type3Font implements PdfContext {
}
