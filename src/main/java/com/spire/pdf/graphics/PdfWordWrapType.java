package com.spire.pdf.graphics;

/**
 * How text is wrapped when a line does not fit: not at all, between words, between words only
 * (a word longer than the line is not broken), or between any characters.
 */
public enum PdfWordWrapType
{
  None,  Word,  WordOnly,  Character
}
