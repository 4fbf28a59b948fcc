package com.spire.pdf.packages;

/**
 * The reader a font program loader (Processor2) may be handed to read a font's files with,
 * beside the font's definition; the Type 1 loader (FontProgramLoader) makes no program from one.
 */
public class FontStreamReader {
}
