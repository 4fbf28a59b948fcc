package com.spire.pdf.packages;

/**
 * The value a CursorState holds at its position.
 */
public interface EncodedText3
{
}
