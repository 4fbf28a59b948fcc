package com.spire.pdf;

/**
 * The side of the page that a page template element is docked to, Fill for the whole page, or None.
 */
public enum PdfDockStyle
{
  None,  Bottom,  Top,  Left,  Right,  Fill
}
