package com.spire.pdf.graphics;

/**
 * Whether text is written as ordinary text, as superscript or as subscript.
 */
public enum PdfSubSuperScript
{
  None,  Super_Script,  Sub_Script
}
