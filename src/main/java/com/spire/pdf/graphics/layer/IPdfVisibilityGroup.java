package com.spire.pdf.graphics.layer;

/**
 * Something that decides whether content is shown (an optional content group, ISO 32000-1,
 * 8.11): its visibility.
 */
public interface IPdfVisibilityGroup
{
  PdfVisibility getVisibility();
}
