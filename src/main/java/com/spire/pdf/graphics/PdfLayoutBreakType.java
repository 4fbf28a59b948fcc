package com.spire.pdf.graphics;

/**
 * Where an element laid out over several pages continues: on the next page, or below the part
 * laid out so far when it fits, or with its columns fitted to the page.
 */
public enum PdfLayoutBreakType
{
  Fit_Page,  Fit_Element,  Fit_Columns_To_Page
}
